/*
 * Builds a MainGidamooUseCase as a Koin definition function, taking its repository from whichever
 * scope invokes it.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.repository.main.gidamoo.MainGidamooRepository
import com.obnevik.kakaowebtoon.framework.usecase.main.MainGidamooUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MainGidamooUseCaseDefinition : Function2<Scope, ParametersHolder, MainGidamooUseCase> {
    /**
     * MainGidamooRepository must already be resolvable in this scope, or the lookup fails before
     * the use case is created.
     */
    override fun invoke(single: Scope, it: ParametersHolder): MainGidamooUseCase =
        MainGidamooUseCase(
            repo = single.get<MainGidamooRepository>()
        )
}
