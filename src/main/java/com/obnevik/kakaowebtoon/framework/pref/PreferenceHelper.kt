/*
 * Copies notification settings from view data into the injected CommonPref. Only the first list
 * element is read, and a null or empty list returns before anything is written.
 */
package com.obnevik.kakaowebtoon.framework.pref

import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.repository.menu.setting.notification.NotificationPreferenceViewData

object PreferenceHelper {
    private val pref : CommonPref by KoinHelper.inject(CommonPref::class.java)

    fun setNotificationPreference(list : List<NotificationPreferenceViewData>?) {
        if(list.isNullOrEmpty()) return

        // Any entries after the first are ignored.
        val notice =  list[0]
        pref.apply {
            nightTimeNotification = notice.notificationDuringNightEnabled
            ticketNotification = notice.waitForFreeTicketUnlockedNotificationEnabled
            marketingNotification = notice.marketingNotificationEnabled
            emailNotification = notice.emailRecommendNotificationEnabled
            episodeUpdateNotification = notice.episodeUpdateNotificationEnabled
            likeComment = notice.commentLikeNotificationEnabled
            likeReply = notice.commentReplyNotificationEnabled
            sleepModeGlobal = notice.sleepModeEnabled
            // When sleep mode is off, the start and end times are not written, so whatever times
            // were stored earlier stay in place.
            if(notice.sleepModeEnabled) {
                sleepModeGlobalStart = notice.sleepModeFrom.toString()
                sleepModeGlobalEnd = notice.sleepModeTo.toString()
            }
        }
    }
}
