/*
 * Serves the new-webtoon schedule by passing the remote source's Single to the inherited
 * getViewDatas with the caller's key and force flag. Each repository instance creates its own
 * cache data source and adds nothing to the returned list.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.schedule.webtoon

import com.obnevik.kakaowebtoon.framework.repository.ViewDataRepository

import io.reactivex.Single

class MainScheduleWebtoonNewRepository(private val remoteDataSource: MainScheduleWebtoonNewRemoteDataSourceInterface) :
        ViewDataRepository<MainScheduleWebtoonNewViewData>(MainScheduleWebtoonNewCacheDataSource()) {


    fun getScheduleList(repoKey: String, forceLoad: Boolean): Single<List<MainScheduleWebtoonNewViewData>> {
        return getViewDatas(
                repoKey = repoKey,
                forceLoad = forceLoad,
                source = remoteDataSource.getScheduleWebtoonList()
        )
    }

    override fun repoKeyPrefix(): String {
        return "main:schedule:webtoon:new"
    }
}
