/*
 * Gives Koin a HomeWebtoonRepository that combines a webtoon remote data source with a local data
 * source.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.repository.home.HomeWebtoonLocalDataSource
import com.obnevik.kakaowebtoon.framework.repository.home.HomeWebtoonRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.home.HomeWebtoonRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HomeWebtoonRepositoryProvider : Function2<Scope, ParametersHolder, HomeWebtoonRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): HomeWebtoonRepository {
        // Both sources are created here rather than through scope.get, so neither needs a Koin
        // definition and each repository gets its own pair, passed with remote first and local
        // second.
        return HomeWebtoonRepository(HomeWebtoonRemoteDataSource(), HomeWebtoonLocalDataSource())
    }
}
