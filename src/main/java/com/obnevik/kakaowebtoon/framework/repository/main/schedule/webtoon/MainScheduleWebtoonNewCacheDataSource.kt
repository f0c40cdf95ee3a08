/*
 * Supplies the temporary cache for new-webtoon schedule items with a Gson setup that can write and
 * read back the sealed view-data hierarchy and its badge types. The base class calls createGson
 * and supplies cacheDataType.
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

class MainScheduleWebtoonNewCacheDataSource :
    TemporaryCacheDataSource<MainScheduleWebtoonNewViewData>() {

    override fun createGson(): Gson {
        // Gson matches these registrations by exact type. BadgeType.Adult values use their own
        // adapter, fields declared as BadgeType go through the inner sealed adapter, and the
        // cached list type goes through SealedClassTypeAdapter.
        return GsonBuilder()
            .registerTypeAdapter(BadgeType.Adult::class.java, AdultBadgeTypeAdapter())
            .registerTypeAdapter(
                object : TypeToken<BadgeType>() {}.type,
                InnerSealedClassTypeAdapter<MainScheduleWebtoonNewViewData>()
            )
            .registerTypeAdapter(
                cacheDataType.type,
                SealedClassTypeAdapter<MainScheduleWebtoonNewViewData>()
            )
            .create()
    }
}
