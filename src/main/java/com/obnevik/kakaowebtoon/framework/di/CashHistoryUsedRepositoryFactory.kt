/*
 * Supplies Koin with a CashHistoryUsedRepository and wires in a remote data source that is
 * constructed directly instead of being resolved from the scope.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.used.CashHistoryUsedRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.used.CashHistoryUsedRepository

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CashHistoryUsedRepositoryFactory : Function2<Scope, ParametersHolder, CashHistoryUsedRepository> {
    override fun invoke(scope: Scope, it: ParametersHolder): CashHistoryUsedRepository {
        // Each call creates a new repository and its own CashHistoryUsedRemoteDataSource, so Koin
        // never shares that data source between repositories.
        return CashHistoryUsedRepository(
            remoteDataSource = CashHistoryUsedRemoteDataSource()
        )
    }
}
