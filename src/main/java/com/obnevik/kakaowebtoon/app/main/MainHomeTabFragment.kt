/*
 * Hosts a pager of sub-tab screens under a tab layout, with one page per sub-tab info read from
 * the fragment arguments that createArgs builds. The starting page comes from saved state, then
 * from a one-shot sub-tab type taken from MainContentFragment in onCreate, then from
 * getCurrentPosition. selectedPosition is shared by changeFragment, the page listener and the
 * lifecycle methods. Each is set before the pager moves, so the listener ignores that move. Swipes
 * and tab clicks send a user event log and post an expand-menu event. Subclasses supply each page
 * through getSubTabFragment.
 */
package com.obnevik.kakaowebtoon.app.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerViewHelper
import androidx.viewpager.widget.InfiniteViewPager
import androidx.viewpager.widget.ViewPager
import com.jalvania.kakaowebtoon.databinding.MainHomeTabFragmentBinding
import com.obnevik.kakaowebtoon.app.base.BaseViewFragment
import com.obnevik.kakaowebtoon.customview.widget.smarttab.InfinityTabLayout
import com.obnevik.kakaowebtoon.framework.bi.UserEventLog
import com.obnevik.kakaowebtoon.framework.bi.UserEventMeta
import com.obnevik.kakaowebtoon.framework.bi.UserEventPage
import com.obnevik.kakaowebtoon.framework.event.EventBus
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.repository.main.ConfigViewData
import com.obnevik.kakaowebtoon.framework.repository.main.MainSubTabType
import com.obnevik.kakaowebtoon.util.findFirstRecyclerViewOrNull

abstract class MainHomeTabFragment: BaseViewFragment<MainHomeTabFragmentBinding>(), MainSubTabInterface {

    companion object {
        const val TAG = "MainHomeTabFragment"
        const val ARGS_SUB_TAB_INFO: String = "args.sub.tab.info"
        const val DEBUG = false
    }

    /**
     * Stays null when the arguments have no list; the adapter then has zero pages and
     * getSubTabInfo returns null for any position.
     */
    private var subTabInfos: List<ConfigViewData.MainContentViewData.MainContentSubTabInfo>? = null

    /**
     * -1 means nothing has been selected yet; getCurrentPosition then falls back to
     * getDefaultSubPosition.
     */
    private var selectedPosition: Int = -1
    /**
     * Holds the last state reported by onPageScrollStateChanged.
     */
    private var pagerScrollState: Int = 0
    // 서브탭 첫 진입에 사용
    private var _defaultSubTabType: MainSubTabType? = null

    /**
     * 현재 서브 탭의 Fragment (UserEvent 용)
     */
    private fun getCurrentSubTabFragmentForUserEvent(): Fragment? {
        // Returns only a page the adapter has already created, without creating one; it is null
        // when there is no adapter or that page was not built yet.
        return (binding?.subTabViewPager?.adapter as? MainSubContentPagerAdapter)
            ?.getFragmentIfExist(getCurrentPosition())
    }
    /**
     * 1회용(처음 한번)
     */
    private fun getOneShotSubTabType(): MainSubTabType? {
        // The stored type is cleared on first read, so only the first call after onCreate sees it
        // and later calls get null.
        return _defaultSubTabType?.also { _defaultSubTabType = null }
    }
    /**
     * 해당 타입의 SubTab Index 반환
     */
    private fun getSubTabIndex(subTabType: MainSubTabType?): Int {
        // A null type gives index 0, and a type that is not in the list also gives 0; with
        // duplicates the first match wins, e.g. a type at indices 1 and 3 gives 1.
        if (subTabType == null) return 0
        subTabInfos?.forEachIndexed { index, subTabInfo ->
            if (subTabInfo.subTabType == subTabType) {
                return index
            }
        }
        return 0
    }

    private fun initViewPager() {
        binding?.subTabViewPager?.apply {
            // Keeps one neighbouring page alive on each side of the current one.
            offscreenPageLimit = 1
            // Pages are built on demand by the adapter, which calls back into the subclass's
            // getSubTabFragment.
            adapter = MainSubContentPagerAdapter(childFragmentManager, subTabInfos) { getSubTabFragment(it) }
            addOnPageChangeListener(object : InfiniteViewPager.OnPageChangeListener {
                // True from drag start until the pager goes idle, so a selection made in that span
                // counts as a swipe; a setCurrentItem call with no drag leaves it false.
                private var isSwipe = false
                override fun onPageScrollStateChanged(state: Int) {
                    pagerScrollState = state
                    when (state) {
                        ViewPager.SCROLL_STATE_IDLE -> isSwipe = false
                        ViewPager.SCROLL_STATE_DRAGGING -> {
                            isSwipe = true
                            EventBus.post(KWEvent.MainContentMenuExpandMenu())
                        }
                    }
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageSelected(position: Int) {
                    // changeFragment and onViewCreated set selectedPosition before calling
                    // setCurrentItem, so the callback for their move returns here without logging
                    // or calling onSelectedSubTab.
                    if (getSelectedPosition() == position) return
                    setSelectedPosition(position)
                    if (isSwipe) {
                        sendSubTabUserEventLog(position, true)
                    }

                    onSelectedSubTab(position)
                }
            })
        }
    }

    private fun sendSubTabUserEventLog(subPos: Int, isSwipe: Boolean) {
        // Nothing is logged when no user event page is found or the position has no sub-tab info.
        getUserEventPage(this)?.let { page ->
            getSubTabInfo(subPos)?.let { subTabInfo ->
                UserEventLog.event(page.section, page.page,
                    "sub_tab",
                    UserEventMeta(
                        placement = subTabInfo.placement,
                        click = "sub_tab",
                    ),
                    action = if (isSwipe) "swipe" else null
                )
            }
        }
    }

    /**
     * The page the user sees in this tab: its current sub tab's screen, else this fragment.
     */
    private fun getUserEventPage(fragment: Fragment): UserEventPage? =
        ((fragment as? MainSubTabInterface)?.currentFragment as? UserEventPage) ?: (fragment as? UserEventPage)

    /**
     * Every sub-tab change is allowed here.
     */
    override fun canChangeSubTab(subPos: Int): Boolean {
        return true
    }

    override fun changeFragment(position: Int) {
        // Setting the position before moving the pager lets the page listener's guard skip the
        // callback this move triggers.
        if (selectedPosition == position) return

        setSelectedPosition(position)
        // false jumps straight to the page with no scroll animation.
        binding?.subTabViewPager?.setCurrentItem(position, false)
    }

    override fun changeSubTab(subTabType: MainSubTabType?) {
        // A null or unknown type goes to the first sub tab.
        changeFragment(getSubTabIndex(subTabType))
    }

    /**
     * A null list gives an empty bundle, so onCreate leaves subTabInfos null.
     */
    protected open fun createArgs(subTabInfos: List<ConfigViewData.MainContentViewData.MainContentSubTabInfo>?): Bundle {
        return Bundle().apply {
            subTabInfos?.let {
                // Copied into an ArrayList because putParcelableArrayList takes that type.
                putParcelableArrayList(ARGS_SUB_TAB_INFO, ArrayList(it))
            }
        }
    }

    override fun getCurrentFragment(): Fragment? {
        return getCurrentSubTabFragmentForUserEvent()
    }

    override fun getCurrentPosition(): Int {
        return if (selectedPosition < 0) getDefaultSubPosition() else selectedPosition
    }

    /**
     * 기본 값
     */
    open fun getDefaultSubPosition(): Int = 0

    protected fun getSelectedPosition(): Int = selectedPosition

    /**
     * 각 Main 별 SubTab 에 해당하는 Fragment 를 반환한다.
     */
    abstract fun getSubTabFragment(subPos: Int): Fragment

    fun getSubTabInfo(position: Int): ConfigViewData.MainContentViewData.MainContentSubTabInfo? {
        // Bounds check, e.g. with three infos position 3 or -1 gives null.
        return if (subTabInfos.isNullOrEmpty() || (position < 0) || (subTabInfos!!.size <= position)) null else subTabInfos!![position]
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): MainHomeTabFragmentBinding {
        return MainHomeTabFragmentBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.apply {
            // Reads the list written by createArgs under the same key.
            subTabInfos = BundleCompat.getParcelableArrayList(
                this, ARGS_SUB_TAB_INFO,
                ConfigViewData.MainContentViewData.MainContentSubTabInfo::class.java
            )
        }

        // Null when the activity has no fragment tagged "MainContentFragment" or it is of another
        // type; read here so it exists before onViewCreated picks the start page.
        _defaultSubTabType = (activity?.supportFragmentManager?.findFragmentByTag("MainContentFragment") as? MainContentFragment)
            ?.getSubTabType()
    }

    override fun onDestroyView() {
        binding?.subTabViewPager?.apply {
            // The adapter is dropped with the view; initViewPager creates a new one on the next
            // onViewCreated.
            adapter = null
        }
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // With the default of 0 and selectedPosition still -1, this sets 0 and moves the pager
        // there; once a position is stored it matches and changeFragment returns at once.
        changeFragment(getCurrentPosition())
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back under this key in onViewCreated.
        outState.putInt("saved.state.sub.position", getCurrentPosition())
    }
    override fun onScrollToTop() {
        // Acts on the first RecyclerView found in the current sub tab's view; nothing happens when
        // there is no page or no list.
        getCurrentFragment()?.view?.findFirstRecyclerViewOrNull()?.let {
            with(RecyclerViewHelper) { it.jumpThenSmoothScroll() }
        }
    }

    /**
     * Called from onPageSelected after the new position is stored; empty by default.
     */
    open fun onSelectedSubTab(position: Int) {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With saved state the saved position wins, defaulting to getCurrentPosition if the key is
        // absent, and the one-shot type is not consumed; without it the one-shot type's index is
        // used, e.g. its index 2, else getCurrentPosition.
        val subPos = savedInstanceState?.getInt("saved.state.sub.position", getCurrentPosition())
            ?: getOneShotSubTabType()?.let { getSubTabIndex(it) } ?: getCurrentPosition()

        // Runs before setViewPager so the tab layout is linked to a pager that already has its
        // adapter.
        initViewPager()
        binding?.apply {
            mainSubTabLayout.apply {
                setViewPager(subTabViewPager)
                setAdapter(MainHomeTabAdapter(subTabInfos))
                setOnTabClickListener(object : InfinityTabLayout.OnTabClickListener {
                    override fun onTabClick(position: Int) {
                        sendSubTabUserEventLog(position, false) // 클릭
                        EventBus.post(KWEvent.MainContentMenuExpandMenu())
                        // Tapping the tab that is already selected scrolls its list back to the
                        // top.
                        if (position == getSelectedPosition()) {
                            onScrollToTop()
                        }
                    }
                })
            }
        } ?: return

        // Position 0 is where the pager starts, so only a positive position needs a move; for 0,
        // selectedPosition stays -1 until onResume sets it.
        if (subPos > 0) {
            setSelectedPosition(subPos)
            binding?.subTabViewPager?.setCurrentItem(subPos, false)
        }
    }

    protected fun setSelectedPosition(selectedPosition: Int) {
        // Only stores the value; callers move the pager themselves.
        this.selectedPosition = selectedPosition
    }
}
