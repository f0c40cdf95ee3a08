/*
 * Click listener for a video schedule item that forwards the tap to the adapter's clickHolder,
 * with the item data and the position fixed when the listener was made. Taps flagged by
 * UiUtils.checkDoubleClick are dropped, and nothing happens when clickHolder is null.
 */
package com.obnevik.kakaowebtoon.app.main.schedule.novel

import android.view.View
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.novel.MainScheduleNovelViewData
import com.obnevik.kakaowebtoon.util.UiUtils

class ScheduleNovelVideoItemClickListener(private val novelAdapter: MainScheduleNovelAdapter, private val data: MainScheduleNovelViewData, private val position: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if(UiUtils.checkDoubleClick().not()) {
            novelAdapter.clickHolder?.onClick(data as MainScheduleNovelViewData.ScheduleNovelData, position)
        }
    }
}
