/*
 * Hosts the schedule webtoon sub tabs. Tab 0 shows new series, tab 8 shows completed series, and
 * tabs 1 through 7 are weekdays. All seven weekday tabs share one MainScheduleWebtoonFragment
 * under a single name, and switching weekdays tells that fragment which tab was chosen. The
 * default tab is today's weekday.
 */
package com.obnevik.kakaowebtoon.app.main.schedule.webtoon

import androidx.fragment.app.Fragment

import com.obnevik.kakaowebtoon.app.main.MainSubTabFragment

import java.util.Calendar
import java.util.Locale


class MainScheduleWebtoonContentFragment : MainSubTabFragment() {

    companion object {

        const val TAG = "MainScheduleWebtoonContentFragment"
        const val DEBUG = false

        /**
         * The index and scroll position are stored here and later passed to the weekday fragment
         * built for tabs 1 through 7.
         */
        fun newInstance(webtoonScheduleIndex: Int, webtoonSchedulePosition: Int): MainScheduleWebtoonContentFragment {
            return MainScheduleWebtoonContentFragment().apply {
                currentIndex = webtoonScheduleIndex
                scrollPosition = webtoonSchedulePosition
            }
        }
    }

    /**
     * A value of -1 means no index or position was given.
     */
    var scrollPosition = -1
    var currentIndex = -1

    override fun getSubTabFragment(subPos: Int): Fragment {
        return when(subPos) {
            0 -> {
                MainScheduleWebtoonNewFragment()
            }
            8 -> {
                MainScheduleWebtoonCompleteFragment()
            }
            else -> {
                MainScheduleWebtoonFragment.newInstance(currentIndex, scrollPosition)
            }
        }
    }

    override fun makeFragmentName(id: Int): String {
        // All of ids 1 to 7 map to the name for 1, so every weekday tab finds the same fragment;
        // for example, id 5 is named as 1.
        return super.makeFragmentName(if (id in 1..7) 1 else id)
    }

    override fun changeFragment(position: Int) {
        super.changeFragment(position)
        // The tab is forwarded only after super has switched, so the shared weekday fragment
        // learns which weekday was picked.
        if (position in 1..7) {
            val current = currentFragment
            if (current is MainScheduleWebtoonFragment) {
                current.navigationTabClicked(position)
            }
        }
    }

    fun getSavedIndex(): Int {
        // Returns -1 when the current fragment is not the weekday fragment.
        return (currentFragment as? MainScheduleWebtoonFragment)?.currentIndex ?: -1
    }

    fun getSavedPosition(): Int {
        return (currentFragment as? MainScheduleWebtoonFragment)?.scrollPosition ?: -1
    }

    override fun getCurrentPosition(): Int {
        val pos = super.getCurrentPosition()
        // Falls back to super's position when the current fragment is not the weekday fragment.
        return (currentFragment as? MainScheduleWebtoonFragment)?.currentPosition ?: pos
    }

    override fun getDefaultSubPosition(): Int {
        // 오늘에 해당하는 요일 정보를 가져와서 자동 선택되도록 합니다.
        return getTodayWeekIndex() + 1
    }

    // 월요일이 0, 일요일이 6
    private fun getTodayWeekIndex(): Int {
        val cal = Calendar.getInstance(Locale.KOREA)
        cal.timeInMillis = System.currentTimeMillis()
        val day = cal.get(Calendar.DAY_OF_WEEK)
        return if(day == Calendar.SUNDAY) {
            6
        } else {
            // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so subtracting 2 makes Monday 0;
            // for example, Wednesday (4) becomes 2, which is tab 3.
            day - 2
        }
    }
}
