package com.obnevik.kakaowebtoon.framework.usecase.comment

import com.obnevik.kakaowebtoon.framework.viewmodel.comment.reply.CommentReplyViewState

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the same UI_DATA_CHANGED state as CommentReplyUseCaseLoadDataCollector, so the state alone
 * cannot tell a load-more result from a first load.
 */
class LoadMoreDataCollector( private val collector: FlowCollector<CommentReplyViewState>)
    : FlowCollector<List<CommentReplyItem>> {
    override suspend fun emit(value: List<CommentReplyItem>) {
        CommentReplyViewState(
            uiState = CommentReplyViewState.UiState.UI_DATA_CHANGED,
            commentReplyData = value
        ).let { collector.emit(it) }
    }
}
