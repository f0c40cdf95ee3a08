/*
 * Stores EventViewData in the file cache under "event/" keys, serialized by a Gson that registers
 * SealedClassTypeAdapter for the cached type.
 */
package com.obnevik.kakaowebtoon.framework.repository.event

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.obnevik.kakaowebtoon.framework.repository.FileCacheDataSource
import com.obnevik.kakaowebtoon.framework.repository.cache.SealedClassTypeAdapter
import com.obnevik.kakaowebtoon.framework.viewmodel.event.EventApiExtra

/**
 * LocalDataSource for event
 */
class EventLocalDataSource : FileCacheDataSource<EventViewData, EventApiExtra>() {

    /**
     * This prefix leads the lottery and raffle prefixes, so repoKey "lottery/7" yields
     * "event/lottery/7", the same key LotteryLocalDataSource builds for "7".
     */
    override fun getCacheKey(repoKey: String): String {
        return "event/" + repoKey
    }

    /**
     * The adapter applies only to exactly cacheDataType.type.
     */
    override fun createGson(): Gson {
        return GsonBuilder()
            .registerTypeAdapter(cacheDataType.type, SealedClassTypeAdapter())
            .create()
    }
}
