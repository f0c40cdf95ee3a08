package com.obnevik.kakaowebtoon.framework.repository.menu.setting.notification;

import com.obnevik.kakaowebtoon.framework.repository.TemporaryCacheDataSource;
import com.obnevik.kakaowebtoon.framework.repository.ViewData;

public final class NotificationPreferenceCacheDataSource extends TemporaryCacheDataSource {
    public NotificationPreferenceCacheDataSource() {
        // Raw-type double cast, because Class<NotificationPreferenceViewData> cannot be assigned
        // to Class<ViewData>.
        super((Class<ViewData>) (Class) NotificationPreferenceViewData.class);
    }
}
