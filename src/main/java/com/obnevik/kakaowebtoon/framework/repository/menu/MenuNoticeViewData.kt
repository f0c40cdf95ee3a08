/*
 * Menu row for one notice whose key puts a prefix before the numeric id, so id 7 gives
 * menu.notice.7.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu

data class MenuNoticeViewData(
    val id: Int,
    val title: String? = null,
    val updatedDateTime: String? = null
) : MenuViewData(MenuViewHolderType.NOTICE) {
    override val dataSourceKey: String get() = "menu.notice.${this.id}"
}
