/*
 * Stores main special view data in a file cache under one fixed key, ignoring repoKey.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.special

import com.obnevik.kakaowebtoon.framework.repository.FileCacheDataSource

open class MainSpecialLocalDataSource : FileCacheDataSource<MainSpecialViewData, Unit>() {
    override fun getCacheKey(repoKey: String): String = "main/special"
}
