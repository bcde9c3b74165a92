/*
 * Holds the signed-in user's profile and the single app-wide copy of it. Reading instance loads
 * from PreferenceStore only when nothing is cached. Setting instance or logging out changes memory
 * and the store together, so the two stay in step.
 */
package com.app.maskparty.entity

import com.app.maskparty.prefs.PreferenceStore

/**
 * The signed-in user as the server sends it. CREATOR.instance is the cached user: kept in memory
 * and in PreferenceStore, so it survives a restart.
 */
data class UserEntity(
    var id: String = "",
    var avatar_url: String = "",
    var username: String = "",
    var gender: Int = 0,
    var birthday: String = "",
    var city: String? = null,
    var city_name: String = "",
    var province: String = "",
    var vip_level: Int = 0,
    var cert_level: Int = 0,
    var phone_number: String = "",
    var diamond: Int = 0,
    var height: Int = 0,
    var weight: Int = 0,
    var job: String = "",
    var is_hidden: Boolean = false,
    var is_protect: Boolean = false,
    var is_invisible: Boolean = false,
    var is_sms_notify: Boolean = false
) {
    /**
     * A vip_level of 0 is not VIP, and any level of 1 or more is.
     */
    fun isVip(): Boolean = vip_level > 0

    companion object CREATOR {
        private var cached: UserEntity? = null

        var instance: UserEntity
            get() = cached ?: load().also { cached = it }
            set(user) {
                cached = user
                PreferenceStore.instance.saveUser(user)
            }

        fun logout() {
            cached = null
            PreferenceStore.instance.clearUserData()
        }

        /**
         * The arguments are positional and must follow the constructor's order; a stored null city
         * comes back as an empty string, not null.
         */
        private fun load(): UserEntity = PreferenceStore.instance.run {
            UserEntity(
                id, avatarUrl, username, gender, birthday, city ?: "", cityName, province, vipLevel,
                certLevel, phoneNumber, diamond, height, weight, job, isHidden, isProtect, isInvisible,
                isSmsNotify
            )
        }
    }
}
