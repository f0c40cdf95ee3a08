/*
 * Builds a SearchUseCase for Koin from the recent, suggest and result search repositories, each
 * looked up by type in the calling scope. The result repository is the same type that the
 * SearchResultUseCase definition resolves.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.repository.search.recent.SearchRecentRepository
import com.obnevik.kakaowebtoon.framework.repository.search.result.SearchResultRepository
import com.obnevik.kakaowebtoon.framework.repository.search.suggest.SearchSuggestRepository
import com.obnevik.kakaowebtoon.framework.usecase.search.SearchUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SearchUseCaseDefinition : Function2<Scope, ParametersHolder, SearchUseCase> {
    /**
     * The arguments follow the constructor's order: recent, suggest, then result. The holder is
     * unread, and any unresolvable repository makes get throw before construction.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): SearchUseCase = SearchUseCase(scope.get(clazz = SearchRecentRepository::class, qualifier = null, parameters = null), scope.get(clazz = SearchSuggestRepository::class, qualifier = null, parameters = null), scope.get(clazz = SearchResultRepository::class, qualifier = null, parameters = null))
}
