/*
 * Holds an optional URL, which defaults to null.
 */
package com.obnevik.kakaowebtoon.serverapi.data.comment

data class CommentReportApiData(val url: String? = null)
