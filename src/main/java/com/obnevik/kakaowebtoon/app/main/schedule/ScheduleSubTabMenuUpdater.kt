/*
 * Updates the sub-tab menu directly on the caller's coroutine, using the same steps as
 * ScheduleSubTabMenuLaunchedUpdater. The sort button comes from the stored sort type and the grid
 * icon from the big-grid preference. Keep the two classes matching when changing either one.
 */
package com.obnevik.kakaowebtoon.app.main.schedule

import com.jalvania.kakaowebtoon.R
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.ScheduleSortType

internal class ScheduleSubTabMenuUpdater(
    private val fragment: MainScheduleFragment
) {
    fun run() {
        val stmi = fragment.subTabMenuInterface
        // When the fragment has no sub-tab menu interface, nothing is set or redrawn.
        if (stmi != null) {
            stmi.setLeftButtonInfo(
                fragment.weekPosition + 1,
                ScheduleSortType.get(fragment.pref.scheduleSorType).titleRes,
                iconResId = R.drawable.ico_up_down_12
            )
            stmi.setRightButtonInfo(
                fragment.weekPosition + 1,
                fragment.getCurrentGridTypeButtonTitleRes(),
                iconResId = if (fragment.pref.isScheduleGridBigMode) R.drawable.ic_grid_type_big else R.drawable.ic_grid_type_normal
            )
            // The slot number matches the setters above, so week position 2 redraws slot 3.
            if (fragment.isVisibleToUser) {
                stmi.invalidateSubTabMenu(fragment.weekPosition + 1)
            }
        }
    }
}
