/*
 * Menu row holding the episode and gidamoo notification switches plus login state, keyed by a
 * fixed id.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu

import org.apache.commons.lang.builder.HashCodeBuilder

data class MenuContentNotificationViewData(
    val id: String = "menu.content.notification",
    val episodeNotificationEnabled: Boolean = false,
    val gidamooNotificationEnabled: Boolean = false,
    val isLogin: Boolean = false
): MenuViewData(MenuViewHolderType.CONTENT_NOTIFICATION) {

    override val dataSourceKey: String get() {
        return id
    }

    /**
     * Only the two switch flags feed the hash, so rows that differ just in isLogin or id give the
     * same value.
     */
    override fun getPayloadHash(): Int {
        val hashCodeBuilder = HashCodeBuilder()
            .append(episodeNotificationEnabled)
            .append(gidamooNotificationEnabled)

        return hashCodeBuilder.hashCode()
    }
}
