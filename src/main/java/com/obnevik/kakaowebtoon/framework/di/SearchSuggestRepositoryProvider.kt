/*
 * Gives Koin a SearchSuggestRepository backed by a search-suggestion remote data source.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.repository.search.suggest.SearchSuggestRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.search.suggest.SearchSuggestRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SearchSuggestRepositoryProvider: Function2<Scope, ParametersHolder, SearchSuggestRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SearchSuggestRepository {
        // The remote source is built here, not fetched with scope.get, so it needs no Koin
        // definition and each invoke creates a new instance.
        return SearchSuggestRepository(SearchSuggestRemoteDataSource())
    }
}
