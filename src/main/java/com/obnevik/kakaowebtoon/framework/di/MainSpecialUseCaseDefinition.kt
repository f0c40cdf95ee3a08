/*
 * Builds a MainSpecialUseCase as a Koin definition function, taking its repository from the scope
 * it is invoked in.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.repository.main.special.MainSpecialRepository
import com.obnevik.kakaowebtoon.framework.usecase.main.MainSpecialUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MainSpecialUseCaseDefinition : Function2<Scope, ParametersHolder, MainSpecialUseCase> {
    /**
     * MainSpecialRepository has to be registered in this scope first, otherwise the lookup fails
     * and no use case is built.
     */
    override fun invoke(single: Scope, it: ParametersHolder): MainSpecialUseCase =
        MainSpecialUseCase(
            repo = single.get<MainSpecialRepository>()
        )
}
