/*
 * Runs the same like-feedback step as the handler's inline branch, synchronously on the caller's
 * thread; the handler calls it after switching to its dispatcher.
 */
package com.obnevik.kakaowebtoon.app.home.comment.list

import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.viewmodel.comment.list.CommentListIntent

class HomeCommentListFragmentBindEventLikeHandlerAction(
    private val value: Any,
    private val fragment: HomeCommentListFragment,
) {

    operator fun invoke() {
        // The cast also acts as a smart cast, exposing commentId and isCancel below.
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
    }
}
