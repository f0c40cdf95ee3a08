/*
 * Carries six optional text fields, each defaulting to null, so any of them may be absent when
 * read.
 */
package com.obnevik.kakaowebtoon.serverapi.data.schedule

data class MainScheduleCompleteGenreApiData(
    val id: String? = null,
    val label: String? = null,
    val module: String? = null,
    val placement: String? = null,
    val tag: String? = null,
    val genre: String? = null,
)
