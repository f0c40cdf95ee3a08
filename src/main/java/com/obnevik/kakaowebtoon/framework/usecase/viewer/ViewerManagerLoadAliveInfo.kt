package com.obnevik.kakaowebtoon.framework.usecase.viewer

import com.obnevik.kakaowebtoon.framework.repository.home.HomeWebtoonViewData
import com.obnevik.kakaowebtoon.framework.repository.home.episode.HomeEpisodeViewData

class ViewerManagerLoadAliveInfo(private val aliveInfo: HomeEpisodeViewData.AliveInfo) : (HomeWebtoonViewData.WebtoonInfo) -> HomeEpisodeViewData.AliveInfo {
    /**
     * Builds the result by copying the stored alive info, with only contentThumbnailUrl taken from the characterImageBUrl of
     * the fetched webtoon info.
     */
    override fun invoke(it: HomeWebtoonViewData.WebtoonInfo): HomeEpisodeViewData.AliveInfo {
        return aliveInfo.copy(contentThumbnailUrl = it.characterImageBUrl)
    }

}
