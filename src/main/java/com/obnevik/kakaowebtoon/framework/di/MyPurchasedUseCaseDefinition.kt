/*
 * Koin definition for MyPurchasedUseCase: it resolves MyPurchasedRepository from the scope on
 * invoke and hands it to the use case, leaving the parameters holder unused.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.repository.mypage.purchased.MyPurchasedRepository
import com.obnevik.kakaowebtoon.framework.usecase.mypage.MyPurchasedUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MyPurchasedUseCaseDefinition : (Scope, ParametersHolder) -> MyPurchasedUseCase {

    override fun invoke(scope: Scope, parameters: ParametersHolder): MyPurchasedUseCase {
        return MyPurchasedUseCase(
            scope.get<MyPurchasedRepository>()
        )
    }
}
