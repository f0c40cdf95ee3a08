/*
 * Handles a comment refresh event by sending the fragment's view model a LoadData intent for the
 * current relation type, relation id and sort type, so the list is fetched again. handle switches
 * to the supplied dispatcher when it is non-null and otherwise runs refresh in the caller's
 * coroutine context.
 */
package com.obnevik.kakaowebtoon.app.comment.list

import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.viewmodel.comment.list.CommentListIntent

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * [CommentListFragment]
 * 댓글 갱신 이벤트의 핸들러
 */
class RefreshCommentEventHandler(
    private val dispatcher: CoroutineDispatcher?,
    private val fragment: CommentListFragment
) {


    suspend fun handle(it: Any) {

        dispatcher?.let { context ->

            withContext(context) {

                refresh(it)
            }
        } ?:
        run {
            refresh(it)
        }
    }

    private fun refresh(it: Any) {

        // The cast throws for anything other than a RefreshCommentEvent; only the type is checked
        // and none of the event's fields are read.
        it as KWEvent.RefreshCommentEvent

        fragment.vm.sendIntent(
            CommentListIntent.LoadData(true,
            relationType = fragment.mRelationType,
            relationId = fragment.mRelationId,
            sortType = fragment.vm.sortType
            )
        )
    }


}
