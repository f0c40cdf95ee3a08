/*
 * Defines the closed set of requests a webtoon episode viewer can issue through ViewIntent, each a
 * data class mostly keyed by content and episode ids, so handlers matching on the sealed type with
 * when must cover every case.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.viewer.webtoon

import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

sealed class ViewerWebtoonIntent : ViewIntent {
    data class DataLoad(val contentId: Long, val episodeId: Long, val adForceLoad: Boolean, val isRunModeOff: Boolean) : ViewerWebtoonIntent()
    /**
     * Both visible positions travel in one value, so two saves with equal fields compare equal.
     */
    data class PositionSave(val contentId: Long, val episodeId: Long, val firstVisiblePosition: Int, val lastVisiblePosition:Int) : ViewerWebtoonIntent()
    data class PutMyReviews(val contentId: Long, val episodeId: Long, val likeCount: Int) : ViewerWebtoonIntent()
    data class GetMyReviews(val episodeId: Long) : ViewerWebtoonIntent()
    data class RefreshBestCommentData(val episodeId: Long) : ViewerWebtoonIntent()

    data class DataLoadAlive(val contentId:Long, val episodeId: Long) : ViewerWebtoonIntent()

    data class DataLoadRunMode(val contentId: Long, val episodeId: Long, val refreshDatas:Boolean) : ViewerWebtoonIntent()
}
