/*
 * Gives SpecialGiftViewData a temporary cache by supplying the base data source with a Gson that
 * can handle the view-data type.
 */
package com.obnevik.kakaowebtoon.framework.repository.specialgift

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.obnevik.kakaowebtoon.framework.repository.TemporaryCacheDataSource
import com.obnevik.kakaowebtoon.framework.repository.cache.SealedClassTypeAdapter

class SpecialGiftCacheDataSource : TemporaryCacheDataSource<SpecialGiftViewData>() {

    /**
     * The adapter is registered for cacheDataType.type. Values of that type are therefore read and
     * written through SealedClassTypeAdapter instead of Gson's reflective default.
     */
    override fun createGson(): Gson = GsonBuilder()
        .registerTypeAdapter(cacheDataType.type, SealedClassTypeAdapter<SpecialGiftViewData>())
        .create()
}
