/*
 * Supplies the cache for new-novel schedule view data and customizes the Gson it uses with three
 * type adapters. The Adult badge subclass gets its own adapter, and the BadgeType base type gets
 * an inner-sealed-class adapter. The cache's element type, taken from cacheDataType, is handled by
 * a sealed-class adapter for MainScheduleNovelNewViewData.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.schedule.novel

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.obnevik.kakaowebtoon.framework.constants.BadgeType
import com.obnevik.kakaowebtoon.framework.repository.TemporaryCacheDataSource
import com.obnevik.kakaowebtoon.framework.repository.cache.AdultBadgeTypeAdapter
import com.obnevik.kakaowebtoon.framework.repository.cache.InnerSealedClassTypeAdapter
import com.obnevik.kakaowebtoon.framework.repository.cache.SealedClassTypeAdapter

class MainScheduleNovelNewCacheDataSource : TemporaryCacheDataSource<MainScheduleNovelNewViewData>() {

    override fun createGson(): Gson {
        return GsonBuilder()
                .registerTypeAdapter(
                        BadgeType.Adult::class.java,
                        AdultBadgeTypeAdapter()
                )
                .registerTypeAdapter(object : TypeToken<BadgeType>() {}.type, InnerSealedClassTypeAdapter<BadgeType>())
                .registerTypeAdapter(cacheDataType.type, SealedClassTypeAdapter<MainScheduleNovelNewViewData>())
                .create()
    }
}
