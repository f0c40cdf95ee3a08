package com.obnevik.kakaowebtoon.framework.usecase.comment

import com.obnevik.kakaowebtoon.framework.viewmodel.comment.reply.CommentReplyViewState

import kotlinx.coroutines.flow.FlowCollector

/**
 * Every upstream list, even an empty one, passes through unchanged as a UI_DATA_CHANGED state.
 */
class LoadDataCollector(private val collector: FlowCollector<CommentReplyViewState>) : FlowCollector<List<CommentReplyItem>> {
    override suspend fun emit(value: List<CommentReplyItem>) {
        CommentReplyViewState(
            uiState = CommentReplyViewState.UiState.UI_DATA_CHANGED,
            commentReplyData = value
        ).let { collector.emit(it) }
    }
}
