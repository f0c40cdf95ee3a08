/*
 * Gives Koin a definition function that creates a MainGiftViewModel with no constructor arguments.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.viewmodel.main.gift.MainGiftViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MainGiftViewModelDefinition : (Scope, ParametersHolder) -> MainGiftViewModel {
    /**
     * The scope and parameters are ignored, and each call returns a new object.
     */
    override fun invoke(scope: Scope, parameter: ParametersHolder): MainGiftViewModel {
        return MainGiftViewModel()
    }
}
