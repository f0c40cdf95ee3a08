/*
 * Emits a UI_DATA_LOAD_FAILURE state for a failed reply delete. The state is built without
 * ErrorInfo, so no code or message from the throwable reaches the view.
 */
package com.obnevik.kakaowebtoon.framework.usecase.comment

import com.obnevik.kakaowebtoon.framework.viewmodel.comment.reply.CommentReplyViewState

import kotlinx.coroutines.flow.FlowCollector

internal suspend inline fun handleReplyDataDeleteError(collector: FlowCollector<CommentReplyViewState>,
                                                      throwable: Throwable) {

    val newState = CommentReplyViewState(
            uiState = CommentReplyViewState.UiState.UI_DATA_LOAD_FAILURE,
    )
    collector.emit(newState)

}
