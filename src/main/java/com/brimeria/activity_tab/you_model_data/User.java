/*
 * Snapshot of the user shown in an activity-feed entry: names, thumbnail, id, follow status, the
 * live room and stream ids, and a deleted flag held as a string. Everything is set in the
 * constructor; the follow status is the only field with a setter, so a follow or unfollow can
 * update the entry in place.
 */
package com.brimeria.activity_tab.you_model_data;

/**
 * The user an activity-feed entry is about, with the live stream they are in, if any.
 */
public class User {

    String name;
    String userName;
    String userThumbImage;
    Integer userId;
    /**
     * Boxed, so it may be null, and == against another Integer compares references rather than
     * values outside the small cached range.
     */
    Integer isFollowStatus;
    String room_id;
    String stream_id;
    String isDeleted;

    public User(String name, String userName, String userThumbImage, Integer userId, Integer isFollowStatus,
                String room_id, String stream_id, String isDeleted) {
        this.name = name;
        this.userName = userName;
        this.userThumbImage = userThumbImage;
        this.userId = userId;
        this.isFollowStatus = isFollowStatus;
        this.room_id = room_id;
        this.stream_id = stream_id;
        this.isDeleted = isDeleted;
    }

    public String getName() {
        return name;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserThumbImage() {
        return userThumbImage;
    }

    public Integer getUserId() {
        return userId;
    }

    public Integer getIsFollowStatus() {
        return isFollowStatus;
    }

    public void setIsFollowStatus(Integer isFollowStatus) {
        this.isFollowStatus = isFollowStatus;
    }

    public String getRoom_id() {
        return room_id;
    }

    public String getStream_id() {
        return stream_id;
    }

    public String getIsDeleted() {
        return isDeleted;
    }
}
