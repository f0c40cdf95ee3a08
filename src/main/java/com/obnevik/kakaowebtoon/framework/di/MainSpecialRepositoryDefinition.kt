/*
 * Koin definition producing a MainSpecialRepository backed by a new MainSpecialRemoteDataSource.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.repository.main.special.MainSpecialRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.main.special.MainSpecialRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MainSpecialRepositoryDefinition :
    Function2<Scope, ParametersHolder, MainSpecialRepository> {
    /**
     * Both arguments are ignored, so each invocation yields a separate repository and data source
     * pair.
     */
    override fun invoke(scope: Scope, parameter: ParametersHolder): MainSpecialRepository {
        return MainSpecialRepository(MainSpecialRemoteDataSource())
    }
}
