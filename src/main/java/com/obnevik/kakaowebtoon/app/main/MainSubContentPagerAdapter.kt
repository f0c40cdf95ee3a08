/*
 * Pager adapter with one page per sub-tab info, titled from each info's title. Pages come from the
 * getFragment callback. getFragmentIfExist lets the host read a page already created without
 * creating a new one.
 */
package com.obnevik.kakaowebtoon.app.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.WebtoonFragmentStatePagerAdapter
import com.obnevik.kakaowebtoon.framework.repository.main.ConfigViewData

class MainSubContentPagerAdapter(
    val fragmentManager: FragmentManager,
    val viewDataList: List<ConfigViewData.MainContentViewData.MainContentSubTabInfo>? = null,
    val getFragment: (position: Int) -> Fragment
) : WebtoonFragmentStatePagerAdapter(fragmentManager, 1) {

    /**
     * Rebuilt on every access; a null list gives zero pages.
     */
    private val pageTitle: List<String> get() = viewDataList?.map { it.title } ?: emptyList()

    override fun getCount(): Int = pageTitle.size
    // position 에 해당하는 Fragment가 기 생성되었다면 반환
    fun getFragmentIfExist(position: Int): Fragment? {
        // Reads the base class's page list; a position past its size gives null.
        return if (mFragments.size > position) mFragments[position] else null
    }
    override fun getItem(position: Int): Fragment = getFragment(position) ?: Fragment()

    override fun getPageTitle(position: Int): CharSequence {
        return pageTitle[position]
    }

    override fun getSavedState(fragment: Fragment) {
        //no op
    }

    override fun useSavedState(fragment: Fragment): Boolean {
        return true
    }
}
