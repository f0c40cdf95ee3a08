/*
 * Creates a MainTopUseCase for Koin, written as the definition function that takes the active
 * scope and parameters.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.repository.main.top.MainTopRepository
import com.obnevik.kakaowebtoon.framework.usecase.main.MainTopUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MainTopUseCaseDefinition : Function2<Scope, ParametersHolder, MainTopUseCase> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): com.obnevik.kakaowebtoon.framework.usecase.main.MainTopUseCase {
        // A missing MainTopRepository definition makes Koin's scope lookup throw, so that binding
        // must be registered before this runs.
        return MainTopUseCase(scope.get<MainTopRepository>(), ) }
}
