/*
 * Declares remote calls to fetch notification preferences with an access token, and to send a
 * notification request or a sleep request. Each of the three emits a list of preference view data
 * as a Single.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.setting.notification;

import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface NotificationPreferenceRemoteDataSourceInterface {
    @NotNull
    Single<List<NotificationPreferenceViewData>> getNotificationList(@NotNull String accessToken);

    @NotNull
    Single<List<NotificationPreferenceViewData>> putNotification(@NotNull NotificationPreferenceRequestViewData requestViewData);

    @NotNull
    Single<List<NotificationPreferenceViewData>> putSleep(@NotNull NotificationPreferenceSleepRequestViewData requestViewData);
}
