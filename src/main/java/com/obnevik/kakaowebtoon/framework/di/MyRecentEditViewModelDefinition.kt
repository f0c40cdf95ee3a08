/*
 * Koin definition that builds a MyRecentEditViewModel around a SavedStateHandle read from the
 * injection parameters; the scope is unused.
 */
package com.obnevik.kakaowebtoon.framework.di

import androidx.lifecycle.SavedStateHandle
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.recent.MyRecentEditViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MyRecentEditViewModelDefinition : Function2<Scope, ParametersHolder, MyRecentEditViewModel> {
    override fun invoke(scope: Scope, holder: ParametersHolder): MyRecentEditViewModel {
        // The handle is read from index 0, so callers must pass it as the first parameter.
        val handle: SavedStateHandle = holder.elementAt(0, SavedStateHandle::class)
        return MyRecentEditViewModel(handle)
    }
}
