/*
 * Gives Koin a factory function that builds a MyInfoViewModel without constructor arguments.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.viewmodel.menu.myinfo.MyInfoViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MyInfoViewModelDefinition : (Scope, ParametersHolder) -> MyInfoViewModel {
    /**
     * Ignores the scope and parameters, so every call makes a fresh instance.
     */
    override fun invoke(scope: Scope, parameter: ParametersHolder): MyInfoViewModel {
        return MyInfoViewModel()
    }
}
