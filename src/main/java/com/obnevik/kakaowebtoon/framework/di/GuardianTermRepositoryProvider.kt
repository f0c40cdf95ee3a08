/*
 * Gives Koin a GuardianTermRepository backed by a guardian-term remote data source.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.repository.login.GuardianTermRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.login.GuardianTermRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GuardianTermRepositoryProvider : Function2<Scope, ParametersHolder, GuardianTermRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GuardianTermRepository {
        // The data source is built inline rather than through scope.get, so it needs no Koin
        // definition and each invoke pairs a new repository with a new source.
        return GuardianTermRepository(GuardianTermRemoteDataSource())
    }
}
