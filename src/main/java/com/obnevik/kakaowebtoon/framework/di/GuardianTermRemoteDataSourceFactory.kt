/*
 * Supplies Koin with a GuardianTermRemoteDataSource, built by invoke from the scope and parameters
 * that Koin passes in.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.repository.login.GuardianTermRemoteDataSource

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GuardianTermRemoteDataSourceFactory : Function2<Scope, ParametersHolder, GuardianTermRemoteDataSource> {
    override fun invoke(scope: Scope, it: ParametersHolder): GuardianTermRemoteDataSource {
        // The data source takes no arguments, so each call to invoke returns a new instance.
        return GuardianTermRemoteDataSource()
    }
}
