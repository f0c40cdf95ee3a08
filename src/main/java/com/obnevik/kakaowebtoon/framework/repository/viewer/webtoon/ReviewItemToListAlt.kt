/*
 * Behaves like ReviewItemToList, putting one viewer item into a new single-element ArrayList.
 */
package com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon

object ReviewItemToListAlt : (ViewerWebtoonViewData) -> ArrayList<ViewerWebtoonViewData> {
    override fun invoke(it: ViewerWebtoonViewData): ArrayList<ViewerWebtoonViewData> {
        return arrayListOf(it)
    }
}
