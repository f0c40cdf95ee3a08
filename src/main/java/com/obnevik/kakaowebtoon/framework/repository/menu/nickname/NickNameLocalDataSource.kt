/*
 * Caches nickname view data as files under keys of the form "menu/nickname/" plus the repoKey.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.nickname

import com.obnevik.kakaowebtoon.framework.repository.FileCacheDataSource

internal class NickNameLocalDataSource : FileCacheDataSource<NickNameViewData, Unit>() {
    override fun getCacheKey(repoKey: String): String =
        "menu/nickname/$repoKey"
}
