/*
 * Koin definition that builds a MyRecentViewModel around a SavedStateHandle read from the
 * injection parameters; the scope is unused.
 */
package com.obnevik.kakaowebtoon.framework.di

import androidx.lifecycle.SavedStateHandle
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.recent.MyRecentViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MyRecentViewModelDefinition : Function2<Scope, ParametersHolder, MyRecentViewModel> {
    override fun invoke(scope: Scope, holder: ParametersHolder): MyRecentViewModel {
        // The handle is read from index 0, so callers must pass it as the first parameter.
        val handle: SavedStateHandle = holder.elementAt(0, SavedStateHandle::class)
        return MyRecentViewModel(handle)
    }
}
