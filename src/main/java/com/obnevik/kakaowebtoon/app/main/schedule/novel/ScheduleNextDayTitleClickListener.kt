/*
 * Forwards a tap on the next-day title to the adapter's click holder, unless
 * UiUtils.checkDoubleClick reports a repeated tap.
 */
package com.obnevik.kakaowebtoon.app.main.schedule.novel

import android.view.View
import com.obnevik.kakaowebtoon.util.UiUtils

class ScheduleNextDayTitleClickListener(
    private val adapter: MainScheduleNovelAdapter
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (UiUtils.checkDoubleClick()) return
        adapter.clickHolder?.onClickNextDay()
    }
}
