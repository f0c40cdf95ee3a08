/*
 * Picks the fragment for each sub-tab: a plain MainTopFragment when getSubTabInfo returns null for
 * the position, a MainTopFragment built from placement and tag for bundle sub-tabs, and a
 * MainRankingFragment built from placement for all others.
 */
package com.obnevik.kakaowebtoon.app.main.ranking

import androidx.fragment.app.Fragment
import com.obnevik.kakaowebtoon.app.main.MainHomeTabFragment
import com.obnevik.kakaowebtoon.app.main.top.MainTopFragment
import com.obnevik.kakaowebtoon.framework.repository.main.ConfigViewData

class MainRankingContentFragment : MainHomeTabFragment() {
    override fun getSubTabFragment(subPos: Int): Fragment {
        val subTabInfo = getSubTabInfo(subPos)
        return if (subTabInfo == null) {
            MainTopFragment.newInstance()
        } else if (subTabInfo.isBundle) {
            MainTopFragment.newInstance(subTabInfo.placement, subTabInfo.tag)
        } else {
            MainRankingFragment.newInstance(subTabInfo.placement)
        }
    }

    companion object {
        const val TAG = "MainRankingContentFragment"
        const val DEBUG = false
        /**
         * Stores the given sub-tab list as the fragment arguments through createArgs.
         */
        fun newInstance(list: List<ConfigViewData.MainContentViewData.MainContentSubTabInfo>) =
            MainRankingContentFragment().apply {
                arguments = createArgs(list)
            }
    }
}
