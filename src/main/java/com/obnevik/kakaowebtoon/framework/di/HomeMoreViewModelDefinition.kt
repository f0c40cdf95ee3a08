/*
 * Supplies a Koin definition function that builds a HomeMoreViewModel when the container resolves
 * that type.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.viewmodel.home.more.HomeMoreViewModel
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object HomeMoreViewModelDefinition : Function2<Scope, ParametersHolder, HomeMoreViewModel> {
    /**
     * Scope and parameters go unused; each call constructs a new instance.
     */
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): HomeMoreViewModel = HomeMoreViewModel()
}
