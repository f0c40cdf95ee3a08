/*
 * Shows the novel "new" schedule list in a RecyclerView and drives it from an MVI-style view
 * model. User actions such as view restoration, pull to refresh and item taps become intents sent
 * to vm, and each state vm.viewState emits is handled by render. Depending on uiState, render
 * shows the list or a loading view, opens login or adult-verification dialogs, shows a toast, or
 * logs a failure. A tapped item first sends GoHome; only when the model answers with
 * UI_DATA_HOME_START does goHome animate the item's background image into a preview container and
 * then launch HomeActivity. The adapter, layout manager and item count live in fields and are
 * shared by the render path and the analytics calls.
 */
package com.obnevik.kakaowebtoon.app.main.schedule.novel

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.widget.WebtoonSwipeRefreshLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.MainScheduleNovelNewFragmentBinding
import com.obnevik.kakaowebtoon.app.StatusBarManager
import com.obnevik.kakaowebtoon.app.base.BaseViewModelFragment
import com.obnevik.kakaowebtoon.app.home.HomeActivity
import com.obnevik.kakaowebtoon.app.home.HomeWebtoonTransitionManager
import com.obnevik.kakaowebtoon.app.login.LoginPopupDialogFragment
import com.obnevik.kakaowebtoon.app.login.VerificationDialogFragment
import com.obnevik.kakaowebtoon.app.util.FragmentUtils
import com.obnevik.kakaowebtoon.app.util.ToastHelper
import com.obnevik.kakaowebtoon.customview.widget.ClipPathImageView
import com.obnevik.kakaowebtoon.customview.widget.GroupAnimation
import com.obnevik.kakaowebtoon.framework.bi.UserEventLog
import com.obnevik.kakaowebtoon.framework.bi.UserEventMeta
import com.obnevik.kakaowebtoon.framework.login.LoginAction
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.novel.MainScheduleNovelNewViewData
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.webtoon.MainScheduleNewViewHolderType
import com.obnevik.kakaowebtoon.framework.viewmodel.main.schedule.novel.MainScheduleNovelNewIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.main.schedule.novel.MainScheduleNovelNewViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.main.schedule.novel.MainScheduleNovelNewViewState
import com.obnevik.kakaowebtoon.util.UiUtils
import com.obnevik.kakaowebtoon.util.dpToPx
import com.obnevik.kakaowebtoon.util.dpToPxFloat
import com.obnevik.kakaowebtoon.util.exception.UiDataLoadFailureException
import com.obnevik.kakaowebtoon.util.setMaxWidthPadding
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * The fragment's own fields hold the adapter, so it outlives a destroyed view and is reattached to
 * the next RecyclerView in onViewCreated.
 */
class MainScheduleNovelNewFragment : BaseViewModelFragment<MainScheduleNovelNewViewData, MainScheduleNovelNewViewModel, MainScheduleNovelNewFragmentBinding>() {
    companion object {
        const val DEBUG = false
        const val TAG = "MainScheduleNovelNewFragment"

        /**
         * Bundle key under which the loaded flag is saved and read back into isDataLoaded.
         */
        const val SAVED_STATE_DATA_LOADED = "save.state.data.loaded"

        fun newInstance(): MainScheduleNovelNewFragment {
            return MainScheduleNovelNewFragment()
        }
    }

    override val section: String
        get() = "timetable_novel"
    /**
     * With section "timetable_novel", the format gives "timetable_novel_new".
     */
    override val page: String
        get() = String.format("%s_new", section)
    override val actionName: String
        get() = "new"
    override val layoutResId: Int
        get() = R.layout.main_schedule_novel_new_fragment

    private var isDataLoaded = false
    /**
     * Starting value only: onViewCreated replaces it with the column count resource before any
     * LoadData intent is sent.
     */
    private var mSpanCount = 3

    private var mLayoutManager: LinearLayoutManager? = null
    private var mNovelAdapter: MainScheduleNovelNewAdapter? = null
    /**
     * Item count from the last data change, sent as the attend value in pageTrackEvent.
     */
    private var listItemCount = 0
    /**
     * Registered when the fragment is constructed, as activity result launchers must be before the
     * fragment starts; goHome uses it to open HomeActivity.
     */
    private val homeActivityLauncher: ActivityResultLauncher<Intent> =
        FragmentUtils.registerActivityResultForHome(this)

    override fun initViewModel(): MainScheduleNovelNewViewModel {
        return getViewModel<MainScheduleNovelNewViewModel>()
    }

    /**
     * Sends the extra tracking event at once only while the page is visible to the user.
     */
    override fun pageTrackEvent() {
        if (isVisibleToUser) {
            val att = listItemCount.toString()
            UserEventLog.trackExtra(
                section,
                page,
                actionName,
                UserEventMeta(
                    attend = att,
                    app_theme =  UiUtils.getAppThemeString(context)
                )
            )
        } else {
            // While hidden, the event is not sent; the base class flag trackEventReady is set
            // instead, and pageViewEvent later calls checkTrackEventReady.
            trackEventReady = true
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Nothing is written until an adapter exists; after that the key is always stored as
        // false.
        mNovelAdapter ?: return
        outState.putBoolean(SAVED_STATE_DATA_LOADED, false)
    }

    /**
     * Android calls this after onViewCreated, so mSpanCount already holds the resource column
     * count when LoadData is sent here.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        savedInstanceState?.let {
            isDataLoaded = it.getBoolean(SAVED_STATE_DATA_LOADED, false)
        }
        // A fresh creation sends LoadData with true and a restored one with false; pull to refresh
        // also sends true.
        if (savedInstanceState == null) {
            vm.sendIntent(MainScheduleNovelNewIntent.LoadData(mSpanCount, true))
        } else {
            vm.sendIntent(MainScheduleNovelNewIntent.LoadData(mSpanCount, false))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let {
            it.vm = vm
        }

        // Observing with viewLifecycleOwner ties delivery to the current view, so render never
        // runs against a destroyed binding.
        vm.viewState.observe(viewLifecycleOwner, Observer {
            render(it)
        })

        mSpanCount = resources.getInteger(R.integer.main_grid_list_column_count)

        binding?.let {
            it.scheduleNewRecyclerView?.let { recyclerView ->
                recyclerView.setHasFixedSize(true)
                // Keeps at most one recycled holder for each view type equal to the Header and
                // CompanyInfo ordinals.
                recyclerView.recycledViewPool.setMaxRecycledViews(MainScheduleNewViewHolderType.Header.ordinal, 1)
                recyclerView.recycledViewPool.setMaxRecycledViews(MainScheduleNewViewHolderType.CompanyInfo.ordinal, 1)

                mLayoutManager = LinearLayoutManager(recyclerView.context)
                recyclerView.layoutManager = mLayoutManager

                recyclerView.setMaxWidthPadding()

                // The adapter and its click holder are built only once per fragment instance; a
                // recreated view reuses the existing adapter.
                var adapter = mNovelAdapter
                if (adapter == null) {
                    adapter = MainScheduleNovelNewAdapter(recyclerView)
                    adapter.setClickHolder(object: MainScheduleNovelNewClickHolder {
                        override fun onClick(data: MainScheduleNovelNewViewData.ScheduleNovelNewData, position: Int) {
                            val contentId =  data.contentId.toString()
                            val cardId =  data.cardId
                            UserEventLog.event(
                                section,
                                page,
                                "content",
                                UserEventMeta(
                                    card_id = cardId,
                                    title_id = contentId,
                                    event_category = "channel-novel",
                                    event_label = "section",
                                ))

                            // A null contentId is sent as 0. The model answers with a state,
                            // either a transition, a toast, a verification dialog or a login
                            // popup, that render handles.
                            vm.sendIntent(MainScheduleNovelNewIntent.GoHome(data.contentId?:0L, data.isAdult, position))
                        }
                    })
                    mNovelAdapter = adapter
                }
                recyclerView.adapter = mNovelAdapter
                // Each new RecyclerView gets the decoration once, since the view is built fresh on
                // every onViewCreated.
                recyclerView.addItemDecoration(customItemDecoration)

                // Sets up the background loading view with the header height, no vertical lines
                // and loopType off.
                binding?.backgroundLoadingView?.let { loadingView ->
                    loadingView.headerHeightPx = loadingView.resources.getDimensionPixelSize(R.dimen.main_header_height)
                    loadingView.verticalLineCount = 0
                    loadingView.loopType = false
                }
            }
        }

        binding?.let {
            it.refreshLayout?.let { refreshLayout ->
                refreshLayout.isRefreshing = false
                refreshLayout.isEnabled = true
                // The refresh fires once the user pulls 90dp, and the spinner sits 136dp below the
                // status bar.
                refreshLayout.distanceToTriggerSync = 90.dpToPx()
                refreshLayout.setProgressViewOffset(
                    true, StatusBarManager.getInstance().statusBarHeight + 136.dpToPx(),
                    0, 0
                )
                refreshLayout.setOnRefreshListener(object : WebtoonSwipeRefreshLayout.OnRefreshListener {
                    override fun onRefresh() {
                        // The list is cleared and isRefreshing set before LoadData goes out, so
                        // showLoadingView sees the active spinner and keeps the background loader
                        // hidden.
                        mNovelAdapter?.submitList(null)
                        refreshLayout.isRefreshing = true
                        vm.sendIntent(MainScheduleNovelNewIntent.LoadData(mSpanCount, true))
                    }
                })
            }
        }
    }

    override fun pageViewEvent() {
        UserEventLog.pageView(
            section,
            page,
            actionName,
            UserEventMeta(
                app_theme = UiUtils.getAppThemeString(context)
            )
        )
        // Gives an extra event that was deferred while the page was hidden a chance to be sent
        // now.
        checkTrackEventReady()
    }

    // Adds bottom spacing below every item except the last one
    private val customItemDecoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Holds the item's adapter position, not a count; a view with no adapter position
            // yields -1.
            val itemCount = parent.getChildAdapterPosition(view)
            // With 5 items, positions 0 to 3 get a bottom gap of twice 2dp in pixels and position
            // 4 gets 0; an empty adapter makes the last index -1, so a view at -1 also gets 0.
            if (itemCount != (mNovelAdapter?.itemCount ?: 0) - 1) {
                outRect.bottom = 2.dpToPx() * 2
            } else {
                outRect.bottom = 0
            }
        }
    }

    private fun render(viewState: MainScheduleNovelNewViewState?) {
        if (viewState == null) return
        // UI_CLEAR_PREV_STATE does nothing here, and any state not listed falls to the else
        // branch, which hides the loader and turns pull to refresh back on.
        when (viewState.uiState) {
            MainScheduleNovelNewViewState.UiState.UI_DATA_CHANGED -> {
                showNewContents(viewState.data)
                // Set before pageTrackEvent so the event carries the new count.
                listItemCount = viewState.itemCount
                pageTrackEvent()
            }
            MainScheduleNovelNewViewState.UiState.UI_DATA_LOADING -> {
                showLoadingView()
            }
            MainScheduleNovelNewViewState.UiState.UI_CLEAR_PREV_STATE -> {
            }
            MainScheduleNovelNewViewState.UiState.UI_DATA_HOME_START -> {
                goHome(viewState.position)
            }
            MainScheduleNovelNewViewState.UiState.UI_DATA_HOME_START_NO_ADULT -> {
                ToastHelper.adultOnly(context)
            }
            MainScheduleNovelNewViewState.UiState.UI_DATA_HOME_START_NEED_VERIFY_ADULT -> {
                // The callback receives the verification result. ADULT sends GoHome again with the
                // same content id, adult flag and position; any other result shows the adult-only
                // toast.
                VerificationDialogFragment.showVerifyAdultContent(childFragmentManager, viewState.contentId, section, page) {
                    if (it == LoginManager.IdentityResultType.ADULT) {
                        vm.sendIntent(MainScheduleNovelNewIntent.GoHome(viewState.contentId, viewState.isAdult, viewState.position))
                    }else {
                        ToastHelper.adultOnly(context)
                    }
                }
            }
            MainScheduleNovelNewViewState.UiState.UI_NEED_LOGIN -> {
                // The login popup asks for the adult-episode action when the content is adult,
                // otherwise the default one.
                LoginPopupDialogFragment.show(childFragmentManager, if (viewState.isAdult) LoginAction.AdultEpisode else LoginAction.Default)
            }
            MainScheduleNovelNewViewState.UiState.UI_DATA_LOAD_FAILURE -> {
                hideLoadingView()
                enablePtr()
                // The loader and pull to refresh are restored in every case; the message is logged
                // and a non-fatal exception recorded in Crashlytics only when errorInfo is
                // present.
                viewState.errorInfo?.let { errorInfo ->
                    val errorCode = errorInfo.errorCode
                    val errorMessage = errorInfo.errorMessage
                    var error = "UiDataLoadFailureException : MainScheduleNovelNewFragment : errorCode=$errorCode / errorMessage=$errorMessage"
                    FirebaseCrashlytics.getInstance().log(error)
                    FirebaseCrashlytics.getInstance().recordException(UiDataLoadFailureException(error))
                }
            }
            else -> {
                hideLoadingView()
                enablePtr()
            }
        }
    }

    /**
     * Hands the list to the adapter, switches between the list and the empty layout, then ends the
     * loading and refresh indicators.
     */
    private fun showNewContents(dataList: List<MainScheduleNovelNewViewData>?) {
        binding?.let {
            (it.scheduleNewRecyclerView)?.let { recyclerView ->
                mNovelAdapter?.let { adapter ->
                    adapter.submitList(dataList)
                }
            }
        }

        // Set even when the list is null or empty, since a response has arrived.
        isDataLoaded = true

        binding?.let {
            // A list with a single item carries no content entries
            val noData = dataList == null || dataList.isEmpty() || dataList.size <= 1
            // With one item the list is hidden and the empty layout shown; with two or more the
            // list is shown.
            it.scheduleNewRecyclerView.visibility =
                if (noData) View.GONE else View.VISIBLE
            it.scheduleNewNoDataLayout.visibility =
                if (noData) View.VISIBLE else View.GONE
            // The company info body is shown only when UiUtils.isVisibleCompanyInfo returns true.
            it.companyInfo.companyInfoBody.visibility = if (!UiUtils.isVisibleCompanyInfo()) View.GONE else View.VISIBLE
        }

        mNovelAdapter?.submitList(dataList)

        hideLoadingView()
        enablePtr()
    }

    /**
     * Runs only when the activity, binding and tapped view holder all exist; if any is missing, no
     * transition starts and HomeActivity is not opened.
     */
    private fun goHome(position: Int) {
        val activity = activity?:return
        val targetRecyclerView = binding?.scheduleNewRecyclerView?:return
        // The adapter's orgCount is the bound the position is checked against; with no adapter it
        // is 0, so nothing happens.
        val itemCount = mNovelAdapter?.orgCount?:0

        // With orgCount 3, position 2 passes while position 3 fails, because 3 < 3 + 1 holds.
        if (position < 0 || itemCount == 0 || itemCount < position+1) {
            return
        }
        // The item is treated as ScheduleNovelNewData, the type that carries the transition
        // content id, image URL and colour.
        val scheduleData = mNovelAdapter?.getItem(position) as MainScheduleNovelNewViewData.ScheduleNovelNewData

        // Returns when the holder at this position is not on screen or is not a
        // ScheduleNewItemViewHolder, because the animation starts from its bound background image.
        val targetView = (targetRecyclerView.findViewHolderForAdapterPosition(position) as? MainScheduleNovelNewAdapter.ScheduleNewItemViewHolder)?.binding?.backgroundImageView ?: return

        // The preview container is required and the method returns without it; the header group
        // may be null and is passed as found.
        val previewContainer = activity.findViewById<ViewGroup>(R.id.previewContainer)?:return
        val mainHeader = activity.findViewById<GroupAnimation>(R.id.mainHeaderGroup)
        HomeWebtoonTransitionManager.getInstance().enterTransition(
            this@MainScheduleNovelNewFragment,
            scheduleData.transitionInfoContentId,
            previewContainer,
            scheduleData.transitionInfoBackgroundImageUrl,
            scheduleData.transitionInfoBackgroundColor,
            targetView,
            mainHeader,
            object : HomeWebtoonTransitionManager.TransitionListener {
                override fun onEnterTransitionEnd(
                    contentId: String,
                    previewImageUrl: String?,
                    previewBgColor: Int
                ) {
                    // If the fragment has lost its context by the time the animation ends,
                    // HomeActivity is not started.
                    context?.let { context ->
                        HomeActivity.startActivity(homeActivityLauncher, context, scheduleData)
                    }
                }

                override fun updateOnAnimation(offset: Float) {
                }

                override fun applySpecificPath(
                    view: ClipPathImageView,
                    viewLeft: Float,
                    viewTop: Float,
                    viewBottom: Float
                ) {
                    // Copies the tapped image's drawable width and vertical shift onto the
                    // animating view and moves its top down by 1dp.
                    view.targetDrawableWidth = targetView.actualDrawableWidth
                    view.additionalTransY = targetView.actualTransY
                    view.targetViewTop = view.targetViewTop + 1f.dpToPxFloat()
                    // Four x,y corner pairs in the order top-left, bottom-left, bottom-right,
                    // top-right; with viewLeft 10 and a measured width of 300, the right edge is
                    // at x 310.
                    view.imageShowNodes = floatArrayOf(
                        viewLeft, viewTop,
                        viewLeft, viewBottom,
                        viewLeft + targetView.measuredWidth, viewBottom,
                        viewLeft + targetView.measuredWidth, viewTop,
                    )
                }

                override fun onExitTransitionEnd() {
                }

                override fun noTransitionStart() {
                }
            }
        )
    }

    /**
     * Stops any spinner and enables pull to refresh again after loading ends, on success or
     * failure.
     */
    private fun enablePtr() {
        binding?.refreshLayout?.let { refreshLayout ->
            refreshLayout.isRefreshing = false
            refreshLayout.isEnabled = true
        }
    }

    private fun showLoadingView() {
        // Skipped during pull to refresh so only the refresh spinner shows while data reloads.
        if (binding?.refreshLayout?.isRefreshing == true) return
        binding?.backgroundLoadingView?.visibility = View.VISIBLE
    }

    private fun hideLoadingView() {
        binding?.backgroundLoadingView?.visibility = View.GONE
    }
}
