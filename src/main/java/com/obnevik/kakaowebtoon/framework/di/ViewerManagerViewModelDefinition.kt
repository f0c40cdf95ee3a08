/*
 * Gives Koin a factory function that builds a ViewerManagerViewModel around a SavedStateHandle
 * taken from the injection parameters.
 */
package com.obnevik.kakaowebtoon.framework.di

import androidx.lifecycle.SavedStateHandle
import com.obnevik.kakaowebtoon.framework.viewmodel.viewer.manager.ViewerManagerViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ViewerManagerViewModelDefinition : (Scope, ParametersHolder) -> ViewerManagerViewModel {
    override fun invoke(scope: Scope, parameter: ParametersHolder): ViewerManagerViewModel {
        // Callers must pass the SavedStateHandle as the first parameter; the scope is not used.
        val savedState: SavedStateHandle = parameter.elementAt(0, SavedStateHandle::class)
        return ViewerManagerViewModel(savedState)
    }
}
