/*
 * A callback contract for reporting clicks on an AliveInfo item and cancellation of its download.
 */
package com.obnevik.kakaowebtoon.app.home.episode

import com.obnevik.kakaowebtoon.framework.repository.home.episode.HomeEpisodeViewData

interface HomeAliveItemClickHolder {
    fun onClick(item: HomeEpisodeViewData.AliveInfo)
    fun downloadCancel(item: HomeEpisodeViewData.AliveInfo)
}
