/*
 * Supplies Koin with a CashAddRemoteDataSource, built by invoke from the scope and parameters that
 * Koin passes in.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.repository.menu.cashadd.CashAddRemoteDataSource

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CashAddRemoteDataSourceFactory : Function2<Scope, ParametersHolder, CashAddRemoteDataSource> {
    override fun invoke(scope: Scope, it: ParametersHolder): CashAddRemoteDataSource {
        // The data source takes no arguments, so each call to invoke returns a new instance.
        return CashAddRemoteDataSource()
    }
}
