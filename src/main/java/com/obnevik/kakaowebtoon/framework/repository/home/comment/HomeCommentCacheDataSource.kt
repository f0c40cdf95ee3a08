/*
 * Caches comment view data through the temporary cache base class. It supplies a Gson instance
 * that knows how to read and write the sealed HomeCommentViewData type.
 */
package com.obnevik.kakaowebtoon.framework.repository.home.comment

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.obnevik.kakaowebtoon.framework.repository.TemporaryCacheDataSource
import com.obnevik.kakaowebtoon.framework.repository.cache.SealedClassTypeAdapter

class HomeCommentCacheDataSource : TemporaryCacheDataSource<HomeCommentViewData>() {
    /**
     * The adapter is registered for cacheDataType.type, so cached items go through
     * SealedClassTypeAdapter instead of Gson's default reflection, which cannot create a sealed
     * class.
     */
    override fun createGson(): Gson = GsonBuilder().registerTypeAdapter(
        cacheDataType.type,
        SealedClassTypeAdapter<HomeCommentViewData>()
    ).create()
}
