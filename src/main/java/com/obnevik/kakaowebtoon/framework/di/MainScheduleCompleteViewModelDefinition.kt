/*
 * Koin definition for MainScheduleCompleteViewModel: each invocation constructs a fresh instance
 * with no arguments, so any parameters passed at the injection site are discarded.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.viewmodel.main.schedule.MainScheduleCompleteViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MainScheduleCompleteViewModelDefinition : Function2<Scope, ParametersHolder, MainScheduleCompleteViewModel> {
    override fun invoke(scope: Scope, it: ParametersHolder): MainScheduleCompleteViewModel {
        return MainScheduleCompleteViewModel()
    }
}
