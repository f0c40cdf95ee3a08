/*
 * Creates a RaffleUseCase for Koin, shaped as the two-argument definition function Koin invokes to
 * build an instance.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.repository.event.RaffleRepository
import com.obnevik.kakaowebtoon.framework.usecase.event.RaffleUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RaffleUseCaseDefinition : Function2<Scope, ParametersHolder, RaffleUseCase> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): com.obnevik.kakaowebtoon.framework.usecase.event.RaffleUseCase {
        // RaffleRepository comes from the supplied scope, so Koin must hold a definition for it or
        // this lookup throws.
        return RaffleUseCase(scope.get<RaffleRepository>(), ) }
}
