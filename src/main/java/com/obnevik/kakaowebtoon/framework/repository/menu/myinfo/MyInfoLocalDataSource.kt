/*
 * Caches the user's info view data in files keyed "menu/myinfo/" followed by the repoKey.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.myinfo

import com.obnevik.kakaowebtoon.framework.repository.FileCacheDataSource

internal class MyInfoLocalDataSource: FileCacheDataSource<MyInfoViewData, Unit>() {

    override fun getCacheKey(repoKey: String): String =
        "menu/myinfo/$repoKey"
}
