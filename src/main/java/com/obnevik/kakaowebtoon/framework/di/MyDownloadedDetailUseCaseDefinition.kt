/*
 * Builds MyDownloadedDetailUseCase for Koin from the MyDownloadedDetailRepository resolved in the
 * requesting scope; no runtime parameters are read.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.repository.mypage.downloaded.MyDownloadedDetailRepository
import com.obnevik.kakaowebtoon.framework.usecase.mypage.MyDownloadedDetailUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MyDownloadedDetailUseCaseDefinition : (Scope, ParametersHolder) -> MyDownloadedDetailUseCase {

    override fun invoke(scope: Scope, parameters: ParametersHolder): MyDownloadedDetailUseCase {
        // The repository is resolved at call time, so its definition must be loaded before the use
        // case is first requested.
        return MyDownloadedDetailUseCase(
            scope.get<MyDownloadedDetailRepository>()
        )
    }
}
