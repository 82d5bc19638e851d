package com.brimeria.interfaces;

/** Reports a comment posted. */
public interface CommentUpload {
    void commentUpload(String comment);
}
