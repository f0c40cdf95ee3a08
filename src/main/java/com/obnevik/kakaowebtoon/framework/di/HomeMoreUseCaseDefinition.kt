/*
 * Builds a HomeMoreUseCase for Koin. It pairs a HomeMoreRepository with the
 * HomeFirstPreviewRepository, and resolves both from the requesting scope by type.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.repository.home.more.HomeMoreRepository
import com.obnevik.kakaowebtoon.framework.repository.home.preview.HomeFirstPreviewRepository
import com.obnevik.kakaowebtoon.framework.usecase.home.more.HomeMoreUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HomeMoreUseCaseDefinition : Function2<Scope, ParametersHolder, HomeMoreUseCase> {
    /**
     * The more repository is passed first and the preview repository second, following the
     * constructor's order. The holder argument is never consulted.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): HomeMoreUseCase = HomeMoreUseCase(scope.get(clazz = HomeMoreRepository::class, qualifier = null, parameters = null), scope.get(clazz = HomeFirstPreviewRepository::class, qualifier = null, parameters = null))
}
