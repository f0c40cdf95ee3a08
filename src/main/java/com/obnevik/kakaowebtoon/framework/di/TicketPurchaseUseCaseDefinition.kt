/*
 * Builds a TicketPurchaseUseCase for Koin, in the function form Koin calls with the current scope
 * and parameters to create a definition's instance.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.purchase.TicketPurchaseRepository
import com.obnevik.kakaowebtoon.framework.usecase.home.more.ticket.TicketPurchaseUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TicketPurchaseUseCaseDefinition : Function2<Scope, ParametersHolder, TicketPurchaseUseCase> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): com.obnevik.kakaowebtoon.framework.usecase.home.more.ticket.TicketPurchaseUseCase {
        // TicketPurchaseRepository is fetched through the scope at creation time, and any Koin
        // resolution failure reaches the code that requested the use case.
        return TicketPurchaseUseCase(scope.get<TicketPurchaseRepository>(), ) }
}
