/*
 * Contract for loading genre view data, so that SearchGenreRepository can be given any
 * implementation.
 */
package com.obnevik.kakaowebtoon.framework.repository.search

import io.reactivex.Single

interface SearchGenreRemoteDataSourceInterface {
    fun getSearchGenreList(): Single<List<SearchGenreViewData>>
}
