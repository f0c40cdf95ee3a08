/*
 * Creates a LotteryUseCase for Koin from the scope it is given, in the shape of a Koin definition
 * function.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.repository.event.LotteryRepository
import com.obnevik.kakaowebtoon.framework.usecase.event.LotteryUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LotteryUseCaseDefinition : Function2<Scope, ParametersHolder, LotteryUseCase> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): com.obnevik.kakaowebtoon.framework.usecase.event.LotteryUseCase {
        // Resolves LotteryRepository through the scope, so whichever LotteryRepository binding
        // Koin holds is the one injected here.
        return LotteryUseCase(scope.get<LotteryRepository>(), ) }
}
