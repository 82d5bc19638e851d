/*
 * Holds one showroom's display data as plain strings: name, tag, medium image reference, mint
 * count, mint type and description, all given to the constructor. Only the description and mint
 * type have setters; the other four can be changed only through the package-visible fields.
 */
package com.brimeria.showrooms.beans;

public class SignatureShowroom {
    String showroom_name;
    String showroom_tag;
    String showroom_img_medium;
    /**
     * mint_count is kept as a string, so a caller that needs arithmetic on it must parse it first.
     */
    String mint_count, showroom_mint_type,desc;

    /**
     * Arguments are stored in the same order as the fields, with no checks, so any of them may be
     * null.
     */
    public SignatureShowroom(String showroom_name, String showroom_tag, String showroom_img_medium, String mint_count, String showroom_mint_type,String desc) {
        this.showroom_name = showroom_name;
        this.showroom_tag = showroom_tag;
        this.showroom_img_medium = showroom_img_medium;
        this.mint_count = mint_count;
        this.showroom_mint_type = showroom_mint_type;
        this.desc =desc;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getShowroomName() {
        return showroom_name;
    }

    public String getShowroomTag() {
        return showroom_tag;
    }

    public String getShowroomImageMedium() {
        return showroom_img_medium;
    }

    public String getMintCount() {
        return mint_count;
    }

    public String getShowroom_mint_type() {
        return showroom_mint_type;
    }

    public void setShowroom_mint_type(String showroom_mint_type) {
        this.showroom_mint_type = showroom_mint_type;
    }
}
