/*
 * Supplies a Koin definition function that builds an EventViewModel when the container resolves
 * that type.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.viewmodel.event.EventViewModel
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object EventViewModelDefinition : Function2<Scope, ParametersHolder, EventViewModel> {
    /**
     * Ignores scope and parameters; each call returns a new instance.
     */
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): EventViewModel = EventViewModel()
}
