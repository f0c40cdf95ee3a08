/*
 * Shows a pull-to-refresh vertical list of new schedule entries and drives it from the view
 * model's state stream. onViewCreated sets up the list, the adapter's click handler, the refresh
 * listener and the event-bus subscriptions, and onViewStateRestored then sends the first load
 * intent. Each emitted state goes through render, which swaps the list, toggles the loading and
 * no-data views, or opens login, adult-verification and favorite dialogs. Tapping an item only
 * asks a separate precheck view model; goHome runs when that precheck calls back, playing a
 * transition from the tapped row before it starts the home activity.
 */
package com.obnevik.kakaowebtoon.app.main.schedule

import android.os.Bundle
import com.obnevik.kakaowebtoon.app.util.FragmentUtils.registerActivityResultForHome
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jalvania.kakaowebtoon.databinding.MainScheduleNewFragmentBinding
import com.jalvania.kakaowebtoon.databinding.MainScheduleNewItemViewHolderBinding
import com.obnevik.kakaowebtoon.app.StatusBarManager
import com.obnevik.kakaowebtoon.app.base.BaseFlowViewModelFragment
import com.obnevik.kakaowebtoon.app.home.HomeActivity
import com.obnevik.kakaowebtoon.app.home.HomePrecheckRenderer
import com.obnevik.kakaowebtoon.app.home.HomeWebtoonTransitionManager
import com.obnevik.kakaowebtoon.app.home.info.KeyWordResultActivity
import com.obnevik.kakaowebtoon.app.home.observePrecheckViewState
import com.obnevik.kakaowebtoon.app.login.LoginPopupDialogFragment
import com.obnevik.kakaowebtoon.app.login.VerificationDialogFragment
import com.obnevik.kakaowebtoon.app.main.SubTabMenuChildListener
import com.obnevik.kakaowebtoon.app.main.schedule.viewholder.new_.ScheduleNewItemViewHolder
import com.obnevik.kakaowebtoon.app.popup.CommonBottomSheetCenterDialogFragment
import com.obnevik.kakaowebtoon.app.util.FragmentUtils
import com.obnevik.kakaowebtoon.app.util.ItemAnimatorHelper
import com.obnevik.kakaowebtoon.app.util.ToastHelper
import com.obnevik.kakaowebtoon.customview.widget.GroupAnimation
import com.obnevik.kakaowebtoon.customview.widget.snackbar.CustomToastView
import com.obnevik.kakaowebtoon.env.R
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.framework.bi.UserEventLog
import com.obnevik.kakaowebtoon.framework.bi.UserEventMeta
import com.obnevik.kakaowebtoon.framework.constants.KeywordReferPageType
import com.obnevik.kakaowebtoon.framework.constants.LoginResultEventType
import com.obnevik.kakaowebtoon.framework.event.EventBus
import com.obnevik.kakaowebtoon.framework.event.KWEvent.LoginResultEvent
import com.obnevik.kakaowebtoon.framework.event.KWEvent.MyFavoriteRefresh
import com.obnevik.kakaowebtoon.framework.login.LoginAction
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.repository.ViewData
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.MainScheduleNewViewData
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.MainScheduleNewViewHolderType
import com.obnevik.kakaowebtoon.framework.viewmodel.observe
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomePreCheckAction
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomePreCheckIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomePreCheckViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.main.schedule.MainScheduleNewIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.main.schedule.MainScheduleNewViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.main.schedule.MainScheduleNewViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.main.schedule.MainScheduleNewViewState.UiState
import com.obnevik.kakaowebtoon.util.UiUtils
import com.obnevik.kakaowebtoon.util.exception.UiDataLoadFailureException
import com.obnevik.kakaowebtoon.util.dpToPx
import com.obnevik.kakaowebtoon.util.dpToPxFloat
import com.obnevik.kakaowebtoon.util.setMaxWidthOrDefaultPadding
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.getViewModel
import com.jalvania.kakaowebtoon.R as AppR

class MainScheduleNewFragment : BaseFlowViewModelFragment<MainScheduleNewViewData, MainScheduleNewViewModel, MainScheduleNewFragmentBinding>(), SubTabMenuChildListener {

    init {
        KWRegion.isKorea()
    }

    override val section: String = "timetable"
    override val page: String = "${section}_new"
    override val actionName: String = "new"
    override fun isUseSubTabMenu(): Boolean = false

    /**
     * Set to true once a data list is shown, and read back from the saved bundle in
     * onViewStateRestored.
     */
    private var isDataLoaded = false
    /**
     * Built only in the first onViewCreated and kept across view recreation, so a rebuilt view
     * gets the same adapter and its current list.
     */
    private var mWebtoonAdapter: MainScheduleNewAdapter? = null
    /**
     * Item count from the last data-changed state, reported as item_count by pageTrackEvent.
     */
    private var listItemCount: Int = 0
    /**
     * Launcher that goHome hands to the home activity start once the enter transition ends.
     */
    private val homeActivityLauncher = registerActivityResultForHome()

    /**
     * Created on first access without synchronization, so it must only be touched from the main
     * thread, as every caller here is.
     */
    private val preCheckViewModel: HomePreCheckViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel() }
    /**
     * Links item clicks to the precheck flow. tryPrecheck only sends an intent, and homeStart is
     * the way back into goHome. Data that is not a ScheduleNewData is cast to null, and goHome
     * then does nothing.
     */
    private val homePreCheckCallback = object : HomePrecheckRenderer.HomePrecheckCallback {
        override fun homeStart(data: ViewData) {
            goHome(data as? MainScheduleNewViewData.ScheduleNewData)
        }

        override fun tryPrecheck(data: ViewData) {
            preCheckViewModel.sendIntent(HomePreCheckIntent.PreCheck(HomePreCheckAction.MainScheduleNew, data))
        }
    }
    /**
     * Both collectors run in the view lifecycle scope, so they stop when the view is destroyed,
     * and the next onViewCreated subscribes again. A login or logout success forces a reload, a
     * favorite refresh always does, and any other login result is ignored.
     */
    private fun bindEvent() {
        EventBus.events.filter { it is LoginResultEvent }
                .onEach {
                    when ((it as LoginResultEvent).loginResult) {
                        LoginResultEventType.LOGIN_SUCCESS, LoginResultEventType.LOGOUT_SUCCESS -> vm.sendIntent(MainScheduleNewIntent.LoadData(true))
                        else -> {
                        }
                    }
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)

        EventBus.events.filter { it is MyFavoriteRefresh }
                .onEach {
                    vm.sendIntent(MainScheduleNewIntent.LoadData(true))
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)

    }

    /**
     * Stops the pull-to-refresh spinner and re-enables the gesture. It runs after a list is
     * committed, on load failure and for unhandled states.
     */
    private fun enablePtr() {
        binding?.refreshLayout?.apply {
            isRefreshing = false
            isEnabled = true
        }
    }

    /**
     * Finds the tapped row by its index in the adapter's current list. If the item is no longer in
     * the list, indexOf gives -1 and no view holder is found. The same happens if the row is
     * scrolled off screen. In both cases, and when the activity has no preview container, nothing
     * happens.
     */
    private fun goHome(data: MainScheduleNewViewData.ScheduleNewData?) {
        if (data == null) return
        val hostActivity = activity ?: return
        val adapter = mWebtoonAdapter ?: return
        val viewHolder = binding?.scheduleNewRecyclerView?.findViewHolderForAdapterPosition(adapter.currentList.indexOf(data))
        if (viewHolder is ScheduleNewItemViewHolder) {
            val contentLayout = (viewHolder.binding as MainScheduleNewItemViewHolderBinding).contentLayout
            val previewContainer = hostActivity.findViewById<ViewGroup>(AppR.id.previewContainer) ?: return
            val mainHeaderGroup = hostActivity.findViewById<GroupAnimation>(AppR.id.mainHeaderGroup)
            HomeWebtoonTransitionManager.getInstance()
                    .enterTransition(this, data.transitionInfoContentId, previewContainer,
                            data.transitionInfoBackgroundImageUrl,
                            data.transitionInfoBackgroundColor,
                            contentLayout.backgroundImageView, mainHeaderGroup,
                            object : HomeWebtoonTransitionManager.SimpleTransitionListener() {
                                // When the transition ends, the home activity is started if the
                                // fragment still has a context. Otherwise the transition is
                                // force-finished on the same container and header group.
                                override fun onEnterTransitionEnd(contentId: String, previewImage: String?, episodeIndex: Int) {
                                    context?.apply {
                                        HomeActivity.startActivity(homeActivityLauncher, this, data)
                                    } ?: HomeWebtoonTransitionManager.getInstance()
                                            .enterTransitionForceFinish(data.transitionInfoContentId, previewContainer, mainHeaderGroup)
                                }
                            })
        }
    }

    private fun hideLoadingView() {
        binding?.loadingViewLayout?.hideLoading()
    }

    /**
     * A null state is ignored. Every other state is matched on uiState, and any state not listed
     * falls to the final branch.
     */
    fun render(viewState: MainScheduleNewViewState?) {
        viewState ?: return
        when (viewState.uiState) {
            // These two states leave the screen as it is.
            UiState.UI_CLEAR_PREV_STATE, UiState.UI_DATA_CHANGED_LIKE_FAILURE -> {
            }
            UiState.UI_DATA_LOADING -> showLoadingView()
            UiState.UI_DATA_CHANGED -> {
                // The item count is stored before pageTrackEvent so that the tracked item_count
                // matches the list just submitted.
                showNewContents(viewState.data)
                listItemCount = viewState.itemCount
                pageTrackEvent()
            }
            // Stops both loading indicators. When error info is present, it logs the code and
            // message to Crashlytics and records them as a non-fatal exception. Without error
            // info, only the views are reset.
            UiState.UI_DATA_LOAD_FAILURE -> {
                hideLoadingView()
                enablePtr()
                viewState.errorInfo?.let {
                    val message = "UiDataLoadFailureException : MainScheduleNewFragment : errorCode=${it.errorCode} / errorMessage=${it.errorMessage}"
                    FirebaseCrashlytics.getInstance().log(message)
                    FirebaseCrashlytics.getInstance().recordException(UiDataLoadFailureException(message))
                }
            }
            UiState.UI_DATA_FAILURE_NO_ADULT -> {
                ToastHelper.adultOnly(context)
            }

            // After verification, an ADULT result sends the like change again with isAdult set to
            // true and the original selection. Any other result only shows the adult-only toast.
            UiState.UI_DATA_FAILURE_NEED_VERIFY_ADULT -> {
                VerificationDialogFragment.showVerifyAdultContent(childFragmentManager, viewState.contentId, section, page) {
                    if (it == LoginManager.IdentityResultType.ADULT) {
                        vm.sendIntent(MainScheduleNewIntent.ChangeLikeStatus(viewState.contentId, true, viewState.isLikeSelected))
                    } else {
                        ToastHelper.adultOnly(context)
                    }
                }
            }
            UiState.UI_DATA_FAILURE_NEED_LOGIN -> {
                // Uses the parent fragment manager, while UI_NEED_LOGIN below uses the child one.
                // The login action depends on the state's isAdult flag.
                LoginPopupDialogFragment.show(parentFragmentManager, LoginAction.AdultEpisode)
            }
            UiState.UI_NEED_LOGIN -> {
                LoginPopupDialogFragment.show(childFragmentManager, if (viewState.isAdult) LoginAction.AdultEpisode else LoginAction.Default)
            }
            // The list is resubmitted with the new like status. A new favorite opens a centred
            // bottom sheet that has only an OK button. Removing a favorite shows a middle toast
            // instead.
            UiState.UI_DATA_CHANGED_LIKE_STATUS -> {
                mWebtoonAdapter?.submitList(viewState.data)
                if (viewState.isLikeSelected) {
                    val title = resources.getString(R.string.contenthome_fav_notification_popup_title)
                    val content = resources.getString(R.string.contenthome_fav_notification_popup_content)
                    val yesText = resources.getString(R.string.common_ok)
                    FragmentUtils.showDialogFragment(CommonBottomSheetCenterDialogFragment.newInstance(
                            title,
                            content,
                            useCloseButton = false,
                            useActionButton = true,
                            actionButtonText = yesText,
                            clickReceiver = object : ResultReceiver(Handler(Looper.getMainLooper())) {
                                override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {

                                }
                            }), this, TAG)
                } else {
                    CustomToastView.showAtMiddle(context, resources.getString(R.string.contenthome_fav_undo_toast))
                }
            }
            else -> {
                // Any other state just ends the loading and refresh indicators.
                hideLoadingView()
                enablePtr()
            }
        }
    }

    private fun showLoadingView() {
        // Skips the full loading overlay while the pull-to-refresh spinner is already showing, so
        // the two indicators never appear together.
        if (binding?.refreshLayout?.isRefreshing == true) return
        binding?.loadingViewLayout?.showLoading()
    }

    private fun showNewContents(dataList: List<MainScheduleNewViewData>?) {
        isDataLoaded = true
        // At least two items count as data. A null list, an empty list or a one-item list all hide
        // the list and show the no-data layout.
        val hasData = dataList?.isNotEmpty() == true && dataList.size > 1
        binding?.apply {
            scheduleNewRecyclerView.isVisible = hasData
            scheduleNewNoDataLayout.isVisible = !hasData
            companyInfo.companyInfoBody.isVisible = UiUtils.isVisibleCompanyInfo()
        }
        // Indicators are cleared in the commit callback, so they stay up until the diff has been
        // applied. 200 ms later, the recycler view is told that scrolling went idle, as if the
        // user had just stopped scrolling over the new rows.
        mWebtoonAdapter?.submitList(dataList) {
            hideLoadingView()
            enablePtr()
            Handler(Looper.getMainLooper()).postDelayed({
                binding?.scheduleNewRecyclerView?.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE)
            }, 200)
        }
    }

    override fun getLayoutResId(): Int {
        return AppR.layout.main_schedule_new_fragment
    }

    override fun initViewModel(): MainScheduleNewViewModel {
        return getViewModel()
    }

    override fun clickLeftButton() {
    }

    override fun clickRightButton() {
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (mWebtoonAdapter == null) return
        outState.putBoolean("save.state.data.loaded", false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.vm = vm
        vm.viewState.observe(viewLifecycleOwner, this::render)
        preCheckViewModel.viewState.observePrecheckViewState(viewLifecycleOwner, this, homePreCheckCallback)
        binding?.scheduleNewRecyclerView?.apply {
            // The pool keeps at most one recycled header holder and one company-info holder. The
            // view-type enum ordinals are used as keys, so the adapter's view types must match
            // those ordinals.
            setHasFixedSize(true)
            recycledViewPool.setMaxRecycledViews(MainScheduleNewViewHolderType.Header.ordinal, 1)
            recycledViewPool.setMaxRecycledViews(MainScheduleNewViewHolderType.CompanyInfo.ordinal, 1)
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // Applies a maximum content width, or 11 dp of padding where no maximum is applied.
            setMaxWidthOrDefaultPadding(11.dpToPx())
            if (mWebtoonAdapter == null) {
                mWebtoonAdapter = MainScheduleNewAdapter(this, lifecycle).apply {
                    clickHolder = (object : MainScheduleNewClickHolder {

                        // Logs the click with the row position as the index, then only starts a
                        // precheck. Navigation waits for the precheck callback.
                        override fun onClick(data: MainScheduleNewViewData.ScheduleNewData, position: Int) {
                            val contentId = data.contentId.toString()
                            val index = position.toString()
                            UserEventLog.event(section,
                                    page,
                                    "content",
                                    UserEventMeta(content_id = contentId, index = index, section = "section"))

                            homePreCheckCallback.tryPrecheck(data)
                        }

                        override fun onKeywordClick(keyWordText: String, contentId: String, position: Int) {
                            val index = position.toString()
                            UserEventLog.event(section,
                                    page,
                                    "keyword",
                                    UserEventMeta(index = index, keyword = keyWordText, content_id = contentId, section = "section"))
                            // The keyword is trimmed before the result screen opens. The logged
                            // keyword keeps the untrimmed text.
                            KeyWordResultActivity.startActivity(activity, keyWordText.trim(), KeywordReferPageType.SCHEDULE)
                        }

                        override fun likeClick(contentId: Long, isAdult: Boolean, isLikeSelected: Boolean, position: Int) {
                            // A logged-out user gets only the login popup. No event is logged and
                            // no like intent is sent.
                            if (!LoginManager.getInstance().isLogin()) {
                                LoginPopupDialogFragment.show(childFragmentManager)
                                return
                            }
                            val cId = contentId.toString()
                            val index = position.toString()
                            UserEventLog.event(section,
                                    page,
                                    "content_favorite",
                                    UserEventMeta(section = "section", content_id = cId, index = index))
                            vm.sendIntent(MainScheduleNewIntent.ChangeLikeStatus(contentId, isAdult, isLikeSelected))
                        }
                    })
                }
            }
            adapter = mWebtoonAdapter
            // The animator is given this recycler view before use.
            itemAnimator = ItemAnimatorHelper.createItemAnimator().also {
                it.setRecyclerView(this)
            }
        }

        binding?.refreshLayout?.apply {
            isRefreshing = false
            isEnabled = true
            // The pull distance that triggers a refresh is 98 dp. The spinner's start offset is
            // the header height plus the status bar height, so it appears below both.
            val dp98 = 98.dpToPx()
            val dp35 = 35.dpToPxFloat()
            val mainHeaderTop = resources.getDimensionPixelSize(R.dimen.main_header_height) + StatusBarManager.getInstance().statusBarHeight
            setDistanceToTriggerSync(dp98)
            setProgressViewOffset(true, mainHeaderTop, 0, dp98, dp35)
            // A pull marks refreshing, which also suppresses the loading overlay in
            // showLoadingView. It then clears the adapter list and sends a forced load.
            setOnRefreshListener {
                isRefreshing = true
                mWebtoonAdapter?.submitListControl(null, true)
                vm.sendIntent(MainScheduleNewIntent.LoadData(true))
            }
        }
        bindEvent()
    }

    /**
     * Without saved state, the load is sent with true, the same flag used by pull-to-refresh and
     * by event reloads. A restored fragment sends false instead. The restored isDataLoaded
     * defaults to false when the key is missing.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        savedInstanceState?.apply {
            isDataLoaded = getBoolean("save.state.data.loaded", false)
        }
        if (savedInstanceState == null) {
            vm.sendIntent(MainScheduleNewIntent.LoadData(true))
        } else {
            vm.sendIntent(MainScheduleNewIntent.LoadData(false))
        }
    }

    /**
     * While the page is hidden, tracking is only marked as ready. pageViewEvent then calls
     * checkTrackEventReady, so the deferred track can follow the page view.
     */
    override fun pageTrackEvent() {
        if (isVisibleToUser) {
            UserEventLog.trackExtra(section, page, actionName, UserEventMeta(item_count = listItemCount.toString(), app_theme = UiUtils.getAppThemeString(context)))
        } else {
            isTrackEventReady = true
        }
    }

    override fun pageViewEvent() {
        UserEventLog.pageView(section, page, actionName, UserEventMeta(app_theme = UiUtils.getAppThemeString(context)))
        checkTrackEventReady()
    }

    /**
     * On becoming visible, an idle scroll-state notification is posted to the next main-loop turn.
     * By then the recycler view has been shown, if its binding still exists.
     */
    override fun visibleToUser(isVisibleToUser: Boolean) {
        super.visibleToUser(isVisibleToUser)
        if (isVisibleToUser) {
            Handler(Looper.getMainLooper()).post {
                binding?.scheduleNewRecyclerView?.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE)
            }
        }
    }

    companion object {
        const val TAG = "MainScheduleNewFragment"

        const val DEBUG = false

        /**
         * Takes no arguments. All state is set up in the view callbacks rather than from fragment
         * arguments.
         */
        fun newInstance(): MainScheduleNewFragment = MainScheduleNewFragment()
    }

}
