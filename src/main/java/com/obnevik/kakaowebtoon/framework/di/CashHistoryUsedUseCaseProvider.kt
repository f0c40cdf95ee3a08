/*
 * Builds a CashHistoryUsedUseCase by resolving a CashHistoryUsedRepository from the Koin scope it
 * is invoked with.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.used.CashHistoryUsedRepository
import com.obnevik.kakaowebtoon.framework.usecase.menu.cashhistory.CashHistoryUsedUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The object holds no fields, so one instance serves every lookup, and only the use case it
 * returns is new on each call.
 */
internal object CashHistoryUsedUseCaseProvider : Function2<Scope, ParametersHolder, CashHistoryUsedUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): CashHistoryUsedUseCase = CashHistoryUsedUseCase(
        scope.get<CashHistoryUsedRepository>(),
    )
}
