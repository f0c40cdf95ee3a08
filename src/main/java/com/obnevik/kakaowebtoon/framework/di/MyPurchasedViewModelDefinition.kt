/*
 * Koin definition that builds a MyPurchasedViewModel around a SavedStateHandle read from the
 * injection parameters; the scope is unused.
 */
package com.obnevik.kakaowebtoon.framework.di

import androidx.lifecycle.SavedStateHandle
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.purchased.MyPurchasedViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MyPurchasedViewModelDefinition : Function2<Scope, ParametersHolder, MyPurchasedViewModel> {
    override fun invoke(scope: Scope, holder: ParametersHolder): MyPurchasedViewModel {
        // The handle is read from index 0, so callers must pass it as the first parameter.
        val handle: SavedStateHandle = holder.elementAt(0, SavedStateHandle::class)
        return MyPurchasedViewModel(handle)
    }
}
