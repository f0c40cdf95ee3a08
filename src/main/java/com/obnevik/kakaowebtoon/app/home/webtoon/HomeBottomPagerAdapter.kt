/*
 * Supplies the fragments for a ViewPager's bottom tabs for one content id, and maps pager
 * positions to HomeBottomTab values. An optional first preview tab sits in front and shifts every
 * other tab one position to the right. The pager shows no pages until initialize sets the count,
 * and initialize can also pick a starting page. Later, updateFirstPreviewData adds or removes the
 * preview tab, forces every cached page to be rebuilt and keeps the user on the same tab.
 * setPrimaryItem keeps a weak reference to the shown fragment so that onScrollToTop can scroll
 * that fragment's first RecyclerView.
 */
package com.obnevik.kakaowebtoon.app.home.webtoon

import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.recyclerview.widget.RecyclerViewHelper
import androidx.viewpager.widget.ViewPager

import com.obnevik.kakaowebtoon.app.home.comment.list.HomeCommentListFragment
import com.obnevik.kakaowebtoon.app.home.episode.HomeEpisodeFragment
import com.obnevik.kakaowebtoon.app.home.info.HomeInfoFragment
import com.obnevik.kakaowebtoon.app.home.preview.HomeFirstPreviewFragment
import com.obnevik.kakaowebtoon.app.home.ticket.HomeTicketFragment
import com.obnevik.kakaowebtoon.framework.viewmodel.comment.list.CommentListViewModel
import com.obnevik.kakaowebtoon.util.findFirstRecyclerViewOrNull
import com.obnevik.kakaowebtoon.util.exception.WebtoonException

import java.lang.ref.WeakReference

class HomeBottomPagerAdapter(
    fragmentManager: FragmentManager,
    private val contentId: String,
    private var mIsFirstPreview: Boolean,
    private val bgColor: Int = 0
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT), ScrollToTopListener {

    /**
     * Until [initialize] is called, [getCount] reports no pages.
     */
    private var initialized = false

    /*
     *  Set when the first preview tab is added or removed, so that [getItemPosition]
     *  drops every cached page on the next [notifyDataSetChanged].
     */
    private var shouldInvalidateCache = false

    /**
     * Tabs from INFO onward are replaced by EPISODE before converting back. For example, with the
     * preview tab, position 3 is TICKET, so the pager opens at EPISODE's position 1.
     */
    private fun getInitialPosition(position: Int): Int = convertToTab(position)
        .let {
            if (it.ordinal >= HomeBottomTab.INFO.ordinal) HomeBottomTab.EPISODE else it
        }
        .let { convertToPosition(it) }

    enum class HomeBottomTab {
        FIRST_PREVIEW,
        EPISODE,
        INFO,
        TICKET,
        COMMENT_LIST;
    }

    /**
     * Without the preview tab, a position is the ordinal minus one, so EPISODE is 0 and
     * FIRST_PREVIEW would be -1.
     */
    fun convertToPosition(tab: HomeBottomTab): Int {
        val tabNumber = tab.ordinal
        return if (mIsFirstPreview) tabNumber else tabNumber - 1
    }

    /**
     * Returning POSITION_NONE makes the adapter destroy each existing page and create it again
     * through getItem.
     */
    override fun getItemPosition(item: Any): Int {
        return if (shouldInvalidateCache) {
            POSITION_NONE
        } else {
            super.getItemPosition(item)
        }
    }

    /**
     * With the preview tab, the position is first shifted down by one, so 0 becomes -1, which is
     * FIRST_PREVIEW. Shifted values 3 and 4 both give COMMENT_LIST, and any other value throws
     * WebtoonException.
     */
    fun convertToTab(position: Int): HomeBottomTab = when (if (mIsFirstPreview) position - 1 else position) {
        -1 -> HomeBottomTab.FIRST_PREVIEW
        0 -> HomeBottomTab.EPISODE
        1 -> HomeBottomTab.INFO
        2 -> HomeBottomTab.TICKET
        3, 4 -> HomeBottomTab.COMMENT_LIST
        else -> throw WebtoonException("Invalid position: $position")
    }

    /**
     * The counts 5 and 4 match the positions that convertToTab accepts with and without the
     * preview tab.
     */
    override fun getCount(): Int = when {
        !initialized -> 0
        mIsFirstPreview -> 5
        else -> 4
    }

    /**
     * For COMMENT_LIST, contentId must parse as a Long, or toLong throws NumberFormatException.
     */
    override fun getItem(position: Int): Fragment = when (convertToTab(position)) {
        HomeBottomTab.FIRST_PREVIEW -> HomeFirstPreviewFragment.newInstance(contentId)
        HomeBottomTab.EPISODE -> HomeEpisodeFragment.newInstance(contentId)
        HomeBottomTab.INFO -> HomeInfoFragment.newInstance(contentId)
        HomeBottomTab.TICKET -> HomeTicketFragment.newInstance(contentId)
        HomeBottomTab.COMMENT_LIST -> {
            HomeCommentListFragment.newInstance(
                contentId.toLong(),
                bgColor,
                CommentListViewModel.SortType.SORT_TYPE_RECOMMEND
            )
        }
    }

    fun initialize(viewPager: ViewPager, selectInitial: Boolean, position: Int) {
        initialized = true
        // The pager is told of the new count before a page is selected, else a laid-out pager
        // finds the count changed and throws.
        notifyDataSetChanged()
        if (selectInitial) {
            viewPager.setCurrentItem(getInitialPosition(position), false)
        }
    }

    fun isFirstPreviewTab(position: Int): Boolean {
        return convertToTab(position) == HomeBottomTab.FIRST_PREVIEW
    }

    /**
     * Stays null until the first setPrimaryItem call, and until then onScrollToTop does nothing.
     */
    private var currentFragment: WeakReference<Fragment>? = null

    /**
     * Does nothing if the fragment has been collected, has no view or holds no RecyclerView.
     */
    override fun onScrollToTop() {
        currentFragment?.get()?.view?.let {
            findFirstRecyclerViewOrNull(it)?.let { recyclerView ->
                with(RecyclerViewHelper) {
                    recyclerView.jumpThenSmoothScroll()
                }
            }
        }
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, item: Any) {
        super.setPrimaryItem(container, position, item)
        currentFragment = WeakReference(item as Fragment)
    }

    /**
     * The current tab is read before the flag flips, because the same position names a different
     * tab afterward. For example, turning the preview off while on position 2 (INFO) moves the
     * pager to position 1, which is still INFO.
     */
    fun updateFirstPreviewData(firstPreview: Boolean, bottomViewPager: ViewPager) {
        shouldInvalidateCache = mIsFirstPreview != firstPreview
        val prevTab = convertToTab(bottomViewPager.currentItem)
        mIsFirstPreview = firstPreview
        notifyDataSetChanged()
        if (shouldInvalidateCache) {
            bottomViewPager.setCurrentItem(convertToPosition(prevTab), false)
        }
    }
}
