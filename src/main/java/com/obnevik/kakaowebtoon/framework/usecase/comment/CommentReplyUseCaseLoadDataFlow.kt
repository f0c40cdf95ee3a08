/*
 * Presents a flow of reply lists as a flow of view states: each upstream list reaches the
 * downstream collector as a UI_DATA_CHANGED state, and this class keeps nothing between
 * collections.
 */
package com.obnevik.kakaowebtoon.framework.usecase.comment

import com.obnevik.kakaowebtoon.framework.repository.comment.reply.CommentReplyViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.comment.reply.CommentReplyViewState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CommentReplyUseCaseLoadDataFlow(
    private val flow: Flow<List<CommentReplyViewData>>,
) : Flow<CommentReplyViewState> {

    /**
     * Each collection wraps the downstream collector in a new CommentReplyUseCaseLoadDataCollector.
     */
    override suspend fun collect(collector: FlowCollector<CommentReplyViewState>) {
        flow.collect(CommentReplyUseCaseLoadDataCollector(collector))
    }
}
