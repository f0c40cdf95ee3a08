/*
 * Reloads the event data for the fragment's mEventId with forceUpdate set whenever a
 * RefreshCommentEvent arrives; the event's contents are not read.
 */
package com.obnevik.kakaowebtoon.app.event

import com.obnevik.kakaowebtoon.framework.event.KWEvent.RefreshCommentEvent
import com.obnevik.kakaowebtoon.framework.viewmodel.event.EventIntent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class RefreshCommentEventHandler(
    private val fragment: EventFragment,
    private val dispatcher: CoroutineDispatcher? = null
) {

    suspend fun handle(event: RefreshCommentEvent) {
        // A null dispatcher sends the intent from the caller's context; otherwise withContext runs
        // the send on that dispatcher and resumes the caller afterwards.
        if (dispatcher == null) {
            fragment.vm.sendIntent(EventIntent.LoadData(forceUpdate = true, eventId = fragment.mEventId))
        } else {
            // Switch to the given dispatcher before reloading
            withContext(dispatcher) {
                fragment.vm.sendIntent(EventIntent.LoadData(forceUpdate = true, eventId = fragment.mEventId))
            }
        }
    }
}
