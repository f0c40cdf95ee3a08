/*
 * Builds a VerificationUseCase from two repositories resolved in the Koin scope, a LoginRepository
 * and then a GuardianTermRepository.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.repository.login.GuardianTermRepository
import com.obnevik.kakaowebtoon.framework.repository.login.LoginRepository
import com.obnevik.kakaowebtoon.framework.usecase.login.VerificationUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object VerificationUseCaseProvider : Function2<Scope, ParametersHolder, VerificationUseCase> {
    /**
     * Arguments are positional, so their order must match the VerificationUseCase constructor, and
     * a failed lookup of either repository stops construction.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): VerificationUseCase = VerificationUseCase(
        scope.get<LoginRepository>(),
        scope.get<GuardianTermRepository>(),
    )
}
