package com.brimeria.settings.modals

/**
 * One push notification setting, filled from the Verb, Title, UserId and Status keys; status is
 * "true" or "false".
 */
data class ActionList(var verb: String, var title: String, var userId: String, var status: String)
