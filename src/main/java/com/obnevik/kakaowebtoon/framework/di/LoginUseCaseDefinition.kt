/*
 * Supplies Koin with a factory that builds LoginUseCase from two repositories resolved in the
 * requesting scope; the passed parameters are ignored.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.repository.login.LoginRepository
import com.obnevik.kakaowebtoon.framework.repository.mypage.downloaded.MyDownloadedRepository
import com.obnevik.kakaowebtoon.framework.usecase.login.LoginUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoginUseCaseDefinition : (Scope, ParametersHolder) -> LoginUseCase {

    override fun invoke(scope: Scope, parameters: ParametersHolder): LoginUseCase {
        // Arguments are positional, so their order must follow the constructor's parameter order.
        return LoginUseCase(
            scope.get<LoginRepository>(),
            scope.get<MyDownloadedRepository>()
        )
    }
}
