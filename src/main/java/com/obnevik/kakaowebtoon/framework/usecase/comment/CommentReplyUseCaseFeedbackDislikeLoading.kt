/*
 * Emits a single loading view state, with neither comment data nor error info, to the collector it
 * extends.
 */
package com.obnevik.kakaowebtoon.framework.usecase.comment

import com.obnevik.kakaowebtoon.framework.viewmodel.comment.reply.CommentReplyViewState
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<CommentReplyViewState?>.emitFeedbackDislikeLoading() {
    CommentReplyViewState(
        uiState = CommentReplyViewState.UiState.UI_DATA_LOADING
    ).let {
        emit(it)
    }
}
