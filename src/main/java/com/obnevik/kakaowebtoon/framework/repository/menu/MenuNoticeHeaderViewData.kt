/*
 * Notice header row of the menu list, keyed by its id, so every instance left on the default id
 * shares one key.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu

data class MenuNoticeHeaderViewData(
    val id: String = "notice.news.header.id",
    val isInitializeData: Boolean = false,
    val isEmpty:Boolean = false
) : MenuViewData(MenuViewHolderType.NOTICE_HEADER) {
    override val dataSourceKey: String get() = id
}
