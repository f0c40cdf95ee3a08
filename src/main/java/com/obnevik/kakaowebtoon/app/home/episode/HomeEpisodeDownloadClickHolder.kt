/*
 * A callback contract for reporting a download click on an EpisodeInfo item.
 */
package com.obnevik.kakaowebtoon.app.home.episode

import com.obnevik.kakaowebtoon.framework.repository.home.episode.HomeEpisodeViewData

interface HomeEpisodeDownloadClickHolder {
    fun onClick(data: HomeEpisodeViewData.EpisodeInfo)
}
