/*
 * Gives Koin a HomeInfoRepository backed by a home-info remote data source.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.repository.home.info.HomeInfoRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.home.info.HomeInfoRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HomeInfoRepositoryProvider : Function2<Scope, ParametersHolder, HomeInfoRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): HomeInfoRepository {
        // The data source is created directly, not resolved from the scope, so it needs no Koin
        // definition and is not shared with other consumers.
        return HomeInfoRepository(HomeInfoRemoteDataSource())
    }
}
