/*
 * Constructs a MyNewsUseCase for Koin from the MyNewsRepository resolved in the requesting scope.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.repository.menu.mynews.MyNewsRepository
import com.obnevik.kakaowebtoon.framework.usecase.menu.MyNewsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MyNewsUseCaseProvider : Function2<Scope, ParametersHolder, MyNewsUseCase> {
    /**
     * The repository comes from whatever definition that scope holds, so its lifetime is set by
     * that registration, not here.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): MyNewsUseCase = MyNewsUseCase(
        scope.get<MyNewsRepository>(),
    )
}
