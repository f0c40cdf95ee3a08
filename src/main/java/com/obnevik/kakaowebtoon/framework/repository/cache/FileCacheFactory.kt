/*
 * Keeps one FileCache per name, each a FileCacheImpl rooted in a folder of that name under the
 * app's internal cache path. Callers reach the single factory through the companion's
 * SingletonHolder and call getOrCreateIfNeed, which returns the registered cache or builds and
 * registers a new one. Every read and write of the map happens while holding a lock on the map
 * itself.
 */
package com.obnevik.kakaowebtoon.framework.repository.cache

import android.content.Context

import com.obnevik.kakaowebtoon.framework.repository.cache.exception.FileCacheAlreadyExistException
import com.obnevik.kakaowebtoon.framework.repository.cache.exception.FileCacheNotFoundException
import com.obnevik.kakaowebtoon.util.FileUtils
import com.obnevik.kakaowebtoon.util.SingletonHolder

import java.io.File

import org.koin.java.KoinJavaComponent

class FileCacheFactory private constructor() {
    private val cacheDirMap = HashMap<String, FileCache>()

    /**
     * Throws if the name is already registered. The lock is reentrant, so reaching this from
     * getOrCreateIfNeed while already holding it does not deadlock.
     */
    private fun create(name: String, size: Int = 10): FileCache {
        synchronized(cacheDirMap) {
            if (cacheDirMap[name] != null) {
                throw FileCacheAlreadyExistException("FileCache[$name] Already exists")
            }
            // Context comes from Koin, so it must be registered before the first cache is created.
            val cacheDir = File(FileUtils.getInternalCachePath(KoinJavaComponent.get(Context::class.java)), name)
            val fileCache = FileCacheImpl(cacheDir, size)
            cacheDirMap[name] = fileCache
            return fileCache
        }
    }

    private fun has(name: String): Boolean {
        return cacheDirMap.containsKey(name)
    }

    fun getOrCreateIfNeed(cacheName: String = "viewdata_cache_dir"): FileCache {
        synchronized(cacheDirMap) {
            return if (has(cacheName)) {
                cacheDirMap[cacheName]
                    ?: throw FileCacheNotFoundException("FileCache[$cacheName] not founds.")
            } else {
                // New caches made here always get the default size of 10.
                create(cacheName)
            }
        }
    }

    companion object : SingletonHolder<FileCacheFactory>(::FileCacheFactory)
}
