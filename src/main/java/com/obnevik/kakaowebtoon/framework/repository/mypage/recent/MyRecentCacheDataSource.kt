/*
 * Builds the Gson that the temporary cache base class gets through the overridden createGson, so
 * recent-view items and their badge lists can be stored and read back. Each of the three adapters
 * is keyed to a different type.
 */
package com.obnevik.kakaowebtoon.framework.repository.mypage.recent

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.obnevik.kakaowebtoon.framework.constants.BadgeType
import com.obnevik.kakaowebtoon.framework.repository.TemporaryCacheDataSource
import com.obnevik.kakaowebtoon.framework.repository.cache.AdultBadgeTypeAdapter
import com.obnevik.kakaowebtoon.framework.repository.cache.InnerSealedClassTypeAdapter
import com.obnevik.kakaowebtoon.framework.repository.cache.SealedClassTypeAdapter

class MyRecentCacheDataSource : TemporaryCacheDataSource<MyRecentContentViewData>(MyRecentContentViewData::class.java) {
    override fun createGson(): Gson {
        // The Adult badge is keyed by its own class, apart from the adapter for the declared
        // sealed BadgeType type.
        return GsonBuilder()
            .registerTypeAdapter(
                BadgeType.Adult::class.java,
                AdultBadgeTypeAdapter()
            )
            .registerTypeAdapter(
                object : TypeToken<BadgeType>() {}.type,
                InnerSealedClassTypeAdapter<BadgeType>()
            )
            .registerTypeAdapter(
                cacheDataType.type,
                SealedClassTypeAdapter<MyRecentContentViewData>()
            )
            .create()
    }
}
