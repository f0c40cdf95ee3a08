/*
 * Supplies Koin with a TicketHistoryAddRepository and wires in a TicketHistoryAddRemoteDataSource
 * that is constructed directly instead of being resolved from the scope.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.repository.menu.tickethistory.add.TicketHistoryAddRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.menu.tickethistory.add.TicketHistoryAddRepository

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TicketHistoryAddRepositoryFactory : Function2<Scope, ParametersHolder, TicketHistoryAddRepository> {
    override fun invoke(scope: Scope, it: ParametersHolder): TicketHistoryAddRepository {
        // Each call creates a new repository and a new remote data source that belongs only to
        // that repository, so nothing is shared through Koin.
        return TicketHistoryAddRepository(
            remoteDataSource = TicketHistoryAddRemoteDataSource()
        )
    }
}
