/*
 * Supplies the main screen's pager with one fragment per entry of viewDataList, picking the
 * fragment class from each entry's contentType and handing it that entry's sub-tab data. The page
 * count and titles are read from viewDataList on every call, so assigning a new list changes what
 * the pager reports, and a null list means zero pages. Helpers look up an entry's position by
 * content type or map a position to a section name string, and the name lookup wraps out-of-range
 * positions first.
 */
package com.obnevik.kakaowebtoon.app.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.WebtoonFragmentStatePagerAdapter

import com.obnevik.kakaowebtoon.app.main.gidamoo.MainGidamooContentFragment
import com.obnevik.kakaowebtoon.app.main.gift.MainGiftContentFragment
import com.obnevik.kakaowebtoon.app.main.ranking.MainRankingContentFragment
import com.obnevik.kakaowebtoon.app.main.schedule.MainScheduleContentFragment
import com.obnevik.kakaowebtoon.app.mypage.MyPageFragment
import com.obnevik.kakaowebtoon.framework.repository.main.ConfigViewData.MainContentViewData
import com.obnevik.kakaowebtoon.framework.repository.main.MainContentType

class MainContentPagerAdapter(val fragmentManager: FragmentManager)
    : WebtoonFragmentStatePagerAdapter(fragmentManager, 1) {

    var viewDataList : List<MainContentViewData>? = null

    // Wraps any position, negative or past the end, into the range 0 until count
    private fun convertToAdapterPosition(position: Int): Int {
        var tempPosition = position
        val count = count
        if (count == 0) {
            return 0
        }
        if (tempPosition < 0) {
            // Unary minus binds before %, so position -7 with count 3 gives offset 7 % 3 = 1 and
            // result 3 - 1 = 2, while -6 gives offset 0 and result 0.
            val offset = -position % count
            tempPosition = if (offset == 0) 0 else count - offset
        } else if (tempPosition >= count) {
            tempPosition %= count
        }
        return tempPosition
    }

    private fun getPageTitle() = viewDataList?.map { it.title }?: emptyList()

    private fun getViewData(position: Int): MainContentViewData? {
        return viewDataList?.get(convertToAdapterPosition(position))
    }

    /**
     * Rebuilds the title list each time, so the count always matches the current viewDataList and
     * is 0 while it is null.
     */
    override fun getCount() = getPageTitle().size
    override fun getItem(position: Int): Fragment {
        return viewDataList?.let {
            // Indexes the list with the raw pager position, without the wrapping that getViewData
            // applies.
            val data = it[position]
            when (data.contentType) {
                MainContentType.KakaoWebtoon -> {
                    // Both lists are built from subTabInfo in the same order, so index i of each
                    // belongs to the same sub-tab; a null subTabInfo makes both null.
                    val subTabInfoList = data.subTabInfo?.mapTo(mutableListOf()) {
                        it.placement
                    }
                    val defaultSectionList = data.subTabInfo?.mapTo(mutableListOf()) {
                        it.defaultSection
                    }
                    MainKakaoWebtoonFragment.newInstance(
                        subTabInfoList,
                        defaultSectionList,
                        data.subTabInfo
                    )
                }
                // The schedule index and scroll position passed here both start at -1.
                MainContentType.ChannelWebtoon -> MainScheduleContentFragment.newInstance(
                    data.subTabInfo,
                    index = webtoonScheduleIndex,
                    scrollPosition = webtoonSchedulePosition
                )
                MainContentType.Gift -> {
                    MainGiftContentFragment.newInstance(data.subTabInfo.orEmpty())
                }
                MainContentType.Rank -> MainRankingContentFragment.newInstance(data.subTabInfo.orEmpty())
                MainContentType.Gidamoo -> MainGidamooContentFragment.newInstance(data.subTabInfo.orEmpty())
                MainContentType.MyPage -> MyPageFragment.newInstance(data.subTabInfo.orEmpty())
                else -> Fragment()
            }
        } ?: Fragment()
    }

    /**
     * Returns the empty string for a null list entry or for a content type that has no case here.
     */
    fun getItemSectionName(position: Int): String {
        val viewData = getViewData(position)
        return when(viewData?.contentType) {
            MainContentType.KakaoWebtoon -> "main"
            MainContentType.ChannelWebtoon -> "timetable"
            MainContentType.ChannelOther -> "timetable_novel"
            MainContentType.Rank -> "home"
            MainContentType.Gift -> "giftbox"
            MainContentType.Gidamoo -> "waitfree"
            MainContentType.MyPage -> "library"
            else -> ""
        }
    }

    override fun getSavedState(fragment: Fragment) {
    }

    override fun useSavedState(fragment: Fragment): Boolean = true

    override fun getPageTitle(position: Int): CharSequence {
        // Positions outside the title list give an empty title rather than an exception.
        if (position in 0 until getPageTitle().size) return getPageTitle()[position]
        return ""
    }

    /**
     * Returns the index of the first entry with this content type; a missing type or a null list
     * also yields 0, which looks the same as a match at position 0.
     */
    fun getMainPos(contentType: MainContentType): Int {
        viewDataList?.let { viewData ->
            viewData.forEachIndexed { pos, data ->
                if (data.contentType == contentType)
                    return pos
            }
        }
        return 0
    }

    private var webtoonScheduleIndex = -1
    private var webtoonSchedulePosition = -1
}
