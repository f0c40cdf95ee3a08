/*
 * Stores CommentListViewData in the file cache under "comment/list/" keys, serialized by a Gson
 * that registers SealedClassTypeAdapter for the cached type.
 */
package com.obnevik.kakaowebtoon.framework.repository.comment.list

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.obnevik.kakaowebtoon.framework.repository.FileCacheDataSource
import com.obnevik.kakaowebtoon.framework.repository.cache.SealedClassTypeAdapter
import com.obnevik.kakaowebtoon.framework.viewmodel.comment.list.CommentListApiExtra

/**
 * LocalDataSource for comment list
 */
class CommentListLocalDataSource : FileCacheDataSource<CommentListViewData, CommentListApiExtra>() {

    /**
     * Namespaces the key: repoKey "42" becomes "comment/list/42", kept apart from the reply
     * source's "comment/reply/42".
     */
    override fun getCacheKey(repoKey: String): String {
        return "comment/list/" + repoKey
    }

    override fun createGson(): Gson {
        // The adapter is bound only to exactly cacheDataType.type, so other types keep Gson's
        // default handling.
        return GsonBuilder()
            .registerTypeAdapter(cacheDataType.type, SealedClassTypeAdapter())
            .create()
    }
}
