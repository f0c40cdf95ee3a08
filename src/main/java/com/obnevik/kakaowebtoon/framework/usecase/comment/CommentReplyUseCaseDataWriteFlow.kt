/*
 * Wraps an upstream flow of comment lists. Collecting it sends every list through the data-write
 * collector, which resets paging and emits a written state.
 */
package com.obnevik.kakaowebtoon.framework.usecase.comment

import com.obnevik.kakaowebtoon.framework.viewmodel.comment.reply.CommentReplyViewState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CommentReplyUseCaseDataWriteFlow(
    private val upstream: Flow<List<CommentModel>?>,
    private val usecase: CommentReplyUseCase
): Flow<CommentReplyViewState?> {
    override suspend fun collect(collector: FlowCollector<CommentReplyViewState?>) {
        upstream.collect(CommentReplyUseCaseDataWriteCollector(collector, usecase))
    }
}
