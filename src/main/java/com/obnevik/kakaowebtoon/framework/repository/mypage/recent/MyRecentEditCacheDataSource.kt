/*
 * Caches MyRecentContentViewData in a TemporaryCacheDataSource by overriding two hooks. One builds
 * the Gson used for the cached data, with adapters for badge and sealed-class types. The other
 * sets the initial cache duration to permanent.
 */
package com.obnevik.kakaowebtoon.framework.repository.mypage.recent

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.obnevik.kakaowebtoon.framework.constants.BadgeType
import com.obnevik.kakaowebtoon.framework.repository.TemporaryCacheDataSource
import com.obnevik.kakaowebtoon.framework.repository.cache.AdultBadgeTypeAdapter
import com.obnevik.kakaowebtoon.framework.repository.cache.CacheDuration
import com.obnevik.kakaowebtoon.framework.repository.cache.InnerSealedClassTypeAdapter
import com.obnevik.kakaowebtoon.framework.repository.cache.SealedClassTypeAdapter

class MyRecentEditCacheDataSource : TemporaryCacheDataSource<MyRecentContentViewData>() {

    /**
     * Gson's registerTypeAdapter matches exact types only, so BadgeType.Adult gets its own adapter
     * apart from the one for BadgeType itself, and cacheDataType's type gets the sealed-class
     * adapter.
     */
    override fun createGson(): Gson {
        return GsonBuilder()
            .registerTypeAdapter(BadgeType.Adult::class.java, AdultBadgeTypeAdapter())
            .registerTypeAdapter(object:TypeToken<BadgeType>(){}.type, InnerSealedClassTypeAdapter<MyRecentContentViewData>())
            .registerTypeAdapter(cacheDataType.type, SealedClassTypeAdapter<MyRecentContentViewData>())
            .create()
    }

    override fun getInitCacheDuration() : CacheDuration = CacheDuration.PERMANENT

}
