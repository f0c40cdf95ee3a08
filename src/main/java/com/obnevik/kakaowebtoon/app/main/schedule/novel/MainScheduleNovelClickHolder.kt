/*
 * Callback contract for taps on a novel schedule item, given with its position, and on the
 * next-day control.
 */
package com.obnevik.kakaowebtoon.app.main.schedule.novel

import com.obnevik.kakaowebtoon.framework.repository.main.schedule.novel.MainScheduleNovelViewData

interface MainScheduleNovelClickHolder {
    fun onClick(data: MainScheduleNovelViewData.ScheduleNovelData, position: Int)
    fun onClickNextDay()
}
