/*
 * Holds one showroom search result as six strings for SearchShowRoomAdapter. The name and image
 * fill a row, and showroomtype chooses the signature or regular showroom screen. showroom_tag
 * names the showroom to open, showroom_id goes into the tracking request, and type decides whether
 * the see-more footer appears.
 */
package com.brimeria.global_search.new_search.beans;

public class SearchShowRoomBean {
    /**
     * showroomtype and type are separate fields: the adapter matches the first against
     * signature_showroom and the second against RECENT.
     */
    String showroom_id, showroom_image, showroom_name, showroom_tag, showroomtype,type;

    /**
     * Arguments are taken in field order and stored without checks, so null values pass straight
     * through to the adapter.
     */
    public SearchShowRoomBean(String showroom_id, String showroom_image, String showroom_name, String showroom_tag
            , String showroomtype, String type) {
        this.showroom_id = showroom_id;
        this.showroom_image = showroom_image;
        this.showroom_name = showroom_name;
        this.showroom_tag = showroom_tag;
        this.showroomtype = showroomtype;
        this.type = type;
    }
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getShowroomtype() {
        return showroomtype;
    }

    public void setShowroomtype(String showroomtype) {
        this.showroomtype = showroomtype;
    }

    public String getShowroom_id() {
        return showroom_id;
    }

    public void setShowroom_id(String showroom_id) {
        this.showroom_id = showroom_id;
    }

    public String getShowroom_image() {
        return showroom_image;
    }

    public void setShowroom_image(String showroom_image) {
        this.showroom_image = showroom_image;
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
}
