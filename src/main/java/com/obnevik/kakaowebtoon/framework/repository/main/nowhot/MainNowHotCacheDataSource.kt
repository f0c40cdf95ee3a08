/*
 * Builds the Gson instance that the temporary cache for now-hot view data uses to read and write
 * its entries. It registers custom adapters for three types: the Adult badge class, the BadgeType
 * type and the cache's own data type taken from cacheDataType.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.nowhot

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.obnevik.kakaowebtoon.framework.constants.BadgeType
import com.obnevik.kakaowebtoon.framework.repository.TemporaryCacheDataSource
import com.obnevik.kakaowebtoon.framework.repository.cache.AdultBadgeTypeAdapter
import com.obnevik.kakaowebtoon.framework.repository.cache.InnerSealedClassTypeAdapter
import com.obnevik.kakaowebtoon.framework.repository.cache.SealedClassTypeAdapter

class MainNowHotCacheDataSource : TemporaryCacheDataSource<MainNowHotViewData>() {
    /**
     * Adult gets its own entry because registerTypeAdapter binds one exact type, not a class
     * hierarchy.
     */
    override fun createGson(): Gson? = GsonBuilder()
        .registerTypeAdapter(BadgeType.Adult::class.java, AdultBadgeTypeAdapter())
        .registerTypeAdapter(object : TypeToken<BadgeType>() {}.type, InnerSealedClassTypeAdapter())
        .registerTypeAdapter(cacheDataType.type, SealedClassTypeAdapter())
        .create()
}
