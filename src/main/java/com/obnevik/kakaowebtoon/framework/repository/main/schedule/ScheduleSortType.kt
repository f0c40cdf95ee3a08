/*
 * Lists the schedule sort options, each pairing a placement suffix, a title string resource and a
 * text label, and picks which of them the current region offers.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.schedule

import androidx.annotation.StringRes
import com.obnevik.kakaowebtoon.env.R
import com.obnevik.kakaowebtoon.env.common.KWRegion

enum class ScheduleSortType(
    val placement: String,
    @StringRes val titleRes: Int,
    val biText: String
) {
    RECOMMEND("", R.string.schedule_sort_recommend, "recommend"),
    FREE_PUBLISHING("_free_publishing", R.string.schedule_sort_early_access, "free"),
    WAIT_FOR_FREE("_wait_for_free", R.string.schedule_sort_gidamu, "waitfree");

    companion object {
        /**
         * Korea gets all three options, and any other region gets only RECOMMEND.
         */
        fun filteredValues(): List<ScheduleSortType> {
            return if(KWRegion.isKorea()) {
                listOf(RECOMMEND, FREE_PUBLISHING, WAIT_FOR_FREE)
            } else {
                listOf(RECOMMEND)
            }
        }

        /**
         * An unknown placement falls back to RECOMMEND, so this lookup never fails.
         */
        operator fun get(placement: String): ScheduleSortType {
            return values().find { it.placement == placement } ?: RECOMMEND
        }
    }
}
