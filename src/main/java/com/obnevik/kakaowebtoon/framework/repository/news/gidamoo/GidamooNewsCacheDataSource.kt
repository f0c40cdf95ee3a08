/*
 * Builds the Gson for the temporary cache of Gidamoo news rows. The sealed-class adapter is
 * registered on the cache type, so cached header and normal rows come back as their own
 * subclasses.
 */
package com.obnevik.kakaowebtoon.framework.repository.news.gidamoo

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.obnevik.kakaowebtoon.framework.repository.TemporaryCacheDataSource
import com.obnevik.kakaowebtoon.framework.repository.cache.SealedClassTypeAdapter

class GidamooNewsCacheDataSource : TemporaryCacheDataSource<GidamooNewsListViewData>() {

    override fun createGson(): Gson {
        return GsonBuilder()
            .registerTypeAdapter(cacheDataType.type, SealedClassTypeAdapter<GidamooNewsListViewData>())
            .create()
    }
    
}
