/*
 * Notification request row with two enabled flags, keyed by a constant string that every instance
 * shares.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu

data class MenuNotificationRequestViewData(
    val episodeUpdateNotificationEnabled: Boolean = false,
    val gidamooNotificationEnabled: Boolean = false
) : MenuViewData(MenuViewHolderType.NOTIFICATION_REQUEST) {
    override val dataSourceKey: String get() = "menu.notification.request.data"
}
