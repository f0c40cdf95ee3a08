/*
 * Wraps a flow of reply lists as a flow of view states, giving each collection a fresh
 * CommentReplyUseCaseFeedbackLikeCollector with this flow's like arguments.
 */
package com.obnevik.kakaowebtoon.framework.usecase.comment

import com.obnevik.kakaowebtoon.framework.repository.comment.reply.CommentReplyViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.comment.reply.CommentReplyViewState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CommentReplyUseCaseFeedbackLikeFlow(
    private val flow: Flow<List<CommentReplyViewData>>,
    private val isCommentData: Boolean,
    private val commentId: Long,
    private val isCancel: Boolean,
) : Flow<CommentReplyViewState> {

    /**
     * Each collect reruns the upstream flow, so like events are posted again for every collection.
     */
    override suspend fun collect(collector: FlowCollector<CommentReplyViewState>) {
        flow.collect(CommentReplyUseCaseFeedbackLikeCollector(collector, isCommentData, commentId, isCancel))
    }
}
