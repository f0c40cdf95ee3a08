/*
 * Builds the Gson used by the temporary cache for completed novel schedule view data. It registers
 * one adapter for the Adult badge class, one for BadgeType and one for this cache's data type from
 * cacheDataType. Apart from the data type, this matches the other cache sources.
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

class MainScheduleNovelCompleteCacheDataSource : TemporaryCacheDataSource<MainScheduleNovelCompleteViewData>() {
    /**
     * Adult needs a separate entry because Gson matches each registration against one exact type
     * only.
     */
    override fun createGson(): Gson? = GsonBuilder()
        .registerTypeAdapter(BadgeType.Adult::class.java, AdultBadgeTypeAdapter())
        .registerTypeAdapter(object : TypeToken<BadgeType>() {}.type, InnerSealedClassTypeAdapter())
        .registerTypeAdapter(cacheDataType.type, SealedClassTypeAdapter())
        .create()
}
