/*
 * Assembles a HomeEpisodeRepository for Koin from episode remote and local data sources that are
 * looked up by their interface types.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.repository.home.episode.HomeEpisodeLocalDataSourceInterface
import com.obnevik.kakaowebtoon.framework.repository.home.episode.HomeEpisodeRemoteDataSourceInterface
import com.obnevik.kakaowebtoon.framework.repository.home.episode.HomeEpisodeRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HomeEpisodeRepositoryProvider : Function2<Scope, ParametersHolder, HomeEpisodeRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): HomeEpisodeRepository {
        // The lookups ask for the same interface types that
        // HomeEpisodeRemoteDataSourceInterfaceProvider and
        // HomeEpisodeLocalDataSourceInterfaceProvider produce; remote comes first, then local, and
        // a missing definition makes scope.get throw.
        return HomeEpisodeRepository(scope.get<HomeEpisodeRemoteDataSourceInterface>(), scope.get<HomeEpisodeLocalDataSourceInterface>())
    }
}
