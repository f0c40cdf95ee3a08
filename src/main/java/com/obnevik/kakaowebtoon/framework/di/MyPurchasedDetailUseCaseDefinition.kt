/*
 * Provides Koin with a definition that builds MyPurchasedDetailUseCase from the
 * MyPurchasedDetailRepository resolved in the requesting scope; parameters passed at lookup are
 * not forwarded.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.repository.mypage.purchased.MyPurchasedDetailRepository
import com.obnevik.kakaowebtoon.framework.usecase.mypage.MyPurchasedDetailUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MyPurchasedDetailUseCaseDefinition : (Scope, ParametersHolder) -> MyPurchasedDetailUseCase {

    override fun invoke(scope: Scope, parameters: ParametersHolder): MyPurchasedDetailUseCase {
        return MyPurchasedDetailUseCase(
            scope.get<MyPurchasedDetailRepository>()
        )
    }
}
