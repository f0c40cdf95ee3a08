/*
 * Shows the "now hot" list inside a pull-to-refresh grid and sends the user from a tapped card
 * either to the home screen or to an event page. Data flows from MainNowHotViewModel's viewState
 * into render(), which fills MainNowHotAdapter and records analytics. A tap with no link goes
 * through HomePreCheckViewModel, whose state, once observed, can call homeStart and then goHome. A
 * tap with a link parses an event id and runs EventTransitionManager. Both paths animate the
 * tapped card's image into the activity's previewContainer and then start the target activity
 * through activityResultLauncher.
 */
package com.obnevik.kakaowebtoon.app.main.nowhot

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ExGridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.MainNowHotFragmentBinding
import com.obnevik.kakaowebtoon.app.StatusBarManager
import com.obnevik.kakaowebtoon.app.base.BaseFlowViewModelFragment
import com.obnevik.kakaowebtoon.app.event.EventActivity
import com.obnevik.kakaowebtoon.app.event.EventTransitionManager
import com.obnevik.kakaowebtoon.app.home.HomeActivity
import com.obnevik.kakaowebtoon.app.home.HomePrecheckRenderer
import com.obnevik.kakaowebtoon.app.home.observePrecheckViewState
import com.obnevik.kakaowebtoon.app.home.HomeWebtoonTransitionManager
import com.obnevik.kakaowebtoon.app.util.FragmentUtils
import com.obnevik.kakaowebtoon.app.util.ItemDecorationHelper
import com.obnevik.kakaowebtoon.customview.widget.ClipPathImageView
import com.obnevik.kakaowebtoon.customview.widget.GroupAnimation
import com.obnevik.kakaowebtoon.customview.widget.ScrollableImageView
import com.obnevik.kakaowebtoon.customview.widget.snackbar.CustomToastView
import com.obnevik.kakaowebtoon.framework.bi.UserEventLog
import com.obnevik.kakaowebtoon.framework.bi.UserEventMeta
import com.obnevik.kakaowebtoon.framework.event.RxBus
import com.obnevik.kakaowebtoon.framework.event.RxEvent
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.framework.repository.HomeTransitionInfo
import com.obnevik.kakaowebtoon.framework.repository.ViewData
import com.obnevik.kakaowebtoon.framework.repository.main.nowhot.MainNowHotViewData
import com.obnevik.kakaowebtoon.framework.repository.main.nowhot.getSafeContentId
import com.obnevik.kakaowebtoon.framework.repository.main.nowhot.getSafeLinkUrl
import com.obnevik.kakaowebtoon.framework.repository.main.nowhot.MainNowHotViewHolderType
import com.obnevik.kakaowebtoon.framework.viewmodel.observe
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomePrecheckAction
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomePrecheckIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomePreCheckViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.main.nowhot.MainNowHotIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.main.nowhot.MainNowHotViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.main.nowhot.MainNowHotViewState
import com.obnevik.kakaowebtoon.util.dpToPx
import com.obnevik.kakaowebtoon.util.dpToPxFloat
import com.obnevik.kakaowebtoon.util.UiUtils
import com.obnevik.kakaowebtoon.util.addTo
import com.obnevik.kakaowebtoon.util.toUri

import java.lang.ref.WeakReference

import kotlin.LazyThreadSafetyMode

import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Three-column-type grid list on a 12-span layout; the adapter and click state outlive view
 * recreation, while the decoration and observers are rebuilt in each onViewCreated.
 */
class MainNowHotFragment : BaseFlowViewModelFragment<MainNowHotViewData, MainNowHotViewModel, MainNowHotFragmentBinding>() {

    /**
     * Analytics identifiers passed to every UserEventLog call here, including the conversion data
     * set in goHome.
     */
    override val section: String
        get() = "top"

    override val page: String
        get() = "top_hot"

    override val actionName: String
        get() = "hot"

    /**
     * Read from arguments in onCreate, falling back to empty when the key is missing or null.
     */
    private var placement: String = ""
    /**
     * Sent with every LoadData intent and inside the MainNowHot precheck action; onCreate replaces
     * it from arguments, with defaultTag used when no tag was given.
     */
    private var tagCode: String = defaultTag

    /**
     * Total grid spans per row; every span size returned by spanSizeLookupListener is this value
     * or a fraction of it.
     */
    private val spanCount = 12
    /**
     * Set from the tapped item before precheck is requested so HomePrecheckAction carries it;
     * goHome resets it to empty on entry.
     */
    private var clickedDataSourceKey: String = ""
    /**
     * Created as a field so it exists from construction; both HomeActivity and EventActivity are
     * started through it.
     */
    private val activityResultLauncher = FragmentUtils.registerActivityResultForHomeAndEvent(this)

    /**
     * Built on first use without synchronization; the first use is either observePrecheckViewState
     * in onViewCreated or a tap.
     */
    private val precheckViewModel: HomePreCheckViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<HomePreCheckViewModel>()
    }

    /**
     * Shared by the adapter click handler, which calls tryPrecheck, and by
     * observePrecheckViewState, which receives it as the callback.
     */
    private val homePrecheckCallback = object : HomePrecheckRenderer.HomePrecheckCallback {
        override fun tryPrecheck(id: Long) {
            precheckViewModel.sendIntent(
                HomePrecheckIntent.Precheck(
                    action = HomePrecheckAction.MainNowHot(tagCode, clickedDataSourceKey),
                    contentId = id
                )
            )
        }

        override fun homeStart(clickData: ViewData?) {
            // Any ViewData that is not MainNowHotViewData becomes null, so goHome only clears
            // clickedDataSourceKey and returns.
            goHome(clickData as? MainNowHotViewData)
        }
    }

    override val layoutResId: Int
        get() = R.layout.main_now_hot_fragment

    /**
     * Full-width rows take all 12 spans; card types split a row by the configured column count.
     * For example, with maxHorizontalCount 2 a Show6 card spans 6 and two fit per row; with 3 it
     * spans 4.
     */
    private val spanSizeLookupListener = object : ExGridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            // Before the adapter exists, or for a negative position, each item takes the full row.
            val adapter = mAdapter ?: return spanCount
            if (position < 0) return spanCount
            val itemViewHolderType = adapter.getItemViewHolderType(position)
            return when (itemViewHolderType) {
                MainNowHotViewHolderType.Header,
                MainNowHotViewHolderType.Category,
                MainNowHotViewHolderType.Show2Vertical,
                MainNowHotViewHolderType.CompanyInfo -> {
                    spanCount
                }
                MainNowHotViewHolderType.Empty,
                MainNowHotViewHolderType.EmptyForTablet,
                MainNowHotViewHolderType.Show6,
                MainNowHotViewHolderType.Show6ForTablet -> {
                    spanCount / maxHorizontalCount
                }
                else -> spanCount
            }
        }

    }

    /**
     * These three are filled in onViewCreated before the layout manager and decoration are built
     * from them.
     */
    private var paddingHorizontal = 0
    private var contentMaxWidth = 0
    private var maxHorizontalCount = 0

    /**
     * Created only when null, so the same adapter and its list are reused when the view is
     * recreated.
     */
    private var mAdapter: MainNowHotAdapter? = null
    /**
     * Kept so onDestroyView can remove the decoration that this view added; each onViewCreated
     * adds a new one.
     */
    private var itemDecoration: RecyclerView.ItemDecoration? = null
    /**
     * Item count from the last UI_DATA_CHANGED state, reported as numeric1 in pageTrackEvent.
     */
    private var itemCount = 0

    /**
     * Logs only while visible; otherwise it sets trackEventReady, which pageViewEvent follows with
     * checkTrackEventReady.
     */
    override fun pageTrackEvent() {
        if (isVisibleToUser) {
            UserEventLog.trackExtra(
                section,
                page,
                actionName,
                UserEventMeta(
                    appTheme = UiUtils.getAppThemeString(context),
                    numeric1 = itemCount.toString()
                )
            )
        } else {
            trackEventReady = true
        }
    }

    override fun pageViewEvent() {
        UserEventLog.pageView(
            section,
            page,
            actionName,
            UserEventMeta(
                appTheme = UiUtils.getAppThemeString(context)
            )
        )
        checkTrackEventReady()
    }

    override fun initViewModel(): MainNowHotViewModel {
        return getViewModel<MainNowHotViewModel>()
    }

    /**
     * Bundle.getString with a default returns that default both for a missing key and for a null
     * value, so newInstance(null, null) yields "" and defaultTag.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.also {
            placement = it.getString(SAVED_STATE_PLACEMENT_CODE, "")
            tagCode = it.getString(SAVED_STATE_TAG_CODE, defaultTag)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = binding ?: return

        // Column count comes from a resource, so it can differ by device configuration; the span
        // lookup divides by it.
        maxHorizontalCount = resources.getInteger(R.integer.main_grid_list_column_count)

        contentMaxWidth = resources.getDimensionPixelSize(R.dimen.max_width)

        paddingHorizontal = 0

        val recyclerView = binding.recyclerView

        recyclerView.setHasFixedSize(true)
        // Pool limits are keyed by enum ordinal, matching how the view types are passed here;
        // single-use rows keep few spare holders.
        recyclerView.recycledViewPool.setMaxRecycledViews(MainNowHotViewHolderType.Header.ordinal, 1)
        recyclerView.recycledViewPool.setMaxRecycledViews(MainNowHotViewHolderType.Category.ordinal, 2)
        recyclerView.recycledViewPool.setMaxRecycledViews(MainNowHotViewHolderType.CompanyInfo.ordinal, 1)

        // The layout manager and the decoration below share contentMaxWidth, paddingHorizontal and
        // spanCount, so item widths and spacing agree.
        recyclerView.layoutManager = ExGridLayoutManager(
            recyclerView.context, spanCount).apply {
            maxWidth = contentMaxWidth
            contentMaxWidthPadding = paddingHorizontal
            spanSizeLookup = spanSizeLookupListener
        }

        if (mAdapter == null) {
            mAdapter = MainNowHotAdapter(recyclerView, lifecycle).apply {
                // PREVENT_WHEN_EMPTY makes RecyclerView hold the restored scroll position until
                // the adapter has items.
                stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
                setClickHolder(object: MainNowHotClickHolder {
                    // An empty link means a webtoon card, routed through precheck by content id;
                    // any link means an event card. The data source key is stored before either
                    // path.
                    override fun onClick(data: MainNowHotViewData, position: Int) {
                        val linkUrl = data.getSafeLinkUrl()
                        val contentId = data.getSafeContentId()
                        clickedDataSourceKey = data.dataSourceKey
                        if (linkUrl.isEmpty()) {
                            homePrecheckCallback.tryPrecheck(contentId)
                        } else {
                            goEventPage(position, data)
                        }
                    }
                })
            }
        }
        val itemDecoration = ItemDecorationHelper.getExGridLayoutManagerItemDecoration(
            contentMaxWidth,
            paddingHorizontal,
            spanCount,
            verticalMargin = 2.dpToPx()
        )
        recyclerView.addItemDecoration(itemDecoration)
        this.itemDecoration = itemDecoration

        recyclerView.adapter = mAdapter

        // Refresh is re-enabled here, and render calls enablePtr to stop the spinner once data
        // arrives or fails.
        binding.refreshLayout.also {
            it.setRefreshing(false)
            it.isEnabled = true
            it.distanceToTriggerSync = 90.dpToPx()
            // The spinner appears below a 136dp area plus the status bar height.
            val top = 136.dpToPx() + StatusBarManager.getInstance().statusBarHeight
            it.setProgressViewOffset(true, top, 0, 0)
            it.setOnRefreshListener {
                // Submits a null list before the forced LoadData(true, ...), and the spinner stays
                // on until render handles the next state.
                mAdapter?.submitListControl(null, true)
                it.setRefreshing(true)
                (vm as MainNowHotViewModel).also { vm ->
                    vm.sendIntent(MainNowHotIntent.LoadData(true, tagCode))
                }
            }
        }

        // Both observations are bound to viewLifecycleOwner, so they stop when the view is
        // destroyed and are set up again with the next view.
        observe((vm as MainNowHotViewModel).viewState, viewLifecycleOwner, { viewState ->
            render(viewState)
        })
        observePrecheckViewState(
            flow = precheckViewModel.viewState,
            viewLifecycleOwner = viewLifecycleOwner,
            fragment = this,
            callback = homePrecheckCallback
        )
        bindEvent()
    }

    /**
     * Runs after onViewCreated, so observers are already attached. The first argument is true only
     * when there is no saved state, such as on first creation, and false when restoring.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        (vm as MainNowHotViewModel).also {
            it.sendIntent(MainNowHotIntent.LoadData(savedInstanceState == null, tagCode))
        }
    }

    override fun onDestroyView() {
        // Removes the decoration added in onViewCreated before super runs, so a recreated view
        // does not get a second one on the same adapter.
        binding?.recyclerView?.also { itemDecoration?.apply { it.removeItemDecoration(this) } }
        super.onDestroyView()
    }

    override fun visibleToUser(visible: Boolean) {
        super.visibleToUser(visible)
        if (visible && CommonPref.get().isStartWebtoon) {
            // Posting defers the call to the main thread queue. onScrollStateChanged(IDLE) is
            // invoked directly as a hook; no real scroll happens.
            Handler(Looper.getMainLooper()).post {
                binding?.recyclerView?.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE)
            }
        }
    }


    /**
     * Each ShowTicker event triggers the same idle scroll hook; the subscription is added to
     * mDisposable and is disposed with it.
     */
    private fun bindEvent() {
        RxBus.receive(RxEvent.ShowTicker::class.java) {
            binding?.recyclerView?.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE)
        }.addTo(mDisposable)
    }

    fun render(viewState: MainNowHotViewState?) {
        // A null state is ignored. LOADING changes nothing; every other state turns
        // pull-to-refresh back on.
        viewState ?: return

        when (viewState.uiState) {
            MainNowHotViewState.UiState.UI_DATA_LOADING -> {
                // 로딩 중에는 아무것도 하지 않음
            }
            MainNowHotViewState.UiState.UI_DATA_CHANGED -> {
                // The order is list, then count, then tracking, so pageTrackEvent reports the new
                // itemCount. The idle hook runs 300 ms later, and only while the fragment is
                // visible and isStartWebtoon is set.
                mAdapter?.submitList(viewState.data)
                itemCount = viewState.itemCount
                pageTrackEvent()
                enablePtr()
                if (isVisible) {
                    if (CommonPref.get().isStartWebtoon) {
                        Handler(Looper.getMainLooper()).postDelayed({
                            binding?.recyclerView?.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE)
                        }, 300)
                    }
                }
            }
            MainNowHotViewState.UiState.UI_DATA_LOAD_FAILURE -> {
                enablePtr()
            }
            else -> {
                enablePtr()
            }
        }
    }

    private fun enablePtr() {
        binding?.also {
            // Both the binding and refreshLayout may be absent, and either case is a no-op.
            it.refreshLayout?.also { refreshLayout ->
                refreshLayout.setRefreshing(false)
                refreshLayout.isEnabled = true
            }
        }
    }

    /**
     * MainNow는 Header 그룹도 같이 전환 효과 적용한다.
     */
    private fun goHome(viewData: MainNowHotViewData?) {
        // Cleared first so the key does not survive even when one of the guards below returns
        // early.
        clickedDataSourceKey = ""
        val transitionInfo = (viewData as? HomeTransitionInfo) ?: return
        val activity = activity ?: return
        val binding = binding ?: return

        val adapter = mAdapter ?: return
        // The item's position is found by equality in the current list; if it has no bound holder
        // on screen, no transition starts.
        val position = adapter.currentList.indexOf(viewData)
        val holder = binding.recyclerView.findViewHolderForAdapterPosition(position) ?: return

        // Only these three holder types supply the image used as the transition source; any other
        // type aborts.
        val itemImageView = when (holder) {
            is MainNowHotAdapter.NowHotLongWideViewHolder -> holder.binding.backgroundImageView
            is MainNowHotAdapter.NowHotItemViewHolder -> holder.binding.backgroundImageView
            is MainNowHotAdapter.NowHotItemForTabletViewHolder -> holder.binding.backgroundImageView
            else -> return
        }
        // Simple Logging
        var typeParam = ""
        var contentIdParam : String? = null
        var actionIdParam : String? = null
        var placementParam : String? = null
        var indexParam : String? = null
        // All three card types log alike: a null rank is logged as "card", otherwise "content",
        // and contentId 0 is sent as null. For example, rank 3 and contentId 0 give type "content"
        // with no targetId.
        when (viewData) {
            is MainNowHotViewData.NowHotWide -> {
                typeParam = if (viewData.rank == null) "card" else "content"
                contentIdParam = if (viewData.contentId == 0L) null else viewData.contentId.toString()
                actionIdParam = viewData.operationId
                placementParam = viewData.placement
                indexParam = viewData.sectionIndex.toString()
            }
            is MainNowHotViewData.NowHotNormal -> {
                typeParam = if (viewData.rank == null) "card" else "content"
                contentIdParam = if (viewData.contentId == 0L) null else viewData.contentId.toString()
                actionIdParam = viewData.operationId
                placementParam = viewData.placement
                indexParam = viewData.sectionIndex.toString()
            }
            is MainNowHotViewData.NowHotNormalForTablet -> {
                typeParam = if (viewData.rank == null) "card" else "content"
                contentIdParam = if (viewData.contentId == 0L) null else viewData.contentId.toString()
                actionIdParam = viewData.operationId
                placementParam = viewData.placement
                indexParam = viewData.sectionIndex.toString()
            }
            else -> {}
        }
        // Conversion data is set only when viewData matched one of the three card types above.
        if (typeParam.isNotEmpty()) {
            UserEventLog.setConversionData(
                section = section,
                page = page,
                actionType = typeParam,
                targetId = contentIdParam,
                actionId = actionIdParam,
                placement = placementParam,
                index = indexParam
            )
        }
        // Simple Logging
        val contentView = activity.findViewById<ViewGroup?>(R.id.previewContainer) ?: return
        val floatingViews = activity.findViewById<GroupAnimation?>(R.id.mainHeaderGroup)
        HomeWebtoonTransitionManager.getInstance().enterTransition(
            launcher = this,
            contentId = transitionInfo.transitionInfoContentId,
            contentView = contentView,
            previewImageUrl = transitionInfo.transitionInfoBackgroundImageUrl,
            previewBgColor = transitionInfo.transitionInfoBackgroundColor,
            previewContainer = itemImageView,
            floatingViews = floatingViews,
            listener = object : HomeWebtoonTransitionManager.TransitionListener {
                // HomeActivity starts only after the enter animation ends, and is skipped if the
                // fragment has lost its context by then.
                override fun onEnterTransitionEnd(contentId: String, previewImageUrl: String?, previewBgColor: Int) {
                    context?.also {
                        HomeActivity.startActivity(
                            activityResultLauncher, it, transitionInfo
                        )
                    }
                }

                override fun noTransitionStart() {
                    // DO NOTHING
                }

                override fun onExitTransitionEnd() {
                    // DO NOTHING
                }

                override fun updateOnAnimation(value: Float) {
                    // DO NOTHING
                }

                // For a ScrollableImageView the preview copies its drawable width and translation
                // and moves down 1dp. The clip is then a rectangle, for example left 10 and width
                // 300 giving nodes (10,top), (10,bottom), (310,bottom), (310,top).
                override fun applySpecificPath(
                    preview: ClipPathImageView,
                    leftPadding: Float,
                    topPadding: Float,
                    bottomPadding: Float
                ) {
                    // 이미지 위치 조정
                    if (itemImageView is ScrollableImageView) {
                        preview.setTargetDrawableWidth(itemImageView.actualDrawableWidth)
                        preview.additionalTransY = itemImageView.actualTransY
                        preview.targetViewTop += 1f.dpToPxFloat()
                    }
                    val rightPadding = leftPadding + itemImageView.measuredWidth
                    preview.setImageShowNodes(
                        floatArrayOf(
                            leftPadding, topPadding,
                            leftPadding, bottomPadding,
                            rightPadding, bottomPadding,
                            rightPadding, topPadding,
                        )
                    )
                }
            }
        )
    }

    /**
     * Mirrors goHome for event cards: it checks the container and holder, then takes event_id from
     * the link as the transition key.
     */
    private fun goEventPage(position: Int, viewData: MainNowHotViewData?){
        viewData ?: return
        val binding = binding ?: return
        val activity = activity ?: return
        val contentView = activity.findViewById<ViewGroup?>(R.id.previewContainer) ?: return
        val floatingViews = activity.findViewById<GroupAnimation?>(R.id.mainHeaderGroup)

        val holder = binding.recyclerView.findViewHolderForAdapterPosition(position) ?: return
        val itemImageView = when (holder) {
            is MainNowHotAdapter.NowHotLongWideViewHolder -> holder.binding.backgroundImageView
            is MainNowHotAdapter.NowHotItemViewHolder -> holder.binding.backgroundImageView
            is MainNowHotAdapter.NowHotItemForTabletViewHolder -> holder.binding.backgroundImageView
            else -> return
        }

        // A link that cannot become a Uri, or one with no event_id, ends silently. "event_id=42"
        // gives 42; "event_id=abc" throws NumberFormatException and shows a toast.
        val linkUrl = viewData.getSafeLinkUrl().toUri() ?: return
        val eventId = try {
            linkUrl.getQueryParameter("event_id")?.toLong() ?: return
        } catch (e: NumberFormatException) {
            CustomToastView.showAtMiddle(activity, "Invalid event_id. event_id must be decimal")
            return
        }

        val bgImageUrl: String
        val bgColor: Int

        // Items without transition info start from a transparent background and an empty image
        // URL.
        if (viewData is HomeTransitionInfo) {
            bgImageUrl = viewData.transitionInfoBackgroundImageUrl ?: ""
            bgColor = viewData.transitionInfoBackgroundColor
        } else {
            bgImageUrl = ""
            bgColor = Color.TRANSPARENT
        }
        EventTransitionManager.getInstance().enterTransition(
            launcher = this,
            eventId = eventId,
            contentView = contentView,
            previewImageUrl = bgImageUrl,
            previewBgColor = bgColor,
            previewContainer = itemImageView,
            floatingViews = floatingViews,
            listener = object : EventTransitionManager.TransitionListener {
                // Set in applySpecificPath and read in updateOnAnimation; the weak reference does
                // not keep the preview view alive. Until it is set, updateOnAnimation does
                // nothing.
                private var previewRef: WeakReference<ClipPathImageView>? = null
                override fun onEnterTransitionEnd(eventId: Long, previewImageUrl: String?, previewBgColor: Int) {
                    context?.also { context -> EventActivity.startActivity(activityResultLauncher, context, eventId, previewBgColor) }
                }

                override fun onExitTransitionEnd() {
                    //DO NOTHING
                }

                // Interpolates each RGB channel linearly from startColor to endColor by value and
                // paints the preview opaque. Chained `to` builds ((red, green), blue), so
                // first.first is red, first.second is green and second is blue.
                override fun updateOnAnimation(value: Float) {
                    val startColor = Color.red(bgColor) to Color.green(bgColor) to Color.blue(bgColor)
                    val endColor = Color.red(bgColor) to Color.green(bgColor) to Color.blue(bgColor)
                    val newRed = startColor.first.first + ((endColor.first.first - startColor.first.first) * value)
                    val newGreen = startColor.first.second + ((endColor.first.second - startColor.first.second) * value)
                    val newBlue = startColor.second + ((endColor.second - startColor.second) * value)
                    previewRef?.get()?.setBackgroundColor(
                        Color.argb(
                            0xff, newRed.toInt(), newGreen.toInt(), newBlue.toInt()
                        )
                    )
                }

                override fun applySpecificPath(
                    preview: ClipPathImageView,
                    leftPadding: Float,
                    topPadding: Float,
                    bottomPadding: Float
                ) {
                    // Same rectangular clip as in goHome, without the scrollable-image
                    // adjustments; the preview is also remembered for color updates.
                    val rightPadding = leftPadding + itemImageView.measuredWidth
                    preview.setImageShowNodes(
                        floatArrayOf(
                            leftPadding, topPadding,
                            leftPadding, bottomPadding,
                            rightPadding, bottomPadding,
                            rightPadding, topPadding,
                        )
                    )
                    previewRef = WeakReference(preview)
                }

            }
        )
    }

    /**
     * The argument keys here must match those read in onCreate.
     */
    companion object {
        const val SAVED_STATE_PLACEMENT_CODE = "save.state.placement.code"
        const val SAVED_STATE_TAG_CODE = "save.state.tag.code"

        const val TAG = "MainNowHotFragment"

        /**
         * Used when the arguments give no tag or a null tag.
         */
        const val defaultTag: String = "top_featured"

        /**
         * Null values are stored as given; onCreate turns them into "" and defaultTag.
         */
        fun newInstance(placement: String?, tag: String?): MainNowHotFragment {
            return MainNowHotFragment().apply {
                val data = Bundle().apply {
                    putString(SAVED_STATE_PLACEMENT_CODE, placement)
                    putString(SAVED_STATE_TAG_CODE, tag)
                }
                arguments = data
            }
        }
    }
}
