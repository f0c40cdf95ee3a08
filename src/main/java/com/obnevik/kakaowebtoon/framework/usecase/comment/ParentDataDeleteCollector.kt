/*
 * Maps each upstream value to a UI_DATA_PARENT_COMMENT_DELETED view state and forwards it to the
 * wrapped collector, so each upstream emission yields one downstream state.
 */
package com.obnevik.kakaowebtoon.framework.usecase.comment

import com.obnevik.kakaowebtoon.framework.viewmodel.comment.reply.CommentReplyViewState
import com.obnevik.kakaowebtoon.log.Logger

import kotlinx.coroutines.flow.FlowCollector

class ParentDataDeleteCollector(private val collector : FlowCollector<CommentReplyViewState>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        (value as Number).toInt()

        // Checking the flag first means the thread-name string is not built when MVI logging is
        // off.
        if (Logger.LOG_ENABLE_MVI) {
            Logger.info("commentReplyData map thread name : ${Thread.currentThread().name}")
        }
        val newState = CommentReplyViewState(
            uiState = CommentReplyViewState.UiState.UI_DATA_PARENT_COMMENT_DELETED,
        )
        collector.emit(newState)
    }
}
