/*
 * Emits the loading state for a parent-comment delete. It is built the same way as the load-more
 * loading state, with only uiState set.
 */
package com.obnevik.kakaowebtoon.framework.usecase.comment

import com.obnevik.kakaowebtoon.framework.viewmodel.comment.reply.CommentReplyViewState

import kotlinx.coroutines.flow.FlowCollector

internal suspend inline fun emitParentDataDeleteLoading(collector: FlowCollector<CommentReplyViewState>) {
    collector.emit(CommentReplyViewState(uiState = CommentReplyViewState.UiState.UI_DATA_LOADING))
}
