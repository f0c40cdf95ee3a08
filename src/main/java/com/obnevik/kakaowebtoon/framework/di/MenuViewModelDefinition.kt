/*
 * Koin definition that returns a new MenuViewModel on each call, leaving the scope and the
 * injection parameters unused.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.viewmodel.menu.MenuViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MenuViewModelDefinition : Function2<Scope, ParametersHolder, MenuViewModel> {
    override fun invoke(scope: Scope, it: ParametersHolder): MenuViewModel {
        return MenuViewModel()
    }
}
