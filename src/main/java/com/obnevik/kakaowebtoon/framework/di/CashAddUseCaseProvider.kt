/*
 * Creates a CashAddUseCase for Koin, wiring in the CashAddRepository found in the calling scope.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.repository.menu.cashadd.CashAddRepository
import com.obnevik.kakaowebtoon.framework.usecase.menu.CashAddUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * As a Function2 of Scope and ParametersHolder, it matches the shape of Koin's
 * Scope.(ParametersHolder) -> T definition lambda.
 */
internal object CashAddUseCaseProvider : Function2<Scope, ParametersHolder, CashAddUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): CashAddUseCase = CashAddUseCase(
        scope.get<CashAddRepository>(),
    )
}
