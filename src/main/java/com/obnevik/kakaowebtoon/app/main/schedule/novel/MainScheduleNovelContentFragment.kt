/*
 * Hosts the novel schedule sub-tabs: position 0 is the new-novel list, 8 the completed list, and 1
 * through 7 the weekdays. All seven weekday tabs map to one shared MainScheduleNovelFragment.
 * Weekday tab changes are therefore forwarded to it, and position and index queries read through
 * to it. Today's weekday picks the tab shown first.
 */
package com.obnevik.kakaowebtoon.app.main.schedule.novel

import androidx.fragment.app.Fragment
import com.obnevik.kakaowebtoon.app.main.MainSubTabFragment
import java.util.Calendar
import java.util.Locale

class MainScheduleNovelContentFragment: MainSubTabFragment() {

    companion object {
        const val DEBUG = false
        const val TAG = "MainScheduleNovelContentFragment"
        fun newInstance(novelScheduleIndex:Int, novelSchedulePosition:Int) = MainScheduleNovelContentFragment().also {
            it.currentIndex = novelScheduleIndex
            it.scrollPosition =novelSchedulePosition
        }
    }

    /**
     * -1 means nothing saved; both values reach only the weekday fragment, and only when
     * getSubTabFragment creates it.
     */
    var scrollPosition = -1
    var currentIndex = -1

    override fun getSubTabFragment(subPos: Int): Fragment {
        return when(subPos) {
            0 -> MainScheduleNovelNewFragment()
            8 -> MainScheduleNovelCompleteFragment()
            else -> MainScheduleNovelFragment.newInstance(currentIndex, scrollPosition)
        }
    }

    override fun makeFragmentName(id: Int): String {
        // all weekday tabs (1..7) share a single fragment
        val sub = if(id in 1..7) 1 else id
        return super.makeFragmentName(sub)
    }

    override fun changeFragment(position: Int) {
        super.changeFragment(position)
        // Every weekday maps to the same fragment, so the chosen day is passed to it after the
        // switch.
        if(position in 1..7) {
            (getCurrentFragment() as? MainScheduleNovelFragment)?.navigationTabClicked(position)
        }
    }

    override fun getCurrentPosition(): Int {
        val position = super.getCurrentPosition()
        val fragment = getCurrentFragment()
        // Falls back to the base position when the current tab is the new or completed list.
        val currentPosition = (fragment as? MainScheduleNovelFragment)?.getCurrentPosition() ?: position
        return currentPosition
    }

    /**
     * Both return -1 when the current tab is not the shared weekday fragment.
     */
    fun getSavedIndex() = (getCurrentFragment() as? MainScheduleNovelFragment)?.getCurrentIndex() ?: -1
    fun getSavedPosition() = (getCurrentFragment() as? MainScheduleNovelFragment)?.getScrollPosition() ?: -1

    override fun getDefaultSubPosition(): Int {
        // Shifts past the new-novel tab at 0, so Monday gives 1 and Sunday gives 7.
        val index = getTodayWeekIndex() + 1
        return index
    }

    // Monday = 0 ... Sunday = 6
    private fun getTodayWeekIndex(): Int {
        val calendar = Calendar.getInstance(Locale.KOREA).apply {
            timeInMillis = System.currentTimeMillis()
        }
        return calendar.get(Calendar.DAY_OF_WEEK).let { dayOfWeek ->
            if (dayOfWeek == Calendar.SUNDAY) {
                6
            } else {
                // Calendar numbers Sunday 1 and Monday 2, so Tuesday (3) minus Monday (2) gives 1.
                dayOfWeek - Calendar.MONDAY
            }
        }
    }
}
