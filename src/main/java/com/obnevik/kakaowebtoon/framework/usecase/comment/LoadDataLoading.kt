/*
 * Emits a bare UI_DATA_LOADING state into the receiving collector; it builds the same state as
 * emitFeedbackLikeLoading.
 */
package com.obnevik.kakaowebtoon.framework.usecase.comment

import com.obnevik.kakaowebtoon.framework.viewmodel.comment.reply.CommentReplyViewState

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<CommentReplyViewState>.emitLoadDataLoading() {
    emit(
        CommentReplyViewState(
            uiState = CommentReplyViewState.UiState.UI_DATA_LOADING,
        )
    )
}
