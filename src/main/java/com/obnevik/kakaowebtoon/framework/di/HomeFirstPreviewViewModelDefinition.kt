/*
 * Supplies a Koin definition function that builds a HomeFirstPreviewViewModel when the container
 * resolves that type.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.viewmodel.home.preview.HomeFirstPreviewViewModel
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object HomeFirstPreviewViewModelDefinition : Function2<Scope, ParametersHolder, HomeFirstPreviewViewModel> {
    /**
     * Needs nothing from scope or parameters; each call returns a new instance.
     */
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): HomeFirstPreviewViewModel = HomeFirstPreviewViewModel()
}
