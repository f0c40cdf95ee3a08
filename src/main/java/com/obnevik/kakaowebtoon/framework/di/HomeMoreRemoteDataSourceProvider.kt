/*
 * Builds a HomeMoreRemoteDataSource for the Koin container and reads neither the scope nor the
 * parameters.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.repository.home.more.HomeMoreRemoteDataSource

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HomeMoreRemoteDataSourceProvider: Function2<Scope, ParametersHolder, HomeMoreRemoteDataSource> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): HomeMoreRemoteDataSource {
        // Each invoke returns a new instance; any reuse depends on how Koin registers this
        // provider.
        return HomeMoreRemoteDataSource()
    }
}
