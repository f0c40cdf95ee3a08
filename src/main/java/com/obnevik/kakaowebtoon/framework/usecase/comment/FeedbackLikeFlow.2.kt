package com.obnevik.kakaowebtoon.framework.usecase.comment

import com.obnevik.kakaowebtoon.framework.viewmodel.comment.reply.CommentReplyViewState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FeedbackLikeFlow(
    private val flow: Flow<List<CommentReplyItem>>,
    private val isCommentData: Boolean,
    private val commentId: Long,
    private val isCancel: Boolean,
) : Flow<CommentReplyViewState> {

    /**
     * Every collect call collects the wrapped flow again, so the like event is posted again for
     * each collection.
     */
    override suspend fun collect(collector: FlowCollector<CommentReplyViewState>) {
        flow.collect(FeedbackLikeCollector(collector, isCommentData, commentId, isCancel))
    }
}
