/*
 * Routes a tap on a novel item to the adapter's click holder with the item's data and list
 * position, dropping taps that UiUtils.checkDoubleClick flags.
 */
package com.obnevik.kakaowebtoon.app.main.schedule.novel

import android.view.View
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.novel.MainScheduleNovelViewData
import com.obnevik.kakaowebtoon.util.UiUtils

class ScheduleNovelAliveClickListener(
    private val novelAdapter: MainScheduleNovelAdapter,
    private val data: MainScheduleNovelViewData,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (UiUtils.checkDoubleClick()) return
        // The data must be a ScheduleNovelData, or the cast throws; a null clickHolder makes the
        // tap a no-op.
        novelAdapter.clickHolder?.onClick(data as MainScheduleNovelViewData.ScheduleNovelData, position)
    }
}
