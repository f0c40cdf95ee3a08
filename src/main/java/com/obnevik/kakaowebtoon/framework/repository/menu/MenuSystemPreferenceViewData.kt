/*
 * Holds the auto-play and Wi-Fi data switches as one menu row with a fixed key. Its payload hash
 * covers only the two switches, not the id.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu

import org.apache.commons.lang.builder.HashCodeBuilder

data class MenuSystemPreferenceViewData(
    val id: String = "menu.system.preference",
    val autoPlayEnabled: Boolean = false,
    val wifiDataEnabled: Boolean = false
) : MenuViewData(MenuViewHolderType.SYSTEM_PREFERENCE) {
    override val dataSourceKey: String
        get() = id

    override fun getPayloadHash(): Int {
        return HashCodeBuilder()
            .append(autoPlayEnabled)
            .append(wifiDataEnabled)
            .hashCode()
    }
}
