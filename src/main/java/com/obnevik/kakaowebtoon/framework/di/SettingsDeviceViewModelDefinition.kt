/*
 * Gives Koin a factory function that builds a SettingsDeviceViewModel with no constructor
 * arguments.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.viewmodel.menu.setting.SettingsDeviceViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SettingsDeviceViewModelDefinition : (Scope, ParametersHolder) -> SettingsDeviceViewModel {
    /**
     * Neither the scope nor the parameters are read, and each invoke returns a new object.
     */
    override fun invoke(scope: Scope, parameter: ParametersHolder): SettingsDeviceViewModel {
        return SettingsDeviceViewModel()
    }
}
