/*
 * Gives Koin a definition that builds a HomeWebtoonUseCase. It uses the same two repositories as
 * the HomeUseCase definition, resolved from the requesting scope.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.repository.home.HomeWebtoonRepository
import com.obnevik.kakaowebtoon.framework.repository.mypage.favorite.MyFavoriteRepository
import com.obnevik.kakaowebtoon.framework.usecase.home.HomeWebtoonUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HomeWebtoonUseCaseDefinition : Function2<Scope, ParametersHolder, HomeWebtoonUseCase> {
    /**
     * The lookups carry no qualifier, so if a repository type is registered more than once, only
     * the unqualified definition is chosen here.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): HomeWebtoonUseCase = HomeWebtoonUseCase(scope.get(clazz = HomeWebtoonRepository::class, qualifier = null, parameters = null), scope.get(clazz = MyFavoriteRepository::class, qualifier = null, parameters = null))
}
