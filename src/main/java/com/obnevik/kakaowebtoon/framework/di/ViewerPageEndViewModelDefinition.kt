/*
 * Gives Koin a definition function that creates a ViewerPageEndViewModel with no constructor
 * arguments.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.viewmodel.viewer.page.ViewerPageEndViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ViewerPageEndViewModelDefinition : (Scope, ParametersHolder) -> ViewerPageEndViewModel {
    /**
     * The scope and parameters are ignored, and each call constructs a new instance.
     */
    override fun invoke(scope: Scope, parameter: ParametersHolder): ViewerPageEndViewModel {
        return ViewerPageEndViewModel()
    }
}
