/*
 * Gives the inherited file cache a fixed key and a Gson that handles novel-complete view data
 * through SealedClassTypeAdapter, with CompleteApiExtra from the novel viewmodel package as the
 * second type argument.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.schedule.novel

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.obnevik.kakaowebtoon.framework.repository.FileCacheDataSource
import com.obnevik.kakaowebtoon.framework.repository.cache.SealedClassTypeAdapter
import com.obnevik.kakaowebtoon.framework.viewmodel.main.schedule.novel.CompleteApiExtra

class MainScheduleNovelCompleteLocalDataSource : FileCacheDataSource<MainScheduleNovelCompleteViewData, CompleteApiExtra>() {
    /**
     * Constant key; repoKey is not read.
     */
    override fun getCacheKey(repoKey: String): String {
        return "main/schedule/novel/complete"
    }

    override fun createGson(): Gson {
        return GsonBuilder()
            .registerTypeAdapter(cacheDataType.type, SealedClassTypeAdapter<MainScheduleNovelCompleteViewData>())
            .create()
    }
}
