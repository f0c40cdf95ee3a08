/*
 * Turns each comment list from upstream into a data-written reply view state that carries the
 * list, which may be null. Before emitting, it resets the shared use case's paging counters.
 */
package com.obnevik.kakaowebtoon.framework.usecase.comment

import com.obnevik.kakaowebtoon.framework.viewmodel.comment.reply.CommentReplyViewState
import com.obnevik.kakaowebtoon.log.Logger
import kotlinx.coroutines.flow.FlowCollector

class CommentReplyUseCaseDataWriteCollector(
    private val collector: FlowCollector<CommentReplyViewState?>,
    private val usecase: CommentReplyUseCase
): FlowCollector<List<CommentModel>?> {
    override suspend fun emit(value: List<CommentModel>?) {
        if (Logger.LOG_ENABLE_MVI) {
            Logger.info("commentReplyData map thread name : ${Thread.currentThread().name}")
        }

        // A new reply resets paging back to the first page
        usecase.currentPage = 1
        // Both counters live on the shared use case, so they are reset before the new state
        // reaches downstream collectors.
        usecase.previousTotal = 0

        CommentReplyViewState(
            uiState = CommentReplyViewState.UiState.UI_DATA_WRITTEN,
            commentInfo = value
        ).let {
            collector.emit(it)
        }
    }
}
