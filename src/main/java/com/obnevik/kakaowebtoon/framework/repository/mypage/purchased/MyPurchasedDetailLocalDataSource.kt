/*
 * Caches my-page list items in files keyed by repo key, and sets up Gson to restore each sealed
 * subtype.
 */
package com.obnevik.kakaowebtoon.framework.repository.mypage.purchased

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.obnevik.kakaowebtoon.framework.repository.FileCacheDataSource
import com.obnevik.kakaowebtoon.framework.repository.cache.SealedClassTypeAdapter
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageExtras
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageListViewData

class MyPurchasedDetailLocalDataSource : FileCacheDataSource<MyPageListViewData, MyPageExtras>() {
    override fun getCacheKey(repoKey: String): String {
        // Each repo key gets its own file under the collection detail folder.
        return "mypage/collection/detail/$repoKey"
    }
    /**
     * The adapter is bound to the cache's data type, so items come back as their concrete
     * subclasses rather than the base type.
     */
    override fun createGson(): Gson = GsonBuilder()
        .registerTypeAdapter(
            cacheDataType.type,
            SealedClassTypeAdapter<MyPageListViewData>()
        ).create()
    init {
        // Marks this cache permanent as soon as it is constructed.
        setPermanentCache(true)
    }
}
