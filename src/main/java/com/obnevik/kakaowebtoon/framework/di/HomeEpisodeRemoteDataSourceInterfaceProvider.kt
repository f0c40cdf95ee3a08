/*
 * Supplies the concrete HomeEpisodeRemoteDataSource wherever Koin is asked for a
 * HomeEpisodeRemoteDataSourceInterface.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.repository.home.episode.HomeEpisodeRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.home.episode.HomeEpisodeRemoteDataSourceInterface

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HomeEpisodeRemoteDataSourceInterfaceProvider : Function2<Scope, ParametersHolder, HomeEpisodeRemoteDataSourceInterface> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): HomeEpisodeRemoteDataSourceInterface {
        // The interface is the declared result type and is also what HomeEpisodeRepositoryProvider
        // requests, so changing the implementation touches only this line.
        return HomeEpisodeRemoteDataSource()
    }
}
