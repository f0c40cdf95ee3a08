package com.obnevik.kakaowebtoon.app.main.schedule.webtoon

import android.view.View
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.webtoon.MainScheduleWebtoonViewData
import com.obnevik.kakaowebtoon.util.UiUtils

/**
 * Forwards a click on a long-image schedule item to the adapter's clickHolder, passing the item
 * data and the position fixed at construction.
 */
class ScheduleLongImageItemClickListener(private val webtoonAdapter: MainScheduleWebtoonAdapter, private val data: MainScheduleWebtoonViewData?, private val position: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        // Nothing happens when checkDoubleClick() returns true or when clickHolder is null.
        if (!UiUtils.checkDoubleClick()) {
            webtoonAdapter.clickHolder?.onClick(data as MainScheduleWebtoonViewData.ScheduleWebtoonData, position)
        }
    }
}
