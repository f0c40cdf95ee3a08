package com.obnevik.kakaowebtoon.serverapi.request

import com.google.gson.annotations.SerializedName

/**
 * 작품 뷰어 리뷰 요청 Body
 */
data class ViewerMyReviewBody (

    @SerializedName("contentId")
    val contentId : Long,

    /**
     * Episode id.
     */
    @SerializedName("episodeId")
    val episodeId : Long,

    @SerializedName("likeCount")
    val likeCount : Int
)
