/*
 * Wraps one viewer item in a new mutable ArrayList holding just that item.
 */
package com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon

object ReviewItemToList : (ViewerWebtoonViewData) -> ArrayList<ViewerWebtoonViewData> {
    override fun invoke(it: ViewerWebtoonViewData): ArrayList<ViewerWebtoonViewData> {
        return arrayListOf(it)
    }
}
