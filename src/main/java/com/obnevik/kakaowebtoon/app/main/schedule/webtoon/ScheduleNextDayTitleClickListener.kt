/*
 * Forwards a click on the next-day title to the adapter's clickHolder through onClickNextDay,
 * unless checkDoubleClick() returns true.
 */
package com.obnevik.kakaowebtoon.app.main.schedule.webtoon

import android.view.View
import com.obnevik.kakaowebtoon.util.UiUtils

class ScheduleNextDayTitleClickListener(private val webtoonAdapter: MainScheduleWebtoonAdapter) : View.OnClickListener {

    override fun onClick(v: View) {
        if (!UiUtils.checkDoubleClick()) {
            webtoonAdapter.clickHolder?.onClickNextDay()
        }
    }
}
