/*
 * Reloads the comment list for a refresh event by sending a forced LoadData intent that reuses the
 * fragment's relation type, content id and current sort order.
 */
package com.obnevik.kakaowebtoon.app.home.comment.list

import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.viewmodel.comment.list.CommentListIntent

class RefreshCommentEventWork(
    private val value: Any,
    private val fragment: HomeCommentListFragment
) {
    fun refresh() {
        // Throws ClassCastException unless the value is a RefreshCommentEvent.
        val event = value as KWEvent.RefreshCommentEvent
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
