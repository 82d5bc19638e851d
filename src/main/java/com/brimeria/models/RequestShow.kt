/*
 * Groups two mutable data classes under RequestShow, which holds no state itself; each feed entry
 * owns its own user detail record instead of referring to one by id.
 */
package com.brimeria.models

class RequestShow {
    /**
     * Nested rather than inner, so it can be built without a RequestShow instance; isSeen and
     * activityTime stay raw strings and are never parsed here.
     */
    data class RequestShowFeed( var activityId: Int,
                                var activityType: String,
                                var type: String,
                                var activityTime: String,
                                var activityImage: String,
                                var activityText: String,
                                var isSeen: String,
                                var userDetail: RequestShowUserDetail)

    /**
     * Because every field is a var, entries copied with copy() can be edited independently.
     */
    data class RequestShowUserDetail( var userId: Int,
                                      var userName: String,
                                      var showroomId: Int,
                                      var showroomTag: String,
                                      var showroomName: String,
                                      var showroomThumbImage: String,
                                      var time: String,
                                      var userAction: String)
}
