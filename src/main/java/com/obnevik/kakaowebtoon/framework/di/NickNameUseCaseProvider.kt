/*
 * Creates a NickNameUseCase for dependency lookup, passing it the NickNameRepository obtained from
 * the Koin scope.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.repository.menu.nickname.NickNameRepository
import com.obnevik.kakaowebtoon.framework.usecase.menu.NickNameUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NickNameUseCaseProvider : Function2<Scope, ParametersHolder, NickNameUseCase> {
    /**
     * Arguments are passed positionally, so a change to the NickNameUseCase constructor means
     * updating this argument list.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): NickNameUseCase = NickNameUseCase(
        scope.get<NickNameRepository>(),
    )
}
