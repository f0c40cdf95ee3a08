/*
 * Decides what a tap on an episode's download control does and returns a flow of view states.
 * Depending on login and download status, the tap leads to a login prompt, a purchase check,
 * starting the download, stopping it, or no change.
 */
package com.obnevik.kakaowebtoon.framework.usecase.home.episode

import com.obnevik.kakaowebtoon.framework.pass.PassAction
import com.obnevik.kakaowebtoon.framework.repository.home.download.EpisodeDownloadStatus
import com.obnevik.kakaowebtoon.framework.repository.home.episode.HomeEpisodeViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.home.episode.HomeEpisodeViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.home.episode.HomeEpisodeViewState
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onStart

internal class HomeEpisodeUseCaseDownloadClickLambda(
	private val data: HomeEpisodeViewData.EpisodeInfo,
	private val heuc: HomeEpisodeUseCase,
	private val sortType: HomeEpisodeViewModel.SortType,
) {
    /**
     * The content id is turned into text once, because the event log and the use case calls take
     * it as a String.
     */
    private val contentId = data.contentId.toString()
    private val episodeId = data.episodeId_2

	/**
	 * Login is checked first, so a logged-out tap emits UI_NEED_LOGIN and logs no event.
	 */
	suspend operator fun invoke(loggedIn: Boolean) = if(loggedIn) {
		when (data.downloadStatus) {
            EpisodeDownloadStatus.NOT_PURCHASED -> {
                heuc.sendDownloadEventLog(contentId, episodeId)
                // actionLong falls back to 0 when episodeId is not numeric: "12" gives 12L and "x"
                // gives 0L.
                flowOf(HomeEpisodeViewState(
                        uiState = HomeEpisodeViewState.UiState.UI_DATA_CHECK_FOR_VIEWER,
                        actionLong = episodeId.toLongOrNull() ?: 0L,
                        contentId = data.contentId,
                        action = PassAction.HomeEpisodeDownload()
                ))
            }
            // In these three states the tap is logged, and then readyDownload starts the download.
            EpisodeDownloadStatus.DOWNLOADABLE, EpisodeDownloadStatus.DOWNLOAD_STOP, EpisodeDownloadStatus.DOWNLOAD_FAILED -> {
                heuc.sendDownloadEventLog(contentId, episodeId)
                heuc.readyDownload(contentId, data, sortType)
            }
            // A queued or running download is stopped instead, and no event log is sent.
            EpisodeDownloadStatus.AWAITING_DOWNLOAD, EpisodeDownloadStatus.NOW_DOWNLOADING -> {
                heuc.downloadStop(contentId, data, sortType)
            }
			else -> flowOf(HomeEpisodeViewState(uiState = HomeEpisodeViewState.UiState.UI_DATA_NOT_CHANGED))
		}
	} else flowOf(HomeEpisodeViewState(uiState = HomeEpisodeViewState.UiState.UI_NEED_LOGIN)).onStart(downloadClickOnStart())
}
