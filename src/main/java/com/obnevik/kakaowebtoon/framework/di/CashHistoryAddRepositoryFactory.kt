/*
 * Supplies Koin with a CashHistoryAddRepository and wires in a remote data source that is
 * constructed directly instead of being resolved from the scope.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.add.CashHistoryAddRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.add.CashHistoryAddRepository

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CashHistoryAddRepositoryFactory : Function2<Scope, ParametersHolder, CashHistoryAddRepository> {
    override fun invoke(scope: Scope, it: ParametersHolder): CashHistoryAddRepository {
        // Each call creates a new repository and its own CashHistoryAddRemoteDataSource, so Koin
        // never shares that data source between repositories.
        return CashHistoryAddRepository(
            remoteDataSource = CashHistoryAddRemoteDataSource()
        )
    }
}
