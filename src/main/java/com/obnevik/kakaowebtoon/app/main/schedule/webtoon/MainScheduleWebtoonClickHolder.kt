/*
 * Callbacks for a tapped schedule webtoon item with its position, and for a next-day request.
 */
package com.obnevik.kakaowebtoon.app.main.schedule.webtoon

import com.obnevik.kakaowebtoon.framework.repository.main.schedule.webtoon.MainScheduleWebtoonViewData

interface MainScheduleWebtoonClickHolder {
    fun onClick(data: MainScheduleWebtoonViewData.ScheduleWebtoonData, position: Int)
    fun onClickNextDay()
}
