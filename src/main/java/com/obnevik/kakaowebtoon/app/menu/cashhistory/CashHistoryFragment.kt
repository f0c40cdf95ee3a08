/*
 * Shows the cash history screen as a tab layout over a view pager whose pages come from
 * CashHistoryPagerAdapter. newInstance stores the starting tab in the arguments. onViewCreated
 * wires the pager and the tabs, then moves to that tab on first creation only.
 */
package com.obnevik.kakaowebtoon.app.menu.cashhistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalvania.kakaowebtoon.databinding.CashHistoryFragmentBinding
import com.obnevik.kakaowebtoon.app.base.BaseViewFragment

/**
 * Cash history: the added and used tabs, opened on the tab given to newInstance.
 */
class CashHistoryFragment : BaseViewFragment<CashHistoryFragmentBinding>() {

    companion object {
        const val TAG = "CashHistoryFragment"
        private const val KEY_TAB_POS = "key.tab.pos"

        /**
         * pos defaults to 0, the first tab. Missing arguments also fall back to 0 when the tab is
         * read.
         */
        fun newInstance(pos: Int = 0): CashHistoryFragment = CashHistoryFragment().apply {
            arguments = Bundle().apply { putInt(KEY_TAB_POS, pos) }
        }
    }

    override val section = "sidemenu"

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): CashHistoryFragmentBinding =
        CashHistoryFragmentBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            backButton.setOnClickListener { onBackPressed() }
            cashHistoryViewPager.adapter = CashHistoryPagerAdapter(childFragmentManager)
            // Runs after the adapter is set, so the tab layout builds its tabs from the adapter's
            // pages.
            cashHistoryTabLayout.setupWithViewPager(cashHistoryViewPager)
            // Only on first creation; after recreation the pager restores its own page.
            if (savedInstanceState == null) {
                cashHistoryViewPager.currentItem = arguments?.getInt(KEY_TAB_POS, 0) ?: 0
            }
        }
    }
}
