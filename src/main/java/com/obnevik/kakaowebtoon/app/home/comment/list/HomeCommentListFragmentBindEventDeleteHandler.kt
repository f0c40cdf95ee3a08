/*
 * Reacts to a comment delete event by flagging the fragment's comment state as changed and asking
 * its view model for a forced reload. This keeps the fragment's relation type, content id and
 * current sort. With no dispatcher the work runs in the caller's context; otherwise it switches
 * dispatchers and delegates to the action class.
 */
package com.obnevik.kakaowebtoon.app.home.comment.list

import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.viewmodel.comment.list.CommentListIntent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class HomeCommentListFragmentBindEventDeleteHandler(
    private val dispatcher: CoroutineDispatcher?,
    private val fragment: HomeCommentListFragment,
) {

    suspend fun handle(value: Any) {
        if (dispatcher == null) {
            // The cast throws ClassCastException for a non-delete value, so callers must pass
            // filtered events.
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
        } else {
            // withContext suspends until the action finishes, so handle returns only after the
            // intent is sent.
            withContext(dispatcher) {
                HomeCommentListFragmentBindEventDeleteHandlerAction(value, fragment).invoke()
            }
        }
    }
}
