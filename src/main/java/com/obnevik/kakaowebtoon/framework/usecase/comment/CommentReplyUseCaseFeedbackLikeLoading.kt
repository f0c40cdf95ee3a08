/*
 * Extension that emits a bare UI_DATA_LOADING state, with no data or error info, into the
 * receiving collector.
 */
package com.obnevik.kakaowebtoon.framework.usecase.comment

import com.obnevik.kakaowebtoon.framework.viewmodel.comment.reply.CommentReplyViewState

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<CommentReplyViewState>.emitFeedbackLikeLoading() {
    emit(
        CommentReplyViewState(
            uiState = CommentReplyViewState.UiState.UI_DATA_LOADING,
        )
    )
}
