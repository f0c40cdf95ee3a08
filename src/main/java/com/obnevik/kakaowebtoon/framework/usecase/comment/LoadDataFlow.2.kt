package com.obnevik.kakaowebtoon.framework.usecase.comment

import com.obnevik.kakaowebtoon.framework.viewmodel.comment.reply.CommentReplyViewState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoadDataFlow(
    private val flow: Flow<List<CommentReplyItem>>,
) : Flow<CommentReplyViewState> {

    /**
     * Each collection wraps the downstream collector in a new LoadDataCollector.
     */
    override suspend fun collect(collector: FlowCollector<CommentReplyViewState>) {
        flow.collect(LoadDataCollector(collector))
    }
}
