/*
 * Holds optional genre fields for the completed novel schedule, each of which defaults to null.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.schedule.novel

data class MainScheduleNovelCompleteGenreViewData(
    val id: String? = null,
    val title: String? = null,
    val module: String? = null,
    val placement: String? = null,
    val tag: String? = null
)
