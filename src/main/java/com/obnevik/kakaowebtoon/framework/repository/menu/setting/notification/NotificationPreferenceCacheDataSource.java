/*
 * Binds the generic temporary cache to notification preference view data by passing that class
 * token to the base constructor.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.setting.notification;

import com.obnevik.kakaowebtoon.framework.repository.TemporaryCacheDataSource;
import com.obnevik.kakaowebtoon.framework.repository.ViewData;

public final class NotificationPreferenceCacheDataSource extends TemporaryCacheDataSource<NotificationPreferenceViewData> {
    public NotificationPreferenceCacheDataSource() {
        super(NotificationPreferenceViewData.class);
    }
}
