/*
 * Requests for the notification settings screen: NotificationPreferenceViewModel passes LoadData
 * to the load call, PutNotification to the notification update, and PutSleepMode to the sleep-mode
 * update.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.menu.setting

import com.obnevik.kakaowebtoon.framework.repository.menu.setting.notification.NotificationPreferenceRequestViewData
import com.obnevik.kakaowebtoon.framework.repository.menu.setting.notification.NotificationPreferenceSleepRequestViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

sealed class NotificationPreferenceIntent : ViewIntent {
    /**
     * forceLoad defaults to true, while deviceId has no default and must always be given.
     */
    data class LoadData(
        val forceLoad: Boolean = true,
        val deviceId: String
    ) : NotificationPreferenceIntent()

    data class PutSleepMode(val requestViewData: NotificationPreferenceSleepRequestViewData) : NotificationPreferenceIntent()
    data class PutNotification(val requestViewData: NotificationPreferenceRequestViewData) : NotificationPreferenceIntent()
}
