/*
 * Builds a HomeEpisodeUseCase for Koin from three repositories, each looked up separately in the
 * calling scope. The shape Function2<Scope, ParametersHolder, T> matches Koin's definition lambda,
 * so this object can be registered wherever such a lambda is expected.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.repository.home.HomeWebtoonRepository
import com.obnevik.kakaowebtoon.framework.repository.home.download.HomeEpisodeDownloadRepository
import com.obnevik.kakaowebtoon.framework.repository.home.episode.HomeEpisodeRepository
import com.obnevik.kakaowebtoon.framework.usecase.home.episode.HomeEpisodeUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HomeEpisodeUseCaseDefinition : Function2<Scope, ParametersHolder, HomeEpisodeUseCase> {
    /**
     * The arguments follow the constructor's order: episode, webtoon, then download repository. If
     * any of the three get calls fails to resolve, the use case is not created.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): HomeEpisodeUseCase = HomeEpisodeUseCase(scope.get(clazz = HomeEpisodeRepository::class, qualifier = null, parameters = null), scope.get(clazz = HomeWebtoonRepository::class, qualifier = null, parameters = null), scope.get(clazz = HomeEpisodeDownloadRepository::class, qualifier = null, parameters = null))
}
