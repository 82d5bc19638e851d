/*
 * Carries one person's entry in a friend list: a category name, id, display name, image, follow
 * status string, a list of image strings and a joined flag. The constructor fills every field at
 * once. Each field also has a plain getter and setter, and nothing checks or converts the values.
 */
package com.brimeria.suggest_friend.Find_Friends_Model;

import java.util.ArrayList;

public class SocialFriendList {
    String user_id,user_Name;

    /**
     * Stores the images list by reference, so later changes made through the caller's list show up
     * here too; null arguments are kept as null.
     */
    public SocialFriendList(String category_Name, String user_id, String user_Name, String user_Image, String follow_Status, ArrayList<String> images, boolean isJoined) {
        this.category_Name = category_Name;
        this.user_id = user_id;
        this.user_Name = user_Name;
        this.user_Image = user_Image;
        this.follow_Status = follow_Status;
        this.images = images;
        this.isJoined = isJoined;
    }

    boolean isJoined;

    public boolean isJoined() {
        return isJoined;
    }

    public void setJoined(boolean joined) {
        isJoined = joined;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    /**
     * Returns the stored list itself, not a copy, so callers editing it change this entry.
     */
    public ArrayList<String> getImages() {
        return images;
    }

    public void setImages(ArrayList<String> images) {
        this.images = images;
    }

    ArrayList<String> images;

    public String getUser_Name() {
        return user_Name;
    }

    public void setUser_Name(String user_Name) {
        this.user_Name = user_Name;
    }

    public String getCategory_Name() {
        return category_Name;
    }

    public void setCategory_Name(String category_Name) {
        this.category_Name = category_Name;
    }

    public String getUser_Image() {
        return user_Image;
    }

    public void setUser_Image(String user_Image) {
        this.user_Image = user_Image;
    }

    public String getFollow_Status() {
        return follow_Status;
    }

    public void setFollow_Status(String follow_Status) {
        this.follow_Status = follow_Status;
    }

    String user_Image;

    String category_Name;
    String follow_Status;

}
