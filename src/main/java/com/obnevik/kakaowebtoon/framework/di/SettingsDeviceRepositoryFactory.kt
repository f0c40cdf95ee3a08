/*
 * Supplies Koin with a SettingsDeviceRepository and wires in a SettingsDeviceRemoteDataSource that
 * is constructed directly instead of being resolved from the scope.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.repository.menu.setting.device.SettingsDeviceRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.menu.setting.device.SettingsDeviceRepository

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SettingsDeviceRepositoryFactory : Function2<Scope, ParametersHolder, SettingsDeviceRepository> {
    override fun invoke(scope: Scope, it: ParametersHolder): SettingsDeviceRepository {
        // Each call creates a new repository and a new remote data source that belongs only to
        // that repository, so nothing is shared through Koin.
        return SettingsDeviceRepository(
            remoteDataSource = SettingsDeviceRemoteDataSource()
        )
    }
}
