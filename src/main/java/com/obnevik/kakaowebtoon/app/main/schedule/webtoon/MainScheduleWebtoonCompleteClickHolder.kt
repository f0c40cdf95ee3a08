/*
 * Callback that receives a tapped completed-webtoon item together with its position in the list.
 */
package com.obnevik.kakaowebtoon.app.main.schedule.webtoon

import com.obnevik.kakaowebtoon.framework.repository.main.schedule.webtoon.MainScheduleWebtoonCompleteViewData

interface MainScheduleWebtoonCompleteClickHolder {
    fun onClick(data: MainScheduleWebtoonCompleteViewData.ScheduleWebtoonCompleteData, position: Int)
}
