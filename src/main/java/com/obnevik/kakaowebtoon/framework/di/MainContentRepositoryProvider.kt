/*
 * Provides Koin with a MainContentRepository backed by a main-content remote data source.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.repository.main.MainContentRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.main.MainContentRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MainContentRepositoryProvider : Function2<Scope, ParametersHolder, MainContentRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MainContentRepository {
        // The remote source is built inline instead of resolved from the scope, so no definition
        // is required and nothing is shared between repositories.
        return MainContentRepository(MainContentRemoteDataSource())
    }
}
