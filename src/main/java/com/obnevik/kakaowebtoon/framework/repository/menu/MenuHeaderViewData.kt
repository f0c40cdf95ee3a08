/*
 * Carries the menu header's points, auto-pay benefit ratio, event amount and login state as one
 * menu row.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu

data class MenuHeaderViewData(
        val id: String = "menu.header",
        val point: Long = 0L,
        val animatedMaxPoint: Long = 0L,
        val isAutoPayInUse: Boolean = false,
        val autoPayBenefitRatio: Int = 0,
        val eventAmount: Long = 0L,
        val isLogin: Boolean = false
) : MenuViewData(MenuViewHolderType.MENU_HEADER) {
    /**
     * The key is the id alone, so any two headers built with the default id share one key.
     */
    override val dataSourceKey: String get() {
        return id
    }
}
