/*
 * Carries the my-news header row's login, empty and initialization flags, keyed by its id alone,
 * which defaults to one fixed string.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu

data class MenuMyNewsHeaderViewData(
    val id: String = "my.news.header.id",
    val isInitializeData: Boolean = false,
    val isLogin: Boolean,
    val isEmpty: Boolean = false
) : MenuViewData(MenuViewHolderType.MY_NEWS_HEADER) {
    override val dataSourceKey: String get() {
        return id
    }
}
