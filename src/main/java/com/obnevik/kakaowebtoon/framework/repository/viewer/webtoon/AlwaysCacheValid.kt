/*
 * Cache-validity predicate that accepts every view-data list, empty included, by returning true.
 */
package com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon

internal object AlwaysCacheValid : (List<ViewerWebtoonViewData>) -> Boolean {

    override fun invoke(it: List<ViewerWebtoonViewData>): Boolean {
        return true
    }
}
