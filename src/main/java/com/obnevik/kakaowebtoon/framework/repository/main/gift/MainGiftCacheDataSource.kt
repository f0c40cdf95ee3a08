/*
 * Keeps gift tab view data in a temporary cache. It builds a custom Gson so the sealed badge and
 * view-data types can be written and read back.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.gift

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.obnevik.kakaowebtoon.framework.constants.BadgeType
import com.obnevik.kakaowebtoon.framework.repository.TemporaryCacheDataSource
import com.obnevik.kakaowebtoon.framework.repository.cache.AdultBadgeTypeAdapter
import com.obnevik.kakaowebtoon.framework.repository.cache.InnerSealedClassTypeAdapter
import com.obnevik.kakaowebtoon.framework.repository.cache.SealedClassTypeAdapter

/**
 * dataClass tells the base cache which concrete type it stores.
 */
class MainGiftCacheDataSource : TemporaryCacheDataSource<MainGiftViewData>(
    dataClass = MainGiftViewData::class.java
) {
    /**
     * Registers one adapter for each exact type: BadgeType.Adult, BadgeType, and the base class's
     * cacheDataType. Gson then uses these adapters for those types instead of reflection.
     */
    override fun createGson(): Gson = GsonBuilder()
        .registerTypeAdapter(BadgeType.Adult::class.java, AdultBadgeTypeAdapter())
        .registerTypeAdapter(object : TypeToken<BadgeType>() {}.type, InnerSealedClassTypeAdapter<BadgeType>())
        .registerTypeAdapter(cacheDataType.type, SealedClassTypeAdapter<MainGiftViewData>())
        .create()
}
