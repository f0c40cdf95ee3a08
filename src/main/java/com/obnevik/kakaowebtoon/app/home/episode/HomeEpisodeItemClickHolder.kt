/*
 * A callback contract for reporting a click on an EpisodeInfo item to its handler.
 */
package com.obnevik.kakaowebtoon.app.home.episode

import com.obnevik.kakaowebtoon.framework.repository.home.episode.HomeEpisodeViewData

interface HomeEpisodeItemClickHolder {
    fun onClick(item: HomeEpisodeViewData.EpisodeInfo)
}
