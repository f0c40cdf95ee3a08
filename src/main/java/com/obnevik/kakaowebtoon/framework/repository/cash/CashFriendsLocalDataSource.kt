/*
 * File-backed cache for the cashfriends repository that keeps each entry under its own key.
 */
package com.obnevik.kakaowebtoon.framework.repository.cash

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.obnevik.kakaowebtoon.framework.repository.FileCacheDataSource
import com.obnevik.kakaowebtoon.framework.repository.cache.SealedClassTypeAdapter
import com.obnevik.kakaowebtoon.framework.viewmodel.cash.CashFriendsApiExtra

class CashFriendsLocalDataSource : FileCacheDataSource<Any, CashFriendsApiExtra>() {

    /**
     * For example, repoKey "abc" is stored under "cashfriends/abc".
     */
    override fun getCacheKey(repoKey: String): String = "cashfriends/$repoKey"

    /**
     * The cached data type is read and written through SealedClassTypeAdapter.
     */
    override fun createGson(): Gson =
        GsonBuilder()
            .registerTypeAdapter(cacheDataType.type, SealedClassTypeAdapter<Any>())
            .create()
}
