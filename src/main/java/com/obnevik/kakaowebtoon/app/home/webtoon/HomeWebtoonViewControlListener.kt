/*
 * Declares what a webtoon home screen exposes to its parts: bottom panel state, preview flag,
 * color, content details, menu data and app bar expansion.
 */
package com.obnevik.kakaowebtoon.app.home.webtoon

interface HomeWebtoonViewControlListener {
    val isBottomExpand: Boolean
    val isFirstPreview: Boolean
    val bgColor: Int
    val contentSeoId: String?
    val contentTitle: String?
    val contentThumbnailUrl: String?
    val contentTitleImageUrl: String?
    fun setHomeBottomMenuData(contentSeoId: String? = null, contentTitle: String? = null)
    fun expandAppBar()
}
