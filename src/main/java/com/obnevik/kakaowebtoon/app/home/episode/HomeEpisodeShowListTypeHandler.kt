/*
 * Reacts to show-list-type events for the fragment's own content by asking its view model to
 * switch the episode list to Linear display, passing false as the third argument. Events for other
 * content ids are ignored, and a given dispatcher moves the work there through withContext.
 */
package com.obnevik.kakaowebtoon.app.home.episode

import com.obnevik.kakaowebtoon.framework.constants.HomeEpisodeShowType
import com.obnevik.kakaowebtoon.framework.event.KWEvent.HomeEpisodeShowListType
import com.obnevik.kakaowebtoon.framework.viewmodel.home.episode.HomeEpisodeIntent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

public class HomeEpisodeShowListTypeHandler(
        private val dispatcher: CoroutineDispatcher?,
        private val fragment: HomeEpisodeFragment) : suspend (Any) -> Unit {

    override suspend fun invoke(value : Any) {
        // Without a dispatcher the event is handled in the collecting context
        if (dispatcher == null) {
            // Any value that is not a HomeEpisodeShowListType makes this cast throw, so the
            // handler relies on its input being filtered first.
            value as HomeEpisodeShowListType
            // Only the event's content id is read, so every matching event forces Linear display.
            if (fragment.contentId == value.contentId) {
                fragment.vm.sendIntent(HomeEpisodeIntent.ChangeEpisodeShowType(
                        fragment.contentId,
                        HomeEpisodeShowType.Linear,
                        false))
            }
        } else  {
            withContext(dispatcher) {
                value as HomeEpisodeShowListType
                if (fragment.contentId == value.contentId) {
                    fragment.vm.sendIntent(HomeEpisodeIntent.ChangeEpisodeShowType(
                            fragment.contentId,
                            HomeEpisodeShowType.Linear,
                            false))
                }
            }
        }
    }
}
