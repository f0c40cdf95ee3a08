/*
 * Loads the home info items for one content through the ViewDataRepository base, backed by a
 * HomeInfoCacheDataSource. Every public method calls getViewDatas with the remote source's list
 * for the given content id and differs only in how it treats the result.
 */
package com.obnevik.kakaowebtoon.framework.repository.home.info

import com.obnevik.kakaowebtoon.framework.repository.ViewDataRepository

import io.reactivex.Single

class HomeInfoRepository(private val remoteDataSource: HomeInfoRemoteDataSource) :
    ViewDataRepository<HomeInfoViewData>(HomeInfoCacheDataSource()) {

    override fun repoKeyPrefix(): String = "home:info"

    /**
     * Always asks without cache. It then hands changeManyViewDatas, for repoKey, a list where each
     * synopsis item is copied with showFlag set to true and every other item is left as is.
     */
    fun getDataByShowFlag(repoKey: String, contentId: String): Single<List<HomeInfoViewData>> =
        getHomeInfoList(repoKey, false, contentId).changeManyViewDatas(repoKey) {
            // 将所有简介数据的showFlag设为true
            it.map { viewData ->
                if (viewData is HomeInfoSynopsisViewData) {
                    viewData.copy(showFlag = true)
                } else {
                    viewData
                }
            }
        }

    /**
     * 取列表中第一个HomeInfoHeaderViewData
     */
    fun getFirstPreviewBadgeInfo(
        repoKey: String,
        cache: Boolean,
        contentId: String
    ): Single<HomeInfoHeaderViewData> = getViewDatas(
        repoKey,
        cache,
        remoteData = remoteDataSource.getHomeInfoList(contentId)
    ).map { viewDatas ->
        viewDatas.firstOrNull { it is HomeInfoHeaderViewData } as? HomeInfoHeaderViewData
    }

    /**
     * The cache flag is passed straight to getViewDatas, so the base class decides between cached
     * and remote data.
     */
    fun getHomeInfoList(
        repoKey: String,
        cache: Boolean,
        contentId: String
    ): Single<List<HomeInfoViewData>> = getViewDatas(
        repoKey,
        cache,
        remoteData = remoteDataSource.getHomeInfoList(contentId)
    )
}
