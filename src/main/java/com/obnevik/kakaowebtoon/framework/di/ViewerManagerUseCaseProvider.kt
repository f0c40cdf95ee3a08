/*
 * Supplies Koin with a ViewerManagerUseCase backed by the ViewerWebtoonRepository resolved from
 * the requesting scope.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonRepository
import com.obnevik.kakaowebtoon.framework.usecase.viewer.ViewerManagerUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ViewerManagerUseCaseProvider : Function2<Scope, ParametersHolder, ViewerManagerUseCase> {
    /**
     * The page-end and webtoon viewer providers resolve the same repository type, so all three
     * share whatever instance its definition yields.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ViewerManagerUseCase = ViewerManagerUseCase(
        scope.get<ViewerWebtoonRepository>(),
    )
}
