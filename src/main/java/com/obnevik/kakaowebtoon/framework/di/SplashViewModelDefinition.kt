/*
 * Supplies a Koin definition function that builds a SplashViewModel when the container resolves
 * that type.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.viewmodel.splash.SplashViewModel
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SplashViewModelDefinition : Function2<Scope, ParametersHolder, SplashViewModel> {
    /**
     * Ignores scope and parameters; each call returns a new instance.
     */
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): SplashViewModel = SplashViewModel()
}
