/*
 * Holds optional user and news identifiers; both default to null.
 */
package com.obnevik.kakaowebtoon.framework.repository.news

data class MyNewsReadApiExtra(
    val userId: String? = null,
    val myNewsId: String? = null
)
