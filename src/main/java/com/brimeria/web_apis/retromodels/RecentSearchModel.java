/*
 * Models a recent-search response: status strings, a total showroom count and two lists,
 * recent_tagged_showrooms and suggested_for_you, that share the element type RecentTaggedShowroom.
 * RecentTaggedShowroom is a static nested class, so entries can be built on their own through its
 * constructor and then placed in either list. Fields left unset keep Java defaults: null for
 * objects and lists, false for the boolean.
 */
package com.brimeria.web_apis.retromodels;

import java.io.Serializable;
import java.util.ArrayList;

public class RecentSearchModel implements Serializable {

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

    private String Status;
    private  String StatusMsg;


    /**
     * Boxed Integer, so it is null when no count was set; unboxing it to int in that case throws.
     */
    private Integer total_showrooms_count;

    public Integer getTotal_showrooms_count() {
        return total_showrooms_count;
    }

    public void setTotal_showrooms_count(Integer total_showrooms_count) {
        this.total_showrooms_count = total_showrooms_count;
    }

    /**
     * Both lists start null and are independent; setting one does not fill or clear the other.
     */
    private ArrayList<RecentTaggedShowroom> recent_tagged_showrooms = null;
    private ArrayList<RecentTaggedShowroom> suggested_for_you = null;

    public ArrayList<RecentTaggedShowroom> getRecent_tagged_showrooms() {
        return recent_tagged_showrooms;
    }

    public void setRecent_tagged_showrooms(ArrayList<RecentTaggedShowroom> recent_tagged_showrooms) {
        this.recent_tagged_showrooms = recent_tagged_showrooms;
    }

    public ArrayList<RecentTaggedShowroom> getSuggested_for_you() {
        return suggested_for_you;
    }

    public void setSuggested_for_you(ArrayList<RecentTaggedShowroom> suggested_for_you) {
        this.suggested_for_you = suggested_for_you;
    }

    /**
     * Static, unlike the inner classes in FilterSearchShowrooom, so no enclosing RecentSearchModel
     * is needed. Because it declares a constructor, Java generates no no-argument constructor, and
     * every instance must be built with all twelve arguments.
     */
    public static class RecentTaggedShowroom {
        /**
         * The id is an Integer here, whereas FilterSearchShowrooom's DataList keeps showroom_id as
         * a String, so moving an id between the two models needs a conversion.
         */
        private Integer showroom_id;
        private String showroom_name;
        private String showroom_tag;
        private String description;
        /**
         * Boxed counts may be null; code reading them as int must check first.
         */
        private Integer member_count;
        private Integer mint_count;
        private String showroom_image;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Package-private, so code in the same package can read it directly as well as through
         * getType.
         */
        String type;

        /**
         * None of these four fields is a constructor parameter, so they stay null until their
         * setters are called.
         */
        private String showroom_type,is_member,show_option,is_collaborator;
        /**
         * Read through isTged and written through setTaged; the getter and setter names differ, so
         * searches for one will not find the other.
         */
        boolean isTaged;

        public Integer getShowroom_id() {
            return showroom_id;
        }

        public void setShowroom_id(Integer showroom_id) {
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

        public Integer getMember_count() {
            return member_count;
        }

        public void setMember_count(Integer member_count) {
            this.member_count = member_count;
        }

        public Integer getMint_count() {
            return mint_count;
        }

        public void setMint_count(Integer mint_count) {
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

        public boolean isTged() {
            return isTaged;
        }

        public void setTaged(boolean taged) {
            isTaged = taged;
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
         * Package-private like type and isTaged; both are filled by the constructor.
         */
        String privacy_type,privacy_settings;

        /**
         * The boolean parameter isTged is stored in the field isTaged, and type comes between it
         * and the two privacy strings. Several String parameters sit next to each other, so
         * swapping, for example, showroom_image and showroom_type compiles without error and
         * silently mislabels the entry.
         */
        public RecentTaggedShowroom(Integer showroom_id, String showroom_name, String showroom_tag, String description, Integer member_count, Integer mint_count, String showroom_image, String showroom_type, boolean isTged,String type, String privacy_type, String privacy_settings) {
            this.showroom_id = showroom_id;
            this.showroom_name = showroom_name;
            this.showroom_tag = showroom_tag;
            this.description = description;
            this.member_count = member_count;
            this.mint_count = mint_count;
            this.showroom_image = showroom_image;
            this.showroom_type = showroom_type;
            this.isTaged = isTged;
            this.type  = type;
            this.privacy_type = privacy_type;
            this.privacy_settings = privacy_settings;

        }
    }
}
