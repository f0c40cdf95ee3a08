/*
 * Builds the Gson instance used by the temporary cache of MainScheduleCompleteViewData. It uses
 * the same BadgeType adapters as the main schedule cache, plus a sealed-class adapter registered
 * under the cached data type.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.schedule

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.obnevik.kakaowebtoon.framework.constants.BadgeType
import com.obnevik.kakaowebtoon.framework.repository.TemporaryCacheDataSource
import com.obnevik.kakaowebtoon.framework.repository.cache.AdultBadgeTypeAdapter
import com.obnevik.kakaowebtoon.framework.repository.cache.InnerSealedClassTypeAdapter
import com.obnevik.kakaowebtoon.framework.repository.cache.SealedClassTypeAdapter

class MainScheduleCompleteCacheDataSource : TemporaryCacheDataSource<MainScheduleCompleteViewData>(MainScheduleCompleteViewData::class.java) {
    override fun createGson(): Gson {
        // cacheDataType is inherited from TemporaryCacheDataSource; the sealed adapter is
        // registered under its type, so Gson applies it only where that exact type is requested.
        return GsonBuilder()
            .registerTypeAdapter(BadgeType.Adult::class.java, AdultBadgeTypeAdapter())
            .registerTypeAdapter(object: TypeToken<BadgeType>() {}.type, InnerSealedClassTypeAdapter<BadgeType>())
            .registerTypeAdapter(cacheDataType.type, SealedClassTypeAdapter<MainScheduleCompleteViewData>())
            .create()
    }
}
