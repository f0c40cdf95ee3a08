/*
 * Acts as the Koin definition for MainGiftUseCase, resolving MainGiftRepository from the calling
 * scope and ignoring any passed parameters.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.repository.main.gift.MainGiftRepository
import com.obnevik.kakaowebtoon.framework.usecase.main.MainGiftUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MainGiftUseCaseDefinition : (Scope, ParametersHolder) -> MainGiftUseCase {

    override fun invoke(scope: Scope, parameters: ParametersHolder): MainGiftUseCase {
        // scope.get throws if no MainGiftRepository definition is loaded.
        return MainGiftUseCase(
            scope.get<MainGiftRepository>()
        )
    }
}
