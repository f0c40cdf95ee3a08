/*
 * Binds the generic temporary cache to device settings view data by passing that class token to
 * the base constructor.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.setting.device;

import com.obnevik.kakaowebtoon.framework.repository.TemporaryCacheDataSource;
import com.obnevik.kakaowebtoon.framework.repository.ViewData;

public final class SettingsDeviceCacheDataSource extends TemporaryCacheDataSource<SettingsDeviceViewData> {
    public SettingsDeviceCacheDataSource() {
        super(SettingsDeviceViewData.class);
    }
}
