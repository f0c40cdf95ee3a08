package com.obnevik.kakaowebtoon.framework.usecase.viewer

import com.obnevik.kakaowebtoon.framework.download.AliveDownloadStatus
import com.obnevik.kakaowebtoon.framework.repository.home.episode.HomeEpisodeViewData
import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonViewData

internal class AliveInfoMarker(
    private val aliveInfo: HomeEpisodeViewData.AliveInfo
) : (List<ViewerWebtoonViewData>) -> HomeEpisodeViewData.AliveInfo {

    /**
     * The fetched list is never read; every call returns a copy marked downloaded with download
     * status COMPLETED.
     */
    override fun invoke(it: List<ViewerWebtoonViewData>) =
        aliveInfo.copy(isDownload = true, downloadStatus = AliveDownloadStatus.COMPLETED)
}
