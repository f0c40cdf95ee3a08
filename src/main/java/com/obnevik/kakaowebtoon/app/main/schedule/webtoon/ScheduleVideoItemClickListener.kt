/*
 * Handles a click on a video schedule item. It reports the item and its position, fixed when the
 * listener was built, to the adapter's clickHolder, but only when UiUtils.checkDoubleClick()
 * returns false. Nothing happens if clickHolder is null.
 */
package com.obnevik.kakaowebtoon.app.main.schedule.webtoon

import android.view.View

import com.obnevik.kakaowebtoon.framework.repository.main.schedule.webtoon.MainScheduleWebtoonViewData
import com.obnevik.kakaowebtoon.util.UiUtils

private class ScheduleVideoItemClickListener(
    private val webtoonAdapter: MainScheduleWebtoonAdapter,
    private val data: MainScheduleWebtoonViewData,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        if (!UiUtils.checkDoubleClick()) {
            webtoonAdapter.clickHolder
                ?.onClick(data as MainScheduleWebtoonViewData.ScheduleWebtoonData,
                    position)
        }
    }
}
