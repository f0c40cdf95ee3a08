package com.obnevik.kakaowebtoon.framework.repository.common

/**
 * Repeats the wide-card fields instead of extending the wide interface, and adds title, date and
 * promotion video fields.
 */
interface CommonContentLongWideViewHolderData : CommonContentViewHolderData {

    val subInfo: String?

    val title: String?

    val lastModifiedDate: String?

    val promotionVideoUrl: String?

    val promotionVideoTitle: String?

    val promotionVideoDescription: String?

    val characterMovieUrl: String?

    val characterMovieFirstFrame: String?

    val characterMovieLastFrame: String?
}
