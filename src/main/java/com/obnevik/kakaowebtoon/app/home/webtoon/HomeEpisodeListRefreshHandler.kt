/*
 * Handles episode-list refresh events for the webtoon a HomeWebtoonFragment shows by asking its
 * view model to reload local history and recheck gifts, switching to an optional dispatcher first.
 */
package com.obnevik.kakaowebtoon.app.home.webtoon

import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomeWebtoonIntent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class HomeEpisodeListRefreshHandler(
    private val dispatcher: CoroutineDispatcher?,
    private val fragment: HomeWebtoonFragment
) {
    suspend fun handle(event: KWEvent.HomeEpisodeListRefresh) {
        // A null dispatcher runs the work in the caller's context; otherwise withContext suspends
        // until onRefresh finishes on the dispatcher.
        if (dispatcher == null) {
            onRefresh(event)
        } else {
            withContext(dispatcher) {
                onRefresh(event)
            }
        }
    }

    private fun onRefresh(event: KWEvent.HomeEpisodeListRefresh) {
        // Events for any other webtoon id are ignored, so no intent is sent.
        if (event.webtoonId == fragment.contentId) {
            fragment.vm.sendIntent(HomeWebtoonIntent.LoadLocalHistoryData(fragment.contentId))
            fragment.vm.sendIntent(HomeWebtoonIntent.CheckAvailableGift(fragment.contentId))
        }
    }
}
