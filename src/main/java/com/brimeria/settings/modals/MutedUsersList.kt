package com.brimeria.settings.modals

/**
 * One muted user, filled from the muter_user_id, user_thumb_image, profile_url and username keys.
 */
data class MutedUsersList(var muterUserId: String, var userThumbImage: String, var profileUrl: String, var username: String)
