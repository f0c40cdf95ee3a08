/*
 * Provides Koin with a HomeEpisodeDownloadRepository that wraps a remote data source for episode
 * downloads.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.repository.home.download.HomeEpisodeDownloadRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.home.download.HomeEpisodeDownloadRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HomeEpisodeDownloadRepositoryProvider : Function2<Scope, ParametersHolder, HomeEpisodeDownloadRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): HomeEpisodeDownloadRepository {
        // The remote data source is constructed here, not fetched from the scope, so no definition
        // for it is needed and every invoke yields a separate repository and source pair.
        return HomeEpisodeDownloadRepository(HomeEpisodeDownloadRemoteDataSource())
    }
}
