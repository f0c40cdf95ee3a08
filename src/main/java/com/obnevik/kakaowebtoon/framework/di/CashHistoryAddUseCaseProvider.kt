/*
 * Produces a CashHistoryAddUseCase whose only dependency, a CashHistoryAddRepository, is looked up
 * in the Koin scope passed to invoke.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.add.CashHistoryAddRepository
import com.obnevik.kakaowebtoon.framework.usecase.menu.cashhistory.CashHistoryAddUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CashHistoryAddUseCaseProvider : Function2<Scope, ParametersHolder, CashHistoryAddUseCase> {
    /**
     * The repository must be resolvable from that scope, otherwise scope.get throws instead of
     * returning.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): CashHistoryAddUseCase = CashHistoryAddUseCase(
        scope.get<CashHistoryAddRepository>(),
    )
}
