/*
 * Gives Koin a factory function for CashHistoryUsedViewModel, which is built without constructor
 * arguments.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.viewmodel.menu.cashhistory.CashHistoryUsedViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CashHistoryUsedViewModelDefinition : (Scope, ParametersHolder) -> CashHistoryUsedViewModel {
    /**
     * Neither the scope nor the parameters are read, so each call yields a new object.
     */
    override fun invoke(scope: Scope, parameter: ParametersHolder): CashHistoryUsedViewModel {
        return CashHistoryUsedViewModel()
    }
}
