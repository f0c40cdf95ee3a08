/*
 * Turns each reply list from an upstream flow into a UI_DATA_LIKED view state and passes it to the
 * wrapped collector, holding the like target and cancel flag fixed per instance.
 */
package com.obnevik.kakaowebtoon.framework.usecase.comment

import com.obnevik.kakaowebtoon.framework.event.EventBus
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.repository.comment.reply.CommentReplyViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.comment.reply.CommentReplyViewState
import com.obnevik.kakaowebtoon.log.Logger

import kotlinx.coroutines.flow.FlowCollector

class CommentReplyUseCaseFeedbackLikeCollector(private val collector: FlowCollector<CommentReplyViewState>,
    private val isCommentData: Boolean,
    private val commentId: Long,
    private val isCancel: Boolean
) : FlowCollector<List<CommentReplyViewData>> {
    override suspend fun emit(value: List<CommentReplyViewData>) {
        if (Logger.LOG_ENABLE_MVI) {
            Logger.info("commentReplyData map thread name : " + Thread.currentThread().name)
        }

        // Posted before the state is emitted, and once per upstream list, so a flow emitting twice
        // posts the same like event twice.
        if (isCommentData) {
            EventBus.post(KWEvent.CommentLikeEvent(commentId, isCancel))
        }

        CommentReplyViewState(
            uiState = CommentReplyViewState.UiState.UI_DATA_LIKED,
            data = value
        ).let { collector.emit(it) }
    }
}
