/*
 * Callbacks that pass a change to one mint, or to a user's block, mute or follow state, to each
 * list showing mints. Most are keyed on the feed id; the user ones are keyed on the user id.
 */
package com.brimeria.interfaces;

import com.brimeria.complimint.modal.Comment;

import java.util.ArrayList;

/** Changes to a mint that every list showing it applies. */
public interface MintsListUpdate {
    void mintEditUpdate(String feedId);

    void remintEditUpdate(String feedId);

    void mintFavupdate(String feedId, int favorite);

    void mintHifiUpdate(String feedId, boolean highFived, int count);

    void mintCommentUpdate(String feedId, boolean commented, int count, ArrayList<Comment> comments);

    void mintDeleteUpdate(String feedId);

    void mintOrginalDeletedReMintUpdate(String feedId);

    void mintRemoveBlockedUserMints(String userId);

    void mintUpdateBlockStatus(String userId, boolean blocked);

    void mintUpdateMuteUsermints(String userId);

    void mintFollowUpdate(String userId, String status);
}
