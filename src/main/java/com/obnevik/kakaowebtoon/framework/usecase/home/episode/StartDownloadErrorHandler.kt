/*
 * Turns an error from starting an episode download into a single view state and emits it into the
 * caller's flow collector. The branches are tested in order: a WebtoonException with message
 * "UNKNOWN_DEVICE", then one with message "NO USER", then one with error code 3002, and finally
 * anything else. Only the 3002 branch asks the use case for a changed copy of the episode info.
 */
package com.obnevik.kakaowebtoon.framework.usecase.home.episode

import com.obnevik.kakaowebtoon.framework.repository.home.download.EpisodeDownloadStatus
import com.obnevik.kakaowebtoon.framework.repository.home.episode.HomeEpisodeViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.home.episode.HomeEpisodeViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.home.episode.HomeEpisodeViewState.UiState.UI_DATA_CHANGED_DOWNLOAD_STATE_FAILURE
import com.obnevik.kakaowebtoon.framework.viewmodel.home.episode.HomeEpisodeViewState.UiState.UI_DATA_DOWNLOAD_FAILURE
import com.obnevik.kakaowebtoon.framework.viewmodel.home.episode.HomeEpisodeViewState.UiState.UI_DATA_UNKNOWN_DEVICE
import com.obnevik.kakaowebtoon.framework.viewmodel.home.episode.HomeEpisodeViewState.UiState.UI_NEED_LOGIN
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import kotlinx.coroutines.flow.FlowCollector

internal class StartDownloadErrorHandler(private val useCase: HomeEpisodeUseCase,
                                         private val episodeInfo: HomeEpisodeViewData.EpisodeInfo) {
    suspend operator fun invoke(collector: FlowCollector<HomeEpisodeViewState>, e: Throwable) {
        // Message checks come first, so a WebtoonException with code 3002 whose message is
        // "UNKNOWN_DEVICE" still takes this branch.
        if (e is WebtoonException && e.message == "UNKNOWN_DEVICE") {
            collector.emit(HomeEpisodeViewState(UI_DATA_UNKNOWN_DEVICE, episodeInfo = episodeInfo))
        } else if (e is WebtoonException && e.message == "NO USER") {
            // The login state carries neither episode info nor error info.
            collector.emit(HomeEpisodeViewState(UI_NEED_LOGIN))
        } else if (e is WebtoonException && e.errorCode == 3002) {
            // The emitted episode info is a copy marked DOWNLOADABLE, so the screen can show the
            // episode as downloadable again after this failure.
            val copy = useCase.getDataCopied(episodeInfo, EpisodeDownloadStatus.DOWNLOADABLE)
            collector.emit(HomeEpisodeViewState(UI_DATA_CHANGED_DOWNLOAD_STATE_FAILURE,
                    errorInfo = HomeEpisodeViewState.ErrorInfo(errorMessage = e.message),
                    episodeInfo = copy))
        } else {
            // Any other throwable, including non-WebtoonException errors, lands here with its
            // message, which may be null.
            collector.emit(HomeEpisodeViewState(UI_DATA_DOWNLOAD_FAILURE,
                    errorInfo = HomeEpisodeViewState.ErrorInfo(errorMessage = e.message),
                    episodeInfo = episodeInfo))
        }
    }
}
