/*
 * Caches EventViewData through the TemporaryCacheDataSource base, which asks this subclass for the
 * Gson it uses on sealed badge and view data types.
 */
package com.obnevik.kakaowebtoon.framework.repository.event

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.obnevik.kakaowebtoon.framework.constants.BadgeType
import com.obnevik.kakaowebtoon.framework.repository.TemporaryCacheDataSource
import com.obnevik.kakaowebtoon.framework.repository.cache.AdultBadgeTypeAdapter
import com.obnevik.kakaowebtoon.framework.repository.cache.InnerSealedClassTypeAdapter
import com.obnevik.kakaowebtoon.framework.repository.cache.SealedClassTypeAdapter

class EventCacheDataSource : TemporaryCacheDataSource<EventViewData>(EventViewData::class.java) {
    override fun createGson(): Gson {
        // Registrations match exact types: BadgeType.Adult gets AdultBadgeTypeAdapter, BadgeType
        // gets InnerSealedClassTypeAdapter, and the base class's cacheDataType type gets
        // SealedClassTypeAdapter.
        return GsonBuilder()
                .registerTypeAdapter(BadgeType.Adult::class.java, AdultBadgeTypeAdapter())
                .registerTypeAdapter(object : TypeToken<BadgeType>() {}.type, InnerSealedClassTypeAdapter<BadgeType>())
                // for Badge type
                .registerTypeAdapter(cacheDataType.type, SealedClassTypeAdapter<EventViewData>())
                // for ViewData
                .create()
    }
}
