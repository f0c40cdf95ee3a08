/*
 * Koin definition that builds a MyPurchasedDetailViewModel with no arguments; unlike
 * MyPurchasedViewModel, it reads no SavedStateHandle from the injection parameters.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.purchased.MyPurchasedDetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MyPurchasedDetailViewModelDefinition : Function2<Scope, ParametersHolder, MyPurchasedDetailViewModel> {
    override fun invoke(scope: Scope, it: ParametersHolder): MyPurchasedDetailViewModel {
        return MyPurchasedDetailViewModel()
    }
}
