/*
 * Holds seven on/off notification choices as a ViewData, with every flag defaulting to false so
 * any choice the caller leaves out is sent as off.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.setting.notification

import com.obnevik.kakaowebtoon.framework.repository.ViewData

data class NotificationPreferenceRequestViewData(
    val commentLikeNotificationEnabled: Boolean          = false,
    val commentReplyNotificationEnabled: Boolean         = false,
    val episodeUpdateNotificationEnabled: Boolean        = false,
    val marketingNotificationEnabled: Boolean            = false,
    val notificationDuringNightEnabled: Boolean          = false,
    val waitForFreeTicketUnlockedNotificationEnabled: Boolean = false,
    val emailRecommendNotificationEnabled: Boolean       = false,
): ViewData {

    /**
     * Fixed key: every instance, whatever its flags, maps to one data source.
     */
    override val dataSourceKey: String
        get() = "notification.data"
}
