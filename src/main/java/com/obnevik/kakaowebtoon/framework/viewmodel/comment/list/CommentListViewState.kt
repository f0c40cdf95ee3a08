/*
 * Holds one immutable snapshot of the comment list screen: uiState names the event being reported,
 * and the remaining fields carry that event's payload, falling back to 0, false or null when
 * unused.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.comment.list

import com.obnevik.kakaowebtoon.framework.repository.comment.list.CommentListViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

data class CommentListViewState(
    val uiState: UiState?,
    val errorInfo: ErrorInfo? = null,
    val data: List<CommentListViewData>? = null,
    val commentId: Long = 0,
    val timeStamp: Long = 0,
    val userId: Long = 0,
    val isShownPopup: Boolean = false,
    val userName: String? = null,
    val isBlock: Boolean = false,
    val reportId: Long = 0,
    val resetFloatingButtonShow: Boolean = false
) : ViewState {

    enum class UiState {
        UI_DATA_LOADING,
        UI_DATA_CHANGED,
        UI_DATA_CHANGED_NO_ANIMATION,
        UI_DATA_LOAD_FAILURE,
        UI_DATA_NO_CHANGED,
        UI_DATA_DISLIKED,
        UI_DATA_LIKED,
        UI_NEED_LOGIN,
        UI_BAN_USER_WRITE_FAILURE,
        UI_DELETE_DATA_CHANGED,
        UI_WRITE_DATA_CHANGED,
        UI_SHOW_REPORT,
        UI_SHOW_BLOCK_POPUP,
        UI_SUCCESS_BLOCK,
        UI_SUCCESS_UNBLOCK,
        UI_DATA_SPOIL_CLICKED,
        UI_DATA_SPOIL_CLICKED_FAILURE;
    }

    /**
     * Only errorMessage lacks a default, so every ErrorInfo must be built with a message; the ban
     * fields stay null unless a ban is described.
     */
    data class ErrorInfo(
        val errorCode: Int = 0,
        val bannedFrom: String? = null,
        val bannedTo: String? = null,
        val isPermanentBan: Boolean = false,
        val errorMessage: String,
        val errorType: String? = null
    )
}
