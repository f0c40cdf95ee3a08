/*
 * Lists the two kinds of search a caller can choose between.
 */
package com.obnevik.kakaowebtoon.framework.repository.search.result

enum class SearchType {
    KEYWORD,
    NORMAL
}
