/*
 * Temporary cache of Gidamoo news list rows whose Gson handles the sealed row classes and badge
 * types.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.gidamoo

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.obnevik.kakaowebtoon.framework.constants.BadgeType
import com.obnevik.kakaowebtoon.framework.repository.TemporaryCacheDataSource
import com.obnevik.kakaowebtoon.framework.repository.ViewData
import com.obnevik.kakaowebtoon.framework.repository.cache.AdultBadgeTypeAdapter
import com.obnevik.kakaowebtoon.framework.repository.cache.InnerSealedClassTypeAdapter
import com.obnevik.kakaowebtoon.framework.repository.cache.SealedClassTypeAdapter

open class GidamooNewsCacheDataSource: TemporaryCacheDataSource<GidamooNewsListViewData>(GidamooNewsListViewData::class.java) {
    /**
     * Each adapter is bound to one type. BadgeType.Adult has its own adapter, and the BadgeType
     * token gets InnerSealedClassTypeAdapter. The cache's data type, cacheDataType from the base
     * class, uses SealedClassTypeAdapter for GidamooNewsListViewData.
     */
    override fun createGson(): Gson = GsonBuilder().registerTypeAdapter(BadgeType.Adult::class.java, AdultBadgeTypeAdapter())
        .registerTypeAdapter(object : TypeToken<BadgeType>() {}.type, InnerSealedClassTypeAdapter<BadgeType>())
        .registerTypeAdapter(cacheDataType.type, SealedClassTypeAdapter<GidamooNewsListViewData>())
        .create()
}
