/*
 * Supplies Koin with a NickNameRepository and wires in a NickNameRemoteDataSource that is
 * constructed directly instead of being resolved from the scope.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.repository.menu.nickname.NickNameRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.menu.nickname.NickNameRepository

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NickNameRepositoryFactory : Function2<Scope, ParametersHolder, NickNameRepository> {
    override fun invoke(scope: Scope, it: ParametersHolder): NickNameRepository {
        // Each call creates a new repository and a new data source that belongs only to that
        // repository, so nothing is shared through Koin.
        return NickNameRepository(
            remoteDataSource = NickNameRemoteDataSource()
        )
    }
}
