/*
 * A callback contract for reporting a link click on an EpisodeTop item to its handler.
 */
package com.obnevik.kakaowebtoon.app.home.episode

import com.obnevik.kakaowebtoon.framework.repository.home.episode.HomeEpisodeViewData

interface HomeEpisodeLinkClickHolder {
    fun onClick(item: HomeEpisodeViewData.EpisodeTop)
}
