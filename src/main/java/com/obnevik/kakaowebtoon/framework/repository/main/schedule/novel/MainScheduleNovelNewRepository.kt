/*
 * Repository for new-novel schedule view data, built on ViewDataRepository with
 * MainScheduleNovelNewCacheDataSource and the injected remote source.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.schedule.novel

import com.obnevik.kakaowebtoon.framework.repository.ViewDataRepository

import io.reactivex.Single

class MainScheduleNovelNewRepository(private val remoteDataSource: MainScheduleNovelNewRemoteDataSourceInterface):
        ViewDataRepository<MainScheduleNovelNewViewData>(MainScheduleNovelNewCacheDataSource()) {
    
    override fun repoKeyPrefix(): String {
        return "main:schedule:novel:new"
    }
    
    fun getScheduleList(repoKey: String, forceLoad: Boolean): Single<List<MainScheduleNovelNewViewData>> {
        // The repoKey and forceLoad values go unchanged to getViewDatas, with the remote Single as
        // its source.
        return getViewDatas(key = repoKey, isForceLoad = forceLoad, source = remoteDataSource.getScheduleNovelList())
    }
}
