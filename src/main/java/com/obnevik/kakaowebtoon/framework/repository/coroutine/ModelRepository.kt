/*
 * Serves model lists through a temporary cache whose entries are keyed by a repo key string.
 * getModels reads the entry on the computation dispatcher, can clear it or check it against
 * expected model classes, and runs its loading block only when the resulting container has no view
 * data, storing what the block returns. getMoreModels appends another page to an existing entry,
 * using the cached metadata and record count to decide whether more data exists. A shared flag
 * rejects overlapping load-more calls. The remaining methods replace, merge, reset or clear
 * entries.
 */
package com.obnevik.kakaowebtoon.framework.repository.coroutine

import androidx.annotation.VisibleForTesting

import com.obnevik.kakaowebtoon.framework.repository.DataLoadType
import com.obnevik.kakaowebtoon.framework.repository.MetaData
import com.obnevik.kakaowebtoon.framework.repository.Model
import com.obnevik.kakaowebtoon.framework.repository.ViewData
import com.obnevik.kakaowebtoon.framework.repository.cache.CacheDuration
import com.obnevik.kakaowebtoon.log.Logger
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import com.obnevik.kakaowebtoon.util.schedulers.WebtoonDispatcher

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class ModelRepository(protected val cacheDataSource: TemporaryCacheDataSource<*, *>) {

    /**
     * True while no load-more call is in flight. getMoreModels sets it false before loading, and
     * it is set back to true when that getMoreModels finishes or by a getModels call with
     * cacheIsDirty.
     */
    private var isMoreLoadingEnded = true // 더보기 호출 막기 위한 플래그

    abstract fun repoKeyPrefix(): String

    /**
     * The key is the prefix followed by the given suffix, so prefix P with key "1" gives "P1", and
     * the default empty key gives P alone.
     */
    fun getRepoKey(key: String = "") = repoKeyPrefix() + key

    protected suspend fun getModels(
        repoKey: String,
        cacheIsDirty: Boolean = false,
        cacheCheck: (() -> List<Class<out Model>>)? = null,
        block: suspend CoroutineScope.() -> List<Model>
    ): ModelContainer {
        // Cache reads and removals run on the computation dispatcher, and the caller's context
        // resumes after them.
        var cachedModelContainer = withContext(WebtoonDispatcher.getInstance().computation()) {
            (if (!cacheIsDirty) {
                cacheDataSource.getData(repoKey)
            } else {
                // A dirty load resets the load-more flag so the refresh does not leave later
                // load-more calls rejected.
                isMoreLoadingEnded = true
                // With cacheCheck, the class list goes to removeAndGetData and its result is used.
                // Without it, the entry is cleared and an empty container stands in.
                cacheCheck?.let { cacheDataSource.removeAndGetData(repoKey, it.invoke()) }
                    ?: run {
                        cacheDataSource.clearData(repoKey)
                        emptyModelContainer()
                    }
            }).run {
                // A container that fails checkCacheData for the expected classes counts as empty,
                // which forces the loading block to run.
                if (cacheCheck != null && !cacheDataSource.checkCacheData(this, cacheCheck.invoke())) {
                    emptyModelContainer()
                } else {
                    this
                }
            }
        }

        // An empty view data list runs the block inside coroutineScope, so every child coroutine
        // it starts finishes before the result is merged into the cache.
        return if (cachedModelContainer.viewDataList.isNotEmpty()) {
            cachedModelContainer
        } else {
            cacheDataSource.addOrUpdateAndGetData(repoKey, coroutineScope {
                block.invoke(this)
            })
        }
    }

    fun resetCacheData(repoKey: String) {
        if (Logger.LOG_ENABLE_MVI) {
            Logger.info(Logger.Tag.MVI, "resetCacheData : $repoKey")
        }
        cacheDataSource.resetData(repoKey)
    }

    fun clearCacheData(repoKey: String) {
        if (Logger.LOG_ENABLE_MVI) {
            Logger.info(Logger.Tag.MVI, "clearCacheData : $repoKey")
        }
        // The clear runs in a new scope, and this method returns without waiting for it.
        CoroutineScope(WebtoonDispatcher.getInstance().computation()).launch {
            cacheDataSource.clearData(repoKey)
        }
    }

    fun useOneShotPermanentCache() {
        // The duration change applies to the whole data source, not only to one key.
        cacheDataSource.changeCacheDuration(CacheDuration.PERMANENT_ONESHOT)
    }

    protected suspend fun replaceModels(
        modelContainer: ModelContainer,
        repoKey: String,
        transform: ((ModelContainer) -> ModelContainer?)? = null
    ): ModelContainer {
        // A transform that returns null falls back to the unchanged container.
        val newModelContainer = transform?.invoke(modelContainer)?:modelContainer
        return cacheDataSource.replaceAndGetData(repoKey, newModelContainer)
    }

    protected suspend fun changeModels(
        modelContainer: ModelContainer,
        repoKey: String,
        transform: ((ModelContainer) -> ModelContainer?)? = null
    ): ModelContainer {
        val newModelContainer = transform?.invoke(modelContainer)?:modelContainer
        // Merges through addOrUpdateAndGetData, whereas replaceModels uses replaceAndGetData.
        return cacheDataSource.addOrUpdateAndGetData(repoKey, newModelContainer)
    }

    protected suspend fun getMetaData(repoKey: String): MetaData? {
        useOneShotPermanentCache()
        return cacheDataSource.getData(repoKey).metaData
    }

    /**
     * 캐시데이터에 추가로 이어붙이기 데이터를 캐시추기
     *
     * @param loadType 로딩타입 cursor or offset
     */
    suspend fun <R : ViewData> getMoreModels(
        repoKey: String,
        loadType: DataLoadType,
        clazz: Class<R>,
        loadingBlock: suspend (DataLoadType) -> (suspend CoroutineScope.() -> List<Model>)
    ): ModelContainer {
        useOneShotPermanentCache()

        val cacheModelContainer = cacheDataSource.getData(repoKey)
        // Only cached view data of the requested class counts toward the offset.
        val cacheViewDatas = cacheModelContainer.viewDataList.filter { clazz.isInstance(it) }

        val metaData = cacheModelContainer.metaData ?: throw WebtoonException(300, "MetaData is null")
        if (metaData.noMoreData) {
            throw WebtoonException(WebtoonException.ERROR_CODE_NO_MORE_DATA, "no more data")
        }

        val cacheRecordCount = cacheViewDatas.size
        val newLoadType = when (loadType) {
            is DataLoadType.TypeCursor -> loadType
            is DataLoadType.TypeOffset -> {
                val offset = loadType.calculateOffset(cacheRecordCount)
                // db에서 가져올 데이터 수량이 limit수량보다 작으면 no more data 로 체크
                if (cacheRecordCount < offset + loadType.limit) {
                    throw WebtoonException(WebtoonException.ERROR_CODE_NO_MORE_DATA, "no more data")
                }
                loadType.copy(offset = offset)
            }
        }

        // Rejects a second load-more while one is running. The flag is reset when the running one
        // finishes, whether or not it threw.
        if (isMoreLoadingEnded.not()) {
            throw WebtoonException("LoadMoreData running")
        }
        isMoreLoadingEnded = false
        try {
        // loadingBlock receives the adjusted load type and returns the block that fetches the
        // page. That block runs inside coroutineScope.
        val apiDatas = coroutineScope(loadingBlock.invoke(newLoadType))

        if (Logger.LOG_ENABLE_MVI) {
            Logger.info(Logger.Tag.MVI, "getAndSaveRawViewDatas thread name : ${Thread.currentThread().name}")
        }
        // The page is cached before the emptiness check, so models of other classes are still
        // stored even when the call then throws no more data.
        val addCacheModelContainer = cacheDataSource.addOrUpdateAndGetData(repoKey, apiDatas)
        apiDatas.filter { clazz.isInstance(it) }
            .run {
                if (isEmpty()) {
                    throw WebtoonException(WebtoonException.ERROR_CODE_NO_MORE_DATA, "no more data")
                }
            }
        return addCacheModelContainer
        } finally {
            isMoreLoadingEnded = true
        }
    }

    @VisibleForTesting
    fun memoryCacheClear() {
        // Delegates to the data source's memory cache clear.
        cacheDataSource.memoryCacheClear()
    }
}
