/*
 * Saves an episode's data to the local database as a Single<Long>. It first fetches compact
 * content info for the episode, then fetches the episode's media list under repoKey. It then
 * passes the episode, the content info, the image items and one video item to
 * localDataSource.insertDbEpisodeData. Because the calls are nested, insertion runs only after
 * both fetches succeed, and a failing fetch ends the Single with its error.
 */
package com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obnevik.kakaowebtoon.log.Logger
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import io.reactivex.Single
import io.reactivex.SingleSource

internal class SaveEpisodeDataStep(
    private val episodeId: Long,
    private val repository: ViewerWebtoonRepository,
    private val repoKey: String
) : (ViewerWebtoonViewData.Episode) -> SingleSource<Long> {
    override fun invoke(episodeInfo: ViewerWebtoonViewData.Episode): SingleSource<Long> {
        // 콘텐츠 ID 가 없으면 에러를 기록하고 저장은 계속 진행
        if (episodeInfo.contentId == 0L) {
            // The message uses the constructor's episodeId, while the fetches below use
            // episodeInfo.episodeId.
            val e = WebtoonException("saveEpisodeData($episodeId) -> $episodeInfo")
            Logger.error(null, t = e)
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        return repository.getCompactContent(episodeInfo.episodeId, episodeInfo.contentId)
            .flatMap { contentInfo ->
                repository.getEpisodeMediaDatas(repoKey, episodeInfo.episodeId)
                    .flatMap {
                        val imageList = it.filterIsInstance<ViewerWebtoonViewData.EpisodeImage>()
                        val videoList =
                            it.filterIsInstance<ViewerWebtoonViewData.EpisodeVideo>()
                        // Only the first video item is stored; with no videos this is null.
                        val video = videoList.firstOrNull()
                        // An ArrayIndexOutOfBoundsException while building the insert becomes an
                        // error Single whose message carries serialStartDateTime, with the
                        // original exception as its cause.
                        try {
                            repository.localDataSource.insertDbEpisodeData(
                                episodeInfo,
                                contentInfo,
                                imageList,
                                video
                            )
                        } catch (e: ArrayIndexOutOfBoundsException) {
                            Single.error(WebtoonException("episodeInfo.serialStartDateTime : ${episodeInfo.serialStartDateTime}", e))
                        }
                    }
            }
    }
}
