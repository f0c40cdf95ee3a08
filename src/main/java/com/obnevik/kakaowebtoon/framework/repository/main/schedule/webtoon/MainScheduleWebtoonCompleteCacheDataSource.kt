/*
 * Builds the Gson for the TemporaryCacheDataSource of MainScheduleWebtoonCompleteViewData. It uses
 * the same adapter set as the ongoing-schedule cache: an Adult badge adapter, a BadgeType adapter,
 * and a SealedClassTypeAdapter for cacheDataType.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.schedule.webtoon

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.obnevik.kakaowebtoon.framework.constants.BadgeType
import com.obnevik.kakaowebtoon.framework.repository.TemporaryCacheDataSource
import com.obnevik.kakaowebtoon.framework.repository.cache.AdultBadgeTypeAdapter
import com.obnevik.kakaowebtoon.framework.repository.cache.InnerSealedClassTypeAdapter
import com.obnevik.kakaowebtoon.framework.repository.cache.SealedClassTypeAdapter

class MainScheduleWebtoonCompleteCacheDataSource : TemporaryCacheDataSource<MainScheduleWebtoonCompleteViewData>() {

    override fun createGson(): Gson {
        // Each adapter is bound to one exact type. A BadgeType.Adult value is handled by
        // AdultBadgeTypeAdapter, not by the BadgeType entry.
        return GsonBuilder()
            .registerTypeAdapter(BadgeType.Adult::class.java, AdultBadgeTypeAdapter())
            .registerTypeAdapter(object : TypeToken<BadgeType>() {}.type, InnerSealedClassTypeAdapter<BadgeType>())
            .registerTypeAdapter(cacheDataType.type, SealedClassTypeAdapter<Any>())
            .create()
    }
}
