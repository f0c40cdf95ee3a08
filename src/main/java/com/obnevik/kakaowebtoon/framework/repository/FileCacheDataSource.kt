/*
 * Stores lists of T as JSON files in a shared FileCache and reads them back as RxJava streams on
 * the io scheduler. saveDataList wraps each list in an envelope holding the save time, a version
 * code and the login state. getData reads that envelope and rejects it when the version code is
 * below 1718 or isValidCache fails; otherwise it parses the data with cacheDataType. Subclasses
 * supply getCacheKey and may override the Gson, the list type, the lifetime and the validity rule.
 */
package com.obnevik.kakaowebtoon.framework.repository

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.repository.cache.ByteProviderUtils
import com.obnevik.kakaowebtoon.framework.repository.cache.FileCache
import com.obnevik.kakaowebtoon.framework.repository.cache.FileCacheFactory
import com.obnevik.kakaowebtoon.framework.repository.cache.FileEntry
import com.obnevik.kakaowebtoon.log.Logger
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import com.obnevik.kakaowebtoon.util.schedulers.WebtoonScheduler
import io.reactivex.Completable
import io.reactivex.Single
import java.io.IOException
import java.io.InputStreamReader
import java.io.Reader

/**
 * 파일에 캐싱 하는 DataSource
 */
abstract class FileCacheDataSource<T, ARG> : LocalListDataSource<T, ARG> {
    /**
     * Obtained once per instance; every key passes through getCacheKey before use.
     */
    private val fileCache: FileCache = FileCacheFactory.getInstance().getOrCreateIfNeed()

    /**
     * Valid while the current time is before the save time plus expiredCacheTime. With the default
     * of 3,600,000 ms, data saved at 1,000,000 ms is accepted until 4,599,999 ms. Overrides also
     * receive the login state recorded at save time.
     */
    protected open fun isValidCache(timestamp: Long, isLoginWhenCacheSaved:Boolean): Boolean {
        return System.currentTimeMillis() < timestamp + expiredCacheTime
    }

    protected open val expiredCacheTime: Int
        get() = 60 * 60 * 1000

    abstract fun getCacheKey(repoKey: String): String

    private var cachedGson: Gson? = null
    protected open fun createGson(): Gson? {
        return null
    }

    /**
     * Built on first access from createGson, falls back to a default Gson when that returns null,
     * and is then reused.
     */
    protected val gson: Gson
        get() {
            if (cachedGson == null) {
                cachedGson = createGson()
                if (cachedGson == null) {
                    cachedGson = Gson()
                }
            }
            return cachedGson!!
        }
    /**
     * Used both to write and to parse the data field, so an override changes both sides.
     */
    open val cacheDataType: TypeToken<List<T>>
        get() = object : TypeToken<List<T>>() {}

    /**
     * Returns null when no entry exists, when the entry is expired or carries a lower version
     * code, or when parsing the data fails. Errors while reading the file are thrown.
     */
    @Throws(IOException::class)
    private fun getDataFromFile(repoKey: String): List<T>? {
        var list: List<T>? = null
        val value: FileEntry? = fileCache[getCacheKey(repoKey)]
        value?.let {
            val reader: Reader = InputStreamReader(it.inputStream)
            reader.use {
                val data = gson.fromJson(reader, FileTimestamp::class.java)
                if (data.versionCode < 1718 || !isValidCache(data.timestamp, data.isLogin)) {
                    if (Logger.enableLogging) Logger.info("local data expired : time over")
                } else {
                    try {
                        // Parse failures are logged and reported, and list stays null, so getData
                        // treats them like a missing cache.
                        list = gson.fromJson<Any>(data.data, cacheDataType.type) as List<T>
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Logger.e(e)
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }
            }
        }
        return list
    }

    /**
     * The envelope keys must match FileTimestamp's property names, because getDataFromFile reads
     * them back through that class.
     */
    @Throws(IOException::class)
    private fun putDataToFile(repoKey: String, datas: List<T>) {
        if (Logger.LOG_ENABLE_MVI) Logger.info("FileCacheDataSource >>>> putDataToFile(${datas.size})")
        val element = gson.toJsonTree(datas, cacheDataType.type)
        val jsonObject = JsonObject()
        jsonObject.addProperty("timestamp", System.currentTimeMillis())
        jsonObject.addProperty("versionCode", 1718)
        jsonObject.addProperty("isLogin", LoginManager.getInstance().isLogin())
        jsonObject.add("data", element)
        fileCache.put(getCacheKey(repoKey), ByteProviderUtils.create(jsonObject))
    }

    /**
     * An IOException from the file read escapes the create block and reaches subscribers as an
     * error.
     */
    override fun getData(
        repoKey: String,
        dataLoadType: DataLoadType,
        extras: ARG
    ): Single<List<T>> {
        return Single.create<List<T>> { emitter ->
            if (Logger.LOG_ENABLE_MVI) Logger.info("FileCacheDataSource getData thread name : ${Thread.currentThread().name}")
            val dataResult = getDataFromFile(repoKey)
            if (Logger.LOG_ENABLE_MVI) Logger.info("get file cache data : ${dataResult?.size}")
            // Skips emitting when the subscriber disposed during the blocking read.
            if (emitter.isDisposed) return@create
            // An empty list is reported as an error, just like a miss, so callers cannot tell an
            // empty cached list from no cache.
            if (dataResult.isNullOrEmpty()) emitter.onError(WebtoonException("FileCacheDataSource getData is empty"))
            else emitter.onSuccess(dataResult)
        }.subscribeOn(WebtoonScheduler.getInstance().io())
    }

    /**
     * Always completes: write failures are only logged and reported, never passed to the
     * subscriber.
     */
    override fun saveDataList(
        repoKey: String,
        dataList: List<T>
    ): Completable {
        return Completable.create {
            if (Logger.LOG_ENABLE_MVI) Logger.info("FileCacheDataSource saveDataList thread name : ${Thread.currentThread().name}")
            try {
                if (Logger.enableLogging) Logger.info("save count : ${dataList.size}")
                putDataToFile(repoKey, dataList)
            } catch (e: Exception) {
                Logger.e(e)
                FirebaseCrashlytics.getInstance().recordException(e)
            } finally {
                it.onComplete()
            }
        }.subscribeOn(WebtoonScheduler.getInstance().io())
    }

    /**
     * Subscribes to its own Completable and returns before the entry is removed on the io
     * scheduler.
     */
    override fun removeDataList(
        repoKey: String
    ) {
        Completable.create {
            if (Logger.LOG_ENABLE_MVI) Logger.info("FileCacheDataSource removeDataList thread name : ${Thread.currentThread().name}")
            try {
                fileCache.remove(getCacheKey(repoKey))
            } catch (e: Exception) {
                Logger.e(e)
                FirebaseCrashlytics.getInstance().recordException(e)
            } finally {
                it.onComplete()
            }
        }.subscribeOn(WebtoonScheduler.getInstance().io()).subscribe()
    }
}
