/*
 * Caches main-top view data through a Gson set up for its sealed hierarchies. The Adult badge, the
 * BadgeType family and MainTopViewData each get their own adapter.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.top

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.obnevik.kakaowebtoon.framework.constants.BadgeType
import com.obnevik.kakaowebtoon.framework.repository.TemporaryCacheDataSource
import com.obnevik.kakaowebtoon.framework.repository.cache.AdultBadgeTypeAdapter
import com.obnevik.kakaowebtoon.framework.repository.cache.InnerSealedClassTypeAdapter
import com.obnevik.kakaowebtoon.framework.repository.cache.SealedClassTypeAdapter

class MainTopCacheDataSource : TemporaryCacheDataSource<MainTopViewData>(MainTopViewData::class.java) {

    /**
     * registerTypeAdapter matches exact types, so BadgeType.Adult values go through
     * AdultBadgeTypeAdapter while values typed as BadgeType use the inner sealed-class adapter.
     * cacheDataType comes from the base class.
     */
    override fun createGson(): Gson {
        return GsonBuilder()
                .registerTypeAdapter(BadgeType.Adult::class.java, AdultBadgeTypeAdapter())
                .registerTypeAdapter(object: TypeToken<BadgeType>(){}.type, InnerSealedClassTypeAdapter<BadgeType>())
                .registerTypeAdapter(cacheDataType.type, SealedClassTypeAdapter<MainTopViewData>())
                .create()
    }

}
