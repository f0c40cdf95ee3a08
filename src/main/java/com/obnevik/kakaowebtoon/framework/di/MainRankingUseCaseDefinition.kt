/*
 * Acts as the Koin definition for MainRankingUseCase: invoking it resolves MainRankingRepository
 * from the given scope and wraps it in a new use case.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.repository.main.ranking.MainRankingRepository
import com.obnevik.kakaowebtoon.framework.usecase.main.MainRankingUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MainRankingUseCaseDefinition : (Scope, ParametersHolder) -> MainRankingUseCase {

    override fun invoke(scope: Scope, parameters: ParametersHolder): MainRankingUseCase {
        return MainRankingUseCase(
            scope.get<MainRankingRepository>()
        )
    }
}
