/*
 * Shows a grid of completed webtoons from a view model, with a genre filter, pull-to-refresh and
 * an animated jump into the home screen. onViewCreated sets up the grid, adapter and refresh
 * layout and starts observing view states. onViewStateRestored, which runs after it, sends the
 * first LoadData and GenreDataLoad intents. render dispatches each state: loaded data goes to the
 * adapter and loaded genres go to the filter button. A tapped item sends GoHome, and the view
 * model answers with a home, login or adult-check state. genreCode, selectedGenrePosition and
 * isDataLoaded survive recreation through the saved-state bundle.
 */
package com.obnevik.kakaowebtoon.app.main.schedule.webtoon

import android.app.Activity
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.widget.WebtoonSwipeRefreshLayout

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.MainScheduleWebtoonCompleteFragmentBinding
import com.jalvania.kakaowebtoon.databinding.MainScheduleWebtoonCompleteNormalItemViewHolderBinding
import com.jalvania.kakaowebtoon.databinding.MainScheduleWebtoonCompleteWideItemViewHolderBinding
import com.obnevik.kakaowebtoon.app.StatusBarManager
import com.obnevik.kakaowebtoon.app.base.BaseViewModelFragment
import com.obnevik.kakaowebtoon.app.home.HomeActivity
import com.obnevik.kakaowebtoon.app.home.HomeWebtoonTransitionManager
import com.obnevik.kakaowebtoon.app.login.LoginPopupDialogFragment
import com.obnevik.kakaowebtoon.app.login.VerificationDialogFragment
import com.obnevik.kakaowebtoon.app.popup.CommonRadioBottomSheetDialogFragment
import com.obnevik.kakaowebtoon.app.util.FragmentUtils
import com.obnevik.kakaowebtoon.app.util.ToastHelper
import com.obnevik.kakaowebtoon.customview.widget.ClipPathImageView
import com.obnevik.kakaowebtoon.customview.widget.GroupAnimation
import com.obnevik.kakaowebtoon.customview.widget.ScrollableImageView
import com.obnevik.kakaowebtoon.framework.bi.UserEventImpMeta
import com.obnevik.kakaowebtoon.framework.bi.UserEventLog
import com.obnevik.kakaowebtoon.framework.bi.UserEventMeta
import com.obnevik.kakaowebtoon.framework.login.LoginAction
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.webtoon.MainScheduleCompleteViewHolderType
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.webtoon.MainScheduleWebtoonCompleteGenreViewData
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.webtoon.MainScheduleWebtoonCompleteViewData
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.webtoon.MainScheduleWebtoonCompleteViewData.ScheduleWebtoonCompleteData
import com.obnevik.kakaowebtoon.framework.viewmodel.main.schedule.webtoon.CompleteApiExtra
import com.obnevik.kakaowebtoon.framework.viewmodel.main.schedule.webtoon.MainScheduleWebtoonCompleteIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.main.schedule.webtoon.MainScheduleWebtoonCompleteViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.main.schedule.webtoon.MainScheduleWebtoonCompleteViewState
import com.obnevik.kakaowebtoon.util.UiUtils
import com.obnevik.kakaowebtoon.util.dpToPx
import com.obnevik.kakaowebtoon.util.dpToPxFloat
import com.obnevik.kakaowebtoon.util.exception.UiDataLoadFailureException
import com.obnevik.kakaowebtoon.util.setMaxWidthPadding

import org.koin.androidx.viewmodel.ext.android.getViewModel

class MainScheduleWebtoonCompleteFragment : BaseViewModelFragment<MainScheduleWebtoonCompleteViewData, MainScheduleWebtoonCompleteViewModel, MainScheduleWebtoonCompleteFragmentBinding>() {

    /**
     * page is built from section, so it becomes "timetable_webtoon_end"; all three values tag
     * every UserEventLog call below.
     */
    override val section: String = "timetable_webtoon"
    override val page: String = "${section}_end"
    override val actionName: String = "end"

    /**
     * Stays null until the first UI_GENRE_DATA_LOADED state; showBottomGenreRadioDialog does
     * nothing while it is null.
     */
    private var genreList: List<MainScheduleWebtoonCompleteGenreViewData>? = null
    /**
     * Sent in every LoadData request and replaced by the chosen genre's placement, or by an empty
     * string when that placement is null.
     */
    private var genreCode: String = "channel_completed"
    private var mLayoutManager: GridLayoutManager? = null
    private var mWebtoonAdapter: MainScheduleWebtoonCompleteAdapter? = null
    /**
     * Overwritten from the column-count resource in onViewCreated, before onViewStateRestored
     * sends any LoadData carrying it.
     */
    private var mSpanCount = 3
    /**
     * Reset on each view restore and set only when a non-empty genre list arrives; while false,
     * pull-to-refresh also asks for genres again.
     */
    private var isGenreDataLoaded = false
    private var isDataLoaded = false
    /**
     * Index into genreList that picks the dialog's checked item and the button text; saved and
     * restored with the bundle.
     */
    private var selectedGenrePosition = 0
    /**
     * Item count of the last UI_DATA_CHANGED state, reported as extra4 by pageTrackEvent.
     */
    private var listItemCount = 0

    /**
     * Registered as a field, so it exists before the fragment starts; goHome passes it to
     * HomeActivity.startActivity.
     */
    private val homeActivityLauncher = FragmentUtils.registerActivityResultForHome(this)

    /**
     * Spaces items by view type, reading layout positions against the adapter that is current when
     * layout runs.
     */
    private val customItemDecoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val layoutParams = view.layoutParams as GridLayoutManager.LayoutParams
            val childAdapterPosition = parent.getChildLayoutPosition(view)

            // Layout positions can briefly run past the adapter's count while items change, so
            // those views get no offsets.
            if (childAdapterPosition >= (mWebtoonAdapter?.itemCount ?: 0)) return

            when (mWebtoonAdapter?.getViewType(childAdapterPosition)) {
                MainScheduleCompleteViewHolderType.Header,
                MainScheduleCompleteViewHolderType.Wide -> {
                    // Full-width rows get a 4dp gap below (2 × 2dp).
                    outRect.bottom = (2 * 2.dpToPx())
                }

                MainScheduleCompleteViewHolderType.Normal,
                MainScheduleCompleteViewHolderType.Empty -> {
                    // grid items: horizontal spacing between columns, no spacing on the outer edges
                    val start = layoutParams.spanIndex != 0
                    // With 3 columns: span 0 gets left 0 and right 2dp, span 1 gets 2dp on both
                    // sides, and span 2 gets left 2dp and right 0. Neighbouring cells are then 4dp
                    // apart and the outer edges stay flush.
                    val end = layoutParams.spanIndex != (mSpanCount - 1)

                    val top = 0
                    val bottom = (2 * 2.dpToPx())
                    val hSpacing = 2.dpToPx()

                    outRect.left = if (start) hSpacing else 0
                    outRect.top = top
                    outRect.right = if (end) hSpacing else 0
                    outRect.bottom = bottom
                }

                // The company info row gets 4dp above and below; any other type, or no adapter,
                // leaves the rect unchanged.
                MainScheduleCompleteViewHolderType.CompanyInfo -> {
                    outRect.top = (2 * 2.dpToPx())
                    outRect.bottom = (2 * 2.dpToPx())
                }

                else -> {
                }
            }
        }
    }

    override fun initViewModel(): MainScheduleWebtoonCompleteViewModel {
        // Koin resolves the view model for this fragment.
        return getViewModel()
    }

    override fun getLayoutResId(): Int {
        return R.layout.main_schedule_webtoon_complete_fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Exposes the view model to the layout's data binding.
        binding?.setVm(vm)


        // Bound to the view's lifecycle, so render runs only while a view and binding exist.
        vm.viewState.observe(viewLifecycleOwner) {
            render(it)
        }


        // The same count drives the span lookup, the decoration, the loading view's lines and
        // every CompleteApiExtra.
        mSpanCount = resources.getInteger(R.integer.main_grid_list_column_count)


        binding?.scheduleCompleteRecyclerView?.run {
            setHasFixedSize(true)

            // ViewHolder pool size per view type
            recycledViewPool.setMaxRecycledViews(MainScheduleCompleteViewHolderType.Header.ordinal, 1)
            recycledViewPool.setMaxRecycledViews(MainScheduleCompleteViewHolderType.Wide.ordinal, 1)
            recycledViewPool.setMaxRecycledViews(MainScheduleCompleteViewHolderType.CompanyInfo.ordinal, 1)
            // Normal items get no limit here and keep the pool's default cap, while Empty may keep
            // two spare holders.
            recycledViewPool.setMaxRecycledViews(MainScheduleCompleteViewHolderType.Empty.ordinal, 2)

            val gridLayoutManager = GridLayoutManager(context, mSpanCount, RecyclerView.VERTICAL, false).apply {
                // Normal and Empty cells take one column; every other type, or an unknown type
                // with no adapter yet, takes the whole row. With 3 columns, a Wide item fills a
                // row alone and three Normal items share one.
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return when (mWebtoonAdapter?.getViewType(position)) {
                            MainScheduleCompleteViewHolderType.Normal,
                            MainScheduleCompleteViewHolderType.Empty -> 1
                            else -> spanCount
                        }
                    }
                }
            }

            mLayoutManager = gridLayoutManager
            layoutManager = gridLayoutManager

            setMaxWidthPadding()

            addItemDecoration(customItemDecoration)
            // The adapter is built only once per fragment instance and reused when the view is
            // recreated, so its click holder is wired once.
            if (mWebtoonAdapter == null) {
                mWebtoonAdapter = MainScheduleWebtoonCompleteAdapter(this).apply {
                    setClickHolder(object : MainScheduleWebtoonCompleteClickHolder {
                        override fun onClick(data: ScheduleWebtoonCompleteData, position: Int) {

                            // Logs the click, with the adapter position as objectOrder.
                            UserEventLog.event(
                                    section, page, "content",
                                    UserEventMeta(
                                            contentId = data.contentId.toString(),
                                            objectKey = "channel-webtoon",
                                            cardId = data.cardId,
                                            objectOrder = position.toString(),
                                            objectType = "section"))

                            // A missing contentId becomes 0; the view model answers with one of
                            // the home, login or adult states handled in render.
                            vm.sendIntent(MainScheduleWebtoonCompleteIntent.GoHome(data.contentId ?: 0L, data.isAdult, position))
                        }
                    })
                }
            }

            adapter = mWebtoonAdapter

        }


        binding?.backgroundLoadingView?.run {
            // The loading placeholder draws one vertical line fewer than the column count, so 3
            // columns give 2 lines.
            setHeaderHeightPx(resources.getDimensionPixelSize(R.dimen.main_header_height) )
            setVerticalLineCount(mSpanCount - 1)
            setLoopType(false)
        }


        binding?.refreshLayout?.run {
            setRefreshing(false)
            isEnabled = true
            // A pull of 90dp triggers a refresh, and the spinner sits 136dp plus the status bar
            // height from the top.
            setDistanceToTriggerSync(90.dpToPx())
            setProgressViewOffset(true, 136.dpToPx() + StatusBarManager.getInstance().getStatusBarHeight(), 0, 0)
            setOnRefreshListener(object : WebtoonSwipeRefreshLayout.OnRefreshListener {
                override fun onRefresh() {
                    // Clearing the list first removes the old items. Turning refreshing on before
                    // the request makes showLoadingView skip the background loader.
                    mWebtoonAdapter?.submitList(null)
                    setRefreshing(true)
                    // Reloads with the current genre, using the same arguments as a genre change.
                    vm.sendIntent(MainScheduleWebtoonCompleteIntent.LoadData(CompleteApiExtra(genreCode, mSpanCount), true))
                    // Retries the genre fetch if no non-empty genre list has arrived since the
                    // view was restored.
                    if (!isGenreDataLoaded) {
                        vm.sendIntent(MainScheduleWebtoonCompleteIntent.GenreDataLoad)
                    }
                }
            })
        }

        // Opens the genre sheet, then logs both the click and the popup impression.
        binding?.genreBtnTextView?.setOnClickListener {
            showBottomGenreRadioDialog()

            UserEventLog.event(
                    section, page, "popup",
                    UserEventMeta(objectKey = "channel-webtoon"))

            UserEventLog.viewImp(
                    section, page,
                    UserEventMeta(uiId = "timetable_genre_filter", objectType = "popup"),
                    UserEventImpMeta(impKey = "popup"))
        }

    }

    /**
     * Logs at once when visible; otherwise it marks the event ready so that checkTrackEventReady
     * in pageViewEvent can send it later. render calls this after each data change.
     */
    override fun pageTrackEvent() {
        if (isVisibleToUser) {
            UserEventLog.trackExtra(
                    section, page, actionName,
                    UserEventMeta(
                            extra2 = UiUtils.getAppThemeString(context),
                            extra4 = listItemCount.toString()))
        } else {
            setTrackEventReady(true)
        }
    }

    // Shows the genre filter bottom sheet
    private fun showBottomGenreRadioDialog() {
        // No sheet is shown until genres have loaded.
        val genreTitleArray = genreList?: return
        val modeText = getString(R.string.schedule_genre_select_popup)
        // Null titles become empty strings, so the sheet's indexes line up with genreList.
        val list = ArrayList(genreTitleArray.map { it.title ?: "" })
        val selectedText = genreTitleArray[selectedGenrePosition].title

        FragmentUtils.showDialogFragment(
            CommonRadioBottomSheetDialogFragment.newInstance(
                modeText,
                list,
                isPopUpCancelable = true,
                isUpdateSetting = true,
                resultReceiver = object : ResultReceiver(Handler(Looper.getMainLooper())) {
                    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                        // Cancelled sheets are ignored, as are results that arrive after the
                        // fragment's state was saved.
                        if (resultCode != Activity.RESULT_OK) return
                        if (isStateSaved) return

                        val resultText = resultData?.getString("arg.selected.radio.text").toString()
                        // A missing index falls back to the first genre.
                        val radioIndex = resultData?.getInt("arg.selected.radio.idx") ?: 0

                        //update code
                        genreCode = genreTitleArray[radioIndex].placement ?: ""
                        // Keeps the index so that the checked item and button title match after a
                        // reload or restore.
                        selectedGenrePosition = radioIndex
                        binding?.genreBtnTextView?.text = resultText

                        // The event name carries the chosen title, such as "popup_filter_"
                        // followed by that title.
                        UserEventLog.event(
                                section, page, "popup_filter_$resultText",
                                UserEventMeta(uiId = "timetable_genre_filter", objectType = "popup"))

                        //request api
                        vm.sendIntent(MainScheduleWebtoonCompleteIntent.LoadData(CompleteApiExtra(genreCode, mSpanCount), true))
                    }
                },
                checkedItemTitle = selectedText
            ), this, "CommonRadioBottomSheetDialogFragment")
    }

    /**
     * Marks content as shown, swaps between the grid and the empty layout, and ends the loading
     * and refresh states.
     */
    private fun showCompleteContents(dataList: List<MainScheduleWebtoonCompleteViewData>?) {
        isDataLoaded = true

        val dataCount = dataList?.size ?: 0
        // A list of one item counts as empty, the same as null or zero, so the grid hides and the
        // no-data layout shows.
        val isNoData = dataCount <= 1

        binding?.run {
            scheduleCompleteRecyclerView.visibility = if (isNoData) View.GONE else View.VISIBLE
            scheduleCompleteNoDataLayout.visibility = if (isNoData) View.VISIBLE else View.GONE
            // The company info block follows UiUtils.isVisibleCompanyInfo whether or not there is
            // data.
            companyInfo.companyInfoBody.visibility = if (UiUtils.isVisibleCompanyInfo()) View.VISIBLE else View.GONE
        }

        if (isNoData) {
            hideLoadingView()
            enablePtr()
        } else {
            // The callback runs once the adapter has committed the new list. The loader hides and
            // pull is re-enabled 200ms later, so the placeholder covers the first layout pass.
            mWebtoonAdapter?.submitList(dataList) {

                Handler(Looper.getMainLooper()).postDelayed({
                    hideLoadingView()
                    enablePtr()
                }, 200)
            }
        }
    }

    /**
     * Stores the genres even when null or empty; the bar and button show only for a non-empty
     * list.
     */
    private fun showCompleteGenres(genre: List<MainScheduleWebtoonCompleteGenreViewData>?) {
        genreList = genre

        val bottom = binding?.bottomLayout
        val btn = binding?.genreBtnTextView

        // The binding is gone once the view is destroyed, so a late state only updates genreList.
        if (bottom == null || btn == null) return

        bottom.visibility = if (genreList?.isNotEmpty() == true) View.VISIBLE else View.GONE
        btn.visibility = if (genreList?.isNotEmpty() == true) View.VISIBLE else View.GONE

        if (genreList?.isNotEmpty() == true) {
            isGenreDataLoaded = true

            // The button shows the title at the saved index, or an empty string when that title is
            // null.
            val selectTitle = genreList?.get(selectedGenrePosition)?.title ?: ""

            btn.text = selectTitle

        }
    }

    // The loading view is not shown while pull-to-refresh is running.
    private fun showLoadingView() {
        if (binding?.refreshLayout?.isRefreshing() == true) return
        binding?.backgroundLoadingView?.visibility = View.VISIBLE
    }

    private fun hideLoadingView() {
        binding?.backgroundLoadingView?.visibility = View.GONE
    }

    // region Custom Refresh layout
    private fun enablePtr() {
        binding?.refreshLayout?.run {
            setRefreshing(false)
            isEnabled = true
        }
    }
    // endregion

    override fun pageViewEvent() {
        // After the page view, checkTrackEventReady sends any track event that pageTrackEvent
        // deferred while the page was hidden.
        UserEventLog.pageView(section, page, actionName, UserEventMeta(extra2 = UiUtils.getAppThemeString(context)))

        checkTrackEventReady()
    }

    @Suppress("UNUSED_PARAMETER")
    internal fun render(viewState: MainScheduleWebtoonCompleteViewState?) {

        // Null states are dropped.
        viewState ?: return

        when (viewState.uiState) {
            MainScheduleWebtoonCompleteViewState.UiState.UI_CLEAR_PREV_STATE -> {
            }

            MainScheduleWebtoonCompleteViewState.UiState.UI_GENRE_DATA_LOAD_FAILURE -> {
                // Only the bar is hidden. isGenreDataLoaded stays false, so the next
                // pull-to-refresh asks for genres again.
                binding?.bottomLayout?.visibility = View.GONE
            }

            MainScheduleWebtoonCompleteViewState.UiState.UI_GENRE_DATA_LOADED -> {
                showCompleteGenres(viewState.genre)
            }

            MainScheduleWebtoonCompleteViewState.UiState.UI_DATA_LOADING -> {
                showLoadingView()
            }

            MainScheduleWebtoonCompleteViewState.UiState.UI_DATA_CHANGED -> {
                showCompleteContents(viewState.data)
                // Set after the list is shown and before pageTrackEvent, so the tracked count
                // belongs to this data.
                listItemCount = viewState.itemCount

                pageTrackEvent()
            }

            // Ends loading and, when error info is present, logs it and records it as a non-fatal
            // exception in Crashlytics.
            MainScheduleWebtoonCompleteViewState.UiState.UI_DATA_LOAD_FAILURE -> {
                hideLoadingView()
                enablePtr()
                viewState.errorInfo?.let {
                    val errorMessage = "UiDataLoadFailureException : MainScheduleWebtoonCompleteFragment : errorCode=${it.errorCode} / errorMessage=${it.errorMessage}"
                    FirebaseCrashlytics.getInstance().log(errorMessage)
                    FirebaseCrashlytics.getInstance().recordException(UiDataLoadFailureException(errorMessage))
                }
            }

            MainScheduleWebtoonCompleteViewState.UiState.UI_NEED_LOGIN -> {
                // An adult item opens the login popup with the adult-episode action; any other
                // item uses the default action.
                LoginPopupDialogFragment.show(childFragmentManager, if (viewState.isAdult) LoginAction.AdultEpisode else LoginAction.Default)
            }

            MainScheduleWebtoonCompleteViewState.UiState.UI_DATA_HOME_START -> {
                goHome(viewState.position)
            }

            MainScheduleWebtoonCompleteViewState.UiState.UI_DATA_HOME_START_NO_ADULT -> {
                ToastHelper.adultOnly(context)
            }

            MainScheduleWebtoonCompleteViewState.UiState.UI_DATA_HOME_START_NEED_VERIFY_ADULT -> {
                // An ADULT result sends GoHome again with the same content, adult flag and
                // position, so the view model decides once more. Any other result shows the
                // adult-only toast.
                VerificationDialogFragment.showVerifyAdultContent(childFragmentManager, viewState.contentId, section, page) { result ->
                    if (result == LoginManager.IdentityResultType.ADULT) {
                            vm.sendIntent(MainScheduleWebtoonCompleteIntent.GoHome(viewState.contentId, viewState.isAdult, viewState.position))
                    } else {
                        ToastHelper.adultOnly(context)
                    }
                }

            }

            else -> {
                // Any other state ends the loading view and the refresh spinner.
                hideLoadingView()
                enablePtr()
            }
        }

    }

    /**
     * Runs the shared-element transition from the tapped cell's image and opens the home screen
     * when it ends.
     */
    private fun goHome(position: Int) {
        val activity = activity ?: return
        val webtoonRecyclerView = binding?.scheduleCompleteRecyclerView ?: return
        // Counts only the adapter's own items. With orgCount 10, position 10 is rejected because
        // 10 < 11, while position 9 passes.
        val webtoonAdapterSize = mWebtoonAdapter?.orgCount ?: 0

        // only positions inside the adapter's own items can be opened
        if (position < 0 || webtoonAdapterSize == 0 || webtoonAdapterSize < position + 1) return

        val targetData = mWebtoonAdapter?.getItem(position) as ScheduleWebtoonCompleteData
        val targetImageView: ScrollableImageView

        // Wide and normal cells use different holder bindings. If the holder is not laid out, for
        // example scrolled away, the cast yields null and no transition starts.
        if (targetData.itemType == MainScheduleWebtoonCompleteViewData.ItemType.WIDE) {
            val viewHolder = webtoonRecyclerView.findViewHolderForAdapterPosition(position) as? MainScheduleWebtoonCompleteAdapter.ScheduleCompleteWideItemViewHolder ?: return
            val viewHolderBinding = viewHolder.binding as MainScheduleWebtoonCompleteWideItemViewHolderBinding
            targetImageView = viewHolderBinding.backgroundImageView
        } else {
            val viewHolder = webtoonRecyclerView.findViewHolderForAdapterPosition(position) as? MainScheduleWebtoonCompleteAdapter.ScheduleCompleteNormalItemViewHolder ?: return
            val viewHolderBinding = viewHolder.binding as MainScheduleWebtoonCompleteNormalItemViewHolderBinding
            targetImageView = viewHolderBinding.backgroundImageView
        }

        // Both views are looked up in the hosting activity; a missing preview container cancels
        // the jump, but the header group is passed even when null.
        val previewContainer = activity.findViewById<ViewGroup>(R.id.previewContainer) ?: return
        val webtoonHeaderGroup = activity.findViewById<GroupAnimation>(R.id.mainHeaderGroup)
        val transitionManager = HomeWebtoonTransitionManager.getInstance()
        transitionManager.enterTransition(
            lifecycleOwner = this,
            contentId = targetData.transitionInfoContentId,
            previewContainer = previewContainer,
            previewImageUrl = targetData.transitionInfoBackgroundImageUrl,
            previewBackgroundColor = targetData.transitionInfoBackgroundColor,
            targetView = targetImageView,
            headerGroupAnimationView = webtoonHeaderGroup,
            transitionListener = object : HomeWebtoonTransitionManager.TransitionListener {
                // The home activity starts only after the enter animation, and only while the
                // fragment still has a context.
                override fun onEnterTransitionEnd(contentId: String, previewImageUrl: String, previewBgColor: Int) {
                    context?.let {
                        HomeActivity.startActivity(
                            homeActivityLauncher, it, targetData
                        )
                    }
                }

                override fun onExitTransitionEnd() {
                }

                override fun noTransitionStart() {
                }

                // Copies the target image's drawable width and vertical shift into the preview and
                // lowers its top by 1dp. It then gives four corner points: (left, top), (left,
                // bottom), (left + width, bottom) and (left + width, top).
                override fun applySpecificPath(preview: ClipPathImageView, viewLeft: Float, viewTop: Float, viewBottom: Float) {
                    preview.setTargetDrawableWidth(targetImageView.getActualDrawableWidth())
                    preview.setAdditionalTransY(targetImageView.getActualTransY())
                    preview.setTargetViewTop(preview.getTargetViewTop() + 1f.dpToPxFloat())
                    preview.setImageShowNodes(floatArrayOf(viewLeft, viewTop, viewLeft, viewBottom, viewLeft + targetImageView.getMeasuredWidth(), viewBottom, viewLeft + targetImageView.getMeasuredWidth(), viewTop))
                }

                override fun updateOnAnimation(offset: Float) {
                }

            },
            mediaController = binding?.bottomLayout
        )
    }

    companion object {
        const val DEBUG = false
        const val TAG = "MainScheduleWebtoonCompleteFragment"

        /**
         * Keys for the state written in onSaveInstanceState and read back in onViewStateRestored.
         */
        const val SAVED_STATE_GENRE_CODE = "save.state.genre.code"
        const val SAVED_STATE_GENRE_POSITION = "save.state.genre.position"
        const val SAVED_STATE_DATA_LOADED = "save.state.data.loaded"

        fun newInstance(): MainScheduleWebtoonCompleteFragment {
            return MainScheduleWebtoonCompleteFragment()
        }
    }

    // region onSaveInstanceState
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Before onViewCreated has built the adapter, nothing extra is saved.
        if (mWebtoonAdapter == null) return
        outState.putString(SAVED_STATE_GENRE_CODE, genreCode)
        outState.putBoolean(SAVED_STATE_DATA_LOADED, isDataLoaded)
        outState.putInt(SAVED_STATE_GENRE_POSITION, selectedGenrePosition)
    }
    // endregion

    // region onViewStateRestored
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // Cleared on every restore, so genres are requested again for each new view.
        isGenreDataLoaded = false

        if (savedInstanceState != null) {
            // The fallbacks match the fields' initial values.
            genreCode = savedInstanceState.getString(SAVED_STATE_GENRE_CODE, "channel_completed")
            isDataLoaded = savedInstanceState.getBoolean(SAVED_STATE_DATA_LOADED, false)
            selectedGenrePosition = savedInstanceState.getInt(SAVED_STATE_GENRE_POSITION, 0)

            // A restored fragment loads with false and a fresh one with true; both use the
            // restored or default genre code and the span count read in onViewCreated.
            vm.sendIntent(MainScheduleWebtoonCompleteIntent.LoadData(CompleteApiExtra(genreCode, mSpanCount), false))
        } else {
            vm.sendIntent(MainScheduleWebtoonCompleteIntent.LoadData(CompleteApiExtra(genreCode, mSpanCount),true))

        }

        // Because of the reset above, this sends a genre request unless a genre state has already
        // been delivered in between.
        if (!isGenreDataLoaded) {
            vm.sendIntent(MainScheduleWebtoonCompleteIntent.GenreDataLoad)

        }
    }
    // endregion
}
