/*
 * Implements Koin's definition function type for MenuUseCase so it can be passed to single as a
 * plain object instead of a lambda, resolving MenuRepository from the scope.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.repository.menu.MenuRepository
import com.obnevik.kakaowebtoon.framework.usecase.menu.MenuUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MenuUseCaseDefinition : (Scope, ParametersHolder) -> MenuUseCase {

    override fun invoke(scope: Scope, parameters: ParametersHolder): MenuUseCase {
        return MenuUseCase(
            scope.get<MenuRepository>()
        )
    }
}
