/*
 * Holds one snapshot of the page-end screen. uiState says which phase or payload it represents,
 * and only the matching optional field is normally filled. Data class equality lets the view model
 * drop repeated identical states.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.viewer.page

import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

data class ViewerPageEndViewState(
    val uiState: UiState?,
    val errorInfo: ErrorInfo? = null,
    val episodeInfo: ViewerWebtoonViewData.Episode? = null,
    val advertisementAndGidamooBannerData: List<ViewerWebtoonViewData>? = null,
    val myReviewData : ViewerWebtoonViewData.EpisodeThumbUp? = null,
    val bestCommentData : ViewerWebtoonViewData.BestComment? = null,
    val nextEpData : ViewerWebtoonViewData.NextEpisode? = null
) : ViewState {

    /**
     * Covers loading, one success value per content section, and separate failure values for the
     * main data and for reviews.
     */
    enum class UiState {
        UI_DATA_LOADING,
        UI_DATA_ADVERTISEMENT_AND_GIDAMOO_BANNER,
        UI_DATA_REVIEW,
        UI_DATA_BEST_COMMENT,
        UI_DATA_NEXT_EP,
        UI_DATA_LOAD_FAILURE,
        UI_REVIEW_LOADING,
        UI_REVIEW_UPDATED,
        UI_REVIEW_FAILURE
    }

    /**
     * errorCode defaults to 0 when only a message is supplied.
     */
    data class ErrorInfo(
        val errorCode: Int = 0,
        val errorMessage: String
    )
}
