/*
 * Supplies a Koin definition function that builds a HomeViewModel when the container resolves that
 * type.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomeViewModel
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object HomeViewModelDefinition : Function2<Scope, ParametersHolder, HomeViewModel> {
    /**
     * Ignores both arguments; each call returns a new instance.
     */
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): HomeViewModel = HomeViewModel()
}
