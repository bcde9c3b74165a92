package com.app.maskparty.entity

import com.google.gson.annotations.SerializedName

/** WeChat's pay request as the server signs it. */
data class WePayReq(
    val appid: String,
    val partnerid: String,
    val prepayid: String,
    @SerializedName("package") val pack: String,
    val noncestr: String,
    val timestamp: String,
    val sign: String
)
