/*
 * Supplies a Koin definition function that builds a HomeInfoViewModel when the container resolves
 * that type.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.viewmodel.home.info.HomeInfoViewModel
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object HomeInfoViewModelDefinition : Function2<Scope, ParametersHolder, HomeInfoViewModel> {
    /**
     * Scope and parameters go unused; each call constructs a new instance.
     */
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): HomeInfoViewModel = HomeInfoViewModel()
}
