/*
 * Supplies Koin with a TicketHistoryUsedRepository and wires in a
 * TicketHistoryUsedRemoteDataSource that is constructed directly instead of being resolved from
 * the scope.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.repository.menu.tickethistory.used.TicketHistoryUsedRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.menu.tickethistory.used.TicketHistoryUsedRepository

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TicketHistoryUsedRepositoryFactory : Function2<Scope, ParametersHolder, TicketHistoryUsedRepository> {
    override fun invoke(scope: Scope, it: ParametersHolder): TicketHistoryUsedRepository {
        // Each call creates a new repository and a new remote data source that belongs only to
        // that repository, so no instance is shared through Koin.
        return TicketHistoryUsedRepository(
            remoteDataSource = TicketHistoryUsedRemoteDataSource()
        )
    }
}
