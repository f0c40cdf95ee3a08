/*
 * Builds the Gson that the temporary cache uses for MainRecommendViewData, so badge types and the
 * sealed view-data classes are written and read through their own adapters.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.recommend

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.obnevik.kakaowebtoon.framework.constants.BadgeType
import com.obnevik.kakaowebtoon.framework.repository.TemporaryCacheDataSource
import com.obnevik.kakaowebtoon.framework.repository.cache.AdultBadgeTypeAdapter
import com.obnevik.kakaowebtoon.framework.repository.cache.InnerSealedClassTypeAdapter
import com.obnevik.kakaowebtoon.framework.repository.cache.SealedClassTypeAdapter

/**
 * Main Recommend Data Cache
 */
open class MainRecommendCacheDataSource : TemporaryCacheDataSource<MainRecommendViewData>(MainRecommendViewData::class.java) {
    override fun createGson(): Gson {
        // Gson matches these adapters by exact type. Adult-typed fields use the Adult adapter,
        // fields declared as BadgeType use the inner sealed adapter, and the cached type uses the
        // sealed adapter.
        return GsonBuilder()
            .registerTypeAdapter(BadgeType.Adult::class.java, AdultBadgeTypeAdapter())
            .registerTypeAdapter(object: TypeToken<BadgeType>() {}.type, InnerSealedClassTypeAdapter())
            .registerTypeAdapter(cacheDataType.type, SealedClassTypeAdapter()).create()
    }
}
