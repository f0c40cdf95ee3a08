/*
 * Turns each unblocked-user list that arrives from an upstream flow into a success view state and
 * passes it to the wrapped collector.
 */
package com.obnevik.kakaowebtoon.framework.usecase.comment

import com.obnevik.kakaowebtoon.framework.viewmodel.comment.reply.CommentReplyViewState
import kotlinx.coroutines.flow.FlowCollector

class CommentReplyUseCaseUnBlockMapCollector(private val downstream: FlowCollector<CommentReplyViewState>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Null passes through as null unBlockUsers, while a non-list value throws
        // ClassCastException here.
        val list = value as List<CommentReplyDto.UnBlockDto>?
        downstream.emit(
            CommentReplyViewState(
                CommentReplyViewState.UiState.UI_SUCCESS_UNBLOCK,
                unBlockUsers = list
            )
        )
    }
}
