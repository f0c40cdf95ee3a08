/*
 * Creates a HomeTicketCancelUseCase for Koin; as an object implementing Function2, one shared
 * factory value can be passed wherever a Koin definition lambda is expected.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.cancel.HomeTicketCancelRepository
import com.obnevik.kakaowebtoon.framework.usecase.home.more.ticket.HomeTicketCancelUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HomeTicketCancelUseCaseDefinition : Function2<Scope, ParametersHolder, HomeTicketCancelUseCase> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): com.obnevik.kakaowebtoon.framework.usecase.home.more.ticket.HomeTicketCancelUseCase {
        // Each call constructs a new use case; whether Koin reuses it depends on how this
        // definition is registered, not on this code.
        return HomeTicketCancelUseCase(scope.get<HomeTicketCancelRepository>(), ) }
}
