/*
 * Holds schedule novel items together with an optional, nullable list of span indexes.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.schedule.novel

data class ScheduleNovelPageData(
    val list: List<MainScheduleNovelViewData>,
    val spanIndexList: MutableList<Int>?,
)
