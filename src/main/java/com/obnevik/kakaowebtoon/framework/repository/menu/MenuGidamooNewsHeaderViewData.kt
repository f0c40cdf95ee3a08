/*
 * Header row for the gidamoo news section, keyed by a fixed id; isLogin has no default, so every
 * caller must pass it.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu

data class MenuGidamooNewsHeaderViewData(
    val id: String = "gidamoo.news.header.id",
    val isInitializeData: Boolean = false,
    val isLogin: Boolean,
    val isEmpty: Boolean = false
): MenuViewData(MenuViewHolderType.GIDAMOO_NEWS_HEADER) {

    override val dataSourceKey: String get() {
        return id
    }
}
