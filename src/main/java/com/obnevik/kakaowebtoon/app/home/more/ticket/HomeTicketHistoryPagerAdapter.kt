/*
 * Supplies two fixed tabs, purchase history and usage history, for the ticket history pager. Their
 * titles are loaded once from string resources when the adapter is built. Pages are created on
 * demand from the stored webtoon id and title. Because it uses
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches the resumed state.
 */
package com.obnevik.kakaowebtoon.app.home.more.ticket

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.obnevik.kakaowebtoon.app.home.more.ticket.charge.HomeTicketChargeHistoryFragment
import com.obnevik.kakaowebtoon.app.home.more.ticket.use.HomeTicketHistoryUsedFragment
import com.obnevik.kakaowebtoon.env.R
import com.obnevik.kakaowebtoon.util.AppContextHolder

class HomeTicketHistoryPagerAdapter(
    fragmentManager: FragmentManager,
    private val webtoonId: String,
    private val webtoonTitle: String,
) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val fragmentManager: FragmentManager

    /**
     * The page count comes from this list, so adding a title adds a page. getItem would then need
     * a matching branch.
     */
    private val pageTitle = ArrayList<String>().apply {
        add(AppContextHolder.context.resources.getString(R.string.contenthome_tickethistory_purchased))
        add(AppContextHolder.context.resources.getString(R.string.contenthome_tickethistory_used))
    }

    init {
        this.fragmentManager = fragmentManager
    }

    override fun getCount(): Int {
        return pageTitle.size
    }

    /**
     * Position 0 gets both id and title, position 1 gets only the id, and any other position gets
     * an empty Fragment.
     */
    override fun getItem(i: Int): Fragment {
        return when (i) {
            0 -> HomeTicketChargeHistoryFragment.newInstance(webtoonId, webtoonTitle)
            1 -> HomeTicketHistoryUsedFragment.newInstance(webtoonId)
            else -> Fragment()
        }
    }

    /**
     * Indexes the title list directly, so valid positions are 0 and 1.
     */
    override fun getPageTitle(position: Int): String {
        return pageTitle[position]
    }
}
