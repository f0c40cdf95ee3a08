/*
 * Koin definition that returns a new TermViewModel on each call, leaving the scope and the
 * injection parameters unused.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.viewmodel.login.TermViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TermViewModelDefinition : Function2<Scope, ParametersHolder, TermViewModel> {
    override fun invoke(scope: Scope, it: ParametersHolder): TermViewModel {
        return TermViewModel()
    }
}
