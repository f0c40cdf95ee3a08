package com.obnevik.kakaowebtoon.framework.repository.cache

/**
 * A small in-memory cache. When it holds more than maxSize entries the least recently used one
 * is dropped; the file cache behind it still has the data.
 */
class MemoryCache<K, V>(private val maxSize: Int = 100) {
    private val map = object : LinkedHashMap<K, V>(16, 0.75f, true) {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<K, V>?): Boolean = size > maxSize
    }

    @Synchronized
    fun get(key: K): V? = map[key]

    @Synchronized
    fun put(key: K, value: V): V? = map.put(key, value)

    @Synchronized
    fun remove(key: K): V? = map.remove(key)

    @Synchronized
    fun clear() = map.clear()
}
