/*
 * Builds a HomeUseCase for Koin from the webtoon repository and the favorites repository, each
 * resolved by type from the calling scope.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.repository.home.HomeWebtoonRepository
import com.obnevik.kakaowebtoon.framework.repository.mypage.favorite.MyFavoriteRepository
import com.obnevik.kakaowebtoon.framework.usecase.home.HomeUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object HomeUseCaseDefinition : Function2<Scope, ParametersHolder, HomeUseCase> {
    /**
     * The webtoon repository comes first and the favorites repository second. The parameters
     * holder is unused, so callers cannot supply either dependency through it.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): HomeUseCase = HomeUseCase(scope.get(clazz = HomeWebtoonRepository::class, qualifier = null, parameters = null), scope.get(clazz = MyFavoriteRepository::class, qualifier = null, parameters = null))
}
