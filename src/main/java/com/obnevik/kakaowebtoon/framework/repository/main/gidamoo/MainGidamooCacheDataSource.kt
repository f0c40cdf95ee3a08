/*
 * Sets up the Gson instance used to cache MainGidamooViewData lists. It registers one custom
 * adapter for BadgeType.Adult, one for the BadgeType type and one for the cache's own data type.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.gidamoo

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.obnevik.kakaowebtoon.framework.constants.BadgeType
import com.obnevik.kakaowebtoon.framework.repository.TemporaryCacheDataSource
import com.obnevik.kakaowebtoon.framework.repository.cache.AdultBadgeTypeAdapter
import com.obnevik.kakaowebtoon.framework.repository.cache.InnerSealedClassTypeAdapter
import com.obnevik.kakaowebtoon.framework.repository.cache.SealedClassTypeAdapter

class MainGidamooCacheDataSource: TemporaryCacheDataSource<MainGidamooViewData>(MainGidamooViewData::class.java) {
    override fun createGson(): Gson {
        // registerTypeAdapter matches exact types only, not subtypes, so BadgeType.Adult gets its
        // own adapter, separate from the one bound to BadgeType itself.
        return GsonBuilder()
            .registerTypeAdapter(BadgeType.Adult::class.java, AdultBadgeTypeAdapter())
            .registerTypeAdapter(object : TypeToken<BadgeType>() {}.type, InnerSealedClassTypeAdapter())
            .registerTypeAdapter(this.cacheDataType.type, SealedClassTypeAdapter())
            .create()
    }
}
