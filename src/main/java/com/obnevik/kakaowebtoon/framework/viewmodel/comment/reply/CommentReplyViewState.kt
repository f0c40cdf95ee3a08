/*
 * Holds one immutable snapshot of the comment-reply screen as a ViewState. A nullable UiState tag
 * comes with optional error info, the reply list, colour, ids, a timestamp and popup and block
 * flags. Only uiState lacks a default, so each state can name just the fields it changes.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.comment.reply

import android.graphics.Color
import com.obnevik.kakaowebtoon.framework.repository.comment.reply.CommentReplyViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

/**
 * backgroundColor defaults to Color.BLACK, and the ids and timeStamp default to 0L.
 */
data class CommentReplyViewState(
    val uiState: UiState?,
    val errorInfo: ErrorInfo? = null,
    val data: List<CommentReplyViewData>? = null,
    val backgroundColor: Int = Color.BLACK,
    val commentId: Long = 0L,
    val timeStamp: Long = 0L,
    val userId: Long = 0L,
    val isShownPopup: Boolean = false,
    val userName: String? = null,
    val isBlock: Boolean = false
) : ViewState {
    enum class UiState {
        UI_DATA_LOADING,
        UI_DATA_CHANGED,
        UI_DATA_COLOR_CHANGED,
        UI_DATA_LOAD_FAILURE,
        UI_DATA_NO_CHANGED,
        UI_DATA_DISLIKED,
        UI_DATA_LIKED,
        UI_DATA_PARENT_COMMENT_DELETED,
        UI_DATA_WRITTEN,
        UI_DATA_WRITE_FAILURE,
        UI_NEED_LOGIN,
        UI_BAN_USER_WRITE_FAILURE,
        UI_SHOW_REPORT,
        UI_SHOW_BLOCK_POPUP,
        UI_SUCCESS_BLOCK,
        UI_SUCCESS_UNBLOCK
    }

    /**
     * errorMessage has no default, so every ErrorInfo must supply it.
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
