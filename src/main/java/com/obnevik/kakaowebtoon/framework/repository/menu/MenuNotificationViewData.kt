/*
 * Holds the two notification flags under the NOTIFICATION_RESULT holder type, keyed by a constant
 * string.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu

data class MenuNotificationViewData(
    val episodeUpdateNotificationEnabled: Boolean = false,
    val gidamooNotificationEnabled: Boolean = false
) : MenuViewData(MenuViewHolderType.NOTIFICATION_RESULT) {
    override val dataSourceKey: String get() = "menu.notification.data"
}
