/*
 * Holds one snapshot of the home comment screen: a UiState tag for what just happened, plus
 * optional error details and comment rows. The other fields default to a black background, zero
 * ids and timestamp, no popup and not blocked.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.home

import android.graphics.Color
import com.obnevik.kakaowebtoon.framework.repository.home.comment.HomeCommentViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

data class HomeCommentViewState(val uiState: UiState?, val errorInfo: ErrorInfo? = null, val data: List<HomeCommentViewData>? = null, val backgroundColor : Int = Color.BLACK, val timeStamp : Long = 0, val commentId : Long = 0, val userId : Long = 0, val isShownPopup : Boolean =false, val userName : String? = null, val isBlock : Boolean = false ) : ViewState {

    enum class UiState {
        UI_DATA_LOADING,
        UI_DATA_CHANGED,
        UI_DATA_CHANGED_NO_ANIMATION,
        UI_DATA_LOAD_FAILURE,
        UI_DATA_NO_CHANGED,
        UI_DATA_DISLIKED,
        UI_DATA_LIKED,
        UI_NEED_LOGIN,
        UI_SHOW_REPORT,
        UI_SHOW_BLOCK_POPUP,
        UI_SUCCESS_BLOCK,
        UI_SUCCESS_UNBLOCK,
        UI_DATA_SPOIL_CLICKED,
        UI_DATA_SPOIL_CLICKED_FAILURE

    }

    /**
     * errorMessage has no default, so every ErrorInfo must carry a message, while errorCode falls
     * back to 0 and errorType to null.
     */
    data class ErrorInfo(
            val errorCode: Int = 0,
            val errorMessage: String,
            val errorType: String? = null)

}
