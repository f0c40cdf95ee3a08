/*
 * Menu footer row whose only data is its fixed id, which also serves as its data-source key.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu

data class MenuFooter(
    val id: String = "menu.footer"
): MenuViewData(MenuViewHolderType.FOOTER) {

    override val dataSourceKey: String get() {
        return id
    }
}
