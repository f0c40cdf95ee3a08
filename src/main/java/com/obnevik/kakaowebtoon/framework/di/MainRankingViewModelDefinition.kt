/*
 * Koin definition that builds a MainRankingViewModel with no constructor arguments; the scope and
 * injection parameters it receives are never read.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.viewmodel.main.ranking.MainRankingViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MainRankingViewModelDefinition : Function2<Scope, ParametersHolder, MainRankingViewModel> {
    override fun invoke(scope: Scope, it: ParametersHolder): MainRankingViewModel {
        return MainRankingViewModel()
    }
}
