/*
 * Declares the callback through which genre view holders report a clicked item with its data and
 * position.
 */
package com.obnevik.kakaowebtoon.app.search

import com.obnevik.kakaowebtoon.framework.repository.search.SearchGenreViewData

interface SearchGenreClickHolder {
    fun itemClick(data : SearchGenreViewData, position: Int)
}
