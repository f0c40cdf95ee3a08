/*
 * Forwards each upstream value, taken as the reply list, to the wrapped collector inside a
 * UI_DATA_CHANGED view state.
 */
package com.obnevik.kakaowebtoon.framework.usecase.comment

import com.obnevik.kakaowebtoon.framework.viewmodel.comment.reply.CommentReplyViewState
import com.obnevik.kakaowebtoon.log.Logger

import kotlinx.coroutines.flow.FlowCollector

class ReplyDataDeleteCollector(private val collector : FlowCollector<CommentReplyViewState>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // The cast only checks that value is a non-null List; element types are erased, so a wrong
        // element is detected only where the items are used.
        val replyItems = value as List<CommentReplyItem>

        if (Logger.LOG_ENABLE_MVI) {
            Logger.info("commentReplyData map thread name : ${Thread.currentThread().name}")
        }
        val newState = CommentReplyViewState(
            uiState = CommentReplyViewState.UiState.UI_DATA_CHANGED,
            replyItems = replyItems
        )
        collector.emit(newState)
    }
}
