/*
 * Compares an incoming event's content with the content the fragment shows and, on a match, sends
 * the view model an intent to reload the sorted episode list.
 */
package com.obnevik.kakaowebtoon.app.home.episode

import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.viewmodel.home.episode.HomeEpisodeIntent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/** Reloads the episode list when a gift ticket for the shown content is received. */
public class HomeEpisodeGiftTicketReceiveHandler(
    private val dispatcher: CoroutineDispatcher?,
    private val fragment: HomeEpisodeFragment
) {
    /**
     * The event must be a GiftTicketReceiveEvent. Any other value, null included, fails the cast
     * with an exception before anything is sent.
     */
    public suspend operator fun invoke(event: Any?) {
        // With no dispatcher, the check and the intent run in the caller's context. Otherwise
        // withContext switches to the dispatcher and suspends until both finish.
        if (dispatcher == null) {
            // contentId is read from the fragment at call time, so an event for content 7 reloads
            // the list only while content 7 is shown.
            if ((event as KWEvent.GiftTicketReceiveEvent).contentId == fragment.contentId) {
                fragment.vm.sendIntent(HomeEpisodeIntent.LoadEpisodeListDataForSort(true, fragment.contentId))
            }
        } else {
            withContext(dispatcher) {
                if ((event as KWEvent.GiftTicketReceiveEvent).contentId == fragment.contentId) {
                    fragment.vm.sendIntent(HomeEpisodeIntent.LoadEpisodeListDataForSort(true, fragment.contentId))
                }
            }
        }
    }
}
