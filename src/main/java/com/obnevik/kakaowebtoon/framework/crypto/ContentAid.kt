/*
 * Keeps an in-memory map from string keys to pairs of byte arrays, with every read and write
 * synchronized on one lock object. Keys are built with createKey, and the instance is shared
 * through a SingletonHolder companion.
 */
package com.obnevik.kakaowebtoon.framework.crypto

import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonViewData
import com.obnevik.kakaowebtoon.util.SingletonHolder

class ContentAid {
    private val lock = Object()
    private val aidMap = HashMap<String, Pair<ByteArray, ByteArray>>()

    /**
     * True only when an entry exists and both of its arrays are non-empty.
     */
    fun hasKey(key: String): Boolean {
        synchronized(lock) {
            aidMap[key]?.let {
                return it.first.isNotEmpty() && it.second.isNotEmpty()
            }
        }
        return false
    }

    /**
     * A null pair removes the key rather than storing null.
     */
    fun put(key: String, data: Pair<ByteArray, ByteArray>?) {
        synchronized(lock) {
            data?.let {
                aidMap[key] = it
            } ?: aidMap.remove(key)
        }
    }

    fun get(key: String): Pair<ByteArray, ByteArray>? {
         synchronized(lock) {
             return aidMap[key]
         }
    }

    fun clearAll() {
        synchronized(lock) {
            aidMap.clear()
        }
    }

    companion object : SingletonHolder<ContentAid>(::ContentAid) {
        /**
         * Joins contentId, the letter E, episodeId and at most the first four aid characters;
         * contentId 12, episodeId 345 and aid abcdef give 12E345abcd.
         */
        fun createKey(model: ViewerWebtoonViewData.EpisodeImage): String {
            val aid = model.aid
            val shortAid = if (aid.isNotEmpty()) aid.take(4) else ""
            return "${model.contentId}E${model.episodeId}$shortAid"
        }
    }
}
