/*
 * Purchase or access states of an episode, mapped from JSON values by Gson.
 */
package com.obnevik.kakaowebtoon.framework.constants

import com.google.gson.annotations.SerializedName

enum class UseType {
    @SerializedName("NONE")
    NONE, // 구매전
    @SerializedName("FREE")
    FREE, // 무료
    @SerializedName("PREVIEW")
    PREVIEW, // 맛보기
    /**
     * The JSON value "WAITFREE" deserializes to this constant.
     */
    @SerializedName("WAITFREE")
    GIDAMOO, // 기다무 상태
    @SerializedName("RENTAL")
    RENTAL, // 대여
    @SerializedName("POSSESSION")
    POSSESSION
}
