package com.brimeria.settings.modals

/**
 * One email notification setting, filled from the Title, UserId, Verb and Access keys. Saving
 * posts Verb with isAccess.
 */
data class EmailNotification(var title: String, var userId: String, var verb: String, var isAccess: Boolean)
