/*
 * Koin definition for MainScheduleNewViewModel that constructs a new instance with no arguments on
 * each call, reading neither the scope nor the parameters.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.viewmodel.main.schedule.MainScheduleNewViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MainScheduleNewViewModelDefinition : Function2<Scope, ParametersHolder, MainScheduleNewViewModel> {
    override fun invoke(scope: Scope, it: ParametersHolder): MainScheduleNewViewModel {
        return MainScheduleNewViewModel()
    }
}
