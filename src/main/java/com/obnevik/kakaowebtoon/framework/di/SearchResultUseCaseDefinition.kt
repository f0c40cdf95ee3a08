/*
 * Gives Koin a factory function that wraps a SearchResultRepository, taken from the requesting
 * scope, in a new SearchResultUseCase.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.repository.search.result.SearchResultRepository
import com.obnevik.kakaowebtoon.framework.usecase.search.SearchResultUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SearchResultUseCaseDefinition : Function2<Scope, ParametersHolder, SearchResultUseCase> {
    /**
     * Each invocation builds a fresh use case. Whether the repository instance is reused between
     * calls depends on that repository's own registration.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SearchResultUseCase = SearchResultUseCase(scope.get(clazz = SearchResultRepository::class, qualifier = null, parameters = null))
}
