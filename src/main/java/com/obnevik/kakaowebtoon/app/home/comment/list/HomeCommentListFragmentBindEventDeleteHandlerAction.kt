/*
 * Performs the delete reaction synchronously on whichever thread calls invoke: set the changed
 * flag, then request a forced list reload with the fragment's current relation and sort.
 */
package com.obnevik.kakaowebtoon.app.home.comment.list

import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.viewmodel.comment.list.CommentListIntent

class HomeCommentListFragmentBindEventDeleteHandlerAction(
    private val value: Any,
    private val fragment: HomeCommentListFragment,
) {

    operator fun invoke() {
        // Fails with ClassCastException for any other value; the event's own fields are never
        // read.
        value as KWEvent.CommentDeleteEvent
        fragment.isChangeCommentState = true
        fragment.vm.sendIntent(
            CommentListIntent.LoadData(
                forceUpdate = true,
                relationType = fragment.mRelationType,
                relationId = fragment.mContentId,
                sortType = fragment.vm.sortType
            )
        )
    }
}
