package com.obnevik.kakaowebtoon.framework.repository.menu.setting.device;

import com.obnevik.kakaowebtoon.framework.repository.TemporaryCacheDataSource;
import com.obnevik.kakaowebtoon.framework.repository.ViewData;

public final class SettingsDeviceCacheDataSource extends TemporaryCacheDataSource {
    public SettingsDeviceCacheDataSource() {
        // Raw-type double cast, because Class<SettingsDeviceViewData> cannot be assigned to
        // Class<ViewData>.
        super((Class<ViewData>) (Class) SettingsDeviceViewData.class);
    }
}
