/*
 * Wraps one page novel in a one-element list to fit where lists of viewer items are expected.
 */
package com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon

object PageNovelToList : (ViewerWebtoonViewData.PageNovel) -> List<ViewerWebtoonViewData> {
    override fun invoke(pageNovel: ViewerWebtoonViewData.PageNovel): List<ViewerWebtoonViewData> {
        return listOf(pageNovel)
    }
}
