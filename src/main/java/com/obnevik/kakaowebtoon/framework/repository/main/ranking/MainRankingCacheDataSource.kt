/*
 * Caches main ranking view data through the temporary cache base class, supplying a Gson set up
 * for the sealed badge and view data types.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.ranking

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.obnevik.kakaowebtoon.framework.constants.BadgeType
import com.obnevik.kakaowebtoon.framework.repository.TemporaryCacheDataSource
import com.obnevik.kakaowebtoon.framework.repository.ViewData
import com.obnevik.kakaowebtoon.framework.repository.cache.AdultBadgeTypeAdapter
import com.obnevik.kakaowebtoon.framework.repository.cache.InnerSealedClassTypeAdapter
import com.obnevik.kakaowebtoon.framework.repository.cache.SealedClassTypeAdapter

class MainRankingCacheDataSource : TemporaryCacheDataSource<MainRankingViewData>(MainRankingViewData::class.java) {

    /**
     * Gson's registerTypeAdapter matches exact types only, so values declared as BadgeType use the
     * inner sealed adapter, values typed as BadgeType.Adult get their own adapter, and the
     * superclass's cacheDataType goes through the ViewData sealed adapter.
     */
    override fun createGson(): Gson = GsonBuilder()
        .registerTypeAdapter(BadgeType.Adult::class.java, AdultBadgeTypeAdapter())
        .registerTypeAdapter(object : TypeToken<BadgeType>() {}.type, InnerSealedClassTypeAdapter<BadgeType>())
        .registerTypeAdapter(cacheDataType.type, SealedClassTypeAdapter<ViewData>())
        .create()

}
