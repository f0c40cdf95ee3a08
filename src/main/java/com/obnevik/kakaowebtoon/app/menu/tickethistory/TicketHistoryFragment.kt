/*
 * Shows purchased and used tickets as pager tabs, opening on the tab given to newInstance. The tab
 * position is kept in the arguments, set only on first creation, while the tab layout follows the
 * pager.
 */
package com.obnevik.kakaowebtoon.app.menu.tickethistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalvania.kakaowebtoon.databinding.TicketHistoryFragmentBinding
import com.obnevik.kakaowebtoon.app.base.BaseViewFragment
import com.obnevik.kakaowebtoon.app.menu.MenuClickHolder

/**
 * Ticket history: the purchased and used tabs, opened on the tab given to newInstance.
 */
class TicketHistoryFragment : BaseViewFragment<TicketHistoryFragmentBinding>() {

    companion object {
        const val TAG = "TicketHistoryFragment"
        private const val KEY_TAB_POS = "key.tab.pos"

        /**
         * The position lives in the arguments, so it survives the fragment being recreated.
         */
        fun newInstance(pos: Int = 0): TicketHistoryFragment = TicketHistoryFragment().apply {
            arguments = Bundle().apply { putInt(KEY_TAB_POS, pos) }
        }
    }

    override val section = "sidemenu"

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): TicketHistoryFragmentBinding =
        TicketHistoryFragmentBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            onBackClickHolder = object : MenuClickHolder() {
                override fun onClick() = onBackPressed()
            }
            // Pages are held by childFragmentManager, so they belong to this fragment.
            ticketHistoryViewPager.adapter = TicketHistoryPagerAdapter(childFragmentManager)
            ticketHistoryTabLayout.setupWithViewPager(ticketHistoryViewPager)
            // Only on first creation; after recreation the pager restores its own page.
            if (savedInstanceState == null) {
                // Without arguments, the first tab is used.
                ticketHistoryViewPager.currentItem = arguments?.getInt(KEY_TAB_POS, 0) ?: 0
            }
        }
    }
}
