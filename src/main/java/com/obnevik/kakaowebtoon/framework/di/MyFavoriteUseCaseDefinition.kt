/*
 * Acts as the Koin factory for MyFavoriteUseCase: on invoke it fetches MyFavoriteRepository from
 * the given scope and passes it to the constructor, ignoring parameters.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.repository.mypage.favorite.MyFavoriteRepository
import com.obnevik.kakaowebtoon.framework.usecase.mypage.MyFavoriteUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MyFavoriteUseCaseDefinition : (Scope, ParametersHolder) -> MyFavoriteUseCase {

    override fun invoke(scope: Scope, parameters: ParametersHolder): MyFavoriteUseCase {
        return MyFavoriteUseCase(
            scope.get<MyFavoriteRepository>()
        )
    }
}
