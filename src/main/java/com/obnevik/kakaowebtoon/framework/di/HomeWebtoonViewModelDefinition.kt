/*
 * Supplies a Koin definition function that builds a HomeWebtoonViewModel when the container
 * resolves that type.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomeWebtoonViewModel
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object HomeWebtoonViewModelDefinition : Function2<Scope, ParametersHolder, HomeWebtoonViewModel> {
    /**
     * Scope and parameters go unused; each call constructs a new instance.
     */
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): HomeWebtoonViewModel = HomeWebtoonViewModel()
}
