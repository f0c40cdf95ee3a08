/*
 * Holds home webtoon view data in a temporary cache, with a Gson whose adapters handle the adult
 * badge, the badge sealed type and the cached sealed type. Advertisement entries pass the
 * condition check only within five seconds of the last failed check, and all other entries defer
 * to the base class check.
 */
package com.obnevik.kakaowebtoon.framework.repository.home

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.obnevik.kakaowebtoon.framework.constants.BadgeType
import com.obnevik.kakaowebtoon.framework.repository.TemporaryCacheDataSource
import com.obnevik.kakaowebtoon.framework.repository.cache.AdultBadgeTypeAdapter
import com.obnevik.kakaowebtoon.framework.repository.cache.InnerSealedClassTypeAdapter
import com.obnevik.kakaowebtoon.framework.repository.cache.SealedClassTypeAdapter

class HomeWebtoonCacheDataSource: TemporaryCacheDataSource<HomeWebtoonViewData>(HomeWebtoonViewData::class.java) {
    /**
     * Start of the advertisement window; at zero, the first check fails and sets it.
     */
    private var lastReadTime : Long = 0

    override fun conditionCheck(data: HomeWebtoonViewData): Boolean {
        return when (data) {
            is HomeWebtoonViewData.Advertisement -> {
                val now = System.currentTimeMillis()

                // Example: a failed check at 10000 sets this to 10000; a check at 13000 passes,
                // and one at 16000 fails and moves the window to 16000.
                val result = (now - lastReadTime < 5000L) // 5sec

                if (!result) {
                    lastReadTime = now
                }

                result
            }
            else -> super.conditionCheck(data)
        }
    }

    override fun createGson(): Gson {
        return GsonBuilder()
                .registerTypeAdapter(BadgeType.Adult::class.java, AdultBadgeTypeAdapter())
                .registerTypeAdapter(object : TypeToken<BadgeType>() {}.type, InnerSealedClassTypeAdapter<BadgeType>())
                .registerTypeAdapter(cacheDataType.type, SealedClassTypeAdapter<HomeWebtoonViewData>())
                .create()
    }

}
