/*
 * One blocked user's id, name and thumbnail, parsed from the list response.
 */
package com.brimeria.settings.modals

data class BlockedUsers(var userId:String,var userName:String,var userImage:String)
