package com.obnevik.kakaowebtoon.framework.repository.main.schedule

/**
 * One genre of the completed-titles filter, as the genre API lists it. The label is shown as the
 * title; placement and genre pick the list that the genre shows.
 */
data class MainScheduleCompleteGenreViewData(
    val id: String?,
    val title: String?,
    val module: String?,
    val placement: String?,
    val tag: String?,
    val genre: String?
)
