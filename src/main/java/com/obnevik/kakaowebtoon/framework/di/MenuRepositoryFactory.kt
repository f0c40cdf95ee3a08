/*
 * Supplies Koin with a MenuRepository and wires in a MenuRemoteDataSource that is constructed
 * directly instead of being resolved from the scope.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.repository.menu.MenuRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.menu.MenuRepository

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MenuRepositoryFactory : Function2<Scope, ParametersHolder, MenuRepository> {
    override fun invoke(scope: Scope, it: ParametersHolder): MenuRepository {
        // Each call creates a new repository and a new data source that belongs only to that
        // repository.
        return MenuRepository(
            remoteDataSource = MenuRemoteDataSource()
        )
    }
}
