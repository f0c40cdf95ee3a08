/*
 * Loads the news list through a cache-backed model repository, with follow-up pages fetched by
 * cursor from stored metadata. postLastReadTime reports a read to the remote source, forces
 * one-shot cache use, fetches the list again and clears isNew on the matching item before
 * returning the changed container.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.mynews

import com.obnevik.kakaowebtoon.framework.repository.DataLoadType
import com.obnevik.kakaowebtoon.framework.repository.coroutine.ModelContainer
import com.obnevik.kakaowebtoon.framework.repository.coroutine.ModelRepository

class MyNewsRepository(private val remoteDataSource: MyNewsRemoteDataSourceInterface) :
    ModelRepository(MyNewsCacheDataSource()) {

    /**
     * Paged loads start from an empty cursor with a page size of 30; getMoreLoadMyNewsList copies
     * this, replacing only the first argument with the stored cursor, or null when no metadata
     * exists.
     */
    private val defaultDataLoadType = DataLoadType.TypeCursor("", 30)

    var isTest = false

    suspend fun getMoreLoadMyNewsList(key: String): ModelContainer {
        val metaData = getMetaData(key) as MyNewsListMetaData?
        val dataLoadType: DataLoadType.TypeCursor = defaultDataLoadType.copy(metaData?.cursor)
        return getMoreModels(key, dataLoadType, MyNewsViewData::class.java, {
            remoteDataSource.getMyNewsList(it as DataLoadType.TypeCursor)
        })
    }

    suspend fun getMyNewsList(
        key: String,
        reload: Boolean,
        dataLoadType: DataLoadType = defaultDataLoadType
    ): ModelContainer {
        // the remote source is asked first; its result is the loader handed to getModels
        return getModels(key, reload, block = remoteDataSource.getMyNewsList(dataLoadType))

    }

    override fun repoKeyPrefix(): String = "news:mynews"

    // 최종 news 확인 시간 업데이트
    suspend fun postLastReadTime(
        key: String,
        item: MyNewsViewData,
        scheme: String?,
        moduleId: String?
    ): ModelContainer {
        (remoteDataSource as MyNewsRemoteDataSource).postMyNewsRead(scheme, moduleId)

        /**
         * 강제로 임시 캐시를 사용
         */
        useOneShotPermanentCache()

        // isTest is passed as the reload flag, so by default this call does not force a reload.
        val getContainer = getMyNewsList(key, isTest)

        // Only the row whose id equals item.id is copied with isNew = false; other rows, including
        // non-MyNewsViewData rows, are passed through unchanged.
        val newPostModelContainer = changeModels(getContainer, key, { data ->
            data.copy(
                viewDataList = data.viewDataList.map {
                    var viewData = it
                    if (viewData is MyNewsViewData) {
                        if (viewData.id == item.id) {
                            viewData = viewData.copy(isNew = false)
                        }
                    }
                    viewData
                }
            )
        })
        return newPostModelContainer
    }
}
