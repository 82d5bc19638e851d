/*
 * Holds one showroom entry as plain strings (image, showroom text, mint text, follower text, id
 * and a page number), each with a getter and setter. The three text fields are also public, so
 * other code can read or change them directly.
 */
package com.brimeria.add_mint_showroom.add_mint_utils;

public class Showroom_list {
    String simage,Showroom_Id,Page_No;
    public String showroom_text,follower_text,mint_text;


    /**
     * The arguments come in the order image, showroom, mint, follower, id. Page_No is not set here
     * and stays null until setPage_No is called.
     */
    public Showroom_list(String image, String showroomText, String mintText,String followerText,String id) {
        this.simage = image;
        this.showroom_text = showroomText;
        this.mint_text = mintText;
        this.follower_text = followerText;
        this.Showroom_Id = id;
    }

    public String getMint_text() {
        return mint_text;
    }

    public void setMint_text(String mint_text) {
        this.mint_text = mint_text;
    }

    public String getFollower_text() {
        return follower_text;
    }

    public void setFollower_text(String follower_text) {
        this.follower_text = follower_text;
    }

    public String getShowroom_text() {
        return showroom_text;
    }

    public void setShowroom_text(String showroom_text) {
        this.showroom_text = showroom_text;
    }

    public String getSimage() {
        return simage;
    }

    public void setSimage(String simage) {
        this.simage = simage;
    }

    public String getShowroom_Id() {
        return Showroom_Id;
    }

    public void setShowroom_Id(String showroom_Id) {
        this.Showroom_Id = showroom_Id;
    }

    public String getPage_No() {
        return Page_No;
    }

    public void setPage_No(String page_No) {
        this.Page_No = page_No;
    }

}
