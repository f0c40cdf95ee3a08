/*
 * Supplies a temporary cache for favorite-list view data, building a Gson whose adapters cover the
 * BadgeType subtypes and the MyFavoriteViewData type itself.
 */
package com.obnevik.kakaowebtoon.framework.repository.mypage.favorite

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.obnevik.kakaowebtoon.framework.constants.BadgeType
import com.obnevik.kakaowebtoon.framework.repository.TemporaryCacheDataSource
import com.obnevik.kakaowebtoon.framework.repository.cache.AdultBadgeTypeAdapter
import com.obnevik.kakaowebtoon.framework.repository.cache.InnerSealedClassTypeAdapter
import com.obnevik.kakaowebtoon.framework.repository.cache.SealedClassTypeAdapter

class MyFavoriteCacheDataSource : TemporaryCacheDataSource<MyFavoriteViewData>(MyFavoriteViewData::class.java) {
    /**
     * BadgeType.Adult gets its own adapter, separate from the one bound to the BadgeType type
     * token, while cacheDataType, inherited from the superclass, is bound to the sealed-class
     * adapter.
     */
    override fun createGson(): Gson =
        GsonBuilder().registerTypeAdapter(BadgeType.Adult::class.java, AdultBadgeTypeAdapter())
            .registerTypeAdapter(object : TypeToken<BadgeType>() {}.type, InnerSealedClassTypeAdapter<BadgeType>())
            .registerTypeAdapter(cacheDataType.type, SealedClassTypeAdapter<MyFavoriteViewData>()).create()
}
