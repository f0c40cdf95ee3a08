/*
 * Shows a full-screen dialog listing the purchased episodes of one content, whose id and title
 * arrive as fragment arguments. onViewCreated builds the grid, subscribes to a refresh event,
 * observes the view model's state and asks for the first load. render then turns each UI state
 * into a list update, an empty view, a login prompt, an adult check or a step of the pass flow.
 * Episode taps go to the view model as ViewerStart intents. Pass results go to ViewerPassManager
 * together with a callback object that opens the viewer, ticket purchase, login or confirm
 * dialogs; a refresh event only sets a flag that onResume consumes.
 */
package com.obnevik.kakaowebtoon.app.mypage.purchased

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import android.view.View
import android.view.WindowManager
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.MyPurchasedDetailDialogFragmentBinding
import com.obnevik.kakaowebtoon.app.base.BaseViewModelDialogFragment
import com.obnevik.kakaowebtoon.app.home.HomeActivity
import com.obnevik.kakaowebtoon.app.home.TicketPurchaseActivity
import com.obnevik.kakaowebtoon.app.login.LoginAction
import com.obnevik.kakaowebtoon.app.login.LoginPopupDialogFragment
import com.obnevik.kakaowebtoon.app.login.VerificationDialogFragment
import com.obnevik.kakaowebtoon.app.menu.TopGradientDrawable
import com.obnevik.kakaowebtoon.app.mypage.MyPageBottomAdapter
import com.obnevik.kakaowebtoon.app.mypage.MyPageEpisodeClickHolder
import com.obnevik.kakaowebtoon.app.mypage.MyPageHeaderAdapter
import com.obnevik.kakaowebtoon.app.mypage.setTicketCount
import com.obnevik.kakaowebtoon.app.popup.CommonBottomSheetCenterDialogFragment
import com.obnevik.kakaowebtoon.app.popup.ViewerThreeButtonBottomSheetDialogFragment
import com.obnevik.kakaowebtoon.app.util.FragmentUtils
import com.obnevik.kakaowebtoon.app.util.ToastHelper
import com.obnevik.kakaowebtoon.app.viewer.ViewerActivity
import com.obnevik.kakaowebtoon.customview.widget.snackbar.CustomToastView
import com.obnevik.kakaowebtoon.framework.bi.UserEventLog
import com.obnevik.kakaowebtoon.framework.bi.UserEventMeta
import com.obnevik.kakaowebtoon.framework.event.RxBus
import com.obnevik.kakaowebtoon.framework.event.RxEvent
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.pass.ViewerPassManager
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageEpisodeViewData
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageListViewData
import com.obnevik.kakaowebtoon.framework.repository.mypage.safeContentId
import com.obnevik.kakaowebtoon.framework.viewmodel.home.more.ticket.EnterType
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.purchased.MyPurchasedDetailIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.purchased.MyPurchasedDetailViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.purchased.MyPurchasedDetailViewState
import com.obnevik.kakaowebtoon.util.addTo
import org.koin.androidx.viewmodel.ext.android.getViewModel

class MyPurchasedDetailDialogFragment :
    BaseViewModelDialogFragment<MyPageListViewData, MyPurchasedDetailViewModel, MyPurchasedDetailDialogFragmentBinding>() {


    companion object {

        const val TAG = "MyPurchasedDetailDialogFragment"

        /**
         * Stores the id and title under the keys onCreate reads back; a contentId of 0 makes
         * onCreate throw.
         */
        fun newInstance(contentId: Long, contentTitle: String): MyPurchasedDetailDialogFragment {
            return MyPurchasedDetailDialogFragment().apply {
                arguments = Bundle().apply {
                    putLong("KEY_CONTENT_ID", contentId)
                    putString("KEY_CONTENT_TITLE", contentTitle)
                }
            }
        }
    }

    override protected val isPage = true

    override val section: String
        get() = "library"
    override val page: String
        get() = "library_purchased_episode_list"
    override val actionName: String
        get() = "purchased_episode_list"

    /**
     * Sends contentId as a string; pageTrackEvent below sends the same meta through trackExtra
     * instead.
     */
    override fun pageViewEvent() {
        UserEventLog.pageView(
            section,
            page,
            actionName,
            UserEventMeta(
                contentId = "$contentId"
            )
        )
    }

    /**
     * render calls this on every data change or empty state, so it can fire more than once while
     * the page stays open.
     */
    override fun pageTrackEvent() {
        UserEventLog.trackExtra(
            section,
            page,
            actionName,
            UserEventMeta(
                contentId = "$contentId"
            )
        )
    }

    /**
     * 0 means "not set"; onCreate rejects it.
     */
    private var contentId: Long = 0L
    private var contentTitle: String = ""
    /**
     * The default is replaced from a resource in onViewCreated before the grid and adapter are
     * built, and both of them read it.
     */
    private var mSpanCount = 3
    private var mAdapter: MyPurchasedDetailAdapter? = null

    /**
     * Set by the refresh event and cleared in onResume, so many events in a row cause only one
     * reload.
     */
    private var needRefresh = false

    /**
     * Only episode items are logged, but every tapped item is sent to the view model.
     */
    private val clickHolder = object : MyPageEpisodeClickHolder() {
        override fun onClick(data: MyPageListViewData, position: Int) {
            if (data is MyPageEpisodeViewData) {
                UserEventLog.event(
                    section,
                    page,
                    layer = "episode",
                    UserEventMeta(
                        contentId = "${data.contentId}",
                        episodeId = "${data.episodeId}"
                    )
                )
            }
            // The view model decides what happens next; its answer comes back through render as a
            // login, adult, verify or pass state.
            vm.sendIntent(MyPurchasedDetailIntent.ViewerStart(data))
        }
    }

    override fun initViewModel(): MyPurchasedDetailViewModel {
        return getViewModel()
    }

    override fun getLayoutResId(): Int {
        return R.layout.my_purchased_detail_dialog_fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the style in onCreate, before the dialog is created, so the full-screen theme
        // applies to it.
        setStyle(STYLE_NORMAL, R.style.dialogFullscreen)
        arguments?.let {
            contentId = it.getLong("KEY_CONTENT_ID")
            // The default keeps the current empty title when the key is missing.
            contentTitle = it.getString("KEY_CONTENT_TITLE", contentTitle)
        }
        // Bundle.getLong returns 0 for an absent key, so this check catches both a missing id and
        // an explicit 0.
        if (contentId == 0L) throw RuntimeException("contentId must be greater than 0")
    }

    override fun onResume() {
        super.onResume()
        if (needRefresh) {
            // The flag is cleared before the load is sent, so a second onResume does not reload
            // again unless a new event arrives.
            needRefresh = false
            vm.sendIntent(MyPurchasedDetailIntent.LoadData(contentId, true))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read before initRecyclerView, because the span lookup and the adapter both use this
        // count.
        mSpanCount = resources.getInteger(R.integer.home_grid_list_column_count)
        binding?.vm = vm
        initView()
        initRecyclerView()
        bindEvent()
        // The observer is tied to the view's lifecycle, so states are not rendered after the view
        // is destroyed; a null state renders nothing.
        vm.viewState.observe(viewLifecycleOwner, Observer(::render))
        vm.sendIntent(MyPurchasedDetailIntent.LoadData(contentId, true))
    }

    private fun bindEvent() {
        // The event can arrive while another screen, such as the viewer, is on top; the reload
        // waits until this dialog resumes.
        RxBus.receive(RxEvent.MyPagePurchasedDetailRefresh::class.java) {
            needRefresh = true
        }.addTo(mDisposable)
    }

    fun render(viewState: MyPurchasedDetailViewState?) {
        viewState?.let {
            when (it.uiState) {
                MyPurchasedDetailViewState.UiState.UI_DATA_CHANGED -> {
                    // Only the episode adapter gets the new list; the header and footer adapters
                    // stay as they are.
                    mAdapter?.submitList(it.data)
                    pageTrackEvent()
                }
                MyPurchasedDetailViewState.UiState.UI_DATA_EMPTY_CONTENT_HAS_TICKET -> {
                    binding?.run {
                        // The list is hidden and the empty group shows the ticket count taken from
                        // the state.
                        mainRecyclerView.isGone = true
                        emptyViewGroup.isVisible = true
                        emptyTextView.setTicketCount(viewState.ticketCount)
                        pageTrackEvent()
                    }
                }
                MyPurchasedDetailViewState.UiState.UI_DATA_PASS_START -> {
                    // Nothing happens when passData is null; otherwise the pass data goes back to
                    // the view model as GoPass.
                    viewState.passData?.let { passData ->
                        vm.sendIntent(MyPurchasedDetailIntent.GoPass(passData))
                    }
                }
                MyPurchasedDetailViewState.UiState.UI_DATA_VIEWER_START_NEED_LOGIN -> {
                    LoginPopupDialogFragment.show(childFragmentManager)
                }
                MyPurchasedDetailViewState.UiState.UI_DATA_VIEWER_START_NEED_LOGIN_ADULT -> {
                    LoginPopupDialogFragment.show(childFragmentManager, LoginAction.AdultEpisode)
                }
                MyPurchasedDetailViewState.UiState.UI_DATA_VIEWER_START_NO_ADULT -> {
                    ToastHelper.adultOnly(context)
                }
                MyPurchasedDetailViewState.UiState.UI_DATA_VIEWER_START_NEED_LOGIN_GIDAMOO -> {
                    LoginPopupDialogFragment.show(
                        childFragmentManager,
                        LoginAction.GidamooEpisode
                    )
                }
                MyPurchasedDetailViewState.UiState.UI_PASS_RESULT -> {
                    // ViewerPassManager reacts to the result by calling methods of
                    // viewerPassManagerCallback below.
                    ViewerPassManager.getInstance()
                        .render(viewState.passData, viewerPassManagerCallback)
                }
                MyPurchasedDetailViewState.UiState.UI_DATA_VIEWER_START_NEED_VERIFY_ADULT -> {
                    // Uses the first item of the state's data as the episode to retry; when data
                    // is null or empty, no dialog appears. An ADULT result sends ViewerStart again
                    // with the same item, so the view model checks it once more.
                    viewState.data?.firstOrNull()?.let { info ->
                        VerificationDialogFragment.showVerifyAdultContent(
                            childFragmentManager, info.safeContentId,
                            section, page,
                        ) { resultType ->
                            when (resultType) {
                                LoginManager.IdentityResultType.ADULT -> {
                                    vm.sendIntent(MyPurchasedDetailIntent.ViewerStart(info))
                                }
                                else -> {
                                    // 청소년 관람불가 작품 입니다.
                                    ToastHelper.adultOnly(context)
                                }
                            }
                        }
                    }
                }
                else -> {
                }
            }
        }
    }

    private fun initView() {
        val binding = binding ?: return
        binding.run {
            titleTextView.text = contentTitle
            // Closing goes through onBackPressed, the same path as the back key.
            closeImageButton.setOnClickListener { onBackPressed() }
            gotoWebtoonHomeTextView.setOnClickListener {
                HomeActivity.startActivity(activity, contentId = contentId.toString())
            }
        }

        dialog?.run {
            // The flag that draws system bar backgrounds makes the transparent status bar color
            // take effect, and a dim amount of 0 keeps the screen behind undarkened.
            window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window?.setDimAmount(0.0f)
            window?.statusBarColor = Color.TRANSPARENT
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val flags = window?.decorView?.systemUiVisibility
                flags?.let {
                    // Clears only the light-status-bar bit and keeps the rest, so the status bar
                    // icons are drawn light. For example, flags 0x2400 become 0x0400.
                    window?.decorView?.systemUiVisibility = flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                }
            }
            window?.navigationBarColor = Color.BLACK
            val windowParams = window?.attributes
            windowParams?.windowAnimations = R.style.dialogAnimation
        }

        binding.gnbView.background = TopGradientDrawable.getInstance().oneLineGradient
    }

    private fun initRecyclerView() {
        binding?.mainRecyclerView?.run {
            setHasFixedSize(true)
            val gridLayoutManager = GridLayoutManager(context, mSpanCount).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // Positions count across the whole ConcatAdapter. Example with 3 columns and 7
                    // episodes: there are 9 items; position 0 (header) spans 3, positions 1 to 7
                    // span 1 each and fill rows of 3, 3 and 1, and position 8 (footer) spans 3.
                    override fun getSpanSize(position: Int): Int = when {
                        position == 0 -> mSpanCount
                        // With no episodes, every position spans the full width, so the header and
                        // footer each take a whole row.
                        mAdapter?.itemCount == 0 -> mSpanCount
                        // Here adapter is the RecyclerView's ConcatAdapter, not mAdapter, so the
                        // last position is the footer.
                        adapter?.let { position + 1 == it.itemCount } == true -> mSpanCount
                        else -> 1
                    }
                }
            }
            layoutManager = gridLayoutManager

            // onDestroyView sets mAdapter to null, so each new view gets a fresh adapter built
            // with the current span count.
            if (mAdapter == null) {
                mAdapter = MyPurchasedDetailAdapter(
                    clickHolder = clickHolder,
                    spanCount = mSpanCount
                ).apply {
                    // The saved scroll position is restored only after the adapter holds at least
                    // one item, so it is not lost on an empty first load.
                    stateRestorationPolicy =
                        RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
                }
            }

            // The span lookup assumes this order: header first, episodes in the middle, footer
            // last.
            adapter = ConcatAdapter(
                MyPageHeaderAdapter(topPadding = 46),
                mAdapter,
                MyPageBottomAdapter(paddingDp = 18)
            )
        }
    }

    private fun dismissDialog() {
        dismiss()
    }

    override fun onBackPressed(): Boolean {
        dismissDialog()
        // Returns true so the back press counts as handled after the dialog is dismissed.
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is dropped so it is not kept past the view's lifetime.
        mAdapter = null
    }

    private val viewerPassManagerCallback = object : ViewerPassManager.PassCallBack {

        override fun showLoginDialog(isGidamooEpisode: Boolean) {
            // Gidamoo episodes get their own login action; all other cases use the default one.
            LoginPopupDialogFragment.show(
                childFragmentManager,
                if (isGidamooEpisode) LoginAction.GidamooEpisode else LoginAction.Default
            )
        }

        override fun showErrorToast() {
            CustomToastView.showAtMiddle(context, getString(R.string.error_server_popup_request))
        }

        override fun loadDataForPass(passData: ViewerPassManager.PassData) {
            // Sends the same GoPass intent that the PASS_START state sends, so the pass flow goes
            // through the view model again.
            vm.sendIntent(MyPurchasedDetailIntent.GoPass(passData))
        }

        override fun goViewer(data: ViewerPassManager.PassData?, message: String?) {
            // The toast and the viewer launch do not depend on each other: an empty or null
            // message shows nothing, and null data opens no viewer.
            message?.let {
                if (it.isNotEmpty()) {
                    CustomToastView.showAtMiddle(context, it, isAnimation = true)
                }
            }
            data?.let {
                ViewerActivity.startActivity(activity, it.episodeId.toString(), it.contentId)
            }
        }

        override fun startTicketPurchaseActivity(data: ViewerPassManager.PassData?) {
            // With null data, no purchase screen opens.
            data?.run {
                TicketPurchaseActivity.startActivity(
                    activity,
                    contentId.toString(),
                    episodeId,
                    EnterType.MY
                )
            }
        }

        override fun showVerificationDialog() {
        }

        override fun showConfirmDialog(
            title: String?,
            cancelable: Boolean,
            callback: ((Boolean) -> Unit)?,
        ) {
            // The receiver is created only when a callback exists. RESULT_OK maps to true,
            // RESULT_CANCELED maps to false, and any other code is ignored. Handler() binds to the
            // looper of the thread that runs this code.
            val resultReceiver = callback?.let {
                object : ResultReceiver(Handler()) {
                    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                        when (resultCode) {
                            Activity.RESULT_OK -> it.invoke(true)
                            Activity.RESULT_CANCELED -> it.invoke(false)
                        }
                    }
                }
            }
            // A null title becomes empty, touch-outside dismissal follows cancelable, and the back
            // key can always close the dialog.
            FragmentUtils.showDialogFragment(
                CommonBottomSheetCenterDialogFragment.newInstance(
                    title ?: "",
                    isTouchExitEnabled = cancelable,
                    isBackKeyExitEnabled = true,
                    hideResultReceiver = resultReceiver
                ), this@MyPurchasedDetailDialogFragment,
                "CommonBottomSheetCenterDialogFragment"
            )
        }

        override fun showThreeConfirmDialog(
            title: String,
            desc: String?,
            firstText: String,
            secondText: String,
            action: (Int) -> Unit,
        ) {
            // The first button reports 1 and the second reports 2 to action, each only on
            // RESULT_OK; a null desc gives a null body list.
            FragmentUtils.showDialogFragment(
                ViewerThreeButtonBottomSheetDialogFragment.newInstance(
                    title,
                    bodyList = desc?.let { arrayListOf(it) },
                    firstButtonTitle = firstText,
                    secondButtonTitle = secondText,
                    firstButtonClickReceiver = object : ResultReceiver(Handler()) {
                        override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                            if (resultCode == Activity.RESULT_OK) {
                                action.invoke(1)
                            }
                        }
                    },
                    secondButtonClickReceiver = object : ResultReceiver(Handler()) {
                        override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                            if (resultCode == Activity.RESULT_OK) {
                                action.invoke(2)
                            }
                        }
                    }
                ), this@MyPurchasedDetailDialogFragment, "CommonBottomSheetThreeButtonDialogFragment"
            )
        }
    }

}
