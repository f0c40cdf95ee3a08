/*
 * Forwards a comment like or unlike to the list's view model as a FeedbackLike intent. The intent
 * takes the comment id and cancel flag from the event, adds the fragment's relation id and
 * relation type and the view model's current sort type, and is always marked as coming from a
 * reply. A non-null dispatcher makes the send run on it through withContext; a null one sends in
 * the caller's context.
 */
package com.obnevik.kakaowebtoon.app.comment.list

import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.viewmodel.comment.list.CommentListIntent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

suspend fun CommentListFragment.handleCommentLikeEvent(
    dispatcher: CoroutineDispatcher?,
    event: KWEvent.CommentLikeEvent
) {
    // let only binds the dispatcher to it; the null check inside chooses the branch.
    dispatcher.let {
        if (it == null) {
            vm.sendIntent(
                CommentListIntent.FeedbackLike(
                    commentId = event.commentId,
                    isCancel = event.isCancel,
                    fromReply = true,
                    relationId = mRelationId,
                    relationType = mRelationType,
                    sortType = vm.sortType
                )
            )
        } else {
            withContext(it) {
                vm.sendIntent(
                    CommentListIntent.FeedbackLike(
                        commentId = event.commentId,
                        isCancel = event.isCancel,
                        fromReply = true,
                        relationId = mRelationId,
                        relationType = mRelationType,
                        sortType = vm.sortType
                    )
                )
            }
        }
    }

}
