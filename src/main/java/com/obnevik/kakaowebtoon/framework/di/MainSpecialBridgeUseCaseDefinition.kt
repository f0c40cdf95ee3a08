/*
 * Builds a MainSpecialBridgeUseCase for Koin; the object implements the (Scope, ParametersHolder)
 * function that Koin calls to obtain a definition's instance.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.repository.main.bridge.MainSpecialBridgeRepository
import com.obnevik.kakaowebtoon.framework.usecase.main.MainSpecialBridgeUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MainSpecialBridgeUseCaseDefinition : Function2<Scope, ParametersHolder, MainSpecialBridgeUseCase> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): com.obnevik.kakaowebtoon.framework.usecase.main.MainSpecialBridgeUseCase {
        // MainSpecialBridgeRepository is fetched from the scope on each call, so Koin must be able
        // to resolve it there or the call fails.
        return MainSpecialBridgeUseCase(scope.get<MainSpecialBridgeRepository>(), ) }
}
