/*
 * Body of the feedback call; Gson uses these exact field names as JSON keys.
 */
package com.app.maskparty.entity

data class RequestFeedBack(
    val to_user: String?,
    val type: String?,
    val content: String?,
    val images: String?,
    val contact: String?
)
