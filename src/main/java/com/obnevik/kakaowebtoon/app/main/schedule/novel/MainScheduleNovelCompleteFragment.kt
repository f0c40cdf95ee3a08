/*
 * Shows the completed-novel schedule as a grid that can be filtered by genre, and opens a chosen
 * title in the home screen with an animated transition. onViewCreated sets up the grid, spacing,
 * pull-to-refresh and the genre button. onViewStateRestored restores the saved genre and asks the
 * view model for the list and the genres. Each view state comes back through render, which updates
 * the grid, the genre button, the loading and refresh views, adult and login checks, or the
 * hand-off to goHome. genreCode and selectedGenrePosition are shared by the refresh, restore and
 * genre-dialog paths, so every reload uses the current filter.
 */
package com.obnevik.kakaowebtoon.app.main.schedule.novel

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.widget.WebtoonSwipeRefreshLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.MainScheduleNovelCompleteFragmentBinding
import com.jalvania.kakaowebtoon.databinding.MainScheduleNovelCompleteNormalItemViewHolderBinding
import com.jalvania.kakaowebtoon.databinding.MainScheduleNovelCompleteWideItemViewHolderBinding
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
import com.obnevik.kakaowebtoon.framework.bi.UserEventImpMeta
import com.obnevik.kakaowebtoon.framework.bi.UserEventLog
import com.obnevik.kakaowebtoon.framework.bi.UserEventMeta
import com.obnevik.kakaowebtoon.framework.login.LoginAction
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.novel.MainScheduleCompleteViewHolderType
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.novel.MainScheduleNovelCompleteGenreViewData
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.novel.MainScheduleNovelCompleteViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.main.schedule.novel.CompleteApiExtra
import com.obnevik.kakaowebtoon.framework.viewmodel.main.schedule.novel.MainScheduleNovelCompleteIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.main.schedule.novel.MainScheduleNovelCompleteViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.main.schedule.novel.MainScheduleNovelCompleteViewState
import com.obnevik.kakaowebtoon.util.UiUtils
import com.obnevik.kakaowebtoon.util.dpToPx
import com.obnevik.kakaowebtoon.util.dpToPxFloat
import com.obnevik.kakaowebtoon.util.exception.UiDataLoadFailureException
import com.obnevik.kakaowebtoon.util.setMaxWidthPadding
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Fragment bound to MainScheduleNovelCompleteViewModel; it sends intents to the view model and
 * draws whatever state the view model posts back.
 */
class MainScheduleNovelCompleteFragment : BaseViewModelFragment<MainScheduleNovelCompleteViewData, MainScheduleNovelCompleteViewModel, MainScheduleNovelCompleteFragmentBinding>() {

    companion object {
        const val DEBUG: Boolean = false
        const val TAG = "MainScheduleNovelCompleteFragment"

        const val SAVED_STATE_GENRE_CODE = "save.state.genre.code"
        const val SAVED_STATE_DATA_LOADED = "save.state.data.loaded"
        const val SAVED_STATE_GENRE_POSITION = "save.state.genre.position"

        fun newInstance() : MainScheduleNovelCompleteFragment = MainScheduleNovelCompleteFragment()
    }

    override val layoutResId: Int
        get() = R.layout.main_schedule_novel_complete_fragment

    override val section: String = "timetable_novel"

    /**
     * Resolves to "timetable_novel_end" and is used as the page name in every UserEventLog call
     * here.
     */
    override val page : String = String.format("%s_end", section)

    override val actionName: String = "end"

    // 현재 선택된 장르코드
    private var genreCode: String = "novel_completed"
    /**
     * Genre options from the last genre load; the dialog's titles and indexes come from this list,
     * so a position is only meaningful against it.
     */
    private var genreList : List<MainScheduleNovelCompleteGenreViewData>? = null

    /**
     * Set only when a non-empty genre list arrives, so a refresh or restore asks for genres again
     * until one does.
     */
    private var isGenreDataLoaded = false
    private var isDataLoaded = false
    /**
     * Index into genreList, saved and restored with genreCode so the button label and the dialog's
     * checked item match the active filter.
     */
    private var selectedGenrePosition = 0

    /**
     * The default of 3 is replaced in onViewCreated by the column count from resources.
     */
    private var mSpanCount = 3

    private var mNovelAdapter: MainScheduleNovelCompleteAdapter? = null
    private var mLayoutManager: GridLayoutManager? = null

    /**
     * Registered in a field initializer, so the launcher exists before the fragment starts; goHome
     * uses it to open HomeActivity.
     */
    private val homeActivityLauncher: ActivityResultLauncher<Intent> = FragmentUtils.registerActivityResultForHome(this)

    /**
     * Item count from the last loaded list, sent as trackcount by pageTrackEvent.
     */
    private var listItemCount = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.vm = vm

        vm.viewState.observe(viewLifecycleOwner, ::render)

        // Read before the layout manager, loading view and decoration are built, because all of
        // them depend on the column count.
        mSpanCount = resources.getInteger(R.integer.main_grid_list_column_count)

        binding?.scheduleCompleteRecyclerView?.apply {
            this.setHasFixedSize(true)
            // Caps the pool per view type, keyed by the enum ordinal: one spare holder for header,
            // wide and company-info rows, two for empty cells.
            this.recycledViewPool.setMaxRecycledViews(MainScheduleCompleteViewHolderType.Header.ordinal, 1)
            this.recycledViewPool.setMaxRecycledViews(MainScheduleCompleteViewHolderType.Wide.ordinal, 1)
            this.recycledViewPool.setMaxRecycledViews(MainScheduleCompleteViewHolderType.CompanyInfo.ordinal, 1)
            this.recycledViewPool.setMaxRecycledViews(MainScheduleCompleteViewHolderType.Empty.ordinal, 2)

            mLayoutManager = GridLayoutManager(this.context, mSpanCount, GridLayoutManager.VERTICAL, false).apply {
                this.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // Normal and empty cells take one column; every other type, or no adapter
                        // yet (null type), takes the whole row. With 3 columns a wide card fills
                        // all 3 cells.
                        return when (mNovelAdapter?.getViewType(position)) {
                            MainScheduleCompleteViewHolderType.Normal, MainScheduleCompleteViewHolderType.Empty -> 1
                            MainScheduleCompleteViewHolderType.Wide, MainScheduleCompleteViewHolderType.Header, MainScheduleCompleteViewHolderType.CompanyInfo -> this@apply.spanCount
                            else -> this@apply.spanCount
                        }
                    }
                }
            }

            this.layoutManager = mLayoutManager

            this.setMaxWidthPadding()

            // The adapter outlives the view, so a recreated view reuses it and its click holder
            // instead of building new ones.
            if (mNovelAdapter == null) {
                mNovelAdapter = MainScheduleNovelCompleteAdapter(this).apply {
                    this.setClickHolder(object : MainScheduleNovelCompleteClickHolder {
                        override fun onClick(data: MainScheduleNovelCompleteViewData.ScheduleNovelCompleteData, position: Int) {
                            UserEventLog.event(section, page, "content", UserEventMeta(
                                    buttonName = "channel-novel", cardId = data.cardId, position = position.toString(), series = data.contentId.toString(), referrerPage = "section"))

                            // A null contentId is sent as 0; the view model answers with a
                            // home-start, adult or login state that render handles.
                            vm.sendIntent(MainScheduleNovelCompleteIntent.GoHome(contentId = data.contentId ?: 0, isAdult = data.isAdult, position = position))
                        }
                    })

                }
            }
            this.adapter = mNovelAdapter
            // Spacing comes from customItemDecoration, which reads the same view types as the span
            // lookup.
            this.addItemDecoration(customItemDecoration)
        }

        binding?.backgroundLoadingView?.apply {
            this.headerHeightPx = this.resources.getDimensionPixelSize(R.dimen.main_header_height)
            // Draws one divider fewer than the columns, for example 2 lines for 3 columns.
            this.verticalLineCount = mSpanCount - 1
            this.loopType = false
        }

        binding?.refreshLayout?.apply {
            isRefreshing = false
            isEnabled = true
            // Pull distance of 90dp starts a refresh; the spinner sits 136dp plus the status bar
            // height below the top.
            setDistanceToTriggerSync(90.dpToPx())
            setProgressViewOffset(true, (136.dpToPx() + StatusBarManager.instance.statusBarHeight), 0, 0)
            setOnRefreshListener(object : WebtoonSwipeRefreshLayout.OnRefreshListener {
                override fun onRefresh() {
                    // Clears the grid before reloading. isRefreshing is set before the load so
                    // showLoadingView skips the full loading view while the spinner is shown.
                    mNovelAdapter?.submitList(null)

                    isRefreshing = true
                    vm.sendIntent(MainScheduleNovelCompleteIntent.LoadData( CompleteApiExtra(genreCode = genreCode, spanCount = mSpanCount), refresh = true))
                    // Genres are only requested again if no non-empty genre list has arrived yet.
                    if (isGenreDataLoaded == false) {
                        vm.sendIntent(MainScheduleNovelCompleteIntent.GenreDataLoad)
                    }
                }
            })
        }

        binding?.genreBtnTextView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The dialog does nothing when genreList is still null, but both events below are
                // logged either way.
                showBottomGenreRadioDialog()

                UserEventLog.event(section, page, "popup", UserEventMeta(buttonName = "channel-novel"))
                UserEventLog.viewImp(section, page, UserEventMeta(
                    referrerSection = "timetable_genre_filter",
                    referrerPage = "popup"
                ), UserEventImpMeta(
                    section = "popup"
                ))
            }
        })

    }

    /**
     * Fragment ViewModel Initializing
     */
    override fun initViewModel(): MainScheduleNovelCompleteViewModel = getViewModel()

    /**
     * Logs the tracking event with the item count only while the fragment is visible; otherwise it
     * sets isTrackEventReady, and pageViewEvent calls checkTrackEventReady after its page view.
     */
    override fun pageTrackEvent() {
        if (this.isVisibleToUser) {
            val appTheme = UiUtils.getAppThemeString(context)
            UserEventLog.trackExtra(section, page, actionName, UserEventMeta(trackcount = listItemCount.toString(), scheme = appTheme))
        } else {
            this.isTrackEventReady = true
        }
    }

    /**
     * Adds the gaps around grid cells based on view type and column. Positions at or past the
     * adapter's item count get no offset.
     */
    private var customItemDecoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val layoutParams = view.layoutParams as GridLayoutManager.LayoutParams
            val position = parent.getChildLayoutPosition(view)
            if (position >= mNovelAdapter?.itemCount ?: 0) {
                return
            }

            when (mNovelAdapter?.getViewType(position)) {
                MainScheduleCompleteViewHolderType.Normal,
                MainScheduleCompleteViewHolderType.Empty
                -> {
                    // For 3 columns: column 0 gets left 0 and right 2dp, column 1 gets 2dp on both
                    // sides, column 2 gets left 2dp and right 0. Each cell also gets 4dp below.
                    val spanIndex = layoutParams.spanIndex
                    val isNotFirstColumn = spanIndex != 0
                    val isNotLastColumn = spanIndex != mSpanCount - 1
                    val paddingTop = 0
                    val paddingBottom = (2.dpToPx() * 2)
                    val paddingHorizontal = 2.dpToPx()
                    // 그리드 컬럼 수에 상관없이 마진을 동일하게 적용한다.
                    val marginLeft = if (isNotFirstColumn) paddingHorizontal else 0
                    val marginRight = if (isNotLastColumn) paddingHorizontal else 0
                    outRect.set(marginLeft, paddingTop, marginRight, paddingBottom)
                }
                MainScheduleCompleteViewHolderType.Header,
                MainScheduleCompleteViewHolderType.Wide
                -> {
                    // Full-width header and wide rows only need 4dp below them; their sides stay
                    // flush.
                    val marginBottom = 2.dpToPx() * 2
                    outRect.bottom = marginBottom
                }
                MainScheduleCompleteViewHolderType.CompanyInfo
                -> {
                    // The company-info row gets 4dp above and below to separate it from the grid.
                    val marginVertical = 2.dpToPx() * 2
                    outRect.top = marginVertical
                    outRect.bottom = marginVertical
                }
                else -> {}
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // When this returns early nothing is saved, and onViewStateRestored falls back to the
        // default genre and position.
        if (mNovelAdapter == null) return // onViewCreated 에 의미있는 초기화 과정을 생략했으므로.

        outState.putString(SAVED_STATE_GENRE_CODE, genreCode)
        outState.putBoolean(SAVED_STATE_DATA_LOADED, isDataLoaded)
        outState.putInt(SAVED_STATE_GENRE_POSITION, selectedGenrePosition)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // Reset on every restore, so the genre request below is sent every time this runs.
        isGenreDataLoaded = false

        // 저장된 상태값 복원
        if (savedInstanceState != null) {
            // Falls back to the same default genre as the field when the key is absent.
            genreCode = savedInstanceState.getString(SAVED_STATE_GENRE_CODE, "novel_completed")
            isDataLoaded = savedInstanceState.getBoolean(SAVED_STATE_DATA_LOADED, false)
            selectedGenrePosition = savedInstanceState.getInt(SAVED_STATE_GENRE_POSITION, 0)
        }

        // A fresh start asks for a refreshed load; a restored state asks with refresh = false for
        // the same genre and column count.
        if (savedInstanceState == null) {
            vm.sendIntent(MainScheduleNovelCompleteIntent.LoadData(CompleteApiExtra(genreCode = genreCode, spanCount = mSpanCount), refresh = true))
        } else {
            vm.sendIntent(MainScheduleNovelCompleteIntent.LoadData(CompleteApiExtra(genreCode = genreCode, spanCount = mSpanCount), refresh = false))
        }

        // 장르 받아오는 부분
        if (isGenreDataLoaded == false) {
            vm.sendIntent(MainScheduleNovelCompleteIntent.GenreDataLoad)
        }
    }

    /**
     * Maps each UI state from the view model to one UI action. A null state is ignored, and any
     * state not listed hides the loading view and re-enables pull-to-refresh.
     */
    internal fun render(viewState: MainScheduleNovelCompleteViewState?) {
        if (viewState == null) return

        when (viewState.uiState) {
            MainScheduleNovelCompleteViewState.UiState.UI_DATA_LOADING -> {
                showLoadingView()
            }
            MainScheduleNovelCompleteViewState.UiState.UI_DATA_CHANGED -> {
                // The list is drawn before listItemCount changes, and tracking runs after it, so
                // the event reports the new count.
                showCompleteContents(viewState.data)
                listItemCount = viewState.itemCount
                pageTrackEvent()
            }
            MainScheduleNovelCompleteViewState.UiState.UI_DATA_LOAD_FAILURE -> {
                hideLoadingView()
                enablePtr()
                // Only when error details exist, both a log line and a non-fatal exception with
                // the error code and message go to Crashlytics.
                viewState.errorInfo?.let {
                    val crashReportMsg = "UiDataLoadFailureException : MainScheduleNovelCompleteFragment : errorCode=${it.errorCode} / errorMessage=${it.errorMessage}"
                    FirebaseCrashlytics.getInstance().log(crashReportMsg)
                    FirebaseCrashlytics.getInstance().recordException(UiDataLoadFailureException(crashReportMsg))
                }
            }
            MainScheduleNovelCompleteViewState.UiState.UI_GENRE_DATA_LOADED -> {
                showCompleteGenres(viewState.genre)
            }
            MainScheduleNovelCompleteViewState.UiState.UI_GENRE_DATA_LOAD_FAILURE -> {
                // Without genres the whole bottom bar with the genre button is hidden.
                binding?.bottomLayout?.apply {
                    visibility = View.GONE
                }
            }
            MainScheduleNovelCompleteViewState.UiState.UI_DATA_HOME_START -> {
                goHome(viewState.position)
            }
            MainScheduleNovelCompleteViewState.UiState.UI_DATA_HOME_START_NO_ADULT -> {
                ToastHelper.adultOnly(context)
            }
            MainScheduleNovelCompleteViewState.UiState.UI_DATA_HOME_START_NEED_VERIFY_ADULT -> {
                // Asks the user to verify age; an ADULT result resends GoHome with the same
                // content, adult flag and position, and any other result shows the adult-only
                // toast.
                VerificationDialogFragment.showVerifyAdultContent(childFragmentManager, viewState.contentId, section, page) { identityResult ->
                    when (identityResult) {
                        LoginManager.IdentityResultType.ADULT -> {
                            vm.sendIntent(MainScheduleNovelCompleteIntent.GoHome(contentId = viewState.contentId, viewState.isAdult, position = viewState.position))
                        }
                        else -> {
                            ToastHelper.adultOnly(context)
                        }
                    }
                }
            }
            // No visible change for this state, which also keeps it out of the else branch.
            MainScheduleNovelCompleteViewState.UiState.UI_CLEAR_PREV_STATE -> {}
            MainScheduleNovelCompleteViewState.UiState.UI_NEED_LOGIN -> {
                // 권한문제로 로그인을 하게 해야 하는 경우
                LoginPopupDialogFragment.show(childFragmentManager, loginAction = if(viewState.isAdult) LoginAction.AdultEpisode else LoginAction.Default)
            }
            else -> {
                hideLoadingView()
                enablePtr()
            }
        }
    }

    private fun showLoadingView() {
        // While pull-to-refresh runs, the spinner already shows progress, so the full background
        // loading view stays hidden.
        if (binding?.refreshLayout?.isRefreshing == true) return // 새로고침 중에는 표시 X

        binding?.backgroundLoadingView?.visibility = View.VISIBLE
    }

    private fun hideLoadingView() {
        binding?.backgroundLoadingView?.visibility = View.GONE
    }

    override fun pageViewEvent() {
        val appTheme = UiUtils.getAppThemeString(context)
        UserEventLog.pageView(section, page, actionName, UserEventMeta(scheme = appTheme))
        checkTrackEventReady()
    }

    /**
     * Stops the spinner and makes pull-to-refresh usable again; called on success, empty data,
     * failure and unknown states.
     */
    private fun enablePtr() {
        binding?.refreshLayout?.apply {
            isRefreshing = false
            isEnabled = true
        }
    }

    /**
     * Marks data as loaded and shows either the grid or the no-data view. The company-info block's
     * visibility is decided by UiUtils on every load.
     */
    private fun showCompleteContents(dataList: List<MainScheduleNovelCompleteViewData>?) {
        isDataLoaded = true

        // A null list, an empty list or a one-item list all count as empty; for example a list
        // holding a single entry shows the no-data layout.
        val isEmpty = dataList.isNullOrEmpty() || dataList.size <= 1

        binding?.apply {
            scheduleCompleteRecyclerView.visibility = if (isEmpty) View.GONE else View.VISIBLE
            scheduleCompleteNoDataLayout.visibility = if (isEmpty) View.VISIBLE else View.GONE
            companyInfo.companyInfoBody.visibility = if (UiUtils.isVisibleCompanyInfo()) View.VISIBLE else View.GONE
        }


        if (isEmpty) {
            // 비어있는 경우
            hideLoadingView()
            enablePtr()
        } else {
            // 리스트를 만든다.
            mNovelAdapter?.submitList(null)
            mNovelAdapter?.submitList(dataList) {
                Handler(Looper.getMainLooper()).postDelayed( {
                    hideLoadingView()
                    enablePtr()
                }, 200)
            }
        }
    }

    /**
     * Keeps the genre list and gives the genre button and its bottom bar the same visibility. For
     * a non-empty list the button shows the title at selectedGenrePosition, so a restored position
     * shows the restored genre; a null title shows as an empty string.
     */
    private fun showCompleteGenres(genre: List<MainScheduleNovelCompleteGenreViewData>?) {
        genreList = genre

        binding?.bottomLayout?.apply layout@{
            binding?.genreBtnTextView?.apply {
                val isEmpty = genreList.isNullOrEmpty()
                visibility = if (isEmpty) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

                this@layout.visibility = visibility

                if (isEmpty == false) {
                    isGenreDataLoaded = true
                    text = genreList?.get(selectedGenrePosition)?.title ?: ""
                }

            }
        }
    }

    /**
     * Shows the genre picker with genreList's titles, null titles as empty strings, and the
     * current genre checked. Results arrive on the main looper.
     */
    private fun showBottomGenreRadioDialog() {
        val genres = genreList ?: return
        FragmentUtils.showDialogFragment(CommonRadioBottomSheetDialogFragment.newInstance(
                title = getString(R.string.schedule_genre_select_popup),
                titleList = ArrayList<String>().apply {
                    genres.forEach { genre ->
                        add(genre.title ?: "")
                    }
                },
                isCheckableItem = true,
                isDismissOnSelect = true,
                resultReceiver = object : ResultReceiver(Handler(Looper.getMainLooper())) {
                    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                        if (resultCode == Activity.RESULT_OK) {
                            // A result that arrives after the state has been saved is dropped, so
                            // no fragment state or view changes happen then.
                            if (isStateSaved == true) return

                            val selectedStr = resultData?.getString("arg.selected.radio.text").toString()
                            // The picked index defaults to 0 when the result bundle is missing.
                            val position = resultData?.getInt("arg.selected.radio.idx") ?: 0

                            // The index picks the genre from the same list that built the dialog;
                            // a null placement becomes an empty genre code.
                            genreCode = genres[position].placement ?: ""
                            selectedGenrePosition = position

                            binding?.genreBtnTextView?.apply {
                                this.text = selectedStr
                            }

                            // The event name carries the picked text, for example "popup_filter_"
                            // followed by the genre title.
                            UserEventLog.event(section, page, "popup_filter_$selectedStr", UserEventMeta(referrerSection = "timetable_genre_filter", referrerPage = "popup"))

                            // Reloads with refresh = true so the grid is rebuilt for the new
                            // genre.
                            vm.sendIntent(MainScheduleNovelCompleteIntent.LoadData(CompleteApiExtra(genreCode = genreCode, spanCount = mSpanCount), refresh = true))
                        }
                    }
                },
                initSelectedIndex = genres[selectedGenrePosition].title
            ),
            this@MainScheduleNovelCompleteFragment,
            "CommonRadioBottomSheetDialogFragment"
        )
    }

    /**
     * Opens the title at the given adapter position with a transition from its card image. It
     * returns without doing anything when there is no activity or recycler view, the position is
     * negative or at least orgCount (with 5 items, position 5 is dropped), or the activity has no
     * preview container.
     */
    private fun goHome(position: Int) {
        val activity = this.activity ?: return
        binding?.scheduleCompleteRecyclerView?.let { scheduleCompleteRecyclerView ->

            if (position < 0) return
            if (mNovelAdapter?.orgCount ?: 0 == 0) return
            if (mNovelAdapter?.orgCount ?: 0 < position + 1) return

            (mNovelAdapter?.getItem(position) as MainScheduleNovelCompleteViewData.ScheduleNovelCompleteData).let { data ->

                val from = if (data.itemType == MainScheduleNovelCompleteViewData.ItemType.WIDE) {
                    // Wide and normal cards have different holder and binding types, so the source
                    // image view is picked by the item's type.
                    val viewHolder = (scheduleCompleteRecyclerView.findViewHolderForAdapterPosition(position) as MainScheduleNovelCompleteAdapter.ScheduleCompleteWideItemViewHolder)
                    (viewHolder.binding as MainScheduleNovelCompleteWideItemViewHolderBinding).backgroundImageView
                } else {
                    val viewHolder = (scheduleCompleteRecyclerView.findViewHolderForAdapterPosition(position) as MainScheduleNovelCompleteAdapter.ScheduleCompleteNormalItemViewHolder)
                    (viewHolder.binding as MainScheduleNovelCompleteNormalItemViewHolderBinding).backgroundImageView
                }

                // The preview is drawn in the activity's previewContainer; the header group is
                // passed along so the transition can animate it.
                val previewContainer: ViewGroup = activity.findViewById(R.id.previewContainer) ?: return
                val headerGroupAnimation = activity.findViewById<GroupAnimation>(R.id.mainHeaderGroup)

                HomeWebtoonTransitionManager.instance.enterTransition(
                        this,
                        data.transitionInfoContentId,
                        previewContainer,
                        data.transitionInfoBackgroundImageUrl,
                        data.transitionInfoBackgroundColor,
                        from,
                        headerGroupAnimation,
                        object : HomeWebtoonTransitionManager.TransitionListener {
                            // HomeActivity starts only after the enter transition ends, through
                            // homeActivityLauncher, and only while the fragment still has a
                            // context.
                            override fun onEnterTransitionEnd(contentId: String, previewImageUrl: String?, previewBgColor: Int) {
                                context?.let { context ->
                                    HomeActivity.startActivity(homeActivityLauncher, context, data)
                                }
                            }

                            // The exit, no-transition and animation-update callbacks take no
                            // action here.
                            override fun onExitTransitionEnd() {

                            }

                            override fun noTransitionStart() {

                            }

                            override fun updateOnAnimation(offset: Float) {

                            }

                            // Matches the preview to the source image: same drawable width and
                            // vertical shift, with the top nudged by 1dp.
                            override fun applySpecificPath(preview: ClipPathImageView, viewLeft: Float, viewTop: Float, viewBottom: Float) {

                                val widthToScale = from.actualDrawableWidth
                                preview.setTargetDrawableWidth(widthToScale)

                                preview.additionalTransY = from.actualTransY

                                // 미리보기 상단 위치를 1dp 보정
                                preview.targetViewTop += 1f.dpToPxFloat()

                                val right = viewLeft + from.measuredWidth

                                // The eight values are four corner points in order: top-left,
                                // bottom-left, bottom-right and top-right, with the right edge at
                                // the left edge plus the source view's measured width.
                                preview.setImageShowNodes(floatArrayOf(viewLeft, viewTop, viewLeft, viewBottom, right, viewBottom, right, viewTop))

                            }
                        }
                )
            }
        }
    }

}
