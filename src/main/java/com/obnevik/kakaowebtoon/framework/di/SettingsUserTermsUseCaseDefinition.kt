/*
 * Supplies SettingsUserTermsUseCase to Koin, written as a Function2 object standing in for a
 * definition lambda that receives the active scope.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.repository.menu.setting.userterms.SettingsUserTermsRepository
import com.obnevik.kakaowebtoon.framework.usecase.menu.setting.SettingsUserTermsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SettingsUserTermsUseCaseDefinition : Function2<Scope, ParametersHolder, SettingsUserTermsUseCase> {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): SettingsUserTermsUseCase {
        // Its one dependency, SettingsUserTermsRepository, is resolved from the scope on each
        // call, so that binding must be loaded.
        return SettingsUserTermsUseCase(scope.get<SettingsUserTermsRepository>(), )
    }
}
