/*
 * Caches my-page list items in files keyed by repo key, with Gson set up to restore each sealed
 * subtype. Unlike the other caches here, it does not call setPermanentCache itself.
 */
package com.obnevik.kakaowebtoon.framework.repository.mypage.recent

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.obnevik.kakaowebtoon.framework.repository.FileCacheDataSource
import com.obnevik.kakaowebtoon.framework.repository.cache.SealedClassTypeAdapter
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageExtras
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageListViewData

class MyRecentEditLocalDataSource : FileCacheDataSource<MyPageListViewData, MyPageExtras>() {
    override fun getCacheKey(repoKey: String): String {
        // Each repo key gets its own file under the recent detail folder.
        return "mypage/recent/detail/$repoKey"
    }
    /**
     * The adapter is bound to the cache's data type so subtypes survive a round trip.
     */
    override fun createGson(): Gson = GsonBuilder()
        .registerTypeAdapter(
            cacheDataType.type,
            SealedClassTypeAdapter<MyPageListViewData>()
        ).create()
}
