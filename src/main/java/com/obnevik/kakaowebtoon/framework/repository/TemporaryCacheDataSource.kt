/*
 * Keeps lists of view items per repository key in a two-level cache: an in-memory map from repoKey
 * to a LinkedHashMap keyed by each item's dataSourceKey, backed by a JSON file per repoKey. Reads
 * try the memory map first and fall back to the file only when the map is empty, merging file
 * items into memory. Every add, remove, replace or changed update edits the live memory map and
 * then writes the whole list to the file in the background. A repoKey marked dirty by resetData
 * skips both reads and returns whatever memory holds, until a later write succeeds. All shared
 * maps and flags are guarded by memLock.
 */
package com.obnevik.kakaowebtoon.framework.repository

import androidx.annotation.VisibleForTesting
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.repository.cache.ByteProviderUtils
import com.obnevik.kakaowebtoon.framework.repository.cache.CacheDuration
import com.obnevik.kakaowebtoon.framework.repository.cache.FileCache
import com.obnevik.kakaowebtoon.framework.repository.cache.FileCacheFactory
import com.obnevik.kakaowebtoon.framework.repository.cache.MemoryCache
import com.obnevik.kakaowebtoon.log.Logger
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import com.obnevik.kakaowebtoon.util.schedulers.WebtoonScheduler
import io.reactivex.Completable
import io.reactivex.Single
import java.io.InputStreamReader

abstract class TemporaryCacheDataSource<DATA : ViewData>(dataClass: Class<DATA>? = null) : CacheViewDataSource<DATA> {
    // A subclass that names its item type only as the type argument gets the class from there.
    private val dataClass: Class<DATA> = dataClass ?: itemClassOf(javaClass)

    /**
     * Finds the item class by walking the superclass chain. For class A : B() where B :
     * TemporaryCacheDataSource<Foo>(), A's superclass B is a plain Class, so the walk moves on to
     * B's superclass, which is TemporaryCacheDataSource<Foo>, and Foo is returned.
     */
    private companion object {
        @Suppress("UNCHECKED_CAST")
        fun <DATA> itemClassOf(cls: Class<*>): Class<DATA> {
            var type: java.lang.reflect.Type? = cls.genericSuperclass
            while (type != null) {
                if (type is java.lang.reflect.ParameterizedType && type.rawType == TemporaryCacheDataSource::class.java) {
                    val arg = type.actualTypeArguments[0]
                    // A parameterized argument such as Foo<Bar> yields its raw class Foo, since
                    // the file cache type is built from a Class.
                    return (if (arg is java.lang.reflect.ParameterizedType) arg.rawType else arg) as Class<DATA>
                }
                // Steps to the next superclass, going through the raw class when the current step
                // is parameterized; once a type is neither a Class nor parameterized, the walk
                // ends.
                type = ((type as? java.lang.reflect.ParameterizedType)?.rawType as? Class<*> ?: type as? Class<*>)?.genericSuperclass
            }
            // Reached when no superclass in the chain is TemporaryCacheDataSource with a type
            // argument.
            throw IllegalStateException("${cls.name} names no item type for TemporaryCacheDataSource")
        }
    }
    /**
     * Created on first use in the ensure methods; each value is the LinkedHashMap for one repoKey,
     * so items keep their insertion order.
     */
    private var cachedDataList: MemoryCache<String, Any>? = null

    /**
     * Set to true by resetData; cleared after a successful add, remove, replace or update on the
     * same key.
     */
    private var isDirtyList = HashMap<String, Boolean>()

    /**
     * Shape of each cache file: the write time in milliseconds, the format number checked on read,
     * and the serialized item list.
     */
    data class FileTimestamp(val timestamp: Long, val versionCode: Int, val data: JsonElement)


    // memoryCacheClear() 이후 true, 캐쉬 읽기 오류를 그대로 전달한다.
    private var isFileCacheTest: Boolean = false

    // 파일 캐쉬에 저장 중인 데이터
    private val pendingCacheDataList = HashMap<String, MutableMap<String, DATA>>()
    /**
     * Guards cachedDataList, the per-key maps inside it, isDirtyList and pendingCacheDataList.
     * Blocks nest, which works because JVM monitors are reentrant.
     */
    private val memLock = Object()

    /**
     * NONE means not yet set; isValidCache replaces it with getInitCacheDuration() on the first
     * expiry check.
     */
    private var cacheDuration: CacheDuration = CacheDuration.NONE

    private var gson: Gson? = null

    /**
     * Built once: the subclass's createGson() if it returns one, else the shared KoinHelper
     * instance.
     */
    private fun getGson(): Gson =
        gson ?: (createGson() ?: KoinHelper.gson).also { gson = it }

    protected open fun getInitCacheDuration(): CacheDuration {
        return CacheDuration.ONE_HOUR
    }

    /**
     * Once PERMANENT is set it can't be changed. PERMANENT_ONESHOT is dropped back to ONE_HOUR by
     * rollbackOneShot after the next cache read ends.
     */
    fun changeCacheDuration(cacheDuration: CacheDuration) {
        if (this.cacheDuration != CacheDuration.PERMANENT) {
            this.cacheDuration = cacheDuration
        }
    }


    /**
     * Extra test used by checkCacheData; by default every item passes.
     */
    override fun conditionCheck(viewData: DATA): Boolean = true

    protected open fun createGson(): Gson? {
        return null
    }

    private val fileCache: FileCache = FileCacheFactory.getInstance().getOrCreateIfNeed()

    /**
     * Built from dataClass so Gson can read and write a typed list despite erasure of DATA.
     */
    protected val cacheDataType: TypeToken<List<DATA>>
        get() = TypeToken.getParameterized(
            MutableList::class.java,
            dataClass
        ) as TypeToken<List<DATA>>

    /**
     * Returns null when there is no file, when the file's versionCode is below 2512, when it has
     * expired (unless skipExpiryCheck) or when parsing fails. Only in file-cache test mode does a
     * parse failure propagate.
     */
    private fun getDataFromFile(
        repoKey: String,
        skipExpiryCheck: Boolean
    ): List<DATA>? {
        return fileCache.get(repoKey)?.let { entry ->
            InputStreamReader(entry.inputStream).use { reader ->
                var rawData: FileTimestamp? = null
                try {
                    rawData = getGson().fromJson(reader, FileTimestamp::class.java)
                    // versionCode 가 2512 미만인 파일은 사용하지 않음
                    if (rawData.versionCode >= 2512 && (skipExpiryCheck || isValidCache(rawData.timestamp))) {
                        // The inner data is parsed in a second pass because its element type is
                        // known only through cacheDataType.
                        getGson().fromJson<Any>(rawData.data, cacheDataType.type) as List<DATA>
                    } else {
                        if (Logger.enableLogging) Logger.info("local data expired : time over")
                        null
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // rawData is still null here when the outer wrapper failed to parse.
                    Logger.error("repoKey : $repoKey, data : ${rawData?.data}")
                    Logger.e(e)
                    FirebaseCrashlytics.getInstance().recordException(e)
                    if (isFileCacheTest) {
                        throw e
                    } else null
                }
            }
        }
    }

    /**
     * Returns the live map, not a copy: callers that change it change the cached entry itself. An
     * absent key gets an empty map stored for it.
     */
    private fun ensureMemCachedData(repoKey: String): MutableMap<String, DATA> {
        // The MemoryCache is created lazily under the lock.
        val memoryList = synchronized(memLock) { cachedDataList ?: MemoryCache<String, Any>().also { cachedDataList = it } }
        return synchronized(memLock) {
            val cachedMap = memoryList.get(repoKey) as MutableMap<String, DATA>?
            if (Logger.LOG_ENABLE_MVI) Logger.info(
                Logger.Tag.MVI,
                "ensureCachedData : " + repoKey + " - " + cachedMap?.size + ", " + System.identityHashCode(
                    cachedMap
                )
            )
            cachedMap ?: LinkedHashMap<String, DATA>().also {
                memoryList.put(repoKey, it)
            }
        }
    }

    /**
     * Same lookup as ensureMemCachedData, but returns a snapshot of the values taken under the
     * lock, so later changes to the map don't show in the list.
     */
    private fun ensureMemCachedDataValues(repoKey: String): List<DATA> {
        val memoryList = synchronized(memLock) { cachedDataList ?: MemoryCache<String, Any>().also { cachedDataList = it } }
        return synchronized(memLock) {
            val cachedMap = memoryList.get(repoKey) as MutableMap<String, DATA>?
            if (Logger.LOG_ENABLE_MVI) Logger.info(
                Logger.Tag.MVI,
                "ensureCachedData : " + repoKey + " - " + cachedMap?.size + ", " + System.identityHashCode(
                    cachedMap
                )
            )
            cachedMap?.values?.toList() ?: LinkedHashMap<String, DATA>().also {
                memoryList.put(repoKey, it)
            }.values.toList()
        }
    }

    /**
     * Emits the live memory map for repoKey. A non-empty memory map wins and the file is never
     * opened; an empty one leads to a file read whose items are merged into memory. Any error,
     * including a dirty key or an empty file, falls back to the memory map, which may be empty.
     */
    private fun getCacheData(
        repoKey: String,
        skipExpiryCheck: Boolean = false
    ): Single<MutableMap<String, DATA>> {
        val dataSingle = Single.create<MutableMap<String, DATA>> { emitter ->
            if (Logger.LOG_ENABLE_MVI) Logger.info(
                Logger.Tag.MVI,
                "getData from memory, thread name : ${Thread.currentThread().name}"
            )
            // A dirty key fails here, so concat ends at once without reading the file and
            // onErrorReturn supplies the current memory map.
            if (synchronized(memLock) { isDirtyList[repoKey] } == true) {
                emitter.onError(WebtoonException("cache is dirty"))
                return@create
            }

            emitter.onSuccess(ensureMemCachedData(repoKey))
        }.subscribeOn(WebtoonScheduler.getInstance().computation())

        val fileSingle = Single.create<List<DATA>> { emitter ->
            if (Logger.LOG_ENABLE_MVI) Logger.info("getData from file, thread name : ${Thread.currentThread().name}")
            if (synchronized(memLock) { isDirtyList[repoKey] } == true) {
                emitter.onError(WebtoonException("cache is dirty"))
                return@create
            }

            val result = getDataFromFile(repoKey, skipExpiryCheck)
            if (Logger.LOG_ENABLE_MVI) Logger.info("get file cache data : ${result?.size}")
            if (!emitter.isDisposed) {
                // An empty file list counts as a miss, like a missing or expired file.
                if (result.isNullOrEmpty()) {
                    emitter.onError(WebtoonException("FileCache is empty"))
                } else {
                    emitter.onSuccess(result)
                }
            }
        }.subscribeOn(WebtoonScheduler.getInstance().io()).observeOn(WebtoonScheduler.getInstance().computation())
            .map {
                // File items go into memory, so later reads on this key are served from memory.
                putMemmoryCache(repoKey, it)
                ensureMemCachedData(repoKey)
            }
        // concat subscribes to the file source only if the memory result was filtered out as
        // empty, and firstOrError stops after the first non-empty map.
        return Single.concat(dataSingle, fileSingle).filter { it.isNotEmpty() }.firstOrError().onErrorReturn {
            // A one-shot permanent duration lasts for one read, ending in success or error.
            rollbackOneShot()
            if (isFileCacheTest) throw it
            ensureMemCachedData(repoKey)
        }.doOnSuccess { rollbackOneShot() }
    }

    /**
     * Mirrors getCacheData but emits snapshot lists instead of the live map; used by getData.
     */
    private fun getCacheDataValues(
        repoKey: String,
        skipExpiryCheck: Boolean = false
    ): Single<List<DATA>> {
        val dataSingle = Single.create<List<DATA>> { emitter ->
            if (Logger.LOG_ENABLE_MVI) Logger.info(
                Logger.Tag.MVI,
                "getData from memory, thread name : ${Thread.currentThread().name}"
            )
            if (synchronized(memLock) { isDirtyList[repoKey] } == true) {
                emitter.onError(WebtoonException("cache is dirty"))
                return@create
            }
            emitter.onSuccess(ensureMemCachedDataValues(repoKey))
        }.subscribeOn(WebtoonScheduler.getInstance().computation())

        val fileSingle = Single.create<List<DATA>> { emitter ->
            if (Logger.LOG_ENABLE_MVI) Logger.info("getData from file, thread name : ${Thread.currentThread().name}")
            if (synchronized(memLock) { isDirtyList[repoKey] } == true) {
                emitter.onError(WebtoonException("cache is dirty"))
                return@create
            }
            val result = getDataFromFile(repoKey, skipExpiryCheck)
            if (Logger.LOG_ENABLE_MVI) Logger.info("get file cache data : ${result?.size}")
            if (!emitter.isDisposed) {
                if (result.isNullOrEmpty()) {
                    emitter.onError(WebtoonException("FileCache is empty"))
                } else {
                    emitter.onSuccess(result)
                }
            }
        }.subscribeOn(WebtoonScheduler.getInstance().io()).observeOn(WebtoonScheduler.getInstance().computation())
            .map {
                putMemmoryCache(repoKey, it)
                ensureMemCachedDataValues(repoKey)
            }
        return Single.concat(dataSingle, fileSingle).filter { it.isNotEmpty() }.firstOrError().onErrorReturn {
            rollbackOneShot()
            if (isFileCacheTest) throw it
            ensureMemCachedDataValues(repoKey)
        }.doOnSuccess { rollbackOneShot() }
    }

    /**
     * return cache is valid, false if cache is expired.
     */
    private fun isValidCache(time: Long): Boolean {
        // The first check fixes the duration; a subclass returning NONE is rejected so the check
        // below has a real expiry time.
        if (cacheDuration == CacheDuration.NONE) {
            cacheDuration = getInitCacheDuration().also {
                if (it == CacheDuration.NONE) throw WebtoonException("getInitCacheDuration() must not return CacheDuration.NONE")
            }
        }
        return when (cacheDuration) {
            CacheDuration.PERMANENT, CacheDuration.PERMANENT_ONESHOT -> true
            else -> time + cacheDuration.expiredCacheTime > System.currentTimeMillis()
        }
    }

    /**
     * 메모리 캐쉬 데이터를 파일 캐쉬에 개별 백업
     */
    private fun memoryCacheToFileCache(
        repoKey: String,
        map: MutableMap<String, DATA>,
        list: List<DATA>
    ) {
        // A newer write for the same key replaces this map, so the check in doOnTerminate leaves
        // the newer entry in place.
        synchronized(memLock) { pendingCacheDataList[repoKey] = map }
        if (Logger.LOG_ENABLE_MVI) Logger.info(
            Logger.Tag.MVI,
            "memoryCacheToFileCache put pending list count : " + map.size + ", repoKey : " + repoKey
        )
        // The result is not awaited. saveDataList always completes, even after a failed write, so
        // this write's pending entry is removed unless a newer write has replaced it.
        saveDataList(repoKey, list)
            .doOnTerminate {
                if (Logger.LOG_ENABLE_MVI) Logger.info(
                    Logger.Tag.MVI,
                    "memoryCacheToFileCache remove pending list count : " + map.size + ", repoKey : " + repoKey
                )
                synchronized(memLock) { if (pendingCacheDataList[repoKey] === map) pendingCacheDataList.remove(repoKey) }
            }.subscribe()
    }

    /**
     * Writes versionCode 2512, which passes the version check in getDataFromFile, and the current
     * time, which restarts expiry.
     */
    private fun putDataToFile(repoKey: String, list: List<DATA>) {
        if (Logger.LOG_ENABLE_MVI) Logger.info("FileCacheDataSource >>>> putDataToFile(${list.size})")
        val data = getGson().toJsonTree(list, cacheDataType.type)
        val timestampData = JsonObject()
        timestampData.addProperty("timestamp", System.currentTimeMillis())
        timestampData.addProperty("versionCode", 2512)
        timestampData.add("data", data)
        fileCache.put(repoKey, ByteProviderUtils.create(timestampData))
    }

    /**
     * Merges by dataSourceKey: existing keys are overwritten, other entries stay, and among
     * duplicates in list the later item wins. Returns the live map.
     */
    private fun putMemmoryCache(
        repoKey: String,
        list: List<DATA>
    ): MutableMap<String, DATA> {
        val cachedMap = ensureMemCachedData(repoKey)
        if (Logger.LOG_ENABLE_MVI) Logger.info(
            Logger.Tag.MVI,
            "putMemmoryCache before : " + repoKey + " - " + cachedMap.size + ", " + list.size + " " + Thread.currentThread()
        )
        synchronized(memLock) {
            list.forEach { cachedMap[it.dataSourceKey] = it }
        }
        if (Logger.LOG_ENABLE_MVI) Logger.info(
            Logger.Tag.MVI,
            "putMemmoryCache after : " + repoKey + " - " + cachedMap.size + ", " + Thread.currentThread()
        )
        return cachedMap
    }

    /**
     * Only PERMANENT_ONESHOT changes; every other duration is left as it is.
     */
    private fun rollbackOneShot() {
        when (cacheDuration) {
            CacheDuration.PERMANENT_ONESHOT -> {
                cacheDuration = CacheDuration.ONE_HOUR
            }

            else -> {}
        }
    }

    /**
     * Always completes, even when the write throws, so callers chained after it keep running;
     * failures are only logged and reported.
     */
    private fun saveDataList(repoKey: String, list: List<DATA>): Completable {
        return Completable.create { emitter ->
            if (Logger.LOG_ENABLE_MVI) Logger.info("FileCacheDataSource saveDataList thread name : ${Thread.currentThread().name}")
            try {
                if (Logger.enableLogging) {
                    Logger.info("save count : ${list.size}")
                }
                putDataToFile(repoKey, list)
            } catch (e: Exception) {
                Logger.e(e)
                FirebaseCrashlytics.getInstance().recordException(e)
            } finally {
                emitter.onComplete()
            }
        }.subscribeOn(WebtoonScheduler.getInstance().io())
    }

    /**
     * Empties the memory map and pending map in place, so holders of those maps see them empty,
     * then writes an empty list to the file. A later read finds the empty file, treats it as a
     * miss and returns the empty memory map.
     */
    override fun clearData(repoKey: String) = Completable.create { emitter ->
        if (Logger.LOG_ENABLE_MVI) Logger.info("FileCacheDataSource removeDataList thread name : ${Thread.currentThread().name}")
        synchronized(memLock) {
            (cachedDataList?.get(repoKey) as MutableMap<String, DATA>?)?.clear()
            pendingCacheDataList[repoKey]?.clear()
        }
        emitter.onComplete()
    }
        .subscribeOn(WebtoonScheduler.getInstance().io())
        .andThen(saveDataList(repoKey, emptyList()))

    /**
     * Classes are compared exactly, so a subclass of a listed class does not match. An empty
     * cacheData or clazzs gives false.
     */
    fun checkCacheData(cacheData: List<DATA>, clazzs: List<Class<DATA>>): Boolean {
        return cacheData.any { data -> clazzs.any { data.javaClass == it && conditionCheck(data) } }
    }

    /**
     * 데이터 추가 (이미 있는 아이템이면 변경)
     */
    fun addAndGetData(repoKey: String, addList: List<DATA>): Single<List<DATA>> {
        // skipExpiryCheck is true, so an expired file still seeds the merge instead of being
        // dropped.
        return getCacheData(repoKey, true).map { cache ->
            if (Logger.LOG_ENABLE_MVI) Logger.info(
                Logger.Tag.MVI,
                "addAndGetData before data size : " + cache.size
            )
            // A remove that ran since the read put a new map in the memory entry; the items go into the entry that
            // stands now, and the list is read in the same lock, so that the list returned and kept holds them.
            val (current, list) = synchronized(memLock) {
                // Example: memory {a:A1, b:B1} and addList [B2, C1] give {a:A1, b:B2, c:C1}, and
                // that list is returned and written to the file.
                ensureMemCachedData(repoKey).let { map -> addList.forEach { map[it.dataSourceKey] = it }; map to map.values.toList() }
            }
            if (Logger.LOG_ENABLE_MVI) Logger.info(
                Logger.Tag.MVI,
                "addAndGetData after data size : " + current.size
            )
            memoryCacheToFileCache(repoKey, current, list)
            list
        }.doOnSuccess {
            synchronized(memLock) { isDirtyList[repoKey] = false }
        }
    }

    /**
     * 데이터 삭제
     */
    fun removeAndGetData(
        repoKey: String,
        clazzs: List<Class<DATA>>
    ): Single<List<DATA>> {
        // Like add, reads with skipExpiryCheck so expired file data is still the base for the
        // removal.
        return getCacheData(repoKey, true).map { cachedDataMap ->
            val removeList = LinkedHashMap<String, DATA>()
            // Read from a copy made under the lock: a clear or an add on the same key changes the map in place.
            synchronized(memLock) { cachedDataMap.toMap() }.forEach {
                // Exact class match, as in checkCacheData.
                if (clazzs.any { clazz -> it.value.javaClass == clazz }) {
                    removeList[it.key] = it.value
                }
            }
            // With nothing to remove, neither memory nor the file is touched; the current values
            // are returned.
            if (removeList.isNotEmpty()) {
                if (Logger.LOG_ENABLE_MVI) Logger.info(
                    Logger.Tag.MVI,
                    "removeAndGetData before data size : " + cachedDataMap.size
                )
                synchronized(memLock) {
                    // A new map is built and stored instead of editing in place, so anyone still
                    // holding the old map keeps its full content.
                    val tempCache = cachedDataMap.toMutableMap()
                    removeList.forEach {
                        tempCache.remove(it.key)
                    }
                    cachedDataList?.put(repoKey, tempCache)
                    memoryCacheToFileCache(repoKey, tempCache, tempCache.values.toList())
                }
                if (Logger.LOG_ENABLE_MVI) Logger.info(
                    Logger.Tag.MVI,
                    "removeAndGetData after data size : " + cachedDataMap.size
                )
            }
            // Reads the entry now stored, which is the new map after a removal.
            ensureMemCachedDataValues(repoKey)
        }.doOnSuccess {
            synchronized(memLock) { isDirtyList[repoKey] = false }
        }
    }


    /**
     * 데이터를 기존의 내용을 지우고 대체
     */
    fun replaceAndGetData(repoKey: String, dataList: List<DATA>): Single<List<DATA>> {
        // Doesn't read the file and sets no scheduler, so it runs on the subscriber's thread.
        return Single.fromCallable {
            // Clear and merge share one lock so no reader sees the map half filled. Example:
            // memory {a, b} and dataList [b2, c] leave {b:b2, c}. The same map object is kept.
            val map = synchronized(memLock) {
                (cachedDataList?.get(repoKey) as MutableMap<String, DATA>?)?.clear()
                putMemmoryCache(repoKey, dataList)
            }
            val list = ensureMemCachedDataValues(repoKey)
            memoryCacheToFileCache(repoKey, map, list)
            list
        }.doOnSuccess {
            synchronized(memLock) { isDirtyList[repoKey] = false }
        }
    }

    override fun getData(repoKey: String): Single<List<DATA>> =
        getCacheDataValues(repoKey)

    override fun updateAndGetData(
        repoKey: String,
        dataList: List<DATA>
    ): Single<List<DATA>> {
        // Unlike add and remove, this read applies expiry, so an expired file contributes nothing
        // to the base.
        return getCacheData(repoKey).map { _ ->
            var changedData = false
            // A remove that ran since the read put a new map in the memory entry; the items go into the entry that stands now.
            val cacheDataMap = synchronized(memLock) {
                val cacheDataMap = ensureMemCachedData(repoKey)
                if (Logger.LOG_ENABLE_MVI) Logger.info(
                    Logger.Tag.MVI,
                    "cacheDataMap change before data : " + dataList.size + ", cache : " + cacheDataMap.size + ", " + System.identityHashCode(
                        cacheDataMap
                    )
                )

                dataList.forEach {
                    // Compares with != (equals), so an item equal to the cached one doesn't count
                    // as a change. Example: cache {a:A1} with dataList [A1, B1] changes only b.
                    if (cacheDataMap[it.dataSourceKey] != it) {
                        cacheDataMap[it.dataSourceKey] = it
                        changedData = true
                    }
                }
                if (Logger.LOG_ENABLE_MVI) Logger.info(
                    Logger.Tag.MVI,
                    "cacheDataMap change after data : " + dataList.size + ", cache : " + cacheDataMap.size + ", " + System.identityHashCode(
                        cacheDataMap
                    )
                )
                cacheDataMap
            }

            val list = ensureMemCachedDataValues(repoKey)
            // The file is written only if something changed; an update that changes nothing leaves
            // the file and its timestamp alone.
            if (changedData)
                memoryCacheToFileCache(
                    repoKey,
                    cacheDataMap,
                    list
                )
            list
        }.doOnSuccess {
            synchronized(memLock) { isDirtyList[repoKey] = false }
        }
    }

    /**
     * 메모리 캐쉬를 비우고, 이후 캐쉬 읽기 오류를 그대로 전달하도록 설정
     */
    @VisibleForTesting
    fun memoryCacheClear() {
        // Not done under memLock. From here on, file parse errors and read errors reach
        // subscribers instead of falling back to memory.
        cachedDataList?.clear()
        isFileCacheTest = true
    }

    /**
     * repoKey 의 캐쉬에 dirty flag 를 설정한다.
     */
    fun resetData(repoKey: String) {
        // Until a later write on this key succeeds, reads skip both memory and file loading and
        // return the current memory map through the error fallback.
        synchronized(memLock) { isDirtyList[repoKey] = true }
    }
}
