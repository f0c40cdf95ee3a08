/*
 * Carries one device's sleep setting: a flag plus start and end integers, defaulting to off and
 * zero.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.setting.notification

import com.obnevik.kakaowebtoon.framework.repository.ViewData

data class NotificationPreferenceSleepRequestViewData(
    val deviceId: String    = "",
    val enabled: Boolean    = false,
    val start: Int          = 0,
    val end: Int            = 0,
): ViewData {

    /**
     * Keyed by deviceId, so each device gets its own data source.
     */
    override val dataSourceKey: String
        get() = deviceId
}
