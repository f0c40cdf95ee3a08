/*
 * Error fallback for an episode-pass request that decides whether to give up or to reload the
 * Episode. In the two offline states it passes the matching download error through unchanged. Any
 * other error triggers getOneViewData for the episode, and the result goes through
 * EpisodeValidator. If that reload fails as a prohibited episode, the episode is also removed
 * locally.
 */
package com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon

import com.obnevik.kakaowebtoon.framework.constants.ErrorConstants
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import com.obnevik.kakaowebtoon.util.exception.getErrorCode
import com.obnevik.kakaowebtoon.util.network.NetworkManager
import io.reactivex.Single
import io.reactivex.SingleSource

internal class EpisodeForPassErrorHandler(
    val forceUpdate: Boolean,
    val repository: ViewerWebtoonRepository,
    val repoKey: String,
    val episodeId: Long
) : (Throwable) -> SingleSource<ViewerWebtoonViewData.Episode> {

    override fun invoke(error: Throwable): SingleSource<ViewerWebtoonViewData.Episode> {

        // Offline according to the stored preference and the offline download license has expired:
        // the same error is emitted and nothing is reloaded.
        if (CommonPref.get().isOffline && error.getErrorCode() == ViewerWebtoonViewData.EpisodePassErrorInfo.ERR_CODE_OFFLINE_DOWNLOAD_LICENSE_EXPIRED.errorCode) {
            return Single.error(error)
        } else if (NetworkManager.instance.isOfflineModeNetwork(AppContextHolder.getContext()) &&
            error.getErrorCode() == ViewerWebtoonViewData.EpisodePassErrorInfo.ERR_CODE_INVALID_DOWNLOAD_EPISODE.errorCode
        ) {
            return Single.error(error)
        } else {

            // Example: ERR_CODE_INVALID_DOWNLOAD_EPISODE while the network is not in offline mode
            // reaches this line and forces the update even when forceUpdate is false.
            val isForceUpdate = if (error.getErrorCode() == ViewerWebtoonViewData.EpisodePassErrorInfo.ERR_CODE_INVALID_DOWNLOAD_EPISODE.errorCode ||
                error.getErrorCode() == ViewerWebtoonViewData.EpisodePassErrorInfo.ERR_CODE_OFFLINE_DOWNLOAD_LICENSE_EXPIRED.errorCode
            ) {
                true
            } else {
                forceUpdate
            }

            return repository.getOneViewData(
                repoKey = repoKey,
                forceUpdate = isForceUpdate,
                returnType = ViewerWebtoonViewData.Episode::class.java,
                remoteDataUpload = repository.remoteDataSource.getEpisode(episodeId)
            ).map(EpisodeValidator)
                .doOnError {

                    if (it is WebtoonException) {
                        if (it.errorType == ErrorConstants.PROHIBITED_EPISODE.errorType) {
                            // subscribe() starts the delete without waiting for it. doOnError does
                            // not swallow the error, so the caller still receives it.
                            repository.localDataSource.deleteProhibitedEpisode(episodeId).subscribe()
                        }
                    }
                }
        }
    }
}
