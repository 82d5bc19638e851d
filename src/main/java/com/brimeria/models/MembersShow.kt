/*
 * Plain data holder for one member entry, with mutable properties and generated equality and copy.
 */
package com.brimeria.models

data class MembersShow(
    var userId: Int,
    var showroomOwner: Int,
    var userName: String,
    var userThumbImage: String,
    var followStatus: String,
    var showOption: String,
    var isCollaborator: String,
    var time: String
)
