/*
 * Koin definition that builds a MainGidamooRepository over a new MainGidamooRemoteDataSource.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.repository.main.gidamoo.MainGidamooRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.main.gidamoo.MainGidamooRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The Function2 shape matches Koin's Scope.(ParametersHolder) -> T definition type.
 */
internal object MainGidamooRepositoryDefinition : Function2<Scope, ParametersHolder, MainGidamooRepository> {
    override fun invoke(scope: Scope, parameter: ParametersHolder): MainGidamooRepository{
        // Scope and parameters are not read, and each call makes a new data source.
        return MainGidamooRepository(
            MainGidamooRemoteDataSource()
        )
    }
}
