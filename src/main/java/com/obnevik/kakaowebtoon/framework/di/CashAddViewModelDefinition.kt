/*
 * Gives Koin a definition function that creates a CashAddViewModel with no constructor arguments.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.viewmodel.menu.cashadd.CashAddViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CashAddViewModelDefinition : (Scope, ParametersHolder) -> CashAddViewModel {
    /**
     * Ignores both arguments, so any parameters passed at injection are dropped.
     */
    override fun invoke(scope: Scope, parameter: ParametersHolder): CashAddViewModel {
        return CashAddViewModel()
    }
}
