/*
 * Single callback through which download rows report clicks with their view data.
 */
package com.obnevik.kakaowebtoon.app.home.download

import com.obnevik.kakaowebtoon.framework.repository.home.download.HomeEpisodeDownloadViewData

interface HomeEpisodeDownloadClickHolder {
    fun onClick(viewData: HomeEpisodeDownloadViewData)
}
