/*
 * Formats storage sizes for the settings screen and emits them once as a pair: the cache size text
 * and a "used/total" storage text.
 */
package com.obnevik.kakaowebtoon.framework.usecase.menu.setting

import com.obnevik.kakaowebtoon.env.util.toFileSize
import com.obnevik.kakaowebtoon.util.FileUtils

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Pair<String, String>>.emitCacheAndStorageSize() {
    val totalStorage = toFileSize(FileUtils.getTotalStorageSize())
    // The raw cache size is kept because it is both formatted alone and added into the used total.
    val cacheASize = FileUtils.getCacheStorageSize()
    // Used storage is the sum of the cache, downloaded episodes and downloaded alive storage.
    val usedStorageSize = toFileSize(cacheASize + FileUtils.getDownloadEpisodeStorageSize() + FileUtils.getDownloadAliveStorageSize())

    emit(
        Pair(
            toFileSize(cacheASize),
            "$usedStorageSize/$totalStorage"
        )
    )
}
