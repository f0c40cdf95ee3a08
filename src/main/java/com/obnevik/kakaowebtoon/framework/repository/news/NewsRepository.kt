/*
 * Passes red-dot requests straight to the remote source, while the news cache source and the
 * "news" key prefix are handed to the base repository.
 */
package com.obnevik.kakaowebtoon.framework.repository.news

import com.obnevik.kakaowebtoon.framework.repository.ViewDataRepository

import io.reactivex.Single

class NewsRepository(private val remoteDataSource: NewsRemoteDataSourceInterface) :
        ViewDataRepository<NewsViewData>(NewsCacheDataSource()) {

    override fun repoKeyPrefix(): String = "news"

    fun getRedDotDataList(): Single<List<NewsViewData>> {
        return remoteDataSource.getRedDotDataList()
    }
}
