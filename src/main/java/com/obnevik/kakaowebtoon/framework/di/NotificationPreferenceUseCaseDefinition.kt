/*
 * Provides NotificationPreferenceUseCase to Koin, as the function Koin calls with the current
 * scope and parameters to build this definition's instance.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.repository.menu.setting.notification.NotificationPreferenceRepository
import com.obnevik.kakaowebtoon.framework.usecase.menu.setting.NotificationPreferenceUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object NotificationPreferenceUseCaseDefinition : Function2<Scope, ParametersHolder, NotificationPreferenceUseCase> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): NotificationPreferenceUseCase {
        // The repository is resolved from the scope at the moment of creation, so its binding must
        // be loaded into Koin first.
        return NotificationPreferenceUseCase(scope.get<NotificationPreferenceRepository>(), )
    }
}
