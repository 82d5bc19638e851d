/*
 * Holds one tag suggestion. Avatar, id and name are public fields, while the privacy, membership
 * and session fields go through accessors. Identity rests on id and name only, so two rows that
 * differ only in avatar or status count as the same suggestion.
 */
package com.brimeria.add_mint_showroom.add_mint_utils;

import java.util.Objects;

/**
 * One suggestion row for a *showroom, @user or #hashtag tag. Equal beans (same id and name) count
 * once in the HashSet passes that drop duplicate suggestions.
 */
public class ShowRoomBean {
    public String avatar, showRoomId, showRoomName;
    String privateMode_Status, isMemberStatus, sessionType;

    public ShowRoomBean() {
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setShowRoomId(String showRoomId) {
        this.showRoomId = showRoomId;
    }

    public void setShowRoomName(String showRoomName) {
        this.showRoomName = showRoomName;
    }

    public void setPrivateMode_Status(String privateMode_Status) {
        this.privateMode_Status = privateMode_Status;
    }

    public void setIsMemberStatus(String isMemberStatus) {
        this.isMemberStatus = isMemberStatus;
    }

    public void setSessionType(String sessionType) {
        this.sessionType = sessionType;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getShowRoomId() {
        return showRoomId;
    }

    public String getShowRoomName() {
        return showRoomName;
    }

    public String getPrivateMode_Status() {
        return privateMode_Status;
    }

    public String getIsMemberStatus() {
        return isMemberStatus;
    }

    public String getSessionType() {
        return sessionType;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ShowRoomBean)) return false;
        ShowRoomBean b = (ShowRoomBean) o;
        // Objects.equals treats two nulls as equal, so beans with neither id nor name set all
        // compare equal.
        return Objects.equals(showRoomId, b.showRoomId) && Objects.equals(showRoomName, b.showRoomName);
    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals, as HashSet needs; changing id or name after
        // the bean is in a set leaves it under its old hash, where lookups miss it.
        return Objects.hash(showRoomId, showRoomName);
    }

    @Override
    public String toString() {
        // Gives the name alone, or null when none was set, as the text of any list that prints
        // items through toString.
        return showRoomName;
    }
}
