/*
 * Bundles a schedule item list with an optional list of span indexes.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.schedule.webtoon

data class ScheduleWebtoonPageData(
    val list: List<MainScheduleWebtoonViewData>,
    val spanIndexList: List<Int>?
)
