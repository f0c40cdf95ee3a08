/*
 * Hands Koin a GidamooNewsUseCase constructed with the GidamooNewsRepository that the given scope
 * resolves.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.repository.menu.gidamoo.GidamooNewsRepository
import com.obnevik.kakaowebtoon.framework.usecase.menu.GidamooNewsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GidamooNewsUseCaseProvider : Function2<Scope, ParametersHolder, GidamooNewsUseCase> {
    /**
     * Any failure to resolve the repository propagates out of invoke, so no use case is created.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): GidamooNewsUseCase = GidamooNewsUseCase(
        scope.get<GidamooNewsRepository>(),
    )
}
