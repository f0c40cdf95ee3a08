/*
 * Gives Koin a factory function that builds a TicketHistoryAddViewModel with no constructor
 * arguments.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.viewmodel.menu.tickethistory.TicketHistoryAddViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TicketHistoryAddViewModelDefinition : (Scope, ParametersHolder) -> TicketHistoryAddViewModel {
    /**
     * Both the scope and the parameters are unused, and every call returns a freshly built object.
     */
    override fun invoke(scope: Scope, parameter: ParametersHolder): TicketHistoryAddViewModel {
        return TicketHistoryAddViewModel()
    }
}
