package com.obnevik.kakaowebtoon.framework.usecase.viewer

import com.obnevik.kakaowebtoon.framework.repository.home.HomeWebtoonRepository
import com.obnevik.kakaowebtoon.framework.repository.home.episode.HomeEpisodeViewData

import io.reactivex.SingleSource

/**
 * Turns an alive info into a reload of the webtoon info for contentId, then marks it via
 * AliveInfoMarker.
 */
internal class AliveInfoLoader(
    private val homeRepository: HomeWebtoonRepository,
    private val contentId: String
) : (HomeEpisodeViewData.AliveInfo) -> SingleSource<HomeEpisodeViewData.AliveInfo> {

    /**
     * Only a successful fetch reaches the copy step; a failed fetch errors the stream instead.
     */
    override fun invoke(aliveInfo: HomeEpisodeViewData.AliveInfo) =
        homeRepository.getWebtoonInfoOneShot(homeRepository.getRepoKey(contentId), false, contentId).map(ViewerManagerLoadAliveInfo(aliveInfo))
}
