/*
 * Supplies the two pages of the gift pager, each a MainGiftFragment built from its position. Only
 * the current page is resumed.
 */
package com.obnevik.kakaowebtoon.app.gift

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.obnevik.kakaowebtoon.app.main.gift.MainGiftFragment

class GiftPagerAdapter(fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount() = 2

    override fun getItem(position: Int) : Fragment {
        return when(position) {
            // getCount limits positions to 0 and 1, so the fallback is a blank fragment.
            0,1 -> MainGiftFragment.newInstance(position)
            else -> Fragment()
        }
    }
}
