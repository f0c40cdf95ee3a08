/*
 * Holds a user's notification settings as an immutable view model: every flag off, sleep-mode
 * bounds at zero and timestamps null unless supplied.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.setting.notification

import com.obnevik.kakaowebtoon.framework.repository.ViewData

data class NotificationPreferenceViewData(
    val notificationPreferenceId: String = "notification.preference.id",
    val marketingNotificationEnabled: Boolean = false,
    val emailRecommendNotificationEnabled: Boolean = false,
    val episodeUpdateNotificationEnabled: Boolean = false,
    val waitForFreeTicketUnlockedNotificationEnabled: Boolean = false,
    val notificationDuringNightEnabled: Boolean = false,
    val commentLikeNotificationEnabled: Boolean = false,
    val commentReplyNotificationEnabled: Boolean = false,
    val sleepModeFrom: Long = 0,
    val sleepModeTo: Long = 0,
    val sleepModeEnabled: Boolean = false,
    val createdDateTime: String? = null,
    val updatedDateTime: String? = null
) : ViewData {
    /**
     * The key is the preference id, so instances built without an explicit id all share the
     * default key string.
     */
    override val dataSourceKey: String get() = notificationPreferenceId
}
