/*
 * Koin definition that builds a MainScheduleViewModel with no constructor arguments; the scope and
 * the injection parameters passed in go unused.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.viewmodel.main.schedule.MainScheduleViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MainScheduleViewModelDefinition : Function2<Scope, ParametersHolder, MainScheduleViewModel> {
    override fun invoke(scope: Scope, it: ParametersHolder): MainScheduleViewModel {
        return MainScheduleViewModel()
    }
}
