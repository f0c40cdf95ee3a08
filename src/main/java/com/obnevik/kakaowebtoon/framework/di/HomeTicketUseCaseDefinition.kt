/*
 * Gives Koin a factory function that builds a HomeTicketUseCase from a ticket repository and the
 * webtoon repository, both taken from the scope.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.repository.home.HomeWebtoonRepository
import com.obnevik.kakaowebtoon.framework.repository.home.ticket.HomeTicketRepository
import com.obnevik.kakaowebtoon.framework.usecase.home.ticket.HomeTicketUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HomeTicketUseCaseDefinition : Function2<Scope, ParametersHolder, HomeTicketUseCase> {
    /**
     * Each get throws if its type has no definition in the scope, so a partly wired use case never
     * comes out of this call.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): HomeTicketUseCase = HomeTicketUseCase(scope.get(clazz = HomeTicketRepository::class, qualifier = null, parameters = null), scope.get(clazz = HomeWebtoonRepository::class, qualifier = null, parameters = null))
}
