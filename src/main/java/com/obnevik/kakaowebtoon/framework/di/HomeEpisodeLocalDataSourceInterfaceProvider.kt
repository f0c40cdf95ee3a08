/*
 * Supplies the concrete HomeEpisodeLocalDataSource wherever Koin is asked for a
 * HomeEpisodeLocalDataSourceInterface.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.repository.home.episode.HomeEpisodeLocalDataSource
import com.obnevik.kakaowebtoon.framework.repository.home.episode.HomeEpisodeLocalDataSourceInterface

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HomeEpisodeLocalDataSourceInterfaceProvider : Function2<Scope, ParametersHolder, HomeEpisodeLocalDataSourceInterface> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): HomeEpisodeLocalDataSourceInterface {
        // The declared return type is the interface, which HomeEpisodeRepositoryProvider also
        // requests, so that caller never depends on this concrete class; neither argument is used.
        return HomeEpisodeLocalDataSource()
    }
}
