/*
 * Stores HomeCommentViewData in the file cache under "home/comment/" keys, serialized by a Gson
 * that registers SealedClassTypeAdapter for the cached type.
 */
package com.obnevik.kakaowebtoon.framework.repository.home.comment

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.obnevik.kakaowebtoon.framework.repository.FileCacheDataSource
import com.obnevik.kakaowebtoon.framework.repository.cache.SealedClassTypeAdapter
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomeCommentApiExtra

/**
 * LocalDataSource for Home Comment
 */
class HomeCommentLocalDataSource : FileCacheDataSource<HomeCommentViewData, HomeCommentApiExtra>() {

    /**
     * Example: repoKey "9" gives "home/comment/9", distinct from the comment list source's
     * "comment/list/9".
     */
    override fun getCacheKey(repoKey: String): String {
        return "home/comment/" + repoKey
    }

    override fun createGson(): Gson {
        // The adapter applies only to exactly cacheDataType.type.
        return GsonBuilder()
            .registerTypeAdapter(cacheDataType.type, SealedClassTypeAdapter())
            .create()
    }
}
