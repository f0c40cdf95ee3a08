/*
 * Local file cache for the my-page collection list, set up the same way as the detail cache but
 * under its own constant key. Its Gson handles the sealed MyPageListViewData types through
 * SealedClassTypeAdapter.
 */
package com.obnevik.kakaowebtoon.framework.repository.mypage.collection

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.obnevik.kakaowebtoon.framework.repository.FileCacheDataSource
import com.obnevik.kakaowebtoon.framework.repository.cache.SealedClassTypeAdapter
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageExtras
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageListViewData

class MyCollectionLocalDataSource : FileCacheDataSource<MyPageListViewData,MyPageExtras>() {
    /**
     * repoKey is ignored, so every caller gets this one key, which differs from the detail cache's
     * key.
     */
    override fun getCacheKey(repoKey: String): String {
        return "mypage/collection"
    }

    // 캐시 데이터 타입에 SealedClassTypeAdapter 등록
    override fun createGson(): Gson {
        return GsonBuilder().registerTypeAdapter(cacheDataType.type, SealedClassTypeAdapter<MyPageListViewData>()).create()
    }
}
