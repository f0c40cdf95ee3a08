/*
 * Works out a reading position for an episode and stores it in the repository's episode history
 * and then in the local read history. In run mode, convertEpisodeIdFromRunModeInfo supplies the
 * episode id and an offset that is subtracted from the visible positions. Otherwise the
 * constructor's episodeId is used with offset 0. The episode's media list decides the final
 * position. After both writes succeed and only while online, refresh events are posted.
 */
package com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon

import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.event.EventBus
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.repository.mypage.recent.MyRecentRepository
import com.obnevik.kakaowebtoon.util.network.NetworkManager
import io.reactivex.SingleSource

internal class SavePositionStep(
    private val isRunMode: Boolean,
    private val repository: ViewerWebtoonRepository,
    private val episodeId: Long,
    private val firstVisiblePosition: Int,
    private val lastVisiblePosition: Int,
    private val contentId: Long
) : (ViewerWebtoonViewData.RunModeInfo) -> SingleSource<Long> {
    override fun invoke(runModeInfo: ViewerWebtoonViewData.RunModeInfo): SingleSource<Long> {
        // This destructured episodeId shadows the constructor property, so everything below uses
        // the resolved id.
        val (episodeId, idx) = if (isRunMode) {
            repository.convertEpisodeIdFromRunModeInfo(
                episodeId,
                runModeInfo,
                firstVisiblePosition
            )
        } else {
            Pair(episodeId, 0)
        }
        // The repo key is built from the resolved id, so in run mode the media list may belong to
        // a different episode than the constructor's.
        val repoKey = repository.getRepoKey(episodeId.toString())

        return repository.getEpisodeMediaDatas(repoKey, episodeId)
            // 마지막 이동 아이템이 아닐 떄는 보정하지 않음
            .map {
                val size = it.size
                // Example: idx 10, first 12, last 15, 8 media items gives fp 2 and lp 5. Since 5 <
                // 7, position 2 is saved. With last 17, lp is 7, which is not below 7, so size 8
                // is saved, one past the last index.
                val fp = firstVisiblePosition - idx
                val lp = lastVisiblePosition - idx

                if (firstVisiblePosition == lastVisiblePosition) {          // 보이는 아이템이 하나뿐이면 Top 위치 사용
                    fp
                } else if (lp < size - 1) {
                    fp
                } else {
                    size
                }
            }
            .flatMap { savePosition ->
                this.repository.updateEpisodeHistory(repoKey, episodeId, savePosition)
                    .flatMap {
                        // updateReadHistory runs only after updateEpisodeHistory succeeds, and its
                        // Long becomes the step's result.
                        repository.localDataSource.updateReadHistory(
                            episodeId,
                            contentId,
                            savePosition
                        )
                            .doOnSuccess {
                                // The home episode list for contentId is told to refresh. The
                                // MyRecentRepository cache under its own repo key is cleared
                                // before the recent-list refresh event is posted.
                                if (NetworkManager.getInstance().isConnected()) {
                                    EventBus.post(KWEvent.HomeEpisodeListRefresh(contentId.toString()))
                                    KoinHelper.getObj(MyRecentRepository::class.java).run {
                                        clearCacheData(this.getRepoKey())
                                        EventBus.post(KWEvent.MyPageRecentRefresh())
                                    }
                                }
                            }
                    }
            }
    }
}
