/*
 * Pages one fragment per universe content entry: a HomeWebtoonEndFragment for entries marked
 * isLastDummy and a HomeWebtoonFragment otherwise. A new list is staged in
 * pendingUniverseContentList and only swapped in by applyDataSetChanged, which then notifies the
 * pager. instantiateItem records the tag of each position's fragment, so getFragment can find it
 * again in the FragmentManager. clearFragment removes the active fragments and resets this
 * bookkeeping.
 */
package com.obnevik.kakaowebtoon.app.home

import android.util.Log
import android.util.SparseArray
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.WebtoonFragmentPagerAdapter

import com.obnevik.kakaowebtoon.app.home.webtoon.HomeWebtoonEndFragment
import com.obnevik.kakaowebtoon.app.home.webtoon.HomeWebtoonFragment
import com.obnevik.kakaowebtoon.framework.repository.home.HomeWebtoonViewData
import com.obnevik.kakaowebtoon.util.exception.WebtoonException

class HomePagerAdapter(fragmentManager: FragmentManager, useEnterTransition: Boolean) : WebtoonFragmentPagerAdapter(fragmentManager, 1) {

    val fragmentManager: FragmentManager
    /**
     * Set to false by clearFragment, so fragments created after a clear never get the enter
     * transition.
     */
    private var useTransition: Boolean = useEnterTransition
    /**
     * Maps a pager position to the tag of the fragment last instantiated there.
     */
    private val fragmentTagList = SparseArray<String>()

    var universeContentList: MutableList<HomeWebtoonViewData.UniverseContent>? = null
    var pendingUniverseContentList: MutableList<HomeWebtoonViewData.UniverseContent>? = null

    init {
        this.fragmentManager = fragmentManager
    }

    override fun getCount(): Int {
        return universeContentList?.size ?: 0
    }

    /**
     * A null list throws WebtoonException, and a position past the list's end throws from get.
     */
    override fun getItem(position: Int): Fragment {
        universeContentList?.get(position)?.let { content ->  //주의: !!를 사용하지 않음! (?:로 리턴하므로)
            val fragment = if (!content.isLastDummy) {
                HomeWebtoonFragment.newInstance(position, content.contentId, content.universeId, useTransition)
            } else {
                HomeWebtoonEndFragment.newInstance(position,content.contentId,content.universeId)
            }
            return fragment
        }?: throw WebtoonException("universeContentList is null")
    }

    fun applyDataSetChanged() {
        // With no pending list the current list and the pager stay untouched, so repeated calls
        // without new data do nothing.
        if (pendingUniverseContentList != null) {
            universeContentList = pendingUniverseContentList
            pendingUniverseContentList = null
            notifyDataSetChanged()
        }
    }

    fun getUniverseContent(position: Int): HomeWebtoonViewData.UniverseContent? {
        // Out-of-range positions give null instead of throwing; with count 3, both -1 and 3 return
        // null.
        return if (position in 0 until count) {
            universeContentList?.get(position)
        } else {
            null
        }
    }

    fun getFragment(position: Int): Fragment? {
        // Only finds a fragment once instantiateItem has recorded a tag for this position.
        val tag = fragmentTagList.get(position)
        return fragmentManager.findFragmentByTag(tag)
    }

    private fun updateFragmentList(position: Int, fragment: Fragment?) {
        fragmentTagList.put(position, fragment?.tag)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position) as Fragment
        updateFragmentList(position, fragment)
        return fragment
    }

    override fun makeFragmentName(viewId: Int, id: Long): String {
        // id is used directly as a list index. An entry with universeId U, contentId C and seoId S
        // is tagged "U|C|S". With no list, the superclass's name is used.
        val list = universeContentList ?: return super.makeFragmentName(viewId, id)
        val content = list[id.toInt()]
        return "${content.universeId}|${content.contentId}|${content.seoId}"
    }

    fun clearFragment() {
        val trans = fragmentManager.beginTransaction()
        getActiveFragments().forEach { fragment ->
            trans.remove(fragment)
        }
        // Commits at once, even after state is saved, so the removals are finished before the
        // bookkeeping below is reset.
        trans.commitNowAllowingStateLoss()
        useTransition = false
        // Dropped together with the tag map, since the fragments they point to were just removed.
        mCurrentPrimaryItem = null
        fragmentTagList.clear()
    }

    fun printFragmentList() {
        val fragmentList = fragmentManager.fragments
        for (fragment in fragmentList) {
            Log.e("HomePagerAdapter", "fragment : $fragment")
        }
    }
}
