/*
 * Builds a ViewerWebtoonUseCase around the ViewerWebtoonRepository taken from the Koin scope
 * passed to invoke.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonRepository
import com.obnevik.kakaowebtoon.framework.usecase.viewer.ViewerWebtoonUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ViewerWebtoonUseCaseProvider : Function2<Scope, ParametersHolder, ViewerWebtoonUseCase> {
    /**
     * It matches Koin's Scope.(ParametersHolder) -> T definition shape, so the object can be
     * registered directly, and resolution throws if the repository is absent.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ViewerWebtoonUseCase = ViewerWebtoonUseCase(
        scope.get<ViewerWebtoonRepository>(),
    )
}
