/*
 * Builds a LotteryRewardUseCase for Koin, exposed as a Function2 object that can stand in for a
 * definition lambda.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.repository.event.LotteryRewardRepository
import com.obnevik.kakaowebtoon.framework.usecase.event.LotteryRewardUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LotteryRewardUseCaseDefinition : Function2<Scope, ParametersHolder, LotteryRewardUseCase> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): com.obnevik.kakaowebtoon.framework.usecase.event.LotteryRewardUseCase {
        // LotteryRewardRepository must be resolvable from this scope, or Koin fails the lookup
        // before the use case is created.
        return LotteryRewardUseCase(scope.get<LotteryRewardRepository>(), ) }
}
