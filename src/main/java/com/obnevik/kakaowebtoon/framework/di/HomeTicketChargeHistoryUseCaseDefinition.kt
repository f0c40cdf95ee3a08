/*
 * Wires HomeTicketChargeHistoryUseCase into Koin, turning the scope Koin passes in into a
 * constructed use case backed by its repository.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.chrage.HomeTicketChargeHistoryRepository
import com.obnevik.kakaowebtoon.framework.usecase.home.more.ticket.HomeTicketChargeHistoryUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HomeTicketChargeHistoryUseCaseDefinition : Function2<Scope, ParametersHolder, HomeTicketChargeHistoryUseCase> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): com.obnevik.kakaowebtoon.framework.usecase.home.more.ticket.HomeTicketChargeHistoryUseCase {
        // The single constructor argument is the HomeTicketChargeHistoryRepository resolved from
        // the scope, and any Koin lookup error reaches whoever requested the use case.
        return HomeTicketChargeHistoryUseCase(scope.get<HomeTicketChargeHistoryRepository>(), ) }
}
