package com.obnevik.kakaowebtoon.serverapi.request

import com.google.gson.annotations.SerializedName

/**
 * 작품 뷰어 에피소드 요청 Body
 */
data class ViewerEpisodeBody (

    @SerializedName("id")
    val id : Long,

    @SerializedName("type")
    val type : String,


    @SerializedName("nonce")
    val nonce: String,

    @SerializedName("timestamp")
    val timestamp:Long,

    @SerializedName("download")
    val download: Boolean
)
