/*
 * File cache for one home universe info entry, stored under "home/universe/" plus the repo key.
 */
package com.obnevik.kakaowebtoon.framework.repository.home.universe

import com.obnevik.kakaowebtoon.framework.repository.FileCacheDataSource
import com.obnevik.kakaowebtoon.framework.repository.home.HomeWebtoonViewData

class HomeUniverseLocalDataSource : FileCacheDataSource<HomeWebtoonViewData.UniverseInfo, Unit>() {

    init {
        // Set in init, so the inherited permanentCache flag is already true before any call on
        // this source.
        permanentCache = true
    }

    override fun getCacheKey(repoKey: String): String = "home/universe/$repoKey"
}
