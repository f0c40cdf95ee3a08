/*
 * Turns a list-refresh event into a forced reload of the fragment's episode list, but only for the
 * webtoon the fragment shows. invoke chooses the coroutine context, and handle does the check and
 * sends the intent.
 */
package com.obnevik.kakaowebtoon.app.home.episode

import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.viewmodel.home.episode.HomeEpisodeIntent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class HomeEpisodeListRefreshHandler(private val dispatcher: CoroutineDispatcher?, private val fragment: HomeEpisodeFragment) {
    // Runs on the given dispatcher when one is set, otherwise in the caller's context.
    suspend operator fun invoke(event: Any) {
        dispatcher ?.let {
            withContext(dispatcher) {
                handle(event)
            }
        } ?: let {
            handle(event)
        }
    }

    private fun handle(event: Any) {
        // Any other event type throws ClassCastException here, so only refresh events may be
        // passed in.
        val refreshEvent = event as KWEvent.HomeEpisodeListRefresh

        if(refreshEvent.webtoonId == fragment.contentId) {
            fragment.vm.sendIntent(HomeEpisodeIntent.LoadEpisodeListDataForSort(forceLoad = true, contentId = fragment.contentId))
        }
    }
}
