/*
 * Produces a HomeTicketUseHistoryUseCase for Koin, in the function form Koin expects for a
 * definition: it receives the active scope and any parameters.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.use.HomeTicketUseHistoryRepository
import com.obnevik.kakaowebtoon.framework.usecase.home.more.ticket.HomeTicketUseHistoryUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HomeTicketUseHistoryUseCaseDefinition : Function2<Scope, ParametersHolder, HomeTicketUseHistoryUseCase> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): com.obnevik.kakaowebtoon.framework.usecase.home.more.ticket.HomeTicketUseHistoryUseCase {
        // The dependency is fetched from the supplied scope at call time, so its lifetime follows
        // that repository's own Koin registration.
        return HomeTicketUseHistoryUseCase(scope.get<HomeTicketUseHistoryRepository>(), ) }
}
