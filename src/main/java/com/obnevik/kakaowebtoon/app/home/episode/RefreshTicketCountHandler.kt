/*
 * Matches a ticket count refresh event against the content the fragment shows. When they agree, it
 * asks the fragment's view model for a fresh sorted episode list.
 */
package com.obnevik.kakaowebtoon.app.home.episode

import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.viewmodel.home.episode.HomeEpisodeIntent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/** Reloads the episode list when the ticket count of the shown content changes. */
public class RefreshTicketCountHandler(
    private val dispatcher: CoroutineDispatcher?,
    private val fragment: HomeEpisodeFragment
) {
    /**
     * Precondition: the event is a RefreshTicketCountEvent. Any other value, or null, throws at
     * the cast.
     */
    public suspend operator fun invoke(event: Any?) {
        if (dispatcher == null) {
            if ((event as KWEvent.RefreshTicketCountEvent).contentId == fragment.contentId) {
                fragment.vm.sendIntent(HomeEpisodeIntent.LoadEpisodeListDataForSort(true, fragment.contentId))
            }
        } else {
            // A non-null dispatcher runs the comparison and the intent on that dispatcher. The
            // call resumes only after both are done.
            withContext(dispatcher) {
                if ((event as KWEvent.RefreshTicketCountEvent).contentId == fragment.contentId) {
                    // Passes the fragment's contentId rather than the event's. The check above
                    // guarantees the two are equal.
                    fragment.vm.sendIntent(HomeEpisodeIntent.LoadEpisodeListDataForSort(true, fragment.contentId))
                }
            }
        }
    }
}
