package com.brimeria.mints.highfivedme;

/**
 * One user who high-fived a mint, as listed by HighFivePopUp and Who_highfived_me. The follow
 * status ("owner", "IN CIRCLE", "FOLLOW") is switched in place when the row's button is tapped.
 */
public class HighFiveMemberListBean {
    String user_id, user_thumb_image, user_name, time, follow_status;

    public HighFiveMemberListBean(String user_id, String user_thumb_image, String user_name, String time, String follow_status) {
        this.user_id = user_id;
        this.user_thumb_image = user_thumb_image;
        this.user_name = user_name;
        this.time = time;
        this.follow_status = follow_status;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getName() {
        return user_name;
    }

    public String getUser_image_url() {
        return user_thumb_image;
    }

    public String getFollow_status() {
        return follow_status;
    }

    public void setFollow_status(String follow_status) {
        this.follow_status = follow_status;
    }
}
