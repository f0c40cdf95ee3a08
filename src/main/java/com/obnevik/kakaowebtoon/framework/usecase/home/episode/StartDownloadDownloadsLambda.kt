/*
 * Decides whether a requested episode download can start, or reports why it cannot. It first
 * checks free storage against the first download entry's total size, then compares the wifi-only
 * preference with the current network. Only when both checks pass does it fetch the webtoon info
 * and pass it, with the episode and download entry, to the use case's downloader, whose result
 * becomes the flow. Otherwise it returns a one-state flow of UI_DATA_NO_SPACE or
 * UI_DATA_MOBILE_DATA.
 */
package com.obnevik.kakaowebtoon.framework.usecase.home.episode

import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.framework.repository.home.download.DownloadInfo
import com.obnevik.kakaowebtoon.framework.repository.home.episode.HomeEpisodeViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.home.episode.HomeEpisodeViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.home.episode.HomeEpisodeViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.toFlow
import com.obnevik.kakaowebtoon.util.FileUtils
import com.obnevik.kakaowebtoon.util.network.NetworkManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf

internal class StartDownloadDownloadsLambda(
    private val episodeInfo: HomeEpisodeViewData.EpisodeInfo,
    private val useCase: HomeEpisodeUseCase,
    private val contentId: String,
    private val sortType: HomeEpisodeViewModel.SortType,
) :
    (List<DownloadInfo>) -> Flow<HomeEpisodeViewState> {
    override fun invoke(downloadedEpisodes: List<DownloadInfo>): Flow<HomeEpisodeViewState> {
        // Only the first entry is used; first() throws NoSuchElementException on an empty list.
        val downloadInfo = downloadedEpisodes.first()
        downloadInfo.media.apply {
            // A result of -1 falls through to the UI_DATA_NO_SPACE state at the end.
            if (FileUtils.checkAvailableStorage(totalSize) != -1L) {
                // Passes when wifi-only downloading is off or the device is on wifi. For example,
                // with the preference on while on mobile data, the result is UI_DATA_MOBILE_DATA.
                if (!CommonPref.get()
                        .wifiDownload || NetworkManager.getInstance().isWifi
                ) {
                    return useCase.homeWebtoonRepo.getWebtoonInfo(
                        useCase.homeWebtoonRepo.getRepoKey(contentId),
                        true,
                        contentId
                    ).toFlow().flatMapConcat { webtoonInfo ->
                        useCase.episodeDownloaderStart(
                            contentId,
                            episodeInfo,
                            webtoonInfo,
                            downloadInfo,
                            sortType
                        ).toFlow()
                    }
                } else {
                    return flowOf(
                        HomeEpisodeViewState(
                            HomeEpisodeViewState.UiState.UI_DATA_MOBILE_DATA,
                            episodeInfo = episodeInfo
                        )
                    )
                }
            }
        }

        return flowOf(HomeEpisodeViewState(HomeEpisodeViewState.UiState.UI_DATA_NO_SPACE, episodeInfo = episodeInfo))
    }
}
