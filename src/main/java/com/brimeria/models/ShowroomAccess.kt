/*
 * A plain class rather than a data class, so equality compares identity, not fields.
 */
package com.brimeria.models

class ShowroomAccess(var name: String, var access: String, var checked: Boolean)
