/*
 * Holds a parsed showroom search response: three status strings at the top level and an optional
 * ShowroomsData holding a total count, an int flag and a list of DataList entries. ShowroomsData
 * and DataList are non-static inner classes, so each DataList is tied to a ShowroomsData and each
 * ShowroomsData to a FilterSearchShowrooom. Nothing here checks or converts values; every accessor
 * returns or stores the field as given.
 */
package com.brimeria.web_apis.retromodels;

import java.io.Serializable;
import java.util.ArrayList;

public class FilterSearchShowrooom implements Serializable {

    /**
     * The status code is kept as a String, so callers compare it as text rather than as a number.
     */
    private String StatusCode;

    public String getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(String statusCode) {
        StatusCode = statusCode;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getStatusMsg() {
        return StatusMsg;
    }

    public void setStatusMsg(String statusMsg) {
        StatusMsg = statusMsg;
    }

    /**
     * Declared below its accessors; field position inside a class does not affect methods that use
     * it.
     */
    private String Status;

    private  String StatusMsg;
    /**
     * Stays null until setShowrooms is called, so getShowrooms can return null and callers must
     * check before reading the count or list.
     */
    private ShowroomsData showrooms= null;

    public ShowroomsData getShowrooms() {
        return showrooms;
    }

    public void setShowrooms(ShowroomsData showrooms) {
        this.showrooms = showrooms;
    }

    /**
     * Being a non-static inner class, each instance keeps a hidden reference to its enclosing
     * response, and Java serialization writes that enclosing object along with it.
     */
    public class ShowroomsData implements Serializable{
        /**
         * Boxed Integer, so an unset count reads as null and unboxing it to int would throw.
         */
        private Integer total_showrooms_count;

        public Integer getTotal_showrooms_count() {
            return total_showrooms_count;
        }

        public void setTotal_showrooms_count(Integer total_showrooms_count) {
            this.total_showrooms_count = total_showrooms_count;
        }

        public int getIs_more_link() {
            return is_more_link;
        }

        public void setIs_more_link(int is_more_link) {
            this.is_more_link = is_more_link;
        }

        /**
         * Primitive int, so an unset value reads as 0, unlike the Integer count above.
         */
        private int is_more_link;
        /**
         * Null until set; an empty list and a missing list are different states for callers.
         */
        private ArrayList<DataList> data = null;

        public ArrayList<DataList> getData() {
            return data;
        }

        public void setData(ArrayList<DataList> data) {
            this.data = data;
        }

        /**
         * Constructing one requires a ShowroomsData instance, as in showroomsData.new DataList().
         */
        public class DataList implements Serializable{

           /**
            * Flags such as is_member and is_collaborator are Strings, not booleans, so they hold
            * whatever text was set and default to null.
            */
           private String showroom_id,showroom_name,showroom_tag,description,
                   showroom_image,showroom_type,is_member,show_option,is_collaborator;
            /**
             * Primitive counts default to 0, so an unset count cannot be told apart from a real
             * zero.
             */
            private int member_count,mint_count;
            /**
             * Defaults to false and is read and written only through isTged and setTged.
             */
            private boolean isTged;

            public boolean isTged() {
                return isTged;
            }

            public void setTged(boolean tged) {
                isTged = tged;
            }

            public String getShowroom_id() {
                return showroom_id;
            }

            public void setShowroom_id(String showroom_id) {
                this.showroom_id = showroom_id;
            }

            public String getShowroom_name() {
                return showroom_name;
            }

            public void setShowroom_name(String showroom_name) {
                this.showroom_name = showroom_name;
            }

            public String getShowroom_tag() {
                return showroom_tag;
            }

            public void setShowroom_tag(String showroom_tag) {
                this.showroom_tag = showroom_tag;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public int getMember_count() {
                return member_count;
            }

            public void setMember_count(int member_count) {
                this.member_count = member_count;
            }

            public int getMint_count() {
                return mint_count;
            }

            public void setMint_count(int mint_count) {
                this.mint_count = mint_count;
            }

            public String getShowroom_image() {
                return showroom_image;
            }

            public void setShowroom_image(String showroom_image) {
                this.showroom_image = showroom_image;
            }

            public String getShowroom_type() {
                return showroom_type;
            }

            public void setShowroom_type(String showroom_type) {
                this.showroom_type = showroom_type;
            }

            public String getIs_member() {
                return is_member;
            }

            public void setIs_member(String is_member) {
                this.is_member = is_member;
            }

            public String getShow_option() {
                return show_option;
            }

            public void setShow_option(String show_option) {
                this.show_option = show_option;
            }

            public String getIs_collaborator() {
                return is_collaborator;
            }

            public void setIs_collaborator(String is_collaborator) {
                this.is_collaborator = is_collaborator;
            }

            public String getPrivacy_type() {
                return privacy_type;
            }

            public void setPrivacy_type(String privacy_type) {
                this.privacy_type = privacy_type;
            }

            public String getPrivacy_settings() {
                return privacy_settings;
            }

            public void setPrivacy_settings(String privacy_settings) {
                this.privacy_settings = privacy_settings;
            }

            /**
             * Declared after their accessors like the other late fields; both default to null.
             */
            private String privacy_type,privacy_settings;

        }
    }
}
