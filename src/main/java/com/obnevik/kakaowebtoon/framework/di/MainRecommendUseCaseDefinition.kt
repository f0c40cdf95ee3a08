/*
 * Supplies MainRecommendUseCase to Koin as a definition function, building it from the
 * MainRecommendRepository found in the active scope.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.repository.main.recommend.MainRecommendRepository
import com.obnevik.kakaowebtoon.framework.usecase.main.MainRecommendUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MainRecommendUseCaseDefinition : Function2<Scope, ParametersHolder, MainRecommendUseCase> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): com.obnevik.kakaowebtoon.framework.usecase.main.MainRecommendUseCase {
        // Lookup goes through the scope handed in by Koin, so a MainRecommendRepository definition
        // has to be loaded before this runs.
        return MainRecommendUseCase(scope.get<MainRecommendRepository>(), ) }
}
