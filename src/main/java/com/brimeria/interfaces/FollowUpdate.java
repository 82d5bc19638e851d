package com.brimeria.interfaces;

/** Reports a follow status change of a user. */
public interface FollowUpdate {
    void mintFollowUpdate(String userId, String status);
}
