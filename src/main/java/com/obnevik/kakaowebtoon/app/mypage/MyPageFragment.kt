/*
 * Chooses the fragment for each My Page sub tab from the placement string of that tab's sub tab
 * info. It also persists the selected tab so the section reopens on it: defaultSubPosition reads
 * the stored position from CommonPref, and onSelectedSubTab writes the new one back.
 */
package com.obnevik.kakaowebtoon.app.mypage

import androidx.fragment.app.Fragment
import com.obnevik.kakaowebtoon.app.main.MainSubTabFragment
import com.obnevik.kakaowebtoon.app.mypage.downloaded.MyDownloadedFragment
import com.obnevik.kakaowebtoon.app.mypage.favorite.MyFavoriteFragment
import com.obnevik.kakaowebtoon.app.mypage.purchased.MyPurchasedFragment
import com.obnevik.kakaowebtoon.app.mypage.recent.MyRecentFragment
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.framework.repository.main.ConfigViewData

class MyPageFragment : MainSubTabFragment() {

    companion object {
        const val DEBUG = false
        const val TAG = "MyPageFragment"
        const val SUB_PURCHASE = "history_purchased_content"
        const val SUB_FAVORITE = "history_like_content"
        const val SUB_RECENT = "history_recent_read"
        const val SUB_DOWNLOAD = "history_download"

        const val RES_CODE_NEED_UPDATE = 7000
        const val RES_CODE_NEED_UPDATE_BY_EPISODE_DELETED = 7001

        fun newInstance(list: List<ConfigViewData.MainContentViewData.MainContentSubTabInfo>) = MyPageFragment().apply {
            arguments = createArgs(list)
        }
    }

    override val defaultSubPosition: Int
        get() = CommonPref.get().myPagePosition
    override fun getSubTabMargin(subPos: Int) = 0

    override fun onSelectedSubTab(position: Int) {
        CommonPref.get().myPagePosition = position
    }

    override fun getSubTabFragment(subPos: Int): Fragment {
        // Only an index that lies within subTabInfos and whose placement is purchased, favorite or
        // downloaded gets its own fragment. A null list, an out-of-range index or any other
        // placement, including history_recent_read, falls through to the recent fragment. For
        // example, with three tabs and subPos 3 the size check fails and MyRecentFragment is
        // returned.
        if((subTabInfos?.size ?: 0) > subPos && (subTabInfos?.map { it.placement }?.get(subPos) in listOf(
                SUB_PURCHASE, SUB_FAVORITE, SUB_DOWNLOAD))){
            val placement = subTabInfos?.map { it.placement }?.get(subPos)

            return when(placement){
                SUB_PURCHASE -> MyPurchasedFragment.newInstance(subPos)
                SUB_FAVORITE -> MyFavoriteFragment.newInstance(subPos)
                SUB_DOWNLOAD -> MyDownloadedFragment.newInstance(subPos)
                // 오류인 경우 최근 본 화면으로 보여주기.
                else -> MyRecentFragment.newInstance(subPos)
            }
        }else {
            return MyRecentFragment.newInstance(subPos)
        }
    }
}
