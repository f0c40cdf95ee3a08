/*
 * Declares remote calls to list, register and delete a user's devices. Each of the three emits a
 * list of device view data as a Single. Deletion is keyed by user id and phone type.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.setting.device;

import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface SettingsDeviceRemoteDataSourceInterface {
    @NotNull
    Single<List<SettingsDeviceViewData>> getDeviceList(@NotNull String userId, @NotNull String accessToken);

    @NotNull
    Single<List<SettingsDeviceViewData>> registerDevice(@NotNull String userId, @NotNull String phoneModel, @NotNull String phoneOs, @NotNull String pushToken);

    @NotNull
    Single<List<SettingsDeviceViewData>> deleteDevice(@NotNull String userId, @NotNull String phoneType);
}
