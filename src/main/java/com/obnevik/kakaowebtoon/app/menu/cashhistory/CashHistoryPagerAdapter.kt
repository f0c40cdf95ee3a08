/*
 * Supplies two ViewPager pages, purchased history and used history, with titles taken from string
 * resources.
 */
package com.obnevik.kakaowebtoon.app.menu.cashhistory

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.obnevik.kakaowebtoon.app.menu.cashhistory.add.CashHistoryAddFragment
import com.obnevik.kakaowebtoon.app.menu.cashhistory.used.CashHistoryUsedFragment
import com.obnevik.kakaowebtoon.env.R
import com.obnevik.kakaowebtoon.util.AppContextHolder

/**
 * Only the visible page is resumed; the other pages stay at most in the started state.
 */
class CashHistoryPagerAdapter(private val fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    /**
     * The titles are read once, when the adapter is built. The list size sets the page count, so a
     * new page needs both a title here and a case in getItem.
     */
    private val pageTitle = arrayListOf(
        AppContextHolder.context.resources.getString(R.string.contenthome_tickethistory_purchased),
        AppContextHolder.context.resources.getString(R.string.contenthome_tickethistory_used)
    )

    override fun getCount(): Int {
        return pageTitle.size
    }

    /**
     * A new fragment is built on each call. Any position above 1 gives a blank Fragment, which the
     * two-title count does not reach.
     */
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> CashHistoryAddFragment.newInstance()
            1 -> CashHistoryUsedFragment.newInstance()
            else -> Fragment()
        }
    }

    override fun getPageTitle(position: Int): String {
        // A position outside the title list throws.
        return pageTitle[position]
    }
}
