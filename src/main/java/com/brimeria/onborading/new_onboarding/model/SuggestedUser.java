/*
 * Holds one suggested user as mutable data: id, name, image and a follow state, all set by the
 * constructor and replaceable through setters with no checks.
 */
package com.brimeria.onborading.new_onboarding.model;

public class SuggestedUser {

    String userId;
    String UserName;
    String UserImage;
    /**
     * This is kept as a free-form String rather than a boolean, so any value the caller supplies
     * is stored.
     */
    String followUnfollow;




    public SuggestedUser(String userId, String userName, String userImage, String followUnfollow) {
        this.userId = userId;
        // The field is capitalized and the parameter is not, so a plain assignment reaches the
        // field without needing this.
        UserName = userName;
        UserImage = userImage;
        this.followUnfollow = followUnfollow;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getUserImage() {
        return UserImage;
    }

    public void setUserImage(String userImage) {
        UserImage = userImage;
    }

    public String getFollowUnfollow() {
        return followUnfollow;
    }

    public void setFollowUnfollow(String followUnfollow) {
        this.followUnfollow = followUnfollow;
    }

}
