/*
 * Koin definition that returns a new LoginViewModel on each call, leaving the scope and the
 * injection parameters unused.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.viewmodel.login.LoginViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LoginViewModelDefinition : Function2<Scope, ParametersHolder, LoginViewModel> {
    override fun invoke(scope: Scope, it: ParametersHolder): LoginViewModel {
        return LoginViewModel()
    }
}
