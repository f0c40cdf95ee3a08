/*
 * Provides a Koin-shaped factory that builds a HomePreCheckUseCase, which needs no injected
 * dependencies.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.usecase.home.HomePreCheckUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object HomePreCheckUseCaseDefinition : Function2<Scope, ParametersHolder, HomePreCheckUseCase> {
    /**
     * Each call constructs a fresh instance; any sharing comes from how the definition is
     * registered.
     */
    override fun invoke(single: Scope, it: ParametersHolder): HomePreCheckUseCase = HomePreCheckUseCase()
}
