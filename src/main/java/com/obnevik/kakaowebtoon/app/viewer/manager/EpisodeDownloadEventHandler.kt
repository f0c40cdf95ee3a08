/*
 * Applies an episode download event to the fragment by building a fresh update object for each
 * event.
 */
package com.obnevik.kakaowebtoon.app.viewer.manager

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class EpisodeDownloadEventHandler(private val dispatcher: CoroutineDispatcher?, private val fragment: ViewerManagerFragment) {
    suspend fun handle(value: Any?): Unit{
        // With a null dispatcher the update runs in the caller's context; otherwise withContext
        // suspends until it finishes on that dispatcher.
        if(dispatcher == null) {
            EpisodeDownloadUpdate(value, fragment).update()
        } else {
            withContext(dispatcher) {
                EpisodeDownloadUpdate(value, fragment).update()
            }
        }
    }
}
