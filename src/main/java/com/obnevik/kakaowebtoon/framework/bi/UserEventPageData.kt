/*
 * Pairs a section with a page; both strings are required, non-null.
 */
package com.obnevik.kakaowebtoon.framework.bi

data class UserEventPageData(
        val section: String,
        val page: String,
)
