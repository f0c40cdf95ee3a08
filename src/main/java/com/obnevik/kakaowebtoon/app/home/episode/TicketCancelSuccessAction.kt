/*
 * Reacts to a ticket-cancel event by asking the view model to reload the sorted episode list, but
 * only when the event's contentId matches the fragment's.
 */
package com.obnevik.kakaowebtoon.app.home.episode

import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.viewmodel.home.episode.HomeEpisodeIntent

internal class TicketCancelSuccessAction(
    private val event: KWEvent.TicketCancelSuccessEvent,
    private val fragment: HomeEpisodeFragment,
) {
    fun run() {
        if (event.contentId == fragment.contentId) {
            fragment.vm.sendIntent(HomeEpisodeIntent.LoadEpisodeListDataForSort(true, fragment.contentId))
        }
    }
}
