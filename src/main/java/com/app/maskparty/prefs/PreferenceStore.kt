/*
 * Wraps one SharedPreferences file in typed properties, each with a fixed key and a default, so
 * callers never handle editors. String getters end in !!, which holds because every default is a
 * non-null string. Most setters use apply, which updates memory at once and writes to disk later.
 * sessionKey and clearUserData use commit, which writes synchronously. saveUser writes a batch of
 * profile fields from a UserEntity, and clearUserData removes the keys listed by userDataKeys.
 */
package com.app.maskparty.prefs

import android.content.Context
import android.content.SharedPreferences
import com.app.maskparty.MaskPartyApplication
import com.app.maskparty.entity.UserEntity

/**
 * Single shared instance backed by the private "mask" preferences file.
 * MaskPartyApplication.instance must be set before first access.
 */
class PreferenceStore private constructor() {

    /**
     * Reads vipLevel on construction; this works only because prefs is declared before instance in
     * the companion, so it is set when the constructor runs. Swapping those two lines would make
     * this read a null prefs and throw.
     */
    init {
        vipLevel
    }


        companion object {

            /**
             * Both values are created when the class first loads, in declaration order.
             */
            private val prefs: SharedPreferences = MaskPartyApplication.instance.getSharedPreferences("mask", Context.MODE_PRIVATE)
            val instance = PreferenceStore()
        }

     /**
      * If a key holds a value of another type, getString throws ClassCastException rather than
      * returning the default.
      */
     val province: String
        get() = prefs.getString("province", "")!!

     /**
      * Uses commit, so the new session key is on disk before the setter returns; its boolean
      * result is ignored.
      */
     var sessionKey: String
        get() = prefs.getString("session_key", "")!!
        set(sessionKey) {
            prefs.edit().putString("session_key", sessionKey).commit()
        }

     /**
      * Defaults to true, unlike most flags here.
      */
     var showMoment: Boolean
        get() = prefs.getBoolean("show_moment", true)
        set(showMoment) {
            prefs.edit().putBoolean("show_moment",showMoment).apply()
        }


     var showImRead: Boolean
        get() = prefs.getBoolean("show_im_read",false)
        set(showImRead) {
            prefs.edit().putBoolean("show_im_read",showImRead).apply()
        }

     var isShowInvisibleBtn: Boolean
        get() = prefs.getBoolean("showInvisibleBtn",false)
        set(value) {
            prefs.edit().putBoolean("showInvisibleBtn", value).apply()
        }

     var isShowWomanList: Boolean
        get() = prefs.getBoolean("show_woman_list",false)
        set(value) {
            prefs.edit().putBoolean("show_woman_list", value).apply()
        }

     val tags: Set<String>
        get() = prefs.getStringSet("tags", emptySet())!!

     var todayDate: String
        get() = prefs.getString("today_date", "")!!
        set(todayDate) {
            prefs.edit().putString("today_date", todayDate).apply()
        }

     val username: String
        get() = prefs.getString("username", "")!!

     var uuid: String
        get() = prefs.getString("uuid_version2", "")!!
        set(uuid) {
            prefs.edit().putString("uuid_version2", uuid).apply()
        }

     /**
      * Also written by saveUser and removed by clearUserData.
      */
     var vipLevel: Int
        get() = prefs.getInt("vip_level", 0)
        set(value) {
            prefs.edit().putInt("vip_level", value).apply()
        }

     /**
      * Read-only here; only saveUser writes it.
      */
     val weight: Int
        get() = prefs.getInt("weight", 0)

     var whiteAdminList: String
        get() = prefs.getString("white_admin_list", "")!!
        set(value) {
            prefs.edit().putString("white_admin_list", value).apply()
        }

     /**
      * These keys are what clearUserData removes. The list includes keys with no property in this
      * class, such as "wx" and "im_sign". It also includes "getui_cid", so clearing drops the
      * value set through getuiCid as well.
      */
     fun userDataKeys(): Array<String> {
        return arrayOf(
            "session_key",
            "avatar_url",
            "username",
            "id",
            "birthday",
            "gender",
            "job",
            "desc",
            "diamond",
            "city_name",
            "province",
            "city",
            "vip_expire_time",
            "vip_level",
            "certLevel",
            "weight",
            "height",
            "received_like_number",
            "like_number",
            "phone_number",
            "last_seen_on",
            "im_sign",
            "tags",
            "is_hidden",
            "is_protect",
            "is_sms_notify",
            "getui_cid",
            "wx"
        )
    }

     /**
      * All removals go into one editor and are committed together, synchronously. Keys not listed,
      * such as "is_invisible" or "show_moment", survive.
      */
     fun clearUserData() {
        prefs.edit().also {
            val keys = userDataKeys()
            for (key in keys) {
                it.remove(key)
            }
        }.commit()
    }

     var isAllowProtocol: Boolean
        get() = prefs.getBoolean("allow_protocol", false)
        set(value) {
            prefs.edit().putBoolean("allow_protocol", value).apply()
        }

     /**
      * Defaults to true, so the app reads as being in review until false is stored.
      */
     var isAppInReview: Boolean
        get() = prefs.getBoolean("app_in_review", true)
        set(appInReview) {
            prefs.edit().putBoolean("app_in_review", appInReview).apply()
        }

     var isCanMsgWithdraw: Boolean
        get() = prefs.getBoolean("can_msg_withdraw", false)
        set(canMsgWithdraw) {
            prefs.edit().putBoolean("can_msg_withdraw", canMsgWithdraw).apply()
        }

     var chatWarning: String
        get() = prefs.getString("chat_warning", "")!!
        set(value) {
            prefs.edit().putString("chat_warning", value).apply()
        }

     var getuiCid: String
        get() = prefs.getString("getui_cid", "")!!
        set(value) {
            prefs.edit().putString("getui_cid", value).apply()
        }

     var diamond: Int
        get() = prefs.getInt("diamond", 0)
        set(value) {
            prefs.edit().putInt("diamond", value).apply()
        }

     var helperAccount: String
        get() = prefs.getString("helper_account", "")!!
        set(value) {
            prefs.edit().putString("helper_account", value).apply()
        }

     var helperTip: String
        get() = prefs.getString("helper_tip", "")!!
        set(value) {
            prefs.edit().putString("helper_tip", value).apply()
        }

     /**
      * Writes only part of the user: session_key, tags, like counts and last_seen_on are left as
      * they were. A null city is stored as "". Since apply is used, the values are readable at
      * once but written to disk later.
      */
     fun saveUser(user: UserEntity) {
        prefs.edit().putString("id", user.id)
            .putString("avatar_url", user.avatar_url)
            .putString("username", user.username)
            .putInt("gender", user.gender)
            .putString("birthday", user.birthday)
            .putString("city", user.city ?: "")
            .putString("city_name", user.city_name)
            .putString("province", user.province)
            .putInt("vip_level", user.vip_level)
            .putInt("certLevel", user.cert_level)
            .putString("phone_number", user.phone_number)
            .putInt("diamond", user.diamond)
            .putInt("height", user.height)
            .putInt("weight", user.weight)
            .putString("job", user.job)
            .putBoolean("is_hidden", user.is_hidden)
            .putBoolean("is_protect", user.is_protect)
            .putBoolean("is_sms_notify", user.is_sms_notify)
            .apply()
    }

     var invisibleBtnTip: String
        get() = prefs.getString("invisibleBtnTip", "")!!
        set(value) {
            prefs.edit().putString("invisibleBtnTip", value).apply()
        }


     var isInvisibleVipOnly: Boolean
        get() = prefs.getBoolean("invisible_vip_only", false)
        set(value) {
            prefs.edit().putBoolean("invisible_vip_only", value).apply()
        }

     var isMomentNearbyFirst: Boolean
        get() = prefs.getBoolean("moment_nearby_first", false)
        set(value) {
            prefs.edit().putBoolean("moment_nearby_first", value).apply()
        }

     var notifyList: String
        get() = prefs.getString("notify_list", "")!!
        set(value) {
            prefs.edit().putString("notify_list", value).apply()
        }

     var isPrivacyVipOnly: Boolean
        get() = prefs.getBoolean("privacy_vip_only", false)
        set(value) {
            prefs.edit().putBoolean("privacy_vip_only", value).apply()
        }


     val isHidden: Boolean
        get() = prefs.getBoolean("is_hidden", false)

     /**
      * Has no setter and is not touched by saveUser or clearUserData.
      */
     val isInvisible: Boolean
        get() = prefs.getBoolean("is_invisible", false)

     val isProtect: Boolean
        get() = prefs.getBoolean("is_protect", false)

     val isSmsNotify: Boolean
        get() = prefs.getBoolean("is_sms_notify", false)

    
     val avatarUrl: String
        get() = prefs.getString("avatar_url", "")!!

    
     val birthday: String
        get() = prefs.getString("birthday", "")!!

    
     val certLevel: Int
        get() = prefs.getInt("certLevel", 0)

    
     /**
      * Unlike the other string getters, this has no !!, so its type stays nullable.
      */
     val city: String?
        get() = prefs.getString("city", "")

    
     val cityName: String
        get() = prefs.getString("city_name", "")!!

    
     val receivedLikeNumber: Int
        get() = prefs.getInt("received_like_number", 0)

    
     /**
      * 0 is returned both when nothing is stored and when 0 was saved, so the two cases cannot be
      * told apart.
      */
     val gender: Int
        get() = prefs.getInt("gender", 0)

    
     val height: Int
        get() = prefs.getInt("height", 0)

    
     val id: String
        get() = prefs.getString("id", "")!!

    
     val job: String
        get() = prefs.getString("job", "")!!

    
     val lastSeenOn: String
        get() = prefs.getString("last_seen_on", "")!!

    
     val likeNumber: Int
        get() = prefs.getInt("like_number", 0)

    
     val phoneNumber: String
        get() = prefs.getString("phone_number", "")!!
}
