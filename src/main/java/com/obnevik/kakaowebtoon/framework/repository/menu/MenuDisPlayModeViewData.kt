/*
 * Menu row for the display-mode setting, keyed by a fixed id and defaulting to DARK.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu

import org.apache.commons.lang.builder.HashCodeBuilder

data class MenuDisPlayModeViewData(
    val id: String = "menu.display.mode",
    val mode: DISPLAY_MODE_TYPE = DISPLAY_MODE_TYPE.DARK
): MenuViewData(MenuViewHolderType.DISPLAY_MODE) {

    override val dataSourceKey: String get() {
        return id
    }

    /**
     * The hash depends on mode alone, so it changes only when the selected mode does.
     */
    override fun getPayloadHash(): Int {
        val hashCodeBuilder = HashCodeBuilder()
                .append(mode)

        return hashCodeBuilder.hashCode()
    }
}
