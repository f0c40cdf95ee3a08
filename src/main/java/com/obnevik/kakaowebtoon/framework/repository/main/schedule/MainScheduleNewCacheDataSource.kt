/*
 * Supplies the Gson used by the temporary cache of new-schedule view data. It registers adapters
 * so the Adult badge, the sealed BadgeType hierarchy and the sealed MainScheduleNewViewData
 * subclasses can be written and read back. Gson's registerTypeAdapter matches exact types only, so
 * BadgeType.Adult needs its own entry beside the BadgeType token.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.schedule

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.obnevik.kakaowebtoon.framework.constants.BadgeType
import com.obnevik.kakaowebtoon.framework.repository.TemporaryCacheDataSource
import com.obnevik.kakaowebtoon.framework.repository.ViewData
import com.obnevik.kakaowebtoon.framework.repository.cache.AdultBadgeTypeAdapter
import com.obnevik.kakaowebtoon.framework.repository.cache.InnerSealedClassTypeAdapter
import com.obnevik.kakaowebtoon.framework.repository.cache.SealedClassTypeAdapter

class MainScheduleNewCacheDataSource: TemporaryCacheDataSource<MainScheduleNewViewData>(MainScheduleNewViewData::class.java){

    override fun createGson(): Gson {
        return GsonBuilder().registerTypeAdapter(BadgeType.Adult::class.java, AdultBadgeTypeAdapter())
            .registerTypeAdapter(object: TypeToken<BadgeType>(){}.type, InnerSealedClassTypeAdapter<BadgeType>())
            .registerTypeAdapter(cacheDataType.type, SealedClassTypeAdapter<MainScheduleNewViewData>()).create()
    }
}
