/*
 * Caches lists of ViewerWebtoonViewData per string key, with a permanent cache duration. Reads go
 * through the base getData, and writes go through updateAndGetData, which logs the key and list
 * size when MVI logging is on. Stored data is serialized with a Gson that has a sealed-class
 * adapter.
 */
package com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.obnevik.kakaowebtoon.framework.repository.TemporaryCacheDataSource
import com.obnevik.kakaowebtoon.framework.repository.cache.CacheDuration
import com.obnevik.kakaowebtoon.framework.repository.cache.SealedClassTypeAdapter
import com.obnevik.kakaowebtoon.log.Logger
import io.reactivex.Single

class ViewerWebtoonRunModeDataSource : TemporaryCacheDataSource<ViewerWebtoonViewData>(ViewerWebtoonViewData::class.java) {
	override fun getInitCacheDuration(): CacheDuration = CacheDuration.PERMANENT

	/**
	 * For example, key 42 gives "viewer/runmode/42", the form getRunModeData expects.
	 */
	fun getRepoKey(key: Long): String {
		return "viewer/runmode/$key"
	}

	fun getRunModeData(repoKey: String): Single<List<ViewerWebtoonViewData>> = getData(repoKey)

	override fun updateAndGetData(repoKey: String, dataList: List<ViewerWebtoonViewData>): Single<List<ViewerWebtoonViewData>> {
		if (Logger.LOG_ENABLE_MVI) {
			Logger.info(Logger.Tag.MVI, "RunMode updateAndGetData : $repoKey - ${dataList.size}")
		}
		return super.updateAndGetData(repoKey, dataList)
	}

	override fun createGson(): Gson {
		// Registering against cacheDataType.type sends the cached element type through
		// SealedClassTypeAdapter instead of Gson's default reflection.
		return GsonBuilder().registerTypeAdapter(cacheDataType.type, SealedClassTypeAdapter<ViewerWebtoonViewData>()).create()
	}
}
