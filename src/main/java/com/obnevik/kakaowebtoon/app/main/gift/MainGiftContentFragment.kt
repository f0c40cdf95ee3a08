/*
 * Hosts the gift section's sub-tabs and builds a MainGiftFragment for each sub-position. It picks
 * the sub-tab that opens first and renames the placement labels that the parent class reports. The
 * arguments created from the sub-tab info list must be set through newInstance so that the parent
 * can look them up.
 */
package com.obnevik.kakaowebtoon.app.main.gift

import androidx.fragment.app.Fragment

import com.obnevik.kakaowebtoon.app.main.MainSubTabFragment
import com.obnevik.kakaowebtoon.framework.repository.main.ConfigViewData

class MainGiftContentFragment : MainSubTabFragment() {

    companion object {
        const val DEBUG = false
        const val TAG = "MainGiftContentFragment"

        fun newInstance(subTabInfo: List<ConfigViewData.MainContentViewData.MainContentSubTabInfo>) = MainGiftContentFragment().apply {
            arguments = createArgs(subTabInfo)
        }
    }

    override val defaultSubPosition: Int
        get() {
            val giftInfo = getSubTabInfo(1)
            // Index 1 is chosen only when its sub-tab info exists and defaultSection is exactly
            // true. A missing entry, a false value or a null value falls back to
            // defaultSubTabIndex.
            return if (giftInfo?.defaultSection == true) 1 else defaultSubTabIndex
        }

    override fun getSubTabFragment(subPos: Int): Fragment = MainGiftFragment.newInstance(subPos)

    override fun getSubTabPlacement(position: Int): String? {
        // Only the two gift placements are translated. Any other value, including null from the
        // parent, returns null.
        return when (super.getSubTabPlacement(position)) {
            "gift_event" -> "giftbox_event"
            "gift_ticket" -> "giftbox_ticket"
            else -> null
        }
    }
}
