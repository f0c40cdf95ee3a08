/*
 * Shows a list of sub tabs as pages of a ViewPager, linked to a SubTabLayout, with one left and
 * one right button bar shared by all pages. The sub tab list comes from the fragment arguments in
 * onCreate. onViewCreated then picks the starting page, builds the pager and links the tab layout.
 * Child pages register button info per position, changeSubTabMenu applies that info to the two
 * buttons, and button clicks go back to the selected child page. selectedPosition is shared by
 * programmatic tab changes and the pager listener, which also fades the button bar while swiping
 * and logs sub tab user events. Subclasses supply each page through getSubTabFragment.
 */
package com.obnevik.kakaowebtoon.app.main

import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

import androidx.core.os.BundleCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerViewHelper
import androidx.viewpager.widget.ViewPager

import com.jalvania.kakaowebtoon.databinding.MainSubTabFragmentBinding
import com.obnevik.kakaowebtoon.app.base.BaseViewFragment
import com.obnevik.kakaowebtoon.customview.widget.subtab.SubTabLayout
import com.obnevik.kakaowebtoon.framework.bi.UserEventLog
import com.obnevik.kakaowebtoon.framework.bi.UserEventMeta
import com.obnevik.kakaowebtoon.framework.bi.UserEventPage
import com.obnevik.kakaowebtoon.framework.event.EventBus
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.framework.repository.main.ConfigViewData
import com.obnevik.kakaowebtoon.framework.repository.main.MainSubTabType
import com.obnevik.kakaowebtoon.util.findFirstRecyclerViewOrNull

abstract class MainSubTabFragment : BaseViewFragment<MainSubTabFragmentBinding>(), MainSubTabInterface,
    SubTabMenuInterface,
    SubTabLayout.SubTabAdapter {

    companion object {
        // true 일 경우 상세 내용 확인
        const val DEBUG = false

        const val TAG = "MainSubTabFragment"

        /**
         * Bundle key written by createArgs and read back in onCreate. The value is the parcelable
         * list of sub tab infos.
         */
        const val ARGS_SUB_TAB_INFO = "args.sub.tab.info"
    }

    /**
     * Filled from the arguments in onCreate. It stays null when the key is absent, so
     * getSubTabCount returns 0 and lookups by position return null or 0.
     */
    protected var subTabInfos: List<ConfigViewData.MainContentViewData.MainContentSubTabInfo>? = null
        private set

    private val ACCELERATE_INTERPOLATOR = AccelerateInterpolator(2f)
    private val DECELERATE_INTERPOLATOR = DecelerateInterpolator(2f)

    /**
     * Sub tab type taken from MainContentFragment in onCreate. getOneShotSubTabType clears it on
     * first read, so only the first view creation jumps to it.
     */
    private var _defaultSubTabType: MainSubTabType? = null
    private var isSwipe: Boolean = false// 사용자가 스와이프 했는지 여부(true 일 경우 이벤트 발송함)
    private var pagerScrollState: Int = ViewPager.SCROLL_STATE_IDLE

    /**
     * Backs defaultSubPosition. getCurrentPosition uses it while selectedPosition is still -1.
     */
    protected var defaultSubTabIndex = 0
        private set
    protected var selectedPosition: Int = -1 // 현재선택된(보여지고 있는) 서브탭 아이템

    /**
     * Button info keyed by sub tab position, filled by child pages. A position with no entry shows
     * a cleared, disabled button.
     */
    private val subTabMenuLeftInfos = SparseArray<SubTabMenuInfo>()
    private val subTabMenuRightInfos = SparseArray<SubTabMenuInfo>()

    /**
     * Factory handed to MainSubContentPagerAdapter, which calls it for each page position it
     * needs.
     */
    abstract fun getSubTabFragment(subPos: Int): Fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        arguments?.let { args ->
            subTabInfos = BundleCompat.getParcelableArrayList(
                args,
                ARGS_SUB_TAB_INFO,
                ConfigViewData.MainContentViewData.MainContentSubTabInfo::class.java
            )
        }

        // The lookup by fragment tag yields null when there is no activity, no fragment with that
        // tag, or a fragment of another type. In that case no one-shot jump happens.
        _defaultSubTabType = (activity?.supportFragmentManager?.findFragmentByTag("MainContentFragment") as? MainContentFragment)?.getSubTabType()
    }

    override fun onResume() {
        super.onResume()
        // Reapplies the button bar visibility and contents for the current page. The pager itself
        // only moves when the position differs from selectedPosition.
        changeFragment(currentPosition)
    }

    override fun getSubTabCount(): Int = subTabInfos?.size ?: 0

    override fun getSubTabTitleList(): List<String>? = subTabInfos?.map { it.title }

    // 사용하지 않아도 구조상 추가해야 함.
    override fun getSubTabPadding(subPos: Int): Int = -1
    override fun getSubTabMargin(subPos: Int): Int = -1
    // 사용하지 않아도 구조상 추가해야 함.

    override fun getSubTabRedDotFlag(subPos: Int): Boolean {
        // Placements are matched by index, so only the sub tab whose placement equals
        // "main_gidamoo" can show a red dot. A null subTabInfos compares null to the string and
        // gives false.
        val showRedDot = subTabInfos?.map { it.placement }?.get(subPos) == "main_gidamoo"
        return when (showRedDot) {
            true -> CommonPref.get().isNoShowMainGidamooTab
            else -> false
        }
    }

    /**
     * Before the first selection selectedPosition is -1, so this falls back to defaultSubPosition.
     * Subclasses may override defaultSubPosition.
     */
    override fun getCurrentPosition(): Int = if (selectedPosition < 0) defaultSubPosition else selectedPosition

    override fun getCurrentFragment(): Fragment? = getCurrentSubTabFragmentForUserEvent()

    private fun getCurrentSubTabFragmentForUserEvent(): Fragment? {
        // Returns null while no pager adapter is set, that is before initViewPager or after
        // onDestroyView clears it.
        val adapter = binding?.subTabViewPager?.adapter as? MainSubContentPagerAdapter ?: return null

        // getFragmentIfExist is used rather than a factory call, so a page the adapter has not
        // created yields null.
        return adapter.getFragmentIfExist(currentPosition)
    }

    open val defaultSubPosition: Int
        get() {
            return defaultSubTabIndex
        }

    override fun setLeftButtonInfo(
        position: Int,
        buttonTitleResId: Int,
        buttonTitle: String?,
        buttonIconResId: Int,
        isEnable: Boolean
    ) {
        // A resource id of 0 means the plain buttonTitle string is used. With no context attached,
        // the title becomes null.
        val title = if (buttonTitleResId != 0) context?.getString(buttonTitleResId) else buttonTitle
        subTabMenuLeftInfos.put(position, SubTabMenuInfo(title, buttonIconResId, isEnable))
    }

    override fun setRightButtonInfo(
        position: Int,
        buttonTitleResId: Int,
        buttonTitle: String?,
        buttonIconResId: Int,
        isEnable: Boolean
    ) {
        val title = if (buttonTitleResId != 0) context?.getString(buttonTitleResId) else buttonTitle
        subTabMenuRightInfos.put(position, SubTabMenuInfo(title, buttonIconResId, isEnable))
    }

    override fun disableSubTabMenu(position: Int) {
        // 버튼 전체를 disable 시킴.
        subTabMenuLeftInfos.get(position)?.let {
            // Keeps the registered title and icon but disables the button. A position with nothing
            // registered gets an empty, disabled entry, so later refreshes keep it disabled.
            subTabMenuLeftInfos.put(position, it.copy(isEnabled = false))
        } ?: subTabMenuLeftInfos.put(position, SubTabMenuInfo("", 0, false))

        subTabMenuRightInfos.get(position)?.let {
            subTabMenuRightInfos.put(position, it.copy(isEnabled = false))
        } ?: subTabMenuRightInfos.put(position, SubTabMenuInfo("", 0, false))

        // Applies the change at once, even if the position is not the one shown.
        changeSubTabMenu(position)
    }

    override fun invalidateSubTabMenu(position: Int) {
        // SubTab 메뉴의 데이터만 업데이트 해준다.
        changeSubTabMenu(position)
    }

    private fun changeSubTabMenu(position: Int) {
        // Without a view there are no buttons to update. The stored info is applied later by
        // changeFragment or the pager listener.
        val binding = binding ?: return

        val leftButton = binding.subTabLeftButton
        subTabMenuLeftInfos.get(position)?.let { info ->
            leftButton.setCompoundDrawablesWithIntrinsicBounds(info.iconResId, 0, 0, 0)
            leftButton.text = info.title
            leftButton.isEnabled = info.isEnabled
        } ?: run {
            // null 일 경우, 초기화 및 비활성화
            leftButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            leftButton.text = ""
            leftButton.isEnabled = false
        }

        val rightButton = binding.subTabRightButton
        subTabMenuRightInfos.get(position)?.let { info ->
            rightButton.setCompoundDrawablesWithIntrinsicBounds(info.iconResId, 0, 0, 0)
            rightButton.text = info.title
            rightButton.isEnabled = info.isEnabled
        } ?: run {
            // null 일 경우, 초기화 및 비활성화
            rightButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            rightButton.text = ""
            rightButton.isEnabled = false
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Read back in onViewCreated, so the same sub tab returns after recreation.
        outState.putInt("saved.state.sub.position", currentPosition)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order of choice: saved position, then the one-shot type from MainContentFragment mapped
        // to an index, then currentPosition. An unmatched type maps to 0.
        val subPos = savedInstanceState?.getInt("saved.state.sub.position", currentPosition) ?: run {
            getOneShotSubTabType()?.let { getSubTabIndex(it) } ?: kotlin.run { currentPosition }
        }

        initViewPager(subPos)

        binding?.apply {
            with(mainSubTabLayout) {
                setSubTabAdapter(this@MainSubTabFragment)
                setViewPager(subTabViewPager)
                setOnTabClickListener(object : SubTabLayout.OnTabClickListener {
                    override fun onTabClick(position: Int) {
                        // Tapping any tab asks the main content menu to expand, the same event a
                        // drag start posts.
                        EventBus.post(KWEvent.MainContentMenuExpandMenu())
                    }
                })
            }

            setSubTabMenuClickListener()
        }
    }

    override fun onDestroyView() {
        binding?.apply {
            // Detaches the pager adapter and the tab layout links before super.onDestroyView(),
            // while binding is still reachable here.
            subTabViewPager.adapter = null
            mainSubTabLayout.setSubTabAdapter(null)
            mainSubTabLayout.setViewPager(null)
        }
        super.onDestroyView()
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        MainSubTabFragmentBinding.inflate(inflater, container, false)

    open fun onSelectedSubTab(subPos: Int) {
        // sub tab 선택시 호출됨.
    }

    override fun canChangeSubTab(subPos: Int): Boolean = true

    override fun changeFragment(position: Int) {
        val beforePosition = selectedPosition

        binding?.apply {
            // Visibility and button contents are refreshed even when the position is unchanged.
            // This is how onResume reapplies them.
            subTabMenuContainer.isVisible = isUseSubTabMenu(position)
        }
        changeSubTabMenu(position)

        if (beforePosition == position) {
            return
        }

        selectedPosition = position
        // Jumps without animation. onPageSelected then fires and runs onSelectedSubTab.
        binding?.subTabViewPager?.setCurrentItem(position, false)
    }

    override fun changeSubTab(subPos: Int) {
        // Swipe-driven selections are logged in onPageSelected with the "swipe" action. This guard
        // keeps a selection made during a drag or settle from being logged twice.
        if (isSwipe.not()) {
            sendSubTabUserEventLog(subPos, isSwipe = false)
        }
        changeFragment(subPos)
    }

    override fun changeSubTab(subTabType: MainSubTabType?) {
        // A null or unmatched type goes to position 0.
        changeFragment(getSubTabIndex(subTabType))
    }

    protected open fun createArgs(
        subTabInfos: List<ConfigViewData.MainContentViewData.MainContentSubTabInfo>?,
    ): Bundle = Bundle().apply {
        subTabInfos?.let {
            // Copied into an ArrayList because putParcelableArrayList takes one. A null list
            // leaves the key out, and onCreate then sees null.
            putParcelableArrayList(ARGS_SUB_TAB_INFO, ArrayList(it))
        }
    }

    private fun getOneShotSubTabType(): MainSubTabType? {
        // Returns the stored type once and clears it. Example: the first view creation jumps to
        // the stored type, but a later view recreation without saved state uses currentPosition.
        _defaultSubTabType?.let {
            _defaultSubTabType = null
            return it
        }
        return null
    }

    private fun getSubTabIndex(subTabType: MainSubTabType?): Int {
        if (subTabType == null) {
            return 0
        }

        // 지정된 SubTabType 과 구성된 SubTab 중, Type 이 일치하는 포지션으로 이동해야 한다.
        subTabInfos?.forEachIndexed { index, subTabInfo ->
            if (subTabInfo.subTabType == subTabType) {
                return index
            }
        }

        return 0
    }

    override fun onScrollToTop() {
        // Does nothing if there is no current child page, it has no view yet, or no RecyclerView
        // is found in it.
        currentFragment?.view?.findFirstRecyclerViewOrNull()?.let {
            with(RecyclerViewHelper) { it.jumpThenSmoothScroll() }
        }
    }

    /**
     * Initialize ViewPager
     */
    private fun initViewPager(defaultSubTabPos: Int) {
        binding?.subTabViewPager?.apply {
            // Keeps one page on each side of the current one alive, so neighbours exist for
            // isUseSubTabMenu while scrolling.
            offscreenPageLimit = 1

            adapter = MainSubContentPagerAdapter(
                childFragmentManager,
                subTabInfos,
                ::getSubTabFragment
            )

            // The pager starts at 0, so only a positive start needs a move. With 0,
            // selectedPosition stays -1 until a page event sets it.
            if (defaultSubTabPos > 0) {
                changeFragment(defaultSubTabPos)
            }

            // Setup ViewPager
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                    pagerScrollState = state
                    // True while dragging or settling, and false again once idle. changeSubTab and
                    // onPageSelected read it to pick which path logs.
                    isSwipe = (state != ViewPager.SCROLL_STATE_IDLE)

                    if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                        EventBus.post(KWEvent.MainContentMenuExpandMenu())
                    }
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    val binding = binding ?: return

                    val subTabMenuContainer = binding.subTabMenuContainer
                    // The bar fades out over the first half of the scroll and back in over the
                    // second. Example: offset 0.25 gives 1 - (1 - 0.5)^4 = 0.9375, so alpha is
                    // 0.0625. Offset 0.75 gives 0.5^4 = 0.0625. At 0.5 the alpha is 0.
                    val menuAlpha = if (positionOffset < 0.5f) {
                        1f - DECELERATE_INTERPOLATOR.getInterpolation(positionOffset * 2)
                    } else {
                        ACCELERATE_INTERPOLATOR.getInterpolation((positionOffset - 0.5f) * 2)
                    }

                    // Past the midpoint, the incoming page decides whether the bar is used and
                    // which buttons it shows.
                    val subPos = if (positionOffset < 0.5f) position else position + 1

                    if (isUseSubTabMenu(subPos)) {
                        if (subTabMenuContainer.visibility != View.VISIBLE) {
                            subTabMenuContainer.isVisible = true
                        }
                        subTabMenuContainer.alpha = menuAlpha
                    } else {
                        // Only the alpha is set here. Visibility is left as it was.
                        subTabMenuContainer.alpha = 0f
                    }

                    if (Integer.valueOf(selectedPosition) == subPos) {
                        return
                    }

                    // Updated at the midpoint during scrolling, before onPageSelected fires.
                    // onPageSelected then skips the repeated menu refresh for the same position.
                    selectedPosition = subPos
                    changeSubTabMenu(selectedPosition)
                }

                override fun onPageSelected(position: Int) {
                    if (Integer.valueOf(selectedPosition) != position) {
                        changeSubTabMenu(position)
                    }

                    if (isSwipe) {
                        sendSubTabUserEventLog(position, isSwipe = true)
                    }

                    selectedPosition = position
                    // Hook for subclasses, called on every page selection, whether programmatic or
                    // by swipe.
                    this@MainSubTabFragment.onSelectedSubTab(position)
                }
            })
        }
    }

    private fun isUseSubTabMenu(subPos: Int): Boolean {
        // A negative position, or a page that is not created or does not implement
        // SubTabMenuChildListener, hides the bar.
        if (subPos < 0) return false
        return getSubTabMenuChild(subPos)?.isUseSubTabMenu() ?: false
    }

    private fun sendSubTabUserEventLog(subPos: Int, isSwipe: Boolean) {
        // Nothing is logged when no page implements UserEventPage or the position has no
        // placement. A tap is logged with a null action, a swipe with "swipe".
        val userEventPage = getUserEventPage(this) ?: return
        val subTabPlacement = getSubTabPlacement(subPos) ?: return
        UserEventLog.event(
            section = userEventPage.section,
            page = userEventPage.page,
            actionName = "sub_tab",
            meta = UserEventMeta(
                subTabPlacement = subTabPlacement,
                subTabId = "sub_tab",
            ),
            action = if (isSwipe) "swipe" else null
        )
    }

    /**
     * The page the user sees in this tab: its current sub tab's screen, else this fragment.
     */
    private fun getUserEventPage(fragment: Fragment): UserEventPage? =
        ((fragment as? MainSubTabInterface)?.currentFragment as? UserEventPage) ?: (fragment as? UserEventPage)

    fun getSubTabInfo(position: Int): ConfigViewData.MainContentViewData.MainContentSubTabInfo? {
        return subTabInfos?.let { infos ->
            if (position >= 0 && infos.size > position) return@let infos[position]
            null
        }
    }

    open fun getSubTabPlacement(position: Int): String? {
        return subTabInfos?.let { infos ->
            if (position > -1 && position < infos.size) return@let infos[position].placement
            null
        }
    }

    private fun getSubTabMenuChild(position: Int): SubTabMenuChildListener? {
        // Only pages the adapter already holds are checked. A page that has not been created yet
        // gives null rather than being built.
        return (binding?.subTabViewPager?.adapter as? MainSubContentPagerAdapter)
            ?.getFragmentIfExist(position) as? SubTabMenuChildListener
    }

    private fun setSubTabMenuClickListener() {
        val binding = binding ?: return

        binding.subTabLeftButton.let { btn ->
            btn.setOnClickListener {
                // Uses the position selected at the moment of the click. A page that does not
                // implement SubTabMenuChildListener ignores the click.
                getSubTabMenuChild(selectedPosition)?.clickLeftButton()
            }
        }

        binding.subTabRightButton.let { btn ->
            btn.setOnClickListener {
                getSubTabMenuChild(selectedPosition)?.clickRightButton()
            }
        }
    }
}
