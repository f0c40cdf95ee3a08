/*
 * Builds a PassUseCase for Koin, backed by the viewer webtoon repository resolved from the active
 * scope.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.pass.PassUseCase
import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PassUseCaseDefinition : Function2<Scope, ParametersHolder, PassUseCase> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): PassUseCase {
        // The use case receives a ViewerWebtoonRepository, so that binding, not a separate
        // repository, must be registered in Koin.
        return PassUseCase(scope.get<ViewerWebtoonRepository>(), )
    }
}
