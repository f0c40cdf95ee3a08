/*
 * Builds a MainContentUseCase for Koin by resolving its single MainContentRepository from the
 * scope that invokes the definition.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.repository.main.MainContentRepository
import com.obnevik.kakaowebtoon.framework.usecase.main.MainContentUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MainContentUseCaseDefinition : Function2<Scope, ParametersHolder, MainContentUseCase> {
    /**
     * The repository lookup ignores the parameters holder, and get throws if the scope has no
     * matching definition.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): MainContentUseCase = MainContentUseCase(scope.get(clazz = MainContentRepository::class, qualifier = null, parameters = null))
}
