package com.app.maskparty.entity

/** A user update: the server changes only the fields that are not null. */
data class UpdateUserEntity(
    val avatar_url: String?,
    val username: String?,
    val birthday: String?,
    val city: String?,
    val city_name: String?,
    val province: String?,
    val height: Int?,
    val weight: Int?,
    val gender: Int?,
    val is_hidden: Boolean?,
    val is_protect: Boolean?,
    val is_invisible: Boolean?,
    val is_sms_notify: Boolean?,
    val job: String?
)
