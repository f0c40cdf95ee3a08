/*
 * Gives Koin a definition function that creates a TicketHistoryUsedViewModel with no constructor
 * arguments.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.viewmodel.menu.tickethistory.TicketHistoryUsedViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TicketHistoryUsedViewModelDefinition : (Scope, ParametersHolder) -> TicketHistoryUsedViewModel {
    /**
     * Any parameters passed at injection are ignored along with the scope, and each call makes a
     * new instance.
     */
    override fun invoke(scope: Scope, parameter: ParametersHolder): TicketHistoryUsedViewModel {
        return TicketHistoryUsedViewModel()
    }
}
