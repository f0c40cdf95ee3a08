/*
 * Supplies Koin with a ViewerWebtoonRepository that has three data sources: remote, local and run
 * mode. All three are constructed directly in invoke, and none is resolved from the Koin scope.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonLocalDataSource
import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonRepository
import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonRunModeDataSource

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ViewerWebtoonRepositoryFactory :
    Function2<Scope, ParametersHolder, ViewerWebtoonRepository> {
    override fun invoke(scope: Scope, it: ParametersHolder): ViewerWebtoonRepository {
        // Every call makes three new data sources that belong only to this repository. The
        // arguments are passed by name, so their written order does not have to match the
        // constructor's parameter order.
        return ViewerWebtoonRepository(
            remoteDataSource = ViewerWebtoonRemoteDataSource(),
            localDataSource = ViewerWebtoonLocalDataSource(),
            runModeDataSource = ViewerWebtoonRunModeDataSource()
        )
    }
}
