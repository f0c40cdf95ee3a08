/*
 * Builds a TicketHistoryAddUseCase whose single dependency, a TicketHistoryAddRepository, is
 * fetched from the Koin scope on each invoke.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.repository.menu.tickethistory.add.TicketHistoryAddRepository
import com.obnevik.kakaowebtoon.framework.usecase.menu.tickethistory.TicketHistoryAddUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TicketHistoryAddUseCaseProvider : Function2<Scope, ParametersHolder, TicketHistoryAddUseCase> {
    /**
     * No caching happens here, so whether callers share one use case depends on how this provider
     * is registered.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): TicketHistoryAddUseCase = TicketHistoryAddUseCase(
        scope.get<TicketHistoryAddRepository>(),
    )
}
