/*
 * Supplies Koin with a CashAddRepository whose remote data source is resolved from the calling
 * scope, not constructed here.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.repository.menu.cashadd.CashAddRepository

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CashAddRepositoryFactory : Function2<Scope, ParametersHolder, CashAddRepository> {
    override fun invoke(scope: Scope, it: ParametersHolder): CashAddRepository {
        // scope.get takes its target type from the remoteDataSource parameter, so a
        // CashAddRemoteDataSource definition must be resolvable in this scope.
        return CashAddRepository(
            remoteDataSource = scope.get()
        )
    }
}
