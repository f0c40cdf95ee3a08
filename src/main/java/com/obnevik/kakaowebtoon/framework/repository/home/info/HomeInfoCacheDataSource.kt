/*
 * Caches home info view data through the temporary cache base class. It supplies a Gson able to
 * read and write the sealed view-data hierarchy and the badge types nested in it.
 */
package com.obnevik.kakaowebtoon.framework.repository.home.info

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.obnevik.kakaowebtoon.framework.constants.BadgeType
import com.obnevik.kakaowebtoon.framework.repository.TemporaryCacheDataSource
import com.obnevik.kakaowebtoon.framework.repository.cache.AdultBadgeTypeAdapter
import com.obnevik.kakaowebtoon.framework.repository.cache.InnerSealedClassTypeAdapter
import com.obnevik.kakaowebtoon.framework.repository.cache.SealedClassTypeAdapter

class HomeInfoCacheDataSource : TemporaryCacheDataSource<HomeInfoViewData>(HomeInfoViewData::class.java) {

    /**
     * Gson's registerTypeAdapter matches the exact type only. Separate entries are therefore
     * needed for the concrete Adult badge class, the BadgeType base type and cacheDataType's type.
     */
    override fun createGson(): Gson =
        GsonBuilder()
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
                SealedClassTypeAdapter<HomeInfoViewData>()
            )
        .create()
}
