/*
 * Reacts to a comment deletion by marking the list fragment's comment state as changed. It then
 * asks the fragment's view model to reload the comments with a forced update, using the fragment's
 * relation id and relation type and the view model's current sort type. When a dispatcher is
 * given, both steps run on it; otherwise they run in the caller's context. The event's fields are
 * never read.
 */
package com.obnevik.kakaowebtoon.app.comment.list

import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.viewmodel.comment.list.CommentListIntent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

suspend fun CommentListFragment.handleCommentDeleteEvent(
    dispatcher: CoroutineDispatcher?,
    event: KWEvent.CommentDeleteEvent
) {
    dispatcher.let {
        if (it == null) {
            isChangeCommentState = true
            vm.sendIntent(
                CommentListIntent.LoadData(
                    forceUpdate = true,
                    relationId = mRelationId,
                    relationType = mRelationType,
                    sortType = vm.sortType
                )
            )
        } else {
            // withContext suspends until both steps finish on the dispatcher, then resumes in the
            // caller's context.
            withContext(it) {
                isChangeCommentState = true
                vm.sendIntent(
                    CommentListIntent.LoadData(
                        forceUpdate = true,
                        relationId = mRelationId,
                        relationType = mRelationType,
                        sortType = vm.sortType
                    )
                )
            }
        }
    }

}
