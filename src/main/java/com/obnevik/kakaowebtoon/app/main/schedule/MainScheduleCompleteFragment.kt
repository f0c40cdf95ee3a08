/*
 * Shows the completed-schedule list as a grid filtered by genre, with pull-to-refresh and a
 * sub-tab menu whose left button opens a genre picker and whose right button toggles the grid
 * width. loadData sends the current genreCode and currentSpanCount to the view model, and render
 * turns each resulting view state into list updates, genre menu updates, login prompts or crash
 * logs. A tapped item is sent to the precheck view model; when precheck answers through homeStart,
 * goHome animates the tapped card into the activity's preview container and then starts the home
 * activity. genreCode, selectedGenrePosition and the isScheduleGridBigMode preference are shared
 * by loading, the menu and precheck. onViewCreated must measure sizes before setRecyclerView reads
 * them, and onViewStateRestored, which runs after it, triggers the first load.
 */
package com.obnevik.kakaowebtoon.app.main.schedule

import android.app.Activity
import com.obnevik.kakaowebtoon.app.util.FragmentUtils.registerActivityResultForHome
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.withResumed
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.ExGridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ScrollHelperRecyclerView
import androidx.widget.WebtoonSwipeRefreshLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.CommonContentItemViewHolderBinding
import com.jalvania.kakaowebtoon.databinding.CommonContentWideItemViewHolderBinding
import com.jalvania.kakaowebtoon.databinding.MainScheduleBigImageItemViewHolderBinding
import com.jalvania.kakaowebtoon.databinding.MainScheduleCompleteFragmentBinding
import com.obnevik.kakaowebtoon.app.StatusBarManager
import com.obnevik.kakaowebtoon.app.base.BaseFlowViewModelFragment
import com.obnevik.kakaowebtoon.app.home.HomeActivity
import com.obnevik.kakaowebtoon.app.home.HomePrecheckRenderer
import com.obnevik.kakaowebtoon.app.home.HomeWebtoonTransitionManager
import com.obnevik.kakaowebtoon.app.home.observePrecheckViewState
import com.obnevik.kakaowebtoon.app.login.LoginPopupDialogFragment
import com.obnevik.kakaowebtoon.app.main.SubTabMenuChildListener
import com.obnevik.kakaowebtoon.app.main.SubTabMenuInterface
import com.obnevik.kakaowebtoon.app.main.schedule.viewholder.complete.ScheduleCompleteBigItemViewHolder
import com.obnevik.kakaowebtoon.app.main.schedule.viewholder.complete.ScheduleCompleteNormalItemViewHolder
import com.obnevik.kakaowebtoon.app.main.schedule.viewholder.complete.ScheduleCompleteWideItemViewHolder
import com.obnevik.kakaowebtoon.app.popup.CommonRadioBottomSheetDialogFragment
import com.obnevik.kakaowebtoon.app.util.FragmentUtils
import com.obnevik.kakaowebtoon.app.util.ItemAnimatorHelper
import com.obnevik.kakaowebtoon.app.util.ItemDecorationHelper
import com.obnevik.kakaowebtoon.app.util.SizeUtils
import com.obnevik.kakaowebtoon.customview.widget.GroupAnimation
import com.obnevik.kakaowebtoon.customview.widget.snackbar.CustomToastView
import com.obnevik.kakaowebtoon.env.R.dimen
import com.obnevik.kakaowebtoon.env.R.integer
import com.obnevik.kakaowebtoon.env.R.string
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.framework.bi.UserEventImpMeta
import com.obnevik.kakaowebtoon.framework.bi.UserEventLog
import com.obnevik.kakaowebtoon.framework.bi.UserEventMeta
import com.obnevik.kakaowebtoon.framework.event.EventBus
import com.obnevik.kakaowebtoon.framework.event.KWEvent.MainContentMenuExpandMenu
import com.obnevik.kakaowebtoon.framework.event.KWEvent.ScheduleDataRefresh
import com.obnevik.kakaowebtoon.framework.login.LoginAction
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.framework.repository.ViewData
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.MainScheduleCompleteGenreViewData
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.MainScheduleCompleteViewData
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.MainScheduleCompleteViewHolderType
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomePreCheckAction
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomePreCheckIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomePreCheckViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.main.schedule.CompleteApiExtra
import com.obnevik.kakaowebtoon.framework.viewmodel.main.schedule.MainScheduleCompleteIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.main.schedule.MainScheduleCompleteViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.main.schedule.MainScheduleCompleteViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.observe
import com.obnevik.kakaowebtoon.util.UiUtils
import com.obnevik.kakaowebtoon.util.exception.UiDataLoadFailureException
import com.obnevik.kakaowebtoon.util.dpToPx
import com.obnevik.kakaowebtoon.util.dpToPxFloat
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainScheduleCompleteFragment : BaseFlowViewModelFragment<MainScheduleCompleteViewData, MainScheduleCompleteViewModel, MainScheduleCompleteFragmentBinding>(), SubTabMenuChildListener {

    companion object {

        const val DEBUG = false
        const val TAG = "MainScheduleCompleteFragment"

        /**
         * Bundle keys written in onSaveInstanceState and read back in onViewStateRestored; the
         * data-loaded flag uses an inline key literal instead of a constant.
         */
        const val SAVED_STATE_GENRE_CODE = "save.state.genre.code"
        const val SAVED_STATE_GENRE_POSITION = "save.state.genre.position"

        fun newInstance(): MainScheduleCompleteFragment = MainScheduleCompleteFragment()
    }

    @LayoutRes
    override fun getLayoutResId(): Int = R.layout.main_schedule_complete_fragment
    override fun initViewModel(): MainScheduleCompleteViewModel = getViewModel()

    override fun isUseSubTabMenu(): Boolean = true

    // Layout Max Width
    private var contentMaxWidth = 0
    /**
     * Set from dimension resources in onViewCreated, then passed to both the grid layout manager
     * and the item decoration.
     */
    private var paddingHorizontal = 0
    private var dividerHalfWidth = 0

    /**
     * Kept so loadData can read the first fully visible position before a grid-type change.
     */
    private var mLayoutManager: ExGridLayoutManager? = null

    private var mWebtoonAdapter: MainScheduleCompleteAdapter? = null
    /**
     * Stays null until UI_GENRE_DATA_LOADED arrives; until then showBottomGenreRadioDialog returns
     * without showing anything.
     */
    internal var genreList: List<MainScheduleCompleteGenreViewData>? = null

    private var isDataLoaded: Boolean = false
    private var isGenreDataLoaded = false
    /**
     * Index into genreList of the chosen genre; it marks the preselected radio row and is saved
     * across state restoration.
     */
    internal var selectedGenrePosition: Int = 0

    /**
     * Column count from resources, used by currentSpanCount whenever big mode is off.
     */
    private var maxHorizontalCount = 0
    /**
     * Twelve spans divide evenly by every supported column count: 12 / 2 = 6 spans per item in two
     * columns, 12 / 3 = 4 in three, and 12 / 4 = 3 in four.
     */
    private val mSpanCount = 12

    /**
     * Taken from the view state's itemCount; it is logged as scheduleSize and bounds the position
     * check in goHome.
     */
    private var listItemCount = 0

    init {
        KWRegion.isKorea()
    }

    override val section: String = "timetable"
    /**
     * Formats to "timetable_end" from section.
     */
    override val page: String = "%s_end".format(section)
    override val actionName: String = "end"

    /**
     * Replaced by the chosen genre's placement (or "" when that is null); sent with every load and
     * every precheck request.
     */
    private var genreCode = "timetable_completed"
    /**
     * -1 means no pending scroll; loadData sets it on a grid-type change and onSubmitList consumes
     * it and resets it.
     */
    private var prePositionForChangedGridType = -1

    internal var subTabMenuInterface: SubTabMenuInterface? = null

    internal val contentPosition = 8

    internal val pref = CommonPref.get()

    private val homeActivityLauncher = registerActivityResultForHome()

    private val preCheckViewModel: HomePreCheckViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null when the parent fragment does not implement SubTabMenuInterface.
        subTabMenuInterface = parentFragment as? SubTabMenuInterface
    }

    override fun onDestroy() {
        // Cleared here so the fragment stops referring to its parent once destroyed.
        subTabMenuInterface = null
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Values are written only after setRecyclerView has created the adapter; otherwise
        // onViewStateRestored falls back to its defaults.
        if (null != mWebtoonAdapter) {
            outState.putString(SAVED_STATE_GENRE_CODE, genreCode)
            outState.putBoolean("save.state.data.loaded", isDataLoaded)
            outState.putInt(SAVED_STATE_GENRE_POSITION, selectedGenrePosition)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.vm = vm
        // ViewState Observe
        vm.viewState.observe(viewLifecycleOwner, ::render)
        preCheckViewModel.viewState.observePrecheckViewState(viewLifecycleOwner, this, homePreCheckCallback)

        // These sizes must be read before setRecyclerView below, which hands them to the layout
        // manager and the decoration.
        contentMaxWidth = SizeUtils.getContentMaxWidth(context, dimen.main_content_max_width)
        paddingHorizontal = SizeUtils.getPaddingHorizontal(context, dimen.main_banner_horizontal_margin)
        dividerHalfWidth = SizeUtils.getDividerHalfWidth(context, dimen.main_content_divider_half_width)
        maxHorizontalCount = resources.getInteger(integer.main_grid_list_column_count)

        binding?.run {
            setRecyclerView(scheduleCompleteRecyclerView)
            setRefreshLayout(refreshLayout)
        }

        bindEvent()
    }

    private fun bindEvent() {
        // Scoped to the view lifecycle, so the receiver stops when the view is destroyed;
        // clickRightButton posts this event with isChangedGridType set to true.
        EventBus.receive<ScheduleDataRefresh>(viewLifecycleOwner.lifecycleScope) { event ->
            loadData(forceLoad = true, isChangedGridType = event.isChangedGridType)
        }
    }

    private fun enablePtr() {
        binding?.refreshLayout?.run {
            setRefreshing(false)
            isEnabled = true
        }
    }

    private fun setRefreshLayout(refreshLayout: WebtoonSwipeRefreshLayout) {
        refreshLayout.apply {
            setRefreshing(false)
            isEnabled = true

            // The pull must travel 98dp to trigger a refresh, and the spinner starts below the
            // header, the sub-tab menu and the status bar.
            val ptrTriggerDistance = dpToPx(98)
            val ptrEndDistance = dpToPxFloat(35f)
            setDistanceToTriggerSync(ptrTriggerDistance)
            setProgressViewOffset(true, resources.getDimensionPixelSize(dimen.main_header_height_and_subtab_menu_height) + StatusBarManager.getInstance().statusBarHeight, 0, ptrTriggerDistance, ptrEndDistance)
            // A pull forces a reload; the genre list is also requested again when
            // isGenreDataLoaded is false.
            setOnRefreshListener {
                setRefreshing(true)
                loadData(true)
                if (!isGenreDataLoaded) { vm.sendIntent(MainScheduleCompleteIntent.GenreDataLoad) }
            }
        }

    }

    private fun setRecyclerView(viewRecyclerView: ScrollHelperRecyclerView) {
        val spanCount = mSpanCount
        viewRecyclerView.run {
            this.setHasFixedSize(true)
            // Caps the pooled holders per view type: one each for header, wide and company info,
            // and three for empty.
            recycledViewPool.setMaxRecycledViews(MainScheduleCompleteViewHolderType.Header.ordinal, 1)
            recycledViewPool.setMaxRecycledViews(MainScheduleCompleteViewHolderType.Wide.ordinal, 1)
            recycledViewPool.setMaxRecycledViews(MainScheduleCompleteViewHolderType.CompanyInfo.ordinal, 1)
            recycledViewPool.setMaxRecycledViews(MainScheduleCompleteViewHolderType.Empty.ordinal, 3)
            val _layoutManager = ExGridLayoutManager(context, spanCount, RecyclerView.VERTICAL, false)
            mLayoutManager = _layoutManager
            _layoutManager.maxWidth = contentMaxWidth
            _layoutManager.contentMaxWidthPadding = paddingHorizontal
            // Grid cells get mSpanCount / currentSpanCount spans and every other type fills the
            // row; in two-column mode a Normal item gets 12 / 2 = 6 spans while a header gets all
            // 12. currentSpanCount is read on each call, so a mode toggle takes effect at the next
            // layout.
            _layoutManager.setSpanSizeLookup(object : ExGridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Before the adapter exists every position falls back to a single span.
                    return if (mWebtoonAdapter == null) {
                        1
                    }
                    else when (mWebtoonAdapter?.getViewType(position)) {
                        MainScheduleCompleteViewHolderType.Normal,
                        MainScheduleCompleteViewHolderType.Big,
                        MainScheduleCompleteViewHolderType.Empty,
                        MainScheduleCompleteViewHolderType.BigEmpty -> mSpanCount / currentSpanCount
                        else -> spanCount
                    }
                }
            })
            this.layoutManager = _layoutManager
            // Spacing from the decoration applies only to Normal and Big view types.
            this.addItemDecoration(ItemDecorationHelper.getExGridLayoutManagerItemDecoration(contentMaxWidth, paddingHorizontal, mSpanCount, dividerHalfWidth) { viewType: Int ->
                viewType == MainScheduleCompleteViewHolderType.Normal.ordinal || viewType == MainScheduleCompleteViewHolderType.Big.ordinal
            })

            // The adapter is built once and kept in the field, so a recreated view reattaches the
            // same adapter and its current list.
            if (mWebtoonAdapter == null) {
                mWebtoonAdapter = MainScheduleCompleteAdapter(this, lifecycle).apply {
                    clickHolder = (object : MainScheduleCompleteClickHolder {
                        override fun onClick(data: MainScheduleCompleteViewData.ScheduleCompleteData, position: Int) {
                            onClickItem(data, position)
                        }
                    })
                }
            }
            adapter = mWebtoonAdapter
        }
    }

    /**
     * When the page is visible, logs the item count; otherwise it only sets the base class's
     * isTrackEventReady flag instead of logging.
     */
    override fun pageTrackEvent() {
        if (isVisibleToUser) {
            UserEventLog.trackExtra(
                section = section,
                page = page,
                actionName = actionName,
                meta = UserEventMeta(theme = UiUtils.getAppThemeString(context = context), scheduleSize = listItemCount.toString()),
            )
        } else {
            isTrackEventReady = true
        }
    }

    override fun pageViewEvent() {
        UserEventLog.pageView(
            section = section,
            page = page,
            actionName = actionName,
            meta = UserEventMeta(theme = UiUtils.getAppThemeString(context = context)),
        )
        // Runs after the page view is logged so a deferred tracking event follows it.
        checkTrackEventReady()
    }

    override fun visibleToUser(isVisibleToUser: Boolean) {
        super.visibleToUser(isVisibleToUser)
        if (isVisibleToUser) {
            // Each time the page becomes visible, the idle-scroll callback is replayed for the
            // items already on screen.
            playCharacterMovie()
        }
    }

    /**
     * 0.2초뒤 스크롤 리스너 호출
     */
    private fun playCharacterMovie() {
        launchWithLifeCycle {
            delay(200)
            // Fakes an idle scroll state so scroll-driven item behavior runs without the user
            // scrolling.
            binding?.scheduleCompleteRecyclerView?.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE)
        }
    }

    private fun onClickItem(data: MainScheduleCompleteViewData.ScheduleCompleteData, position: Int) {
        // Only items that are also ViewData are logged and prechecked; the adapter position is
        // logged in the logging field.
        if (data is ViewData) {
            UserEventLog.event(
                section = section,
                page = page,
                actionName = "content",
                meta = UserEventMeta(contentId = data.contentId.toString(), logging = position.toString(), label = "section")
            )

            // The precheck result comes back through homePreCheckCallback, whose homeStart leads
            // to goHome.
            homePreCheckCallback.tryPrecheck(data)
        }
    }

    internal fun render(viewState: MainScheduleCompleteViewState?) {
        // A null state is ignored.
        if (null == viewState) return
        when (viewState.uiState) {
            MainScheduleCompleteViewState.UiState.UI_DATA_LOADING -> {
                showLoadingView()
            }

            MainScheduleCompleteViewState.UiState.UI_DATA_CHANGED -> {
                // The list is shown and the count stored before pageTrackEvent, so the logged
                // scheduleSize matches the new data.
                showCompleteContents(dataList = viewState.data)
                listItemCount = viewState.itemCount
                pageTrackEvent()
            }

            // On failure the spinners stop and pull-to-refresh is usable again; a Crashlytics
            // entry is written only when errorInfo is present.
            MainScheduleCompleteViewState.UiState.UI_DATA_LOAD_FAILURE -> {
                hideLoadingView()
                enablePtr()
                val errorInfo = viewState.errorInfo
                errorInfo?.also { error ->
                    val message = "UiDataLoadFailureException : $TAG : errorCode=${error.errorCode} / errorMessage=${error.errorMessage}"
                    FirebaseCrashlytics.getInstance().log(message)
                    FirebaseCrashlytics.getInstance().recordException(UiDataLoadFailureException(message))
                }
            }

            MainScheduleCompleteViewState.UiState.UI_NEED_LOGIN -> {
                // Adult content asks for the AdultEpisode login action; anything else uses
                // Default.
                LoginPopupDialogFragment.show(childFragmentManager, if (viewState.isAdult) LoginAction.AdultEpisode else LoginAction.Default)
            }

            MainScheduleCompleteViewState.UiState.UI_GENRE_DATA_LOADED -> {
                genreList = viewState.genre
                updateSubTabMenu()
            }

            // The menu is redrawn even on failure, with genreList left as before, possibly still
            // null.
            MainScheduleCompleteViewState.UiState.UI_GENRE_DATA_LOAD_FAILURE -> {
                updateSubTabMenu()
            }

            // This state is deliberately left without any UI change.
            MainScheduleCompleteViewState.UiState.UI_CLEAR_PREV_STATE -> {
            }

            else -> {
                // Any other state just ends loading and re-enables pull-to-refresh.
                hideLoadingView()
                enablePtr()
            }

        }
    }

    private fun showLoadingView() {
        if (binding?.refreshLayout?.isRefreshing == true) return // PTR 새로고침 경우 로딩뷰는 표시하지않는다.
        binding?.loadingViewLayout?.showLoading()
    }

    private fun hideLoadingView() {
        binding?.loadingViewLayout?.hideLoading()
    }

    private fun showCompleteContents(dataList: List<MainScheduleCompleteViewData>?) {
        isDataLoaded = true

        // A null, empty or single-item list counts as no data, so the list is hidden and the
        // no-data layout is shown.
        val showNoData = dataList.isNullOrEmpty() || dataList.size <= 1
        binding?.run {
            scheduleCompleteRecyclerView.visibility = if (showNoData) View.GONE else View.VISIBLE
            scheduleCompleteNoDataLayout.visibility = if (showNoData) View.VISIBLE else View.GONE
            companyInfo.companyInfoBody.visibility = if (UiUtils.isVisibleCompanyInfo().not()) View.GONE else View.VISIBLE
        }

        binding?.scheduleCompleteRecyclerView?.let { viewRecyclerView ->
            mWebtoonAdapter?.also {
                // While visible, the list is diffed with an animator and onSubmitList runs from
                // the submit callback; while hidden, the animator is removed and onSubmitList runs
                // right away.
                if (isVisibleToUser) {
                    viewRecyclerView.itemAnimator = ItemAnimatorHelper.createItemAnimator()
                    it.submitList(dataList) { onSubmitList() }
                } else {
                    viewRecyclerView.itemAnimator = null
                    it.submitListControl(dataList, true)
                    onSubmitList()
                }
            }
        }
    }

    private fun onSubmitList() {
        // Only positions above zero are restored, since position 0 is already where a fresh list
        // starts; the marker is then reset to -1 either way.
        if (prePositionForChangedGridType > 0) {
            binding?.scheduleCompleteRecyclerView?.scrollToPosition(prePositionForChangedGridType)
        }
        prePositionForChangedGridType = -1
        hideLoadingView()
        enablePtr()

        playCharacterMovie()
    }

    /**
     * Clears the adapter first, then asks the view model for data for the current genre and column
     * count; forceLoad is passed through unchanged.
     */
    fun loadData(forceLoad: Boolean, isChangedGridType: Boolean = false) {
        mWebtoonAdapter?.submitListControl(null, true)
        if (isChangedGridType) {
            // For example, when the user is at item 20 and changes the grid, 20 is stored and
            // onSubmitList scrolls back there once the new list is in.
            prePositionForChangedGridType = mLayoutManager?.findFirstCompletelyVisibleItemPosition() ?: -1
        }
        vm.sendIntent(MainScheduleCompleteIntent.LoadData(CompleteApiExtra(genreCode, currentSpanCount), forceLoad))
    }

    override fun clickLeftButton() {
        // Opens the genre picker and logs the filter tap.
        showBottomGenreRadioDialog()
        UserEventLog.event(section = section, page = page, actionName = "genre_filter", meta = UserEventMeta(label = "upper"))
    }

    private fun showBottomGenreRadioDialog() {
        // Nothing is shown until the genre list has loaded.
        val genreList = this.genreList ?: return

        val title = getString(string.schedule_genre_select_popup)
        // Titles become the radio rows in genre order, so a selected row index maps straight back
        // into genreList.
        val itemList = ArrayList(genreList.map { it.title ?: "" })
        val mainHandler = Handler(Looper.getMainLooper())
        // The receiver posts to the main looper, so results are handled on the UI thread.
        val dialogFragment = CommonRadioBottomSheetDialogFragment.newInstance(title, itemList, true, true, clickReceiver = object: ResultReceiver(mainHandler) {
            override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // A selection arriving after state has been saved is dropped, leaving the
                        // genre, menu and list unchanged.
                        if (isStateSaved) return
                        // A missing result bundle selects index 0, the first genre.
                        val selectedIndex = resultData?.getInt("arg.selected.radio.idx") ?: 0
                        genreCode = genreList[selectedIndex].placement ?: ""
                        val selectedGenre = genreList[selectedIndex].genre ?: ""
                        selectedGenrePosition = selectedIndex
                        updateSubTabMenu()

                        EventBus.post(MainContentMenuExpandMenu())
                        UserEventLog.event(section = section, page = page, actionName = "popup_ok", meta = UserEventMeta(popupId = "timetable_genre_filter", label = "popup", genreLabel = selectedGenre))
                        // The reload is forced so the new genre's data is fetched, then a fresh
                        // page view is logged for the filtered page.
                        loadData(true)

                        pageViewEvent() // 페이지뷰 로깅.
                    }

                    Activity.RESULT_CANCELED -> {
                        // The cancel label tells a cancel-button tap ("popup") from a tap outside
                        // the sheet ("dimmed").
                        val isClickedCancelButton = resultData?.getBoolean("arg.clicked.cancel.button") ?: false
                        UserEventLog.event(section = section, page = page, actionName = "popup_cancel", meta = UserEventMeta(popupId = "timetable_genre_filter", label = if (isClickedCancelButton) "popup" else "dimmed"))
                    }
                }
            }
        }, prevSelectedRadioText = genreList[selectedGenrePosition].title)

        // The impression is logged after the dialog is shown.
        FragmentUtils.showDialogFragment(dialogFragment, this, "CommonRadioBottomSheetDialogFragment")
        val meta = UserEventMeta(popupId = "timetable_genre_filter", label = "popup")
        val impMeta = UserEventImpMeta(component = "popup")
        UserEventLog.viewImp(section = section, page = page, meta = meta, impMeta = impMeta)
    }

    /**
     * Left: the selected genre; right: the grid type. The menu is redrawn when the page is shown or
     * the update is forced.
     */
    private fun updateSubTabMenu(forceUpdate: Boolean = false) {
        // Runs in the fragment's lifecycle scope, so a redraw requested while paused waits until
        // the fragment is resumed.
        lifecycle.coroutineScope.launch {
            withResumedCoroutine(lifecycle) {
                SubTabMenuUpdater(this@MainScheduleCompleteFragment, forceUpdate).invoke()
            }
        }
    }

    // Waits until the lifecycle is at least RESUMED, then launches the block in this scope
    private suspend fun CoroutineScope.withResumedCoroutine(
        lifecycle: Lifecycle,
        block: suspend CoroutineScope.() -> Unit
    ) {
        // withResumed takes a block that cannot suspend, so the suspending block is started with
        // launch inside it.
        lifecycle.withResumed {
            launch(block = block)
        }
    }

    /**
     * Two columns in big mode, otherwise the resource column count, such as 3 or 4.
     */
    private val currentSpanCount: Int get() = if(pref.isScheduleGridBigMode) 2 else maxHorizontalCount

    override fun clickRightButton() {
        // The posted event reaches bindEvent's receiver, which reloads with isChangedGridType set
        // so the scroll position is kept.
        EventBus.post(ScheduleDataRefresh(isChangedGridType = true))
        toggleGridMode()

        UserEventLog.event(
            section = section, page = page, actionName = "list_type",
            meta = UserEventMeta(label = "upper", listType = listTypeForUserEvent)
        )
    }

    /**
     * Read after toggleGridMode, so the log records the new layout: 2 maps to "double", 4 to
     * "quadruple", and anything else to "triple".
     */
    private val listTypeForUserEvent: String get() = when(currentSpanCount) {
        2 -> "double"
        4 -> "quadruple"
        else -> "triple"
    }

    private fun toggleGridMode() {
        // Flipping the preference changes currentSpanCount, so the toast and the menu below
        // describe the new mode.
        pref.isScheduleGridBigMode = !pref.isScheduleGridBigMode
        val msgId =  when (currentSpanCount) {
            2 -> string.schedule_two_column_selected
            4 -> string.schedule_four_column_selected
            else -> string.schedule_three_column_selected
        }
        CustomToastView.showAtMiddle(context, resources.getString(msgId))

        updateSubTabMenu()
    }

    /**
     * Big mode always shows the two-column title; otherwise 4 gives the four-column title and any
     * other count the three-column one.
     */
    val currentGridTypeButtonTitleRes: Int get() =
        if (pref.isScheduleGridBigMode) string.schedule_two_column
        else if(currentSpanCount == 4) string.schedule_four_column
        else string.schedule_three_column

    @Suppress("DEPRECATION")
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Reset on every restore, so the genre list is always requested again below.
        isGenreDataLoaded = false
        if (null != savedInstanceState) {
            // With saved state, the saved genre and selection are restored and the load is not
            // forced; a fresh start forces the load.
            genreCode = savedInstanceState.getString(SAVED_STATE_GENRE_CODE, genreCode)
            isDataLoaded = savedInstanceState.getBoolean("save.state.data.loaded", false)
            selectedGenrePosition = savedInstanceState.getInt(SAVED_STATE_GENRE_POSITION, 0)
            loadData(false)
        } else {
            loadData(true)
        }
        if (!isGenreDataLoaded) { vm.sendIntent(MainScheduleCompleteIntent.GenreDataLoad) }
    }

    private fun goHome(data: MainScheduleCompleteViewData?) {
        if (null == data) return
        // Only ScheduleCompleteData items can open the home screen.
        if (data !is MainScheduleCompleteViewData.ScheduleCompleteData) return
        activity?.let { _activity ->
            mWebtoonAdapter?.let { adapter ->
                binding?.let { binding ->
                    val rv = binding.scheduleCompleteRecyclerView
                    val currentList = adapter.currentList

                    // Found by equality in the adapter's current list; -1 when the item is no
                    // longer there.
                    val position = currentList.indexOf(data)

                    if (position >= 0 && listItemCount != 0 && listItemCount >= position) {
                        // A holder that is not laid out, for example one scrolled off screen,
                        // yields null, and then neither the transition nor the launch happens.
                        val viewHolder = rv.findViewHolderForAdapterPosition(position) ?: return
                        // The transition starts from the background image of the wide, normal or
                        // big card; any other holder aborts.
                        val contentView = when (viewHolder) {
                             is ScheduleCompleteWideItemViewHolder -> {
                                 (viewHolder.binding as CommonContentWideItemViewHolderBinding).contentContainerLayout.backgroundImageView
                             }

                            is ScheduleCompleteNormalItemViewHolder -> {
                                (viewHolder.binding as CommonContentItemViewHolderBinding).contentContainerLayout.backgroundImageView
                            }

                            is ScheduleCompleteBigItemViewHolder -> {
                                (viewHolder.binding as MainScheduleBigImageItemViewHolderBinding).contentContainerLayout.backgroundImageView
                            }

                            else -> return
                        }

                        // Without a preview container in the activity nothing happens; the header
                        // group may be null and is passed as is.
                        val containerView = _activity.findViewById<ViewGroup>(R.id.previewContainer) ?: return
                        val groupAnimation = _activity.findViewById<GroupAnimation>(R.id.mainHeaderGroup)
                        val transitionManager = HomeWebtoonTransitionManager.getInstance()

                        transitionManager.enterTransition(this, data.transitionInfoContentId, containerView, data.transitionInfoBackgroundImageUrl, data.transitionInfoBackgroundColor, contentView, groupAnimation, object: HomeWebtoonTransitionManager.SimpleTransitionListener() {
                            override fun onEnterTransitionEnd(contentId: String, message: String?, transitionStatus: Int) {
                                // The activity is started only while the fragment still has a
                                // context; otherwise the transition is force-finished for this
                                // content.
                                val context = context
                                if (null != context) {
                                    HomeActivity.startActivity(homeActivityLauncher, context, data)
                                } else {
                                    HomeWebtoonTransitionManager.getInstance().enterTransitionForceFinish(data.transitionInfoContentId, containerView, groupAnimation)
                                }
                            }
                        })
                    }
                }
            }
        }
    }

    /**
     * Bridges the precheck renderer to this fragment: tryPrecheck sends the request, and homeStart
     * is the positive result.
     */
    private val homePreCheckCallback = object : HomePrecheckRenderer.HomePrecheckCallback {
        override fun homeStart(data: ViewData) {
            // Data that is not MainScheduleCompleteViewData arrives as null, which goHome ignores.
            goHome(data as? MainScheduleCompleteViewData)
        }

        override fun tryPrecheck(data: ViewData) {
            // The request carries the current genre code and column count along with the tapped
            // item.
            preCheckViewModel.sendIntent(
                HomePreCheckIntent.PreCheck(
                    HomePreCheckAction.MainScheduleComplete(genreCode, currentSpanCount),
                    data
                )
            )
        }
    }
}
