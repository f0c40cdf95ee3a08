/*
 * Gives Koin a factory function that builds an AccountDeleteViewModel with no constructor
 * arguments.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.viewmodel.menu.account.AccountDeleteViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AccountDeleteViewModelDefinition : (Scope, ParametersHolder) -> AccountDeleteViewModel {
    /**
     * The scope and parameters are unused, and each call returns a new instance.
     */
    override fun invoke(scope: Scope, parameter: ParametersHolder): AccountDeleteViewModel {
        return AccountDeleteViewModel()
    }
}
