/*
 * Runs FileUtils.deleteCacheStorage and emits its Boolean result downstream exactly once.
 */
package com.obnevik.kakaowebtoon.framework.usecase.menu.setting

import com.obnevik.kakaowebtoon.util.FileUtils

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Boolean>.emitDeleteCacheStorageResult() {
    emit(FileUtils.deleteCacheStorage())
}
