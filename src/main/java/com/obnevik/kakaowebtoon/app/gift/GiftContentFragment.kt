package com.obnevik.kakaowebtoon.app.gift

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.GiftContentFragmentBinding
import com.obnevik.kakaowebtoon.app.base.BaseViewFragment

/**
 * The gift box: an event tab and a gift ticket tab (the two pages of GiftPagerAdapter), opened on
 * the tab GiftActivity asks for.
 */
class GiftContentFragment : BaseViewFragment<GiftContentFragmentBinding>() {

    companion object {
        const val TAG = "GiftContentFragment"
        private const val ARGS_TAB_POS = "args.tab.pos"

        fun newInstance(tabPos: Int): GiftContentFragment {
            return GiftContentFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARGS_TAB_POS, tabPos)
                }
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): GiftContentFragmentBinding {
        return GiftContentFragmentBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            giftTabLayout.setTabList(arrayOf(getString(R.string.recomm_label_event), getString(R.string.common_ticket_gift)))
            giftViewPager.adapter = GiftPagerAdapter(childFragmentManager)
            giftTabLayout.setupWithViewPager(giftViewPager)
            // A restored pager keeps its own page; the argument only picks the first one.
            if (savedInstanceState == null) {
                giftViewPager.currentItem = arguments?.getInt(ARGS_TAB_POS, 0) ?: 0
            }
            backButton.setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
        }
    }
}
