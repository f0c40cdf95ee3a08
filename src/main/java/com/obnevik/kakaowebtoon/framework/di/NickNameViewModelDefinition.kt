/*
 * Gives Koin a definition function that creates a NickNameViewModel with no constructor arguments.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.viewmodel.menu.nickname.NickNameViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NickNameViewModelDefinition : (Scope, ParametersHolder) -> NickNameViewModel {
    /**
     * Parameters passed at injection are dropped, and each call constructs a new instance.
     */
    override fun invoke(scope: Scope, parameter: ParametersHolder): NickNameViewModel {
        return NickNameViewModel()
    }
}
