/*
 * Supplies Koin with a SettingsPreferenceRepository. Unlike the remote-backed factories, it fills
 * the localDataSource parameter with a newly constructed SettingsPreferenceLocalDataSource.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.repository.menu.setting.preference.SettingsPreferenceLocalDataSource
import com.obnevik.kakaowebtoon.framework.repository.menu.setting.preference.SettingsPreferenceRepository

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SettingsPreferenceRepositoryFactory : Function2<Scope, ParametersHolder, SettingsPreferenceRepository> {
    override fun invoke(scope: Scope, it: ParametersHolder): SettingsPreferenceRepository {
        // Each call creates a new repository and a new local data source, so no data source
        // instance is shared between repositories through Koin.
        return SettingsPreferenceRepository(
            localDataSource = SettingsPreferenceLocalDataSource()
        )
    }
}
