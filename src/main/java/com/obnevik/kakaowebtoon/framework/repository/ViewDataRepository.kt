package com.obnevik.kakaowebtoon.framework.repository

import androidx.annotation.VisibleForTesting
import com.obnevik.kakaowebtoon.framework.repository.cache.CacheDuration
import com.obnevik.kakaowebtoon.log.Logger
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import com.obnevik.kakaowebtoon.util.schedulers.WebtoonScheduler
import io.reactivex.Single

/**
 * Rx repository of view data lists, one list per repo key, kept in a [TemporaryCacheDataSource]
 * (memory first, then file). A list is loaded from its source only when the cache has nothing
 * usable or the caller forces it.
 */
abstract class ViewDataRepository<DATA : ViewData>(protected val cacheDataSource: TemporaryCacheDataSource<DATA>) {

    /**
     * True while no load-more call is in flight.
     */
    private var isMoreLoadingEnded = true

    abstract fun repoKeyPrefix(): String

    fun getRepoKey(key: String = ""): String = repoKeyPrefix() + key

    /**
     * The list for repoKey. Without forceLoad the cached list is returned when it is not empty
     * and, with cacheCheck, holds a usable item of one of its classes. Otherwise localData (when
     * given and not empty) or else remoteData is loaded and merged into the cache. A forced load
     * first drops the cacheCheck classes (or the whole list without cacheCheck).
     */
    fun getViewDatas(
        repoKey: String,
        forceLoad: Boolean,
        cacheCheck: (() -> List<Class<out DATA>>)? = null,
        localData: Single<out List<DATA>>? = null,
        remoteData: Single<out List<DATA>>
    ): Single<List<DATA>> = Single.defer {
        val cached: Single<List<DATA>> = if (!forceLoad) {
            cacheDataSource.getData(repoKey)
        } else {
            isMoreLoadingEnded = true
            cacheCheck?.let { cacheDataSource.removeAndGetData(repoKey, it.invoke().toClassList()) }
                ?: cacheDataSource.clearData(repoKey).andThen(Single.just(emptyList()))
        }
        cached.flatMap { cachedList ->
            val usable = cachedList.isNotEmpty() &&
                (cacheCheck == null || cacheDataSource.checkCacheData(cachedList, cacheCheck.invoke().toClassList()))
            if (usable) {
                Single.just(cachedList)
            } else {
                loadSource(forceLoad, localData, remoteData)
                    .observeOn(WebtoonScheduler.getInstance().computation())
                    .flatMap { cacheDataSource.addAndGetData(repoKey, it) }
            }
        }
    }

    private fun loadSource(
        forceLoad: Boolean,
        localData: Single<out List<DATA>>?,
        remoteData: Single<out List<DATA>>
    ): Single<List<DATA>> {
        val remote: Single<List<DATA>> = remoteData.map { it }
        if (forceLoad || localData == null) return remote
        // A local list that fails or comes back empty falls through to the remote one.
        return localData.map { it }
            .onErrorReturnItem(emptyList())
            .flatMap { if (it.isEmpty()) remote else Single.just(it) }
    }

    /**
     * The first cached or loaded item of clazz; fails with NoSuchElementException when the list
     * holds none.
     */
    fun <T : DATA> getOneViewData(
        repoKey: String,
        forceLoad: Boolean,
        clazz: Class<T>,
        localData: Single<out List<DATA>>? = null,
        remoteData: Single<out List<DATA>>
    ): Single<T> =
        getViewDatas(repoKey, forceLoad, { listOf(clazz) }, localData, remoteData).map { list ->
            clazz.cast(list.first { clazz.isInstance(it) })
        }

    /**
     * Loads the next page and adds it to the cached list. The page after the cached items of
     * clazz is asked for, so other view types in the list do not shift paging.
     */
    fun getMoreViewDatas(
        repoKey: String,
        loadType: DataLoadType,
        clazz: Class<out DATA>,
        remoteData: (DataLoadType) -> Single<out List<DATA>>
    ): Single<List<DATA>> {
        useOneShotPermanentCache()
        return cacheDataSource.getData(repoKey).flatMap { cached ->
            val count = cached.count { clazz.isInstance(it) }
            val newLoadType = when (loadType) {
                is DataLoadType.TypeCursor -> loadType
                is DataLoadType.TypeOffset -> {
                    val offset = loadType.calculateOffset(count)
                    // fewer cached items than a full page: the last page was already loaded
                    if (count < offset + loadType.limit) {
                        return@flatMap Single.error<List<DATA>>(WebtoonException(WebtoonException.ERROR_CODE_NO_MORE_DATA, "no more data"))
                    }
                    loadType.copy(offset = offset)
                }
            }
            addViewDatas(repoKey, { listOf(clazz) }, null, remoteData(newLoadType))
        }
    }

    /**
     * Loads one more page (localData when given, else remoteData) and merges it into the cached
     * list. With cacheCheck, a page without any item of its classes ends the paging with a
     * "no more data" error; the page is cached either way.
     */
    fun addViewDatas(
        repoKey: String,
        cacheCheck: (() -> List<Class<out DATA>>)? = null,
        localData: Single<out List<DATA>>? = null,
        remoteData: Single<out List<DATA>>
    ): Single<List<DATA>> = Single.defer {
        // Checked and set when the load is subscribed, so a Single that is never run blocks
        // nothing.
        if (!isMoreLoadingEnded) {
            return@defer Single.error<List<DATA>>(WebtoonException("LoadMoreData running"))
        }
        isMoreLoadingEnded = false
        val source: Single<List<DATA>> = (localData ?: remoteData).map { it }
        source
            .observeOn(WebtoonScheduler.getInstance().computation())
            .flatMap { page ->
                if (Logger.LOG_ENABLE_MVI) {
                    Logger.info(Logger.Tag.MVI, "addViewDatas thread name : ${Thread.currentThread().name}")
                }
                cacheDataSource.addAndGetData(repoKey, page).map { all ->
                    val classes = cacheCheck?.invoke()
                    if (classes != null && page.none { item -> classes.any { it.isInstance(item) } }) {
                        throw WebtoonException(WebtoonException.ERROR_CODE_NO_MORE_DATA, "no more data")
                    }
                    all
                }
            }
            .doFinally { isMoreLoadingEnded = true }
    }

    /**
     * Merges what transform makes of source into the cached list (by dataSourceKey) and returns
     * the whole list.
     */
    fun changeManyViewDatas(
        source: Single<out List<DATA>>,
        repoKey: String,
        transform: (List<DATA>) -> List<DATA>
    ): Single<List<DATA>> =
        source.map { transform(it) }
            .flatMap { cacheDataSource.updateAndGetData(repoKey, it) }

    @JvmName("changeManyViewDatasOf")
    fun Single<out List<DATA>>.changeManyViewDatas(
        repoKey: String,
        transform: (List<DATA>) -> List<DATA>
    ): Single<List<DATA>> = changeManyViewDatas(this, repoKey, transform)

    /**
     * Replaces the cached list with what transform makes of source (source itself without one).
     */
    fun replaceViewDatas(
        source: Single<out List<DATA>>,
        repoKey: String,
        transform: ((List<DATA>) -> List<DATA>)? = null
    ): Single<List<DATA>> =
        source.map { transform?.invoke(it) ?: it }
            .flatMap { cacheDataSource.replaceAndGetData(repoKey, it) }

    @JvmName("replaceViewDatasOf")
    fun Single<out List<DATA>>.replaceViewDatas(repoKey: String): Single<List<DATA>> =
        replaceViewDatas(this, repoKey)

    /**
     * Changes one item and writes it back into the cached list; yields the changed item.
     */
    fun <T : DATA> changeOneViewData(
        source: Single<T>,
        repoKey: String,
        change: (T) -> Single<T>
    ): Single<T> =
        source.flatMap { change(it) }
            .flatMap { changed -> cacheDataSource.updateAndGetData(repoKey, listOf(changed)).map { changed } }

    @JvmName("changeOneViewDataOf")
    fun <T : DATA> Single<T>.changeOneViewData(
        repoKey: String,
        change: (T) -> Single<T>
    ): Single<T> = changeOneViewData(this, repoKey, change)

    /**
     * The next read of repoKey misses the cache and loads again.
     */
    fun resetCacheData(repoKey: String) {
        cacheDataSource.resetData(repoKey)
    }

    /**
     * Empties the list for repoKey, in memory and on file. Fire-and-forget.
     */
    fun clearCacheData(repoKey: String) {
        if (Logger.LOG_ENABLE_MVI) {
            Logger.info(Logger.Tag.MVI, "clearCacheData : $repoKey")
        }
        cacheDataSource.clearData(repoKey)
            .subscribeOn(WebtoonScheduler.getInstance().computation())
            .subscribe({}, { e: Throwable -> Logger.e(e) })
    }

    /**
     * The next cache read ignores the age of the stored file once.
     */
    fun useOneShotPermanentCache() {
        cacheDataSource.changeCacheDuration(CacheDuration.PERMANENT_ONESHOT)
    }

    @VisibleForTesting
    fun memoryCacheClear() {
        cacheDataSource.memoryCacheClear()
    }

    @Suppress("UNCHECKED_CAST")
    private fun List<Class<out DATA>>.toClassList(): List<Class<DATA>> = this as List<Class<DATA>>
}
