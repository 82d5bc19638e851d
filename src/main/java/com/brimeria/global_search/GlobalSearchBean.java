/*
 * Holds one global search result as seven public string fields, all set by the constructor. Each
 * field has a getter, and only the name has a setter. Every value, count included, is kept as
 * text, so callers parse it themselves when they need a number.
 */
package com.brimeria.global_search;

public class GlobalSearchBean {
    public String type;
    public String user_id;
    public String picture_url;
    /**
     * Kept as a string; nothing here parses or checks it, so a null or non-numeric value passes
     * through unchanged.
     */
    public String count;
    public String name;
    public String global_indication;
    public String actual_name_data;

    public GlobalSearchBean(String type, String user_id, String picture_url,String count,String name,
                            String global_indication,String actual_name_data) {

        this.type = type;
        this.user_id = user_id;
        this.picture_url = picture_url;
        this.count = count;
        this.name = name;
        this.global_indication = global_indication;
        this.actual_name_data = actual_name_data;
    }

    /**
     * This is the only setter, but every field is public, so any field can also be assigned
     * directly.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getActual_name_data() {
        return actual_name_data;
    }

    public String getGlobal_indication() {
        return global_indication;
    }

    public String getName() {
        return name;
    }

    public String getCount() {
        return count;
    }

    public String getPicture_url() {
        return picture_url;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getType() {
        return type;
    }



}
