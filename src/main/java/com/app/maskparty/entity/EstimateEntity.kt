/*
 * Holds one user's ratings: four float scores, a total, an update string and raw JSON user data,
 * and can be passed between components as a Parcelable. The secondary constructor reads fields in
 * the same order that writeToParcel writes them, so the two must change together. parseScore turns
 * the four scores into labelled items for display.
 */
package com.app.maskparty.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.JsonElement

data class EstimateEntity(
    var body_score: Float = 0f,    // 身材评分
    var face_score: Float = 0f,    // 颜值评分
    var humour_score: Float = 0f,  //有趣
    var patient_score: Float = 0f, // 耐心评分
    var total: Int = 0,
    var updated_on: String = "",
    var to_user: JsonElement? = null // 用户信息
) : Parcelable {


    /**
     * Reads body, face, humour, patient, total, then updated_on, mirroring writeToParcel; the
     * non-null assertion expects updated_on to have been written as a non-null string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readInt(),
        parcel.readString()!!
    )


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(body_score)  // 身材
        parcel.writeFloat(face_score)  // 颜值
        parcel.writeFloat(humour_score)
        parcel.writeFloat(patient_score)
        parcel.writeInt(total)
        parcel.writeString(updated_on)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EstimateEntity> {
        override fun createFromParcel(parcel: Parcel): EstimateEntity {
            return EstimateEntity(parcel)
        }

        override fun newArray(size: Int): Array<EstimateEntity?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * 解析评分列表
     */
    fun parseScore(): List<EstimateItemEntity> {
        // The list order is body, face, patient, humour, which differs from the field order; for
        // example, body 4.5, face 3, humour 5 and patient 2 give items 身材 4.5, 颜值 3, 耐心 2, 有趣 5.
        val list: MutableList<EstimateItemEntity> = mutableListOf()
        list.add(
            EstimateItemEntity(
                "身材",
                body_score
            )
        )
        list.add(EstimateItemEntity("颜值", face_score))
        list.add(
            EstimateItemEntity(
                "耐心",
                patient_score
            )
        )
        list.add(EstimateItemEntity("有趣", humour_score))
        return list
    }


}
