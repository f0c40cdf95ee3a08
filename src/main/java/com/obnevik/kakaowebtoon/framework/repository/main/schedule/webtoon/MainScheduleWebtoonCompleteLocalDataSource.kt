/*
 * Supplies a fixed cache key and a Gson for webtoon-complete view data, with CompleteApiExtra
 * imported from the webtoon viewmodel package, not the novel one of the same name.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.schedule.webtoon

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.obnevik.kakaowebtoon.framework.repository.FileCacheDataSource
import com.obnevik.kakaowebtoon.framework.repository.cache.SealedClassTypeAdapter
import com.obnevik.kakaowebtoon.framework.viewmodel.main.schedule.webtoon.CompleteApiExtra

class MainScheduleWebtoonCompleteLocalDataSource : FileCacheDataSource<MainScheduleWebtoonCompleteViewData, CompleteApiExtra>() {
    override fun getCacheKey(repoKey: String): String {
        // Returns this constant whatever repoKey is.
        return "main/schedule/webtoon/complete"
    }

    override fun createGson(): Gson {
        return GsonBuilder()
            .registerTypeAdapter(cacheDataType.type, SealedClassTypeAdapter<MainScheduleWebtoonCompleteViewData>())
            .create()
    }
}
