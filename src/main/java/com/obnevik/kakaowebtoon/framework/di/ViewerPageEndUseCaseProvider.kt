/*
 * Creates a ViewerPageEndUseCase over the ViewerWebtoonRepository that the given Koin scope
 * resolves.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonRepository
import com.obnevik.kakaowebtoon.framework.usecase.viewer.ViewerPageEndUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ViewerPageEndUseCaseProvider : Function2<Scope, ParametersHolder, ViewerPageEndUseCase> {
    /**
     * Each call returns a fresh use case, which wraps whichever repository instance the scope
     * returns for that type.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ViewerPageEndUseCase = ViewerPageEndUseCase(
        scope.get<ViewerWebtoonRepository>(),
    )
}
