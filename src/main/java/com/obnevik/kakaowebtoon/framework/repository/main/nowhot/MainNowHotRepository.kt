/*
 * Serves now-hot view data through the shared ViewDataRepository, which holds a
 * MainNowHotCacheDataSource and gets, on each call, a remote single that fetches the list for a
 * tag.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.nowhot

import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.repository.ViewDataRepository

class MainNowHotRepository(
    private val remoteDatasource: MainNowHotRemoteDataSource
) : ViewDataRepository<MainNowHotViewData>(
    MainNowHotCacheDataSource()
) {
    /**
     * Keys include the logged-in user's csId, so when csId changes, entries saved under the old
     * prefix no longer match.
     */
    override fun repoKeyPrefix(): String = "main:nowhot:${LoginManager.getInstance().csId}"

    fun getNowHotDataList(repoKey: String, forceLoad: Boolean, tag: String) =
        getViewDatas(repoKey, forceLoad, remoteDataSingle = remoteDatasource.getNowHotList(tag))

    /**
     * Never forces a reload; maps the list to its first item whose dataSourceKey matches, or to
     * null when none does.
     */
    fun getNowHotData(repoKey: String, tag: String, dataSourceKey: String) =
        getViewDatas(repoKey, false, remoteDataSingle = remoteDatasource.getNowHotList(tag)).map {
            it.find { viewData -> viewData.dataSourceKey == dataSourceKey }
        }
}
