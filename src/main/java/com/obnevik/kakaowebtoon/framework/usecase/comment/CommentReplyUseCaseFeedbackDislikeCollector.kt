/*
 * Maps each comment list from upstream into a disliked view state for the downstream collector.
 * When isCommentData is true, it first posts a dislike event to the event bus, carrying the
 * comment id and the cancel flag. The list itself, possibly null, passes through unchanged.
 */
package com.obnevik.kakaowebtoon.framework.usecase.comment

import com.obnevik.kakaowebtoon.framework.event.EventBus
import com.obnevik.kakaowebtoon.framework.event.KWEvent.CommentDisLikeEvent
import com.obnevik.kakaowebtoon.framework.viewmodel.comment.reply.CommentReplyViewState
import com.obnevik.kakaowebtoon.log.Logger
import kotlinx.coroutines.flow.FlowCollector

class CommentReplyUseCaseFeedbackDislikeCollector(
    private val collector: FlowCollector<CommentReplyViewState?>,
    private val isCommentData: Boolean,
    private val commentId: Long,
    private val isCancel: Boolean
): FlowCollector<List<CommentModel>?> {
    override suspend fun emit(value: List<CommentModel>?) {
        if (Logger.LOG_ENABLE_MVI) {
            Logger.info("commentReplyData map thread name : ${Thread.currentThread().name}")
        }

        // The event is posted before the state is emitted, so bus subscribers get it even if the
        // downstream emit then suspends or throws.
        if (isCommentData) {
            EventBus.post(CommentDisLikeEvent(commentId, isCancel))
        }

        CommentReplyViewState(
            uiState = CommentReplyViewState.UiState.UI_DATA_DISLIKED,
            commentInfo = value
        ).let {
            collector.emit(it)
        }
    }
}
