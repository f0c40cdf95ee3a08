/*
 * Declares the remote calls the main-content repository makes; each returns a Single emitting a
 * list of ConfigViewData, and config fetches can be forced to refresh.
 */
package com.obnevik.kakaowebtoon.framework.repository.main

import io.reactivex.Single

interface MainContentRemoteDataSourceInterface {
    fun getConfigData(applicationId: String, forceRefresh: Boolean = false): Single<List<ConfigViewData>>

    fun getMainStructureData(applicationId: String): Single<List<ConfigViewData>>

    fun getNoticePopupData(): Single<List<ConfigViewData>>

    fun getSplashPopupData(): Single<List<ConfigViewData>>
}
