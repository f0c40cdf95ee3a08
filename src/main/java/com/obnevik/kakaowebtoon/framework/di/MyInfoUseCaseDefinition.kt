/*
 * Koin definition for MyInfoUseCase, which takes no dependencies, so neither the scope nor the
 * parameters are used.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.usecase.menu.MyInfoUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MyInfoUseCaseDefinition : (Scope, ParametersHolder) -> MyInfoUseCase {

    override fun invoke(scope: Scope, parameters: ParametersHolder): MyInfoUseCase {
        return MyInfoUseCase()
    }
}
