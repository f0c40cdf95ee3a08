/*
 * Koin definition that wires a MainRecommendRepository to a newly created
 * MainRecommendRemoteDataSource.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.repository.main.recommend.MainRecommendRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.main.recommend.MainRecommendRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * As a Function2 over Scope and ParametersHolder, the object can be passed where Koin expects a
 * definition lambda.
 */
internal object MainRecommendRepositoryDefinition :
    Function2<Scope, ParametersHolder, MainRecommendRepository> {
    override fun invoke(scope: Scope, parameter: ParametersHolder): MainRecommendRepository {
        // The data source is built here, not resolved from the scope.
        return MainRecommendRepository(MainRecommendRemoteDataSource())
    }
}
