/*
 * Serves the search genre list through ViewDataRepository, pairing a fresh
 * SearchGenreCacheDataSource with the injected remote source, under the 'search:genre' key prefix.
 */
package com.obnevik.kakaowebtoon.framework.repository.search

import com.obnevik.kakaowebtoon.framework.repository.ViewDataRepository
import io.reactivex.Single

class SearchGenreRepository(
    private val remoteDataSource: SearchGenreRemoteDataSourceInterface
) : ViewDataRepository<SearchGenreViewData>(SearchGenreCacheDataSource()) {
    override fun repoKeyPrefix(): String = "search:genre"

    /**
     * The remote call is evaluated on every request, and the resulting Single is passed to
     * getViewDatas along with the key.
     */
    fun getSearchGenreList(repoKey: String): Single<List<SearchGenreViewData>> =
        getViewDatas(repoKey, true, getDataCallback = remoteDataSource.getSearchGenreList())
}
