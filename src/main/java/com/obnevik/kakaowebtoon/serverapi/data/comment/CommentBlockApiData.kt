/*
 * Holds an optional user id, which defaults to null.
 */
package com.obnevik.kakaowebtoon.serverapi.data.comment

data class CommentBlockApiData(val userId: String? = null)
