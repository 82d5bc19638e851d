/*
 * Holds per-showroom counts as strings, not numbers, beside the owner and showroom ids.
 */
package com.brimeria.models

data class ShowReport(var ownerId: Int, var showroomId: Int, var showroomName: String, var likeCount: String, var mintCount: String, var memberCount: String, var remintCount: String, var complimintCount: String)
