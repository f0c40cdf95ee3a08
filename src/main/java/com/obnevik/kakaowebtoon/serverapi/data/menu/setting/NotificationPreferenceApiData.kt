/*
 * Carries a user's notification settings as on/off flags for marketing, episode updates,
 * wait-for-free unlocks, night-time delivery, comment likes, comment replies and email
 * recommendations, plus an optional SleepMode and created and updated time strings.
 */
package com.obnevik.kakaowebtoon.serverapi.data.menu.setting

data class NotificationPreferenceApiData(
    val marketingNotificationEnabled: Boolean = false,
    val episodeUpdateNotificationEnabled: Boolean = false,
    val waitForFreeTicketUnlockedNotificationEnabled: Boolean = false,
    val notificationDuringNightEnabled: Boolean = false,
    val commentLikeNotificationEnabled: Boolean = false,
    val commentReplyNotificationEnabled: Boolean = false,
    val emailRecommendNotificationEnabled: Boolean = false,
    val sleepMode: SleepMode? = null,
    val createdDateTime: String? = null,
    val updatedDateTime: String? = null
)
