package com.obnevik.kakaowebtoon.framework.repository.search

/**
 * The request arguments of the search file caches (suggestions and results): the searched word.
 */
data class SearchExtras(val keyword: String)
