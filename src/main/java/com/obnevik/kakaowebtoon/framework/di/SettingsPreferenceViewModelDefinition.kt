/*
 * Gives Koin a definition function that creates a SettingsPreferenceViewModel without constructor
 * arguments.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.viewmodel.menu.setting.SettingsPreferenceViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SettingsPreferenceViewModelDefinition : (Scope, ParametersHolder) -> SettingsPreferenceViewModel {
    /**
     * The scope and the parameters are ignored, so each call produces a separate instance.
     */
    override fun invoke(scope: Scope, parameter: ParametersHolder): SettingsPreferenceViewModel {
        return SettingsPreferenceViewModel()
    }
}
