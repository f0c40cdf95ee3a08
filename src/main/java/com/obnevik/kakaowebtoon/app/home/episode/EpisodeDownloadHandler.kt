/*
 * Turns download events into intents for the episode fragment's view model, and is used as a
 * suspend callback that takes any value. An event counts only if its content id, as a string,
 * equals the fragment's content id and its data source key lacks the AliveInfo# marker. Progress,
 * finish and failure statuses then become DownloadProgress, DownloadComplete and DownloadFail
 * intents. Given a dispatcher, the same work runs inside withContext on it; otherwise it runs in
 * the caller's context.
 */
package com.obnevik.kakaowebtoon.app.home.episode

import com.obnevik.kakaowebtoon.framework.event.KWEvent.EpisodeDownloadEvent
import com.obnevik.kakaowebtoon.framework.repository.home.download.EpisodeDownloadStatus
import com.obnevik.kakaowebtoon.framework.repository.home.episode.HomeEpisodeViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.home.episode.HomeEpisodeIntent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

public class EpisodeDownloadHandler(
        private val dispatcher: CoroutineDispatcher?,
        private val fragment: HomeEpisodeFragment) : suspend (Any) -> Unit {

    override suspend fun invoke(value : Any) {
        // Without a dispatcher the event is handled in the collecting context
        if (dispatcher == null) {
            // The cast throws ClassCastException for any value that is not an
            // EpisodeDownloadEvent, so callers must feed this handler download events only.
            value as EpisodeDownloadEvent
            // Example: an event with contentId 42 matches a fragment whose contentId is "42",
            // because the event id is turned into a string before comparing.
            if (fragment.contentId == value.contentId.toString() && !value.dataSourceKey.contains("AliveInfo#")) {
                // Statuses other than these three fall to the empty else branch and send nothing.
                when (value.episodeDownloadStatus) {
                    EpisodeDownloadStatus.NOW_DOWNLOADING -> {
                        fragment.vm.sendIntent(HomeEpisodeIntent.DownloadProgress(fragment.contentId, value.dataSourceKey, value.progress))
                    }
                    EpisodeDownloadStatus.DOWNLOAD_FINISHED -> {
                        fragment.vm.sendIntent(HomeEpisodeIntent.DownloadComplete(fragment.contentId, value.dataSourceKey, value.episodeId))
                    }
                    EpisodeDownloadStatus.DOWNLOAD_FAILED -> {
                        // A failure intent carries only an EpisodeInfo built from the episode id
                        // as a string, with no data source key.
                        fragment.vm.sendIntent(HomeEpisodeIntent.DownloadFail(fragment.contentId,
                                HomeEpisodeViewData.EpisodeInfo(value.episodeId.toString())))
                    }
                    else -> {}
                }
            }
        } else  {
            // Same checks as above, but withContext suspends the caller until the intent has been
            // sent on the given dispatcher.
            withContext(dispatcher) {
                value as EpisodeDownloadEvent
                if (fragment.contentId == value.contentId.toString() && !value.dataSourceKey.contains("AliveInfo#")) {
                    when (value.episodeDownloadStatus) {
                        EpisodeDownloadStatus.NOW_DOWNLOADING -> {
                            fragment.vm.sendIntent(HomeEpisodeIntent.DownloadProgress(fragment.contentId, value.dataSourceKey, value.progress))
                        }
                        EpisodeDownloadStatus.DOWNLOAD_FINISHED -> {
                            fragment.vm.sendIntent(HomeEpisodeIntent.DownloadComplete(fragment.contentId, value.dataSourceKey, value.episodeId))
                        }
                        EpisodeDownloadStatus.DOWNLOAD_FAILED -> {
                            fragment.vm.sendIntent(HomeEpisodeIntent.DownloadFail(fragment.contentId,
                                    HomeEpisodeViewData.EpisodeInfo(value.episodeId.toString())))
                        }
                        else -> {}
                    }
                }
            }
        }
    }
}
