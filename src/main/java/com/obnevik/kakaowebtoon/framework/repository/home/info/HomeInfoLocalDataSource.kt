/*
 * File cache for home info view data: each entry sits under "home/info/" plus the repo key, so
 * repoKey "42" maps to "home/info/42".
 */
package com.obnevik.kakaowebtoon.framework.repository.home.info

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.obnevik.kakaowebtoon.framework.repository.FileCacheDataSource
import com.obnevik.kakaowebtoon.framework.repository.cache.SealedClassTypeAdapter

class HomeInfoLocalDataSource: FileCacheDataSource<HomeInfoViewData, String>() {

  override fun getCacheKey(repoKey: String): String = "home/info/$repoKey"

  /**
   * Builds the cache's Gson with SealedClassTypeAdapter registered for the cached type, so Gson
   * hands that exact type to the adapter.
   */
  override fun createGson(): Gson = GsonBuilder()
      .registerTypeAdapter(cacheDataType.type, SealedClassTypeAdapter())
      .create()
}
