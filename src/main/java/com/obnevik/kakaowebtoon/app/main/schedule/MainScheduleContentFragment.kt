/*
 * Maps schedule sub tab positions to fragments: 0 is the new tab, 8 is the complete tab, and every
 * other position gets MainScheduleFragment with subPos - 1. The pager opens on today's weekday.
 * newInstance stores the tab data through createArgs and sets the starting index and scroll
 * position.
 */
package com.obnevik.kakaowebtoon.app.main.schedule

import androidx.fragment.app.Fragment
import com.obnevik.kakaowebtoon.app.main.MainSubTabFragment
import com.obnevik.kakaowebtoon.framework.repository.main.ConfigViewData
import com.obnevik.kakaowebtoon.util.dpToPx
import java.util.Calendar
import java.util.Locale

class MainScheduleContentFragment : MainSubTabFragment() {
    /**
     * Adds one because position 0 is the new tab. For example, Wednesday gives index 2, so the
     * default position is 3, which builds MainScheduleFragment.newInstance(2).
     */
    override val defaultSubPosition: Int
        get() = getTodayWeekIndex() + 1

    private fun getTodayWeekIndex(): Int {
        // Monday = 0 ... Sunday = 6
        val cal = Calendar.getInstance(Locale.KOREA)
        cal.timeInMillis = System.currentTimeMillis()
        // DAY_OF_WEEK runs from Sunday=1 to Saturday=7. Monday gives (2+5)%7=0 and Sunday gives
        // (1+5)%7=6.
        return (cal.get(Calendar.DAY_OF_WEEK) + 5) % 7
    }

    override fun getSubTabFragment(subPos: Int): Fragment {
        return when (subPos) {
            0 -> MainScheduleNewFragment()

            8 -> MainScheduleCompleteFragment()

            else -> MainScheduleFragment.newInstance(subPos - 1)
        }
    }

    override fun getSubTabMargin(subPos: Int): Int {
        return 4.dpToPx()
    }

    override fun getSubTabPadding(subPos: Int): Int {
        return 9.dpToPx()
    }

    companion object {
        const val DEBUG = false
        const val TAG = "MainScheduleContentFragment"

        /**
         * data may be null and is passed to createArgs unchanged; index and scroll position are
         * plain fields set on the new instance.
         */
        fun newInstance(data: List<ConfigViewData.MainContentViewData.MainContentSubTabInfo>?, index: Int, scrollPosition: Int): MainScheduleContentFragment {
            return MainScheduleContentFragment().apply {
                arguments = createArgs(data)
                currentIndex = index
                this.scrollPosition = scrollPosition
            }
        }
    }


    // scroll position
    var scrollPosition = -1
    /**
     * Stays -1 unless newInstance sets it.
     */
    var currentIndex = -1

}
