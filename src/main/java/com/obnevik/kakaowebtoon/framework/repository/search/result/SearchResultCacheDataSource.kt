/*
 * Stores search results in the temporary cache base and supplies the Gson it uses, configured so
 * the sealed badge and result types inside cached rows can be written and read back.
 */
package com.obnevik.kakaowebtoon.framework.repository.search.result

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.obnevik.kakaowebtoon.framework.constants.BadgeType
import com.obnevik.kakaowebtoon.framework.repository.TemporaryCacheDataSource
import com.obnevik.kakaowebtoon.framework.repository.cache.AdultBadgeTypeAdapter
import com.obnevik.kakaowebtoon.framework.repository.cache.InnerSealedClassTypeAdapter
import com.obnevik.kakaowebtoon.framework.repository.cache.SealedClassTypeAdapter

open class SearchResultCacheDataSource : TemporaryCacheDataSource<SearchResultViewData>(SearchResultViewData::class.java){
    /**
     * Gson's registerTypeAdapter matches exact types, so the Adult badge class gets its own
     * adapter besides the one for the BadgeType type; cacheDataType.type covers the stored result
     * type.
     */
    override fun createGson(): Gson {
        return GsonBuilder()
            .registerTypeAdapter(BadgeType.Adult::class.java, AdultBadgeTypeAdapter())
            .registerTypeAdapter(object : TypeToken<BadgeType>() {}.type, InnerSealedClassTypeAdapter<BadgeType>())
            .registerTypeAdapter(cacheDataType.type, SealedClassTypeAdapter<SearchResultViewData>())
            .create()
    }

}
