/*
 * Supplies Koin with a HomeMoreRepository built from a remote data source and a local data source.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.repository.home.more.HomeMoreLocalDataSource
import com.obnevik.kakaowebtoon.framework.repository.home.more.HomeMoreRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.home.more.HomeMoreRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HomeMoreRepositoryProvider: Function2<Scope, ParametersHolder, HomeMoreRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): HomeMoreRepository {
        // Both sources are constructed inline, so the remote one here is a separate object from
        // any instance that HomeMoreRemoteDataSourceProvider gives to other consumers.
        return HomeMoreRepository(HomeMoreRemoteDataSource(), HomeMoreLocalDataSource())
    }
}
