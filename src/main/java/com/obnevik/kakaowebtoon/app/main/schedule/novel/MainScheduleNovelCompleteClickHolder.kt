/*
 * Callback contract reporting a tap on a completed-novel schedule item together with its adapter
 * position.
 */
package com.obnevik.kakaowebtoon.app.main.schedule.novel

import com.obnevik.kakaowebtoon.framework.repository.main.schedule.novel.MainScheduleNovelCompleteViewData

interface MainScheduleNovelCompleteClickHolder {
    fun onClick(data: MainScheduleNovelCompleteViewData.ScheduleNovelCompleteData, position: Int)
}
