/*
 * Keeps, for each repository key, a map of view data plus at most one metadata object in memory,
 * and mirrors it to a JSON file through FileCache. Reads go through getCacheData: it returns the
 * in-memory map when it is not empty. Otherwise it loads the file, checking its version and age,
 * and merges the result into that same map. Writes merge into the shared map under mutex, then
 * start a separate coroutine that saves the file. That coroutine runs under saveMutex and drops
 * the key from pendingCacheDataList when done. resetData flags a key dirty so the next read skips
 * the file, until a write clears the flag.
 */
package com.obnevik.kakaowebtoon.framework.repository.coroutine

import androidx.annotation.VisibleForTesting

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.repository.MetaData
import com.obnevik.kakaowebtoon.framework.repository.Model
import com.obnevik.kakaowebtoon.framework.repository.ViewData
import com.obnevik.kakaowebtoon.framework.repository.cache.ByteProviderUtils
import com.obnevik.kakaowebtoon.framework.repository.cache.CacheDuration
import com.obnevik.kakaowebtoon.framework.repository.cache.FileCache
import com.obnevik.kakaowebtoon.framework.repository.cache.FileCacheFactory
import com.obnevik.kakaowebtoon.framework.repository.cache.MemoryCache
import com.obnevik.kakaowebtoon.log.Logger
import com.obnevik.kakaowebtoon.util.withContextComputation
import com.obnevik.kakaowebtoon.util.withContextIo
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import com.obnevik.kakaowebtoon.util.schedulers.WebtoonDispatcher

import java.io.InputStreamReader
import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Subclasses fix the ViewData and MetaData classes; dataClass and metaClass are passed to Gson so
 * the file JSON can be turned back into typed objects.
 */
abstract class TemporaryCacheDataSource<T : ViewData, M : MetaData>(
    private val dataClass: Class<T>,
    private val metaClass: Class<M>
) : CacheViewDataSource {

    companion object{
        /**
         * Written into every file by putDataToFile; getDataFromFile rejects any file whose
         * versionCode is lower than this value.
         */
        private const val CACHE_VERSION = 2512
    }

    /**
     * Set only by memoryCacheClear; once true, a parse failure in getDataFromFile is rethrown
     * instead of being treated as a miss.
     */
    private var isFileCacheTest = false

    /**
     * A key that is absent counts as not dirty; resetData sets true, and add, replace and a remove
     * that changes data set it back to false.
     */
    private val isDirtyList = ConcurrentHashMap<String, Boolean>()

    /**
     * Each value is the LinkedHashMap for one key, keyed by dataSourceKey; the same instance is
     * handed to callers and changed in place, so its contents are touched under mutex.
     */
    private val cachedDataList = MemoryCache<String, Any>()

    /**
     * Holds the map given to memoryCacheToFileCache until saveDataList finishes; clearData empties
     * it together with the memory map.
     */
    private val pendingCacheDataList = ConcurrentHashMap<String, MutableMap<String, Model>>()

    /**
     * Kotlin Mutex is not reentrant, so helpers that lock it (ensureMemCachedData,
     * valuesToDataContainer, valuesToList) must never be called from inside a mutex.withLock
     * block.
     */
    private val mutex = Mutex()

    /**
     * Makes background file saves run one at a time, so two saves of one key never interleave
     * their writes.
     */
    private val saveMutex = Mutex()

    private val fileCache: FileCache = FileCacheFactory.getInstance().getOrCreateIfNeed()

    /**
     * NONE means not set yet; isValidCache fills it from getInitCacheDuration the first time a
     * file's age is checked.
     */
    private var cacheDuration: CacheDuration = CacheDuration.NONE

    private var gson: Gson? = null

    /**
     * Creates and registers an empty LinkedHashMap on first use, so every later caller for the key
     * shares one instance; insertion order is kept, which fixes the order of viewDataList.
     */
    private suspend fun ensureMemCachedData(repoKey: String): MutableMap<String, Model> = mutex.withLock {
        var cacheData = cachedDataList.get(repoKey) as MutableMap<String, Model>?
        if (Logger.LOG_ENABLE_MVI) {
            Logger.info(Logger.Tag.MVI, "ensureCachedData : $repoKey - ${cacheData?.size}, ${System.identityHashCode(cacheData)}")
        }
        if (cacheData == null) {
            cacheData = LinkedHashMap<String, Model>()
            cachedDataList.put(repoKey, cacheData)
        }
        cacheData
    }

    /**
     * forceGet is passed on as skipCheckTimestamp, so a forced read accepts an expired file but
     * still rejects an old version.
     */
    private suspend fun getCacheData(
        repoKey: String,
        forceGet: Boolean = false
    ): MutableMap<String, Model> {
        var cacheData: MutableMap<String, Model>? = withContextComputation {
            if (Logger.LOG_ENABLE_MVI) {
                Logger.info(Logger.Tag.MVI, "getData from memory, thread name : ${Thread.currentThread().name}")
            }

            val dirty = if (isDirtyList.get(repoKey) ?: false) true else false

            if (dirty) {
                null
            } else {
                ensureMemCachedData(repoKey)
            }
        }

        // An empty map, whether new or cleared, counts as a miss and falls through to the file.
        if (cacheData != null && cacheData.isNotEmpty()) {
            rollbackOneShot()
            return cacheData
        }

        cacheData = withContextIo {
            if (Logger.LOG_ENABLE_MVI) {
                Logger.info("getData from file, thread name : ${Thread.currentThread().name}")
            }
            val dirty = if (isDirtyList.get(repoKey) ?: false) true else false

            // The flag is read again on the IO thread because resetData may have run in between.
            val container: ModelContainer = if (dirty) {
                // dirty 상태이면 파일 캐시를 사용하지 않음
                emptyModelContainer()
            } else {
                val fileContainer = getDataFromFile(repoKey, forceGet)
                if (Logger.LOG_ENABLE_MVI) {
                    Logger.info("get file cache data : ${fileContainer?.viewDataList?.size}")
                }

                // If the coroutine was cancelled while reading, the file data is dropped and only
                // the empty container is merged.
                if (isActive && fileContainer != null) {
                    fileContainer
                } else {
                    emptyModelContainer()
                }
            }

            // Merging an empty container adds nothing, so the dirty or missing-file path returns
            // the existing map unchanged.
            withContextComputation {
                putAndGetMemoryCache(repoKey, container)

                ensureMemCachedData(repoKey)
            }
        }

        rollbackOneShot()

        return cacheData
    }

    /**
     * PERMANENT_ONESHOT lasts for one read: after the next getCacheData on either path it becomes
     * ONE_HOUR, and later file reads are checked against that age.
     */
    private fun rollbackOneShot() {
        when(cacheDuration) {
            CacheDuration.PERMANENT_ONESHOT -> cacheDuration = CacheDuration.ONE_HOUR
            else -> Unit
        }
    }

    protected fun getViewDataType(): TypeToken<List<T>> = TypeToken.getParameterized(List::class.java, dataClass) as TypeToken<List<T>>

    /**
     * Mirrors the JSON object built by putDataToFile; the property names must stay equal to
     * "timestamp", "versionCode", "data" and "meta" for Gson to map them.
     */
    data class FileTimestamp(
        val timestamp: Long,
        val versionCode: Int,
        val data: JsonElement,
        val meta: JsonElement?
    )

    private fun getDataFromFile(
        repoKey: String,
        skipCheckTimestamp: Boolean
    ): ModelContainer? {
        var data: ModelContainer? = null
        // A missing file entry leaves data null, which the caller treats as a miss.
        fileCache.get(repoKey)?.let { entry ->
            InputStreamReader(entry.inputStream).use { reader ->

                val fileTimestamp = getGson().fromJson(reader, FileTimestamp::class.java)
                // Example: a file with versionCode 2511 is rejected whatever its age; a current
                // file written at time t is accepted while t plus the duration's expiredCacheTime
                // is greater than now, or always under PERMANENT or PERMANENT_ONESHOT.
                if (fileTimestamp.versionCode >= CACHE_VERSION && (skipCheckTimestamp || isValidCache(fileTimestamp.timestamp))) {
                    // A failure while turning data or meta into typed objects is logged and
                    // reported to Crashlytics, then returned as null.
                    data = try {
                        val viewDataList = getGson().fromJson<List<T>>(fileTimestamp.data, getViewDataType().type)
                        val metaData = getGson().fromJson(fileTimestamp.meta, metaClass)
                        ModelContainer(viewDataList, metaData)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Logger.error("repoKey : $repoKey, data : ${fileTimestamp.data}")
                        Logger.e(e)
                        FirebaseCrashlytics.getInstance().recordException(e)
                        if (isFileCacheTest) {
                            throw e
                        }

                        null
                    }
                } else {
                    if (Logger.enableLogging) {
                        Logger.info("local data expired : time over")
                    }
                    data = null
                }
            }
        }
        return data
    }

    /**
     * Uses the subclass Gson when createGson returns one, otherwise KoinHelper.gson, and keeps
     * whichever was chosen for every later call.
     */
    private fun getGson(): Gson = gson ?: (createGson() ?: KoinHelper.gson).also { gson = it }

    protected open fun createGson(): Gson? = null

    /**
     * Throws WebtoonException when the subclass's initial duration is NONE, since NONE is kept as
     * the not-initialized marker.
     */
    private fun isValidCache(timestamp: Long): Boolean {
        if (cacheDuration == CacheDuration.NONE) {
            cacheDuration = getInitCacheDuration().let {
                if (it == CacheDuration.NONE) {
                    throw WebtoonException("getInitCacheDuration() must not return CacheDuration.NONE")
                }
                it
            }
        }

        return when(cacheDuration) {
            CacheDuration.PERMANENT,
            CacheDuration.PERMANENT_ONESHOT -> true
            else -> timestamp + cacheDuration.expiredCacheTime > System.currentTimeMillis()
        }
    }

    protected open fun getInitCacheDuration() : CacheDuration = CacheDuration.ONE_HOUR

    /**
     * Returns before anything is written: the save runs in a new coroutine on the computation
     * dispatcher. The map is turned into a container only when that coroutine holds both locks, so
     * changes made before then are saved too.
     */
    private fun memoryCacheToFileCache(repoKey: String, dataList: MutableMap<String, Model>) {
        pendingCacheDataList.put(repoKey, dataList)
        if (Logger.LOG_ENABLE_MVI) {
            Logger.info(Logger.Tag.MVI, "memoryCacheToFileCache put pending list count : ${dataList.size}, repoKey : $repoKey")
        }

        CoroutineScope(WebtoonDispatcher.getInstance().computation()).launch {
            saveMutex.withLock {
                val container = valuesToDataContainer(dataList)
                saveDataList(repoKey, container)
            }
        }
    }

    /**
     * The metadata is the first MetaData found in the map's insertion order; ViewData entries keep
     * their order.
     */
    private suspend fun valuesToDataContainer(dataList: Map<String, Model>): ModelContainer = mutex.withLock {
        ModelContainer(
                dataList.values.filterIsInstance(ViewData::class.java) as List<T>,
                dataList.values.filterIsInstance(MetaData::class.java).firstOrNull() as M?
            )
    }

    private suspend fun valuesToList(dataList: Map<String, Model>): List<Model> = mutex.withLock {
        dataList.values.toList()
    }

    /**
     * With clearAfter the map is emptied and refilled in place, so it holds exactly the
     * container's contents. Without it, entries with an existing dataSourceKey are overwritten and
     * keep their original position.
     */
    private suspend fun putAndGetMemoryCache(
        repoKey: String,
        container: ModelContainer,
        clearAfter: Boolean = false
    ): MutableMap<String, Model> {
        val dataList = ensureMemCachedData(repoKey)
        if (Logger.LOG_ENABLE_MVI) {
            Logger.info(Logger.Tag.MVI, "putMemmoryCache before : $repoKey - ${dataList.size}, ${container.viewDataList.size}, ${Thread.currentThread()}")
        }
        // ensureMemCachedData is called above rather than inside this block because it locks the
        // same mutex.
        mutex.withLock {
            if (clearAfter) {
                dataList.clear()
            }

            container.viewDataList.forEach { viewData ->
                dataList.put(viewData.dataSourceKey, viewData)
            }

            container.metaData?.also {
                dataList.put(it.dataSourceKey, it)
            }
        }

        if (Logger.LOG_ENABLE_MVI) {
            Logger.info(Logger.Tag.MVI, "putMemmoryCache after : $repoKey - ${dataList.size}, ${Thread.currentThread()}")
        }

        return dataList
    }

    private fun putDataToFile(repoKey: String, container: ModelContainer) {
        if (Logger.LOG_ENABLE_MVI) {
            Logger.info("TemporaryCacheDataSource >>>> putDataToFile(${container.viewDataList})")
        }
        // The timestamp is the save time, not the time the data was produced, so every save
        // restarts the expiry window.
        val jsonObj = JsonObject().apply {
            addProperty("timestamp", System.currentTimeMillis())
            addProperty("versionCode", CACHE_VERSION)
            add("data", getGson().toJsonTree(container.viewDataList, getViewDataType().type))
            add("meta", getGson().toJsonTree(container.metaData, metaClass))
        }
        fileCache.put(repoKey, ByteProviderUtils.create(jsonObj))
    }

    /**
     * Write failures are logged and reported but not thrown; the pending entry is removed in
     * finally, even after a failure.
     */
    private suspend fun saveDataList(repoKey: String, container: ModelContainer) = withContextIo {
        if (Logger.LOG_ENABLE_MVI) {
            Logger.info("TemporaryCacheDataSource saveDataList thread name : ${Thread.currentThread().name}")
        }
        try {
            if (Logger.enableLogging) {
                Logger.info("save count : ${container.viewDataList.size}")
            }
            putDataToFile(repoKey, container)
        } catch (e: Exception) {
            Logger.e(e)
            FirebaseCrashlytics.getInstance().recordException(e)
        } finally {
            if (Logger.LOG_ENABLE_MVI) {
                Logger.info(Logger.Tag.MVI, "TemporaryCacheDataSource saveDataList remove pending list count : ${pendingCacheDataList.get(repoKey)?.size}, repoKey : $repoKey")
            }
            pendingCacheDataList.remove(repoKey)
        }
    }

    /**
     * Loads through memory or file as needed and returns a container built from the shared map.
     */
    override suspend fun getData(repoKey: String): ModelContainer {
        val cacheData = getCacheData(repoKey)
        return valuesToDataContainer(cacheData)
    }

    /**
     * Entries are compared with equals, and only a real change starts a file save. Example: the
     * cache holds A under key a, and the call passes an equal A plus a new B. B is appended, diff
     * becomes true and one save starts. The dirty flag is cleared even when nothing changed.
     */
    override suspend fun addOrUpdateAndGetData(repoKey: String, data: ModelContainer): ModelContainer = withContextComputation {
        val cacheData = getCacheData(repoKey)
        var diff = false
        mutex.withLock {
            if (Logger.LOG_ENABLE_MVI) {
                Logger.info(Logger.Tag.MVI, "addOrUpdateAndGetData change before data : ${data.viewDataList.size}, cache : ${cacheData.size}, ${System.identityHashCode(cacheData)}")
            }

            data.viewDataList.forEach { viewData ->
                if (cacheData.get(viewData.dataSourceKey) != viewData) {
                    cacheData.put(viewData.dataSourceKey, viewData)
                    diff = true
                }
            }

            data.metaData?.also {
                if (cacheData.get(it.dataSourceKey) != it) {
                    cacheData.put(it.dataSourceKey, it)
                    diff = true
                }
            }

            if (Logger.LOG_ENABLE_MVI) {
                Logger.info(Logger.Tag.MVI, "addOrUpdateAndGetData change after data : ${data.viewDataList.size}, cache : ${cacheData.size}, ${System.identityHashCode(cacheData)}")
            }
        }

        if (diff) {
            memoryCacheToFileCache(repoKey, cacheData)
        }

        isDirtyList.put(repoKey, false)
        valuesToDataContainer(cacheData)
    }

    /**
     * Splits a mixed list into its ViewData items and the first MetaData, then uses the container
     * version.
     */
    suspend fun addOrUpdateAndGetData(repoKey: String, dataList: List<Model>): ModelContainer = addOrUpdateAndGetData(
        repoKey, ModelContainer(dataList.filterIsInstance<ViewData>(), dataList.filterIsInstance<MetaData>().firstOrNull())
    )

    fun resetData(repoKey: String) {
        isDirtyList.put(repoKey, true)
    }

    /**
     * Reads with forceGet so an expired file is still loaded before removal. Classes must match
     * exactly; subclasses of a listed class are kept.
     */
    override suspend fun removeAndGetData(repoKey: String, clazzs: List<Class<out Model>>): ModelContainer = withContextComputation {
        val cacheData = getCacheData(repoKey, true)
        if (Logger.LOG_ENABLE_MVI) {
            Logger.info(Logger.Tag.MVI, "removeAndGetData before data size : ${cacheData.size}")
        }
        var sz = 0
        val newData = mutex.withLock {
            sz = cacheData.size
            cacheData.filter {
                !clazzs.any { cls -> cls == it.value.javaClass }
            }
        }
        // If nothing was removed, the current contents are returned with no save and no change to
        // the dirty flag.
        if (sz == newData.size) {
            if (Logger.LOG_ENABLE_MVI) {
                Logger.info(Logger.Tag.MVI, "removeAndGetData after data size : ${cacheData.size}")
            }
            valuesToDataContainer(cacheData)
        } else {
            // Rebuilds the shared map in place from the filtered copy, so other holders of the map
            // see the removal.
            val newCacheData = putAndGetMemoryCache(repoKey, valuesToDataContainer(newData), true)
            if (Logger.LOG_ENABLE_MVI) {
                Logger.info(Logger.Tag.MVI, "removeAndGetData after data size : ${newCacheData.size}")
            }
            isDirtyList.put(repoKey, false)
            memoryCacheToFileCache(repoKey, newCacheData)
            valuesToDataContainer(newCacheData)
        }
    }

    /**
     * Accepts every model; subclasses can override it to narrow what checkCacheData counts as a
     * match.
     */
    override fun conditionCheck(viewData: Model): Boolean = true

    /**
     * True when any view data's exact class is listed and it passes conditionCheck.
     */
    fun checkCacheData(cacheData: ModelContainer, clazzs: List<Class<out Model>>): Boolean = cacheData.viewDataList.any { viewData ->
        clazzs.any { it == viewData.javaClass && conditionCheck(viewData) }
    }

    fun checkCacheData(cacheData: List<Model>, clazzs: List<Class<out Model>>): Boolean = cacheData.any { viewData ->
        clazzs.any { it == viewData.javaClass && conditionCheck(viewData) }
    }

    /**
     * Drops the memory maps and pending saves but leaves files and dirty flags alone, so the next
     * read goes to the file; it also makes parse errors rethrow.
     */
    @VisibleForTesting
    fun memoryCacheClear() {
        cachedDataList.clear()
        pendingCacheDataList.clear()
        isFileCacheTest = true
    }

    /**
     * Once the duration is PERMANENT, this call has no effect.
     */
    fun changeCacheDuration(cacheDuration: CacheDuration) {
        if (this.cacheDuration != CacheDuration.PERMANENT) {
            this.cacheDuration = cacheDuration
        }
    }

    /**
     * Empties the maps in place so current holders see no data. It then writes an empty container
     * and waits for that write, without taking saveMutex.
     */
    override suspend fun clearData(repoKey: String) = withContextComputation {
        if (Logger.LOG_ENABLE_MVI) {
            Logger.info("TemporaryCacheDataSource clearData thread name : ${Thread.currentThread().name}")
        }
        mutex.withLock {
            (cachedDataList.get(repoKey) as MutableMap<String, Model>?)?.clear()
            pendingCacheDataList.get(repoKey)?.clear()
        }
        saveDataList(repoKey, emptyModelContainer())
    }

    /**
     * Replaces the key's contents outright, clears the dirty flag and saves in the background,
     * even when the data is unchanged.
     */
    override suspend fun replaceAndGetData(
        repoKey: String,
        data: ModelContainer
    ): ModelContainer = withContextComputation {
        val cacheData = putAndGetMemoryCache(repoKey, data, true)
        isDirtyList.put(repoKey, false)
        memoryCacheToFileCache(repoKey, cacheData)
        valuesToDataContainer(cacheData)
    }
}
