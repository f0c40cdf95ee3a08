/*
 * SearchGenreListViewData uses FULL when isFullType is set and NORMAL otherwise.
 */
package com.obnevik.kakaowebtoon.framework.repository.search

enum class SearchGenreViewHolderType {
    FULL, NORMAL
}
