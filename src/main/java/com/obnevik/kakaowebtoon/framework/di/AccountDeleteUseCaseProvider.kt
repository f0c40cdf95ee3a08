/*
 * Supplies Koin with an AccountDeleteUseCase built around the LoginRepository resolved from the
 * requesting scope.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.repository.login.LoginRepository
import com.obnevik.kakaowebtoon.framework.usecase.menu.AccountDeleteUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AccountDeleteUseCaseProvider : Function2<Scope, ParametersHolder, AccountDeleteUseCase> {
    /**
     * Each call constructs a fresh use case, and resolution fails if the scope has no
     * LoginRepository definition.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): AccountDeleteUseCase = AccountDeleteUseCase(
        scope.get<LoginRepository>(),
    )
}
