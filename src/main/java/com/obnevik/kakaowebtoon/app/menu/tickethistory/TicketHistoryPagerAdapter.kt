/*
 * Supplies the two pages of the ticket history pager, with titles read once from the purchased and
 * used string resources when the adapter is built. The size of the title list sets the page count,
 * so getItem and getPageTitle must keep the same positions.
 */
package com.obnevik.kakaowebtoon.app.menu.tickethistory

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.obnevik.kakaowebtoon.app.menu.tickethistory.add.TicketHistoryAddFragment
import com.obnevik.kakaowebtoon.app.menu.tickethistory.used.TicketHistoryUsedFragment
import com.obnevik.kakaowebtoon.env.R
import com.obnevik.kakaowebtoon.util.AppContextHolder

/**
 * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches the resumed state.
 */
class TicketHistoryPagerAdapter(private val fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val pageTitle = arrayListOf(
            AppContextHolder.context.resources.getString(R.string.contenthome_tickethistory_purchased),
            AppContextHolder.context.resources.getString(R.string.contenthome_tickethistory_used)
    )

    override fun getPageTitle(position: Int): String = pageTitle[position]

    /**
     * Any position other than 0 or 1 yields a blank Fragment.
     */
    override fun getItem(position: Int): Fragment = when (position) {
        0 -> TicketHistoryAddFragment.newInstance()
        1 -> TicketHistoryUsedFragment.newInstance()
        else -> Fragment()
    }

    override fun getCount(): Int = pageTitle.size
}
