/*
 * Callback that asks the episode view model to reset the download of the state's episode for the
 * fragment's content.
 */
package com.obnevik.kakaowebtoon.app.home.episode

import com.obnevik.kakaowebtoon.framework.viewmodel.home.episode.HomeEpisodeIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.home.episode.HomeEpisodeViewState

internal class DownloadResetAction(
    private val state: HomeEpisodeViewState,
    private val fragment: HomeEpisodeFragment
) : () -> Unit {
    override fun invoke() {
        // Nothing is sent when the state holds no episode info.
        val episodeInfo = state.episodeInfo ?: return
        fragment.vm.sendIntent(HomeEpisodeIntent.DownloadReset(fragment.contentId, episodeInfo))
    }
}
