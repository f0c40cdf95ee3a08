/*
 * Supplies Gidamoo view data through ViewDataRepository, using MainGidamooCacheDataSource as its
 * cache. The remote source's list for the chosen sub tab is passed in as remote data, under keys
 * prefixed "main:gidamoo".
 */
package com.obnevik.kakaowebtoon.framework.repository.main.gidamoo

import com.obnevik.kakaowebtoon.framework.repository.ViewDataRepository
import com.obnevik.kakaowebtoon.framework.repository.main.MainSubTabType

import io.reactivex.Single

class MainGidamooRepository(private val remoteDatasource: MainGidamooRemoteDataSourceInterface): ViewDataRepository<MainGidamooViewData>(MainGidamooCacheDataSource()) {
    fun getGidamooDataList(repoKey: String, refresh: Boolean, subTabType: MainSubTabType): Single<List<MainGidamooViewData>> {
        return getViewDatas(repoKey, refresh, remoteData = remoteDatasource.getGidamooList(subTabType))
    }

    override fun repoKeyPrefix(): String {
        return "main:gidamoo"
    }
}
