/*
 * Maps each reply list from upstream to a UI_DATA_CHANGED view state and forwards it to the
 * wrapped collector, with no filtering or side effects.
 */
package com.obnevik.kakaowebtoon.framework.usecase.comment

import com.obnevik.kakaowebtoon.framework.repository.comment.reply.CommentReplyViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.comment.reply.CommentReplyViewState

import kotlinx.coroutines.flow.FlowCollector

class CommentReplyUseCaseLoadDataCollector(private val collector: FlowCollector<CommentReplyViewState>) : FlowCollector<List<CommentReplyViewData>> {
    /**
     * An empty list still yields a state.
     */
    override suspend fun emit(value: List<CommentReplyViewData>) {
        CommentReplyViewState(
            uiState = CommentReplyViewState.UiState.UI_DATA_CHANGED,
            data = value
        ).let { collector.emit(it) }
    }
}
