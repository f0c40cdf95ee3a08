/*
 * Predicate that is true only when the view-data list holds at least one item.
 */
package com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon

internal object NonEmptyMediaDatasCheck : (List<ViewerWebtoonViewData>) -> Boolean {

    override fun invoke(it: List<ViewerWebtoonViewData>): Boolean {
        return it.isNotEmpty()
    }
}
