/*
 * Keeps lists of view data per repo key in a two-level memory map, fills it from a local store or
 * a remote source, and writes remote results back to the local store. getData serves from memory
 * when the map has entries; otherwise it tries local first and falls back to remote, or goes
 * straight to remote after refreshData. Reads and merges go through ensureCachedData, which builds
 * the cache lazily and, while a local save for a key is running, hands back the pending map
 * instead. Subclasses supply the key prefix, may add a footer item and can override the remote
 * step.
 */
package com.obnevik.kakaowebtoon.framework.repository

import com.obnevik.kakaowebtoon.framework.repository.cache.MemoryCache
import com.obnevik.kakaowebtoon.log.Logger
import com.obnevik.kakaowebtoon.util.schedulers.WebtoonScheduler
import io.reactivex.Observable
import io.reactivex.Single

abstract class ListRepository<DATA : ViewData, ARG>(
    private val localDataSource: LocalListDataSource<DATA, ARG>,
    protected val remoteDataSource: ListDataSource<DATA, ARG>
) {

    /**
     * The outer key is the repo key and the inner key is each item's dataSourceKey;
     * ensureCachedData creates the cache on first use.
     */
    private var cachedDataList: MemoryCache<String, MutableMap<String, DATA>>? = null
    private val pendingCacheDataList : HashMap<String,MutableMap<String,DATA>> = hashMapOf() //저장이 완료되지 전까지 메모리에 저장한후 저장하기 완료후  제거된다.
    /**
     * Set by refreshData and cleared only when a remote load succeeds, so after a failed refresh
     * the next getData goes to remote again.
     */
    private var cacheIsDirty = false
    private var useMoreLoadData = false //켜져 있으면 받아온 데이터를 현재 data list에 추가로 올려준다.

    protected abstract fun repoKeyPrefix(): String

    fun getRepoKey(key: String = ""): String {
        return repoKeyPrefix() + key
    }

    fun refreshData() {
        cacheIsDirty = true
    }

    /**
     * Leaves the local store untouched, unlike the keyed overload.
     */
    open fun clearCacheData() {
        cachedDataList?.clear()
        pendingCacheDataList.clear()
    }

    /**
     * Empties the per-key maps in place rather than removing them, so the next getData sees an
     * empty map and reloads; unlike clearMemoryCacheData, this also drops the local copy.
     */
    open fun clearCacheData(repoKey : String) {
        cachedDataList?.get(repoKey)?.clear()
        pendingCacheDataList[repoKey]?.clear()
        localDataSource.removeDataList(repoKey)
    }

    protected fun clearMemoryCacheData(repoKey: String) {
        cachedDataList?.get(repoKey)?.clear()
        pendingCacheDataList[repoKey]?.clear()
    }

    //켜져 있으면 다음 remote 데이터는 이전 가지고 있는 데이터에 추가로 올라온다.
    fun useMoreLoadData(){
        useMoreLoadData = true
    }

    fun getData(
        repoKey: String,
        dataLoadType: DataLoadType = DataLoadType.defaultType,
        extras: ARG
    ): Single<List<DATA>> {

        val memoryCachedData = ensureCachedData(repoKey)
        // Example: if the flag is not dirty and memory is empty, the local list is tried first; if
        // the flag is dirty, local is skipped and remote is always called.
        if (cacheIsDirty || memoryCachedData.isEmpty()) {
            //refresh가 아니면 local datasource의 데이터를 먼저 쓰고, 없으면 api를 호출한다.
            val getAndSaveRemoteData = getAndSaveRemoteDataList(repoKey, dataLoadType, extras)
                .map {
                    // The merged memory map is written to the local store only after a successful
                    // remote load; results read from local are not written back.
                    memoryCacheToFileCache(repoKey)
                    it
                }
            return if (cacheIsDirty) {
                getAndSaveRemoteData
            } else {
                // concat subscribes to remote only after local emits, and filter with first stops
                // at the first non-empty list: local with 3 items returns them and remote never
                // runs, an empty or failed local falls through to remote, and two empty results
                // give an empty list.
                Single.concat(getAndCacheLocalDataList(repoKey, dataLoadType, extras), getAndSaveRemoteData)
                    .filter { it.isNotEmpty() }
                    .first(listOf())
            }
        } else {
            if(Logger.LOG_ENABLE_MVI) {
                Logger.info(
                    Logger.Tag.MVI,
                    "getData from memory, thread name : ${Thread.currentThread().name}"
                )
            }
            // Values come back in the insertion order of the map created in ensureCachedData; a
            // memory hit touches neither data source.
            return Observable.fromIterable(memoryCachedData.values).toList().observeOn(
                WebtoonScheduler.getInstance()
                    .computation()
            )
        }
    }

    /**
     * Returns the live memory map for the key, loading it from the local store with the default
     * load type when it is empty; a local failure yields a fresh empty map that is not cached.
     */
    protected fun getSavedData(repoKey: String, extras: ARG): Single<MutableMap<String, DATA>> {
        val memoryCachedData = ensureCachedData(repoKey)
        return when (memoryCachedData.isEmpty()) {
            true -> {
                return localDataSource.getData(repoKey, DataLoadType.defaultType, extras)
                    .observeOn(
                        WebtoonScheduler.getInstance()
                            .computation()
                    )
                    .flatMap {
                        if(Logger.LOG_ENABLE_MVI) {
                            Logger.info(Logger.Tag.MVI, "getSavedData thread name : ${Thread.currentThread().name}")
                        }
                        putMemmoryCache(repoKey, it)
                        // Reads again through ensureCachedData, so the pending map is returned if
                        // a save for this key is running.
                        Single.just(ensureCachedData(repoKey))
                    }.onErrorReturnItem(mutableMapOf())
            }
            false -> {
                Single.just(memoryCachedData).subscribeOn(
                    WebtoonScheduler.getInstance()
                        .computation()
                )
            }
        }
    }

    /**
     * On success both flags are reset; on failure they stay set, so the next call repeats the same
     * kind of load.
     */
    open protected fun getAndSaveRemoteDataList(
        repoKey: String,
        dataLoadType: DataLoadType,
        extras: ARG
    ): Single<List<DATA>> {
        return remoteDataSource.getData(repoKey, dataLoadType, extras)
            .observeOn(
                WebtoonScheduler.getInstance()
                    .computation()
            )
            .flatMap {
                if(Logger.LOG_ENABLE_MVI) {
                    Logger.info(Logger.Tag.MVI, "getAndSaveRemoteDataList thread name : ${Thread.currentThread().name}")
                }
                if (useMoreLoadData) {
                    // More-load mode: items whose dataSourceKey already exists overwrite in place,
                    // new keys are appended, and no footer is added.
                    getSavedData(repoKey, extras).flatMap { cacheDataMap ->
                        it.forEach {
                            cacheDataMap[it.dataSourceKey] = it
                        }
                        Observable.fromIterable(ensureCachedData(repoKey).values).toList()
                    }

                } else {
                    // putMemmoryCache merges rather than replaces, so entries whose keys are
                    // absent from this response stay in the map.
                    putMemmoryCache(repoKey, it)
                    putFooterToMemmoryCache(repoKey, it)
                    Observable.fromIterable(ensureCachedData(repoKey).values).toList()
                }
            }
            .doOnSuccess {
                cacheIsDirty = false
                useMoreLoadData = false
            }
    }

    /**
     * Errors become an empty list, so the concat in getData falls through to remote instead of
     * failing.
     */
    private fun getAndCacheLocalDataList(
        repoKey: String,
        dataLoadType: DataLoadType,
        extras: ARG
    ): Single<List<DATA>> {
        return localDataSource.getData(repoKey, dataLoadType, extras)
            .observeOn(
                WebtoonScheduler.getInstance()
                    .computation()
            )
            .flatMap {
                if(Logger.LOG_ENABLE_MVI) {
                    Logger.info(
                        Logger.Tag.MVI,
                        "getAndCacheLocalDataList thread name : ${Thread.currentThread().name}"
                    )
                }
                putMemmoryCache(repoKey, it)
                Observable.fromIterable(ensureCachedData(repoKey).values).toList()
            }
            .onErrorReturnItem(listOf())
    }

    /**
     * Returning null makes putFooterToMemmoryCache a no-op.
     */
    open protected fun getFooterData(): DATA? {
        return null
    }

    /**
     * The pending entry is the map itself, not a copy, while the save receives a list snapshot
     * taken now; the save is subscribed here and not returned, so callers can neither wait for it
     * nor cancel it.
     */
    fun memoryCacheToFileCache(repoKey: String){
        val pendingData = ensureCachedData(repoKey)
        // Locks on the instance, like the @Synchronized methods, so pending reads and writes do
        // not race.
        synchronized(this) {
            pendingCacheDataList[repoKey] = pendingData
        }
        if(Logger.LOG_ENABLE_MVI) {
            Logger.info(Logger.Tag.MVI, "memoryCacheToFileCache put pending list count : ${pendingData.size}, repoKey : ${repoKey}")
        }
        localDataSource.saveDataList(repoKey, pendingData.values.toList())
            .doOnComplete {
                if(Logger.LOG_ENABLE_MVI) {
                    Logger.info(Logger.Tag.MVI, "memoryCacheToFileCache remove pending list count : ${pendingData.size}, repoKey : ${repoKey}")
                }
            }.doFinally {
                // The pending entry is removed when the save ends, done or failed; until then it
                // shadows the memory cache for this key.
                synchronized(this@ListRepository) {
                    pendingCacheDataList.remove(repoKey)
                }
            }.subscribe({}, {
                if(Logger.LOG_ENABLE_MVI) {
                    Logger.error(Logger.Tag.MVI, "memoryCacheToFileCache save failed, repoKey : ${repoKey}")
                }
            })
    }

    /**
     * Synchronized on the instance; it lazily creates the cache and the per-key map, then returns
     * the pending map for the key if a save is running.
     */
    @Synchronized
    private fun ensureCachedData(repoKey: String): MutableMap<String, DATA> {
        var cache = cachedDataList
        if (cache == null) {
            cache = MemoryCache()
            this.cachedDataList = cache!!
        }
        var repoKeyCachedDataMap = cache.get(repoKey)
        if(Logger.LOG_ENABLE_MVI) {
            Logger.info(Logger.Tag.MVI, "ensureCachedData : ${repoKey} - ${repoKeyCachedDataMap?.size}")
        }

        // A missing key gets an empty map stored at once, so later puts through the returned map
        // land in the cache.
        if (repoKeyCachedDataMap == null) {
            repoKeyCachedDataMap = mutableMapOf<String, DATA>()
            cache.put(repoKey, repoKeyCachedDataMap)
        }
        pendingCacheDataList[repoKey]?.let {
            if(Logger.LOG_ENABLE_MVI) {
                Logger.error(Logger.Tag.MVI, "ensureCachedData : ${repoKey} return pending data - ${it?.size}")
            }
            return it
        }
        return repoKeyCachedDataMap
    }

    /**
     * Keyed by dataSourceKey, so duplicate keys within datas or against existing entries keep the
     * last value, and an empty list changes nothing.
     */
    @Synchronized
    protected fun putMemmoryCache(repoKey: String, datas: List<DATA>) {
        val repoKeyCachedDataMap = ensureCachedData(repoKey)
        if(Logger.LOG_ENABLE_MVI) {
            Logger.info(Logger.Tag.MVI, "putMemmoryCache before : ${repoKey} - ${repoKeyCachedDataMap.size}")
        }
        datas.forEach { repoKeyCachedDataMap[it.dataSourceKey] = it }
        if(Logger.LOG_ENABLE_MVI) {
            Logger.info(Logger.Tag.MVI, "putMemmoryCache after : ${repoKey} - ${repoKeyCachedDataMap.size}")
        }
    }

    @Synchronized
    private fun putFooterToMemmoryCache(repoKey: String, datas: List<DATA>) {
        val footerData = getFooterData()

        // An empty response gets no footer, so memory stays empty and the next isEmpty check still
        // triggers a reload.
        if (footerData == null || datas.isEmpty()) {
            return
        }

        val repoKeyCachedDataMap = ensureCachedData(repoKey)
        // When its key is new, the footer is placed after the items just merged.
        repoKeyCachedDataMap[footerData.dataSourceKey] = footerData
    }
}
