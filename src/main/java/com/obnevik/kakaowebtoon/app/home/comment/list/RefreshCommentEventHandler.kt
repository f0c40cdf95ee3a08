/*
 * Runs a RefreshCommentEventWork refresh for one event, on the given dispatcher when one is set.
 */
package com.obnevik.kakaowebtoon.app.home.comment.list

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class RefreshCommentEventHandler(
    private val dispatcher: CoroutineDispatcher?,
    private val fragment: HomeCommentListFragment
) {
    suspend operator fun invoke(event: Any) = RefreshCommentEventWork(event, fragment).let {
        // A null dispatcher runs the refresh in the caller's own coroutine context.
        if (null == dispatcher) it.refresh()
        else withContext(dispatcher) {
            it.refresh()
        }
    }
}
