/*
 * Applies a schedule refresh event to the fragment by rebuilding its sub-tab menu first and then
 * reloading its data.
 */
package com.obnevik.kakaowebtoon.app.main.schedule

import com.obnevik.kakaowebtoon.framework.event.KWEvent

internal class BindEventRefreshAction(
    private val event: Any?,
    private val fragment: MainScheduleFragment
) {
    fun run() {
        // The cast throws on any other value, so callers must pass only refresh events that have
        // already been filtered.
        val refresh = event as KWEvent.ScheduleDataRefresh
        fragment.updateSubTabMenu()
        fragment.loadData(refresh.sortTypeChanged, refresh.gridTypeChanged)
    }
}
