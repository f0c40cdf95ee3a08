/*
 * Produces a SettingsPreferenceUseCase for Koin, resolving its SettingsPreferenceRepository
 * dependency from the scope given to invoke.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.repository.menu.setting.preference.SettingsPreferenceRepository
import com.obnevik.kakaowebtoon.framework.usecase.menu.setting.SettingsPreferenceUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SettingsPreferenceUseCaseProvider : Function2<Scope, ParametersHolder, SettingsPreferenceUseCase> {
    /**
     * Because scope.get is reified, the lookup uses the class SettingsPreferenceRepository with no
     * qualifier, and it fails if none is registered.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): SettingsPreferenceUseCase = SettingsPreferenceUseCase(
        scope.get<SettingsPreferenceRepository>(),
    )
}
