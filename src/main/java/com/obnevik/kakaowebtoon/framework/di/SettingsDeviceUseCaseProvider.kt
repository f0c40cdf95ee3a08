/*
 * Supplies a SettingsDeviceUseCase built on the SettingsDeviceRepository that the supplied Koin
 * scope returns.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.repository.menu.setting.device.SettingsDeviceRepository
import com.obnevik.kakaowebtoon.framework.usecase.menu.setting.SettingsDeviceUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * It is typed as a Function2 over Scope and ParametersHolder so that it can stand in for a Koin
 * definition lambda.
 */
internal object SettingsDeviceUseCaseProvider : Function2<Scope, ParametersHolder, SettingsDeviceUseCase> {
    /**
     * A new use case is returned on each invocation.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): SettingsDeviceUseCase = SettingsDeviceUseCase(
        scope.get<SettingsDeviceRepository>(),
    )
}
