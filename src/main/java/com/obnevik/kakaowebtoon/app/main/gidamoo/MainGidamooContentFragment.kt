/*
 * Supplies one MainGidamooFragment per configured sub-tab. newInstance stores the sub-tab info
 * list as arguments. getSubTabFragment reads the entry for a position and builds a fragment that
 * is not activity-hosted for that entry's sub-tab type.
 */
package com.obnevik.kakaowebtoon.app.main.gidamoo

import androidx.fragment.app.Fragment
import com.obnevik.kakaowebtoon.app.main.MainSubTabFragment
import com.obnevik.kakaowebtoon.framework.repository.main.ConfigViewData
import com.obnevik.kakaowebtoon.util.exception.WebtoonException

class MainGidamooContentFragment : MainSubTabFragment() {

    companion object {
        const val DEBUG = false
        const val TAG = "MainGidamooContentFragment"

        fun newInstance(subTabInfoList: List<ConfigViewData.MainContentViewData.MainContentSubTabInfo>) =
            MainGidamooContentFragment().apply {
                arguments = createArgs(subTabInfoList)
            }
    }

    override fun getSubTabFragment(subPos: Int): Fragment {
        val dataItem = getSubTabInfo(subPos)
        // A null entry for subPos throws WebtoonException instead of returning a fallback
        // fragment.
        if (dataItem != null) {
            return MainGidamooFragment.newInstance(false, dataItem.subTabType)
        } else {
            throw WebtoonException("subPos Error")
        }
    }
}
