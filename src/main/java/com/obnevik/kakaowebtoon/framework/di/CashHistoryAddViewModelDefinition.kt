/*
 * Gives Koin a definition function that creates a CashHistoryAddViewModel without constructor
 * arguments.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.viewmodel.menu.cashhistory.CashHistoryAddViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CashHistoryAddViewModelDefinition : (Scope, ParametersHolder) -> CashHistoryAddViewModel {
    /**
     * The scope and parameters go unused, and each invoke makes a fresh instance.
     */
    override fun invoke(scope: Scope, parameter: ParametersHolder): CashHistoryAddViewModel {
        return CashHistoryAddViewModel()
    }
}
