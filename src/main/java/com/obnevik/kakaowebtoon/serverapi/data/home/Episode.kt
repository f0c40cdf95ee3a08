package com.obnevik.kakaowebtoon.serverapi.data.home

/**
 * All date-times stay unparsed strings. Only useEndDateTime and readDateTime may be null; every
 * other field, including responseDateTime, is required.
 */
data class Episode(
    val id: Int,
    val seoId: String,
    val contentId: Int,
    val no: Int,
    val seasonNo: Int,
    val seasonEpisodeNo: Int,
    val title: String,
    val status: String,
    val ageLimit: Int,//Int	에피소드 연령 제한
    val adult: Boolean,
    val serialStartDateTime: String,
    val asset: Asset,
    val viewerAsset: ViewerAsset,
    val useType: String,
    val useStartDateTime: String,// DateTime	에피소드 이용 기간 - 시작
    val useEndDateTime: String? = null, // DateTime	에피소드 이용 기간 -종료
    val readable: Boolean,
    val read: Boolean,
    val readDateTime: String? = null,
    val responseDateTime: String
)
