/*
 * Acts as the Koin definition for TermUseCase, pulling TermRepository from the scope handed in by
 * Koin and discarding the parameters holder.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.repository.login.TermRepository
import com.obnevik.kakaowebtoon.framework.usecase.login.TermUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object TermUseCaseDefinition : (Scope, ParametersHolder) -> TermUseCase {

    override fun invoke(scope: Scope, parameters: ParametersHolder): TermUseCase {
        return TermUseCase(
            scope.get<TermRepository>()
        )
    }
}
