/*
 * Builds MyRecentEditUseCase for Koin from MyRecentRepository, the same repository type
 * MyRecentUseCaseDefinition resolves, so both use cases depend on whatever that type is bound to.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.repository.mypage.recent.MyRecentRepository
import com.obnevik.kakaowebtoon.framework.usecase.mypage.MyRecentEditUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MyRecentEditUseCaseDefinition : (Scope, ParametersHolder) -> MyRecentEditUseCase {

    override fun invoke(scope: Scope, parameters: ParametersHolder): MyRecentEditUseCase {
        return MyRecentEditUseCase(
            scope.get<MyRecentRepository>()
        )
    }
}
