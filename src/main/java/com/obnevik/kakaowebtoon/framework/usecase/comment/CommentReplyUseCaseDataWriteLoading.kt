/*
 * Emits one bare loading view state, with no comment data or error info, to the collector it
 * extends.
 */
package com.obnevik.kakaowebtoon.framework.usecase.comment

import com.obnevik.kakaowebtoon.framework.viewmodel.comment.reply.CommentReplyViewState
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<CommentReplyViewState?>.emitDataWriteLoading() {
    CommentReplyViewState(
        uiState = CommentReplyViewState.UiState.UI_DATA_LOADING
    ).let {
        emit(it)
    }
}
