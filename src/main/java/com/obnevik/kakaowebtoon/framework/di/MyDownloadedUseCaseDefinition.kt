/*
 * Koin definition for MyDownloadedUseCase, wrapping the MyDownloadedRepository taken from the
 * scope; LoginUseCaseDefinition resolves the same repository type as its second dependency.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.repository.mypage.downloaded.MyDownloadedRepository
import com.obnevik.kakaowebtoon.framework.usecase.mypage.MyDownloadedUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MyDownloadedUseCaseDefinition : (Scope, ParametersHolder) -> MyDownloadedUseCase {

    override fun invoke(scope: Scope, parameters: ParametersHolder): MyDownloadedUseCase {
        return MyDownloadedUseCase(
            scope.get<MyDownloadedRepository>()
        )
    }
}
