/*
 * Koin definition for MyRecentUseCase, resolving MyRecentRepository from the requesting scope at
 * invoke time and wrapping it; any lookup parameters are ignored.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.repository.mypage.recent.MyRecentRepository
import com.obnevik.kakaowebtoon.framework.usecase.mypage.MyRecentUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MyRecentUseCaseDefinition : (Scope, ParametersHolder) -> MyRecentUseCase {

    override fun invoke(scope: Scope, parameters: ParametersHolder): MyRecentUseCase {
        return MyRecentUseCase(
            scope.get<MyRecentRepository>()
        )
    }
}
