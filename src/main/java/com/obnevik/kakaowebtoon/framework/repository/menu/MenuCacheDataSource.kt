/*
 * Supplies the menu's temporary cache with a Gson instance that has custom adapters for the badge
 * types and for the cached data type. Plain reflection alone would not be used for these types.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.obnevik.kakaowebtoon.framework.constants.BadgeType
import com.obnevik.kakaowebtoon.framework.repository.TemporaryCacheDataSource
import com.obnevik.kakaowebtoon.framework.repository.ViewData
import com.obnevik.kakaowebtoon.framework.repository.cache.AdultBadgeTypeAdapter
import com.obnevik.kakaowebtoon.framework.repository.cache.InnerSealedClassTypeAdapter
import com.obnevik.kakaowebtoon.framework.repository.cache.SealedClassTypeAdapter

class MenuCacheDataSource: TemporaryCacheDataSource<MenuViewData>(MenuViewData::class.java) {

    /**
     * Each adapter is bound to one exact type: the Adult badge subclass, the declared BadgeType
     * base type, and the inherited cacheDataType. Since cacheDataType comes from the base class,
     * whole cached values go through SealedClassTypeAdapter.
     */
    override fun createGson(): Gson {
        return GsonBuilder()
            .registerTypeAdapter(BadgeType.Adult::class.java, AdultBadgeTypeAdapter())
            .registerTypeAdapter(object : TypeToken<BadgeType>(){}.type , InnerSealedClassTypeAdapter())
            .registerTypeAdapter(cacheDataType.type , SealedClassTypeAdapter())
            .create()
    }
}
