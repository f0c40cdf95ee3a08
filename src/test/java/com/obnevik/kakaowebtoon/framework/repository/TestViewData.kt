/*
 * Defines a small sealed view-data hierarchy and a repository over it, which the repository and
 * cache tests use. TestCacheDataSource gives its Gson a SealedClassTypeAdapter for the cached
 * type, so a stored list can be read back as its concrete subclasses. TestRepository opens up the
 * protected load, replace and cache members to the tests.
 */
package com.obnevik.kakaowebtoon.framework.repository

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.obnevik.kakaowebtoon.framework.repository.cache.SealedClassTypeAdapter
import io.reactivex.Single

/** A sealed view data list like the screens' ones, with an object subclass among its items. */
sealed class TestViewData : ViewData {
    data class Title(val id: Long, val name: String) : TestViewData() {
        /**
         * Each title gets a key from its id; for example, id 7 gives "title:7".
         */
        override val dataSourceKey: String get() = "title:$id"
    }

    data class Header(val text: String) : TestViewData() {
        override val dataSourceKey: String get() = "header"
    }

    /**
     * Footer is an object, so a cache round trip must hand back this very instance, which
     * SealedClassTypeAdapterTest checks with assertSame.
     */
    object Footer : TestViewData() {
        override val dataSourceKey: String get() = "footer"
    }
}

class TestCacheDataSource : TemporaryCacheDataSource<TestViewData>() {
    override fun createGson(): Gson = GsonBuilder()
        .registerTypeAdapter(cacheDataType.type, SealedClassTypeAdapter<TestViewData>())
        .create()
}

class TestRepository : ViewDataRepository<TestViewData>(TestCacheDataSource()) {
    override fun repoKeyPrefix(): String = "test:titles:"

    fun getTitles(repoKey: String, forceLoad: Boolean, remote: Single<List<TestViewData>>) =
        getViewDatas(repoKey, forceLoad, { listOf(TestViewData.Title::class.java) }, remoteData = remote)

    fun replace(repoKey: String, list: List<TestViewData>) = replaceViewDatas(Single.just(list), repoKey)

    val cache: TemporaryCacheDataSource<TestViewData> get() = cacheDataSource
}
