/*
 * Callback contract reporting a tap on a new-novel schedule item and its adapter position.
 */
package com.obnevik.kakaowebtoon.app.main.schedule.novel

import com.obnevik.kakaowebtoon.framework.repository.main.schedule.novel.MainScheduleNovelNewViewData

interface MainScheduleNovelNewClickHolder {
    fun onClick(data: MainScheduleNovelNewViewData.ScheduleNovelNewData, position: Int)
}
