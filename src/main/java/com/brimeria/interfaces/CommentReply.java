package com.brimeria.interfaces;

import com.brimeria.complimint.modal.ReplyComment;

/** Reports a reply posted, edited or deleted under the comment at the given position. */
public interface CommentReply {
    void commentReply(int position, ReplyComment replyComment);

    void commentReplyEdit(int mainPosition, int childPosition, ReplyComment replyComment);

    void commentReplyDelete(int mainPosition, int childPosition);
}
