/*
 * Declares a callback that takes a post's comment list, comment count, adapter view holder,
 * position, feed id and own-post flag.
 */
package com.brimeria.interfaces

import com.brimeria.complimint.modal.Comment
import com.brimeria.mints.adapters.MintDetailAdapter_two

interface MintsThreeCommentsUpdate {
    fun mintThreeComment(
            userComments: ArrayList<Comment>?,
            complimintsCount: Int,
            holder: MintDetailAdapter_two.ViewHolder,
            position: Int,
            feedId: String?,
            isUserPost: Boolean
    )
}
