/*
 * Supplies Koin with a SearchResultRepository backed by a search-result remote data source.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.repository.search.result.SearchResultRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.search.result.SearchResultRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SearchResultRepositoryProvider : Function2<Scope,ParametersHolder,SearchResultRepository>{
    override fun invoke(scope: Scope, parameters: ParametersHolder): SearchResultRepository {
        // The data source is constructed directly rather than looked up in the scope, so each
        // repository this creates holds its own remote source.
        return SearchResultRepository(SearchResultRemoteDataSource())
    }
}
