/*
 * Wraps an upstream flow of comment lists and keeps the dislike target's id, cancel flag and
 * isCommentData switch. Each collect call builds a fresh dislike collector with those values.
 * Every list that upstream emits becomes a disliked view state downstream.
 */
package com.obnevik.kakaowebtoon.framework.usecase.comment

import com.obnevik.kakaowebtoon.framework.viewmodel.comment.reply.CommentReplyViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CommentReplyUseCaseFeedbackDislikeFlow(
    private val upstream: Flow<List<CommentModel>?>,
    private val isCommentData: Boolean,
    private val commentId: Long,
    private val isCancel: Boolean
): Flow<CommentReplyViewState?> {
    override suspend fun collect(collector: FlowCollector<CommentReplyViewState?>) {
        upstream.collect(
            CommentReplyUseCaseFeedbackDislikeCollector(
                collector,
                isCommentData,
                commentId,
                isCancel
            )
        )
    }
}
