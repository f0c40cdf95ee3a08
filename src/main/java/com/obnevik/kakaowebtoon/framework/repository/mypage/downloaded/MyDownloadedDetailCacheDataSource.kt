/*
 * Supplies the Gson used to cache MyDownloadedDetailViewData, with sealed-class adapters
 * registered so cached entries and their BadgeType values are written and read back as concrete
 * subtypes.
 */
package com.obnevik.kakaowebtoon.framework.repository.mypage.downloaded

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.obnevik.kakaowebtoon.framework.constants.BadgeType
import com.obnevik.kakaowebtoon.framework.repository.TemporaryCacheDataSource
import com.obnevik.kakaowebtoon.framework.repository.cache.InnerSealedClassTypeAdapter
import com.obnevik.kakaowebtoon.framework.repository.cache.SealedClassTypeAdapter

class MyDownloadedDetailCacheDataSource : TemporaryCacheDataSource<MyDownloadedDetailViewData>(MyDownloadedDetailViewData::class.java) {

    override fun createGson(): Gson {
        // BadgeType gets the inner sealed-class adapter, and the cached data type, taken from the
        // parent's cacheDataType, gets the top-level sealed adapter; both go on one builder before
        // create.
        return GsonBuilder().registerTypeAdapter(object : TypeToken<BadgeType>() {}.type, InnerSealedClassTypeAdapter<Any>())
            .registerTypeAdapter(cacheDataType.type, SealedClassTypeAdapter<Any>())
            .create()
    }
}
