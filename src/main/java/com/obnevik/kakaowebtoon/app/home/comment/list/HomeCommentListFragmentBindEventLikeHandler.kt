/*
 * Turns a comment like event into a like-feedback intent for the fragment's view model. The intent
 * carries the comment id, the cancel flag, the fragment's relation type, its content id and the
 * current sort. Unlike the delete handler, it leaves the comment-state flag untouched. A non-null
 * dispatcher moves the work there through the action class.
 */
package com.obnevik.kakaowebtoon.app.home.comment.list

import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.viewmodel.comment.list.CommentListIntent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class HomeCommentListFragmentBindEventLikeHandler(
    private val dispatcher: CoroutineDispatcher?,
    private val fragment: HomeCommentListFragment,
) {

    suspend fun handle(value: Any) {
        if (dispatcher == null) {
            // Smart-casts value so commentId and isCancel can be read; any other type throws.
            value as KWEvent.CommentLikeEvent
            fragment.vm.sendIntent(
                CommentListIntent.FeedbackLike(
                    value.commentId,
                    value.isCancel,
                    true,
                    fragment.mRelationType,
                    fragment.mContentId,
                    fragment.vm.sortType
                )
            )
        } else {
            withContext(dispatcher) {
                HomeCommentListFragmentBindEventLikeHandlerAction(value, fragment).invoke()
            }
        }
    }
}
