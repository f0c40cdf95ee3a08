/*
 * Callback receiving a tapped new-webtoon item with its list position.
 */
package com.obnevik.kakaowebtoon.app.main.schedule.webtoon

import com.obnevik.kakaowebtoon.framework.repository.main.schedule.webtoon.MainScheduleWebtoonNewViewData

interface MainScheduleWebtoonNewClickHolder {
    fun onClick(data: MainScheduleWebtoonNewViewData.ScheduleWebtoonNewData, position: Int)
}
