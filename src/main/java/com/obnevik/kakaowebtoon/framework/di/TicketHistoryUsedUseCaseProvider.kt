/*
 * Wires a TicketHistoryUsedUseCase for Koin by resolving a TicketHistoryUsedRepository from the
 * calling scope and passing it to the constructor.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.repository.menu.tickethistory.used.TicketHistoryUsedRepository
import com.obnevik.kakaowebtoon.framework.usecase.menu.tickethistory.TicketHistoryUsedUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TicketHistoryUsedUseCaseProvider : Function2<Scope, ParametersHolder, TicketHistoryUsedUseCase> {
    /**
     * If the scope lacks that repository, the lookup throws and the exception leaves invoke
     * unhandled.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): TicketHistoryUsedUseCase = TicketHistoryUsedUseCase(
        scope.get<TicketHistoryUsedRepository>(),
    )
}
