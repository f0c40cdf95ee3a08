/*
 * Shows a full-screen dialog with a grid of MyPageListViewData items that has two modes: a normal
 * mode, where tapping an item opens it, and an edit mode, where tapping selects items for
 * deletion. Taps become MyRecentEditIntent messages sent to the view model. The view model answers
 * through viewState, and render() switches on uiState to update the list, show popups or start
 * navigation. Viewer access goes through ViewerPassManager, whose callback shows login,
 * confirmation and purchase screens and sends pass data back as GoPass intents. The dialog records
 * whether anything was deleted, so that closing it can ask a parent DataLoader to refresh.
 */
package com.obnevik.kakaowebtoon.app.mypage.recent

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.content.Intent
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.MyRecentEditDialogFragmentBinding
import com.jalvania.kakaowebtoon.databinding.MypageItemContentRecentViewBinding
import com.obnevik.kakaowebtoon.app.base.BaseViewModelDialogFragment
import com.obnevik.kakaowebtoon.app.base.DataLoader
import com.obnevik.kakaowebtoon.app.home.HomeActivity
import com.obnevik.kakaowebtoon.app.home.HomeWebtoonTransitionManager
import com.obnevik.kakaowebtoon.app.home.TicketPurchaseActivity
import com.obnevik.kakaowebtoon.app.login.LoginAction
import com.obnevik.kakaowebtoon.app.login.LoginPopupDialogFragment
import com.obnevik.kakaowebtoon.app.login.VerificationDialogFragment
import com.obnevik.kakaowebtoon.app.menu.TopGradientDrawable
import com.obnevik.kakaowebtoon.app.mypage.MyPageBottomAdapter
import com.obnevik.kakaowebtoon.app.mypage.MyPageClickHolder
import com.obnevik.kakaowebtoon.app.mypage.MyPageHeaderAdapter
import com.obnevik.kakaowebtoon.app.mypage.setSelectedContentCountDeleteButton
import com.obnevik.kakaowebtoon.app.mypage.decoration.MyPageContentDecoration
import com.obnevik.kakaowebtoon.app.mypage.recent.viewholder.MyRecentContentViewHolder
import com.obnevik.kakaowebtoon.app.popup.CommonBottomSheetDialogFragment
import com.obnevik.kakaowebtoon.app.popup.ViewerThreeButtonBottomSheetDialogFragment
import com.obnevik.kakaowebtoon.app.util.FragmentUtils
import com.obnevik.kakaowebtoon.app.util.PopupHelper
import com.obnevik.kakaowebtoon.app.util.ToastHelper
import com.obnevik.kakaowebtoon.app.viewer.ViewerActivity
import com.obnevik.kakaowebtoon.customview.widget.ClipPathImageView
import com.obnevik.kakaowebtoon.customview.widget.GroupAnimation
import com.obnevik.kakaowebtoon.customview.widget.snackbar.CustomToastView
import com.obnevik.kakaowebtoon.framework.bi.UserEventImpMeta
import com.obnevik.kakaowebtoon.framework.bi.UserEventLog
import com.obnevik.kakaowebtoon.framework.bi.UserEventMeta
import com.obnevik.kakaowebtoon.framework.event.RxBus
import com.obnevik.kakaowebtoon.framework.event.RxEvent.MainContentMenuExpandMenu
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.pass.ViewerPassManager
import com.obnevik.kakaowebtoon.framework.repository.HomeTransitionInfo
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageContentViewData
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageListViewData
import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageMoreViewData
import com.obnevik.kakaowebtoon.framework.repository.mypage.getSafeContentId
import com.obnevik.kakaowebtoon.framework.viewmodel.home.more.ticket.EnterType
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.recent.MyRecentEditIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.recent.MyRecentEditViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.mypage.recent.MyRecentEditViewState
import com.obnevik.kakaowebtoon.util.UiUtils
import com.obnevik.kakaowebtoon.util.dpToPx
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * The dialog's view and its adapter are rebuilt with each view lifecycle, while the mode flags and
 * needUpdate are kept for the whole life of the fragment instance.
 */
class MyRecentEditDialogFragment : BaseViewModelDialogFragment<MyPageListViewData, MyRecentEditViewModel, MyRecentEditDialogFragmentBinding>() {


    /**
     * Holds the current mode. render() and updateEditModeView() read it to choose which toolbar is
     * visible and how an image tap is handled.
     */
    private var isEditMode = false
    /**
     * Set once in onCreate from the same argument as isEditMode, so it is true only when the
     * dialog was created already in edit mode. onBackPressed uses it to decide between leaving
     * edit mode and dismissing.
     */
    private var isFromEditButton = false
    /**
     * Created lazily in initRecyclerView and cleared in onDestroyView, so a new view always gets a
     * new adapter. The span lookup also treats a null adapter as a case of its own.
     */
    private var mAdapter : MyRecentEditAdapter? = null
    /**
     * Set only after a deletion result, and read by dismissDialog to decide whether the parent
     * must reload.
     */
    private var needUpdate: Boolean = false
    /**
     * The value 3 is used only until onViewCreated reads the resource value. That read must come
     * before initRecyclerView, because the layout manager and the span lookup both read this
     * field.
     */
    private var mSpanCount = 3

    private val clickHolder = object : MyPageClickHolder {
        // A title tap always asks for the viewer, whatever the mode.
        override fun onContentTitleClick(data: MyPageListViewData, position: Int) {
            vm.sendIntent(MyRecentEditIntent.ViewerStart(data))
        }

        // In edit mode, an image tap toggles selection. Otherwise it starts the home transition,
        // and the list position is passed on so that goHome can find the tapped view later.
        override fun onContentImageClick(data: MyPageListViewData, position: Int) {
            if (isEditMode) {
                vm.sendIntent(MyRecentEditIntent.Select(data))
            } else {
                vm.sendIntent(MyRecentEditIntent.HomeStart(data, position))
            }
        }

        override fun onMoreClick(data: MyPageMoreViewData, position: Int) {}
    }

    private val viewerPassManagerCallback = object : ViewerPassManager.PassCallBack {
        // The kind of login prompt depends on the flag: LoginAction.GidamooEpisode when it is
        // true, LoginAction.Default when it is false.
        override fun showLoginDialog(isGidamooEpisode: Boolean) {
            LoginPopupDialogFragment.show(
                childFragmentManager,
                if (isGidamooEpisode) LoginAction.GidamooEpisode else LoginAction.Default
            )
        }

        override fun showErrorToast() {
            CustomToastView.showAtMiddle(
                context,
                getString(R.string.error_server_popup_request)
            )
        }

        override fun showVerificationDialog() {
        }

        // Pass data goes back to the view model instead of being handled here. The view model's
        // answer comes back later as UI_PASS_RESULT, which hands it to ViewerPassManager.render
        // again.
        override fun loadDataForPass(passData: ViewerPassManager.PassData) {
            vm.sendIntent(MyRecentEditIntent.GoPass(passData))
        }

        // A non-empty message is shown as a toast even when data is null. The viewer is opened
        // only when pass data is present, with the episode id converted to a string.
        override fun goViewer(data: ViewerPassManager.PassData?, message: String?) {
            if (!message.isNullOrEmpty()) {
                CustomToastView.showAtMiddle(context, message, true)
            }
            data?.let {
                val webtoonId = it.contentId
                val episodeId = it.episodeId.toString()
                ViewerActivity.startActivity(activity, episodeId, webtoonId)
            }
        }

        // Nothing opens when data is null. The content id is sent as a string, and the entry is
        // tagged with EnterType.MY.
        override fun startTicketPurchaseActivity(data: ViewerPassManager.PassData?) {
            data?.let {
                TicketPurchaseActivity.startActivity(
                    activity,
                    it.contentId.toString(),
                    it.episodeId,
                    EnterType.MY
                )
            }
        }

        // The caller's callback is wrapped in a ResultReceiver so that the bottom sheet can report
        // which button was used. RESULT_OK maps to true and RESULT_CANCELED maps to false. Any
        // other result code never calls the function, and a null function means no receiver is
        // attached at all.
        override fun showConfirmDialog(content: String?, isCancelable: Boolean, function: ((Boolean) -> Unit)?) {
            val receiver: ResultReceiver? = if (function == null) {
                null
            } else {
                // Without a Looper argument, this Handler is bound to the calling thread's looper,
                // so onReceiveResult runs on that thread.
                val handler: Handler = Handler()
                object : ResultReceiver(handler) {
                    protected override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                        if (resultCode == Activity.RESULT_OK) {
                            function(true)
                        }
                        if (resultCode == Activity.RESULT_CANCELED) {
                            function(false)
                        }
                    }
                }
            }
            // A null content is shown as an empty string. autoDismiss is set, so the sheet closes
            // itself after a choice.
            val bottomSheet: CommonBottomSheetDialogFragment = CommonBottomSheetDialogFragment.newInstance(
                content ?: "",
                buttonType = CommonBottomSheetDialogFragment.ButtonType.Horizontal,
                isCancelable = isCancelable,
                autoDismiss = true,
                resultReceiver = receiver
            )
            FragmentUtils.showDialogFragment(bottomSheet, this@MyRecentEditDialogFragment, "CommonBottomSheetDialogFragment")
        }

        // Each button gets its own receiver, and RESULT_OK from the first maps to action(1) while
        // RESULT_OK from the second maps to action(2). Any other result code does nothing, so the
        // caller gets no callback.
        override fun showThreeConfirmDialog(title: String, content: String?, firstText: String, secondText: String, action: (Int) -> Unit) {
            val cancelReceiver: ResultReceiver = object : ResultReceiver(Handler()) {
                protected override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                    if (resultCode == Activity.RESULT_OK) {
                        action.invoke(1)
                    }
                }
            }
            val returnReceiver: ResultReceiver = object : ResultReceiver(Handler()) {
                protected override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                    if (resultCode == Activity.RESULT_OK) {
                        action.invoke(2)
                    }
                }
            }
            // When content is null, no message list is passed, instead of a list holding null.
            val fragment: ViewerThreeButtonBottomSheetDialogFragment = ViewerThreeButtonBottomSheetDialogFragment.newInstance(
                    title, if (content == null) null else arrayListOf(content),
                    firstButtonText = firstText,
                    secondButtonText = secondText,
                    firstResultReceiver = cancelReceiver,
                    secondResultReceiver = returnReceiver
                )
            FragmentUtils.showDialogFragment(
                fragment,
                this@MyRecentEditDialogFragment,
                "CommonBottomSheetThreeButtonDialogFragment"
            )
        }
    }

    override fun getLayoutResId(): Int = R.layout.my_recent_edit_dialog_fragment

    /**
     * Marks this dialog as a page for the base class, which reads this flag.
     */
    override val isPage: Boolean = true

    override fun initViewModel(): MyRecentEditViewModel {
        return getViewModel()
    }

    /**
     * The fullscreen style must be set in onCreate, before the dialog is built. Both mode flags
     * start from the KEY_IS_EDIT_MODE argument, and they stay false when there are no arguments or
     * the key is missing.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.dialogFullscreen)
        arguments?.let {
            // The apply block copies the boolean just read into isFromEditButton, so both fields
            // get the same starting value.
            isEditMode = it.getBoolean(KEY_IS_EDIT_MODE, isEditMode).apply {
                isFromEditButton = this
            }
        }
    }

    /**
     * Setup order matters here: the span count is read, the views and the list are built, and the
     * observer is attached, all before the first LoadDetailData intent is sent. That way the first
     * state the view model emits finds an adapter ready to take it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mSpanCount = resources.getInteger(R.integer.main_grid_list_column_count)

        initView()
        initRecyclerView()
        vm.viewState.observe(viewLifecycleOwner, ::render)
        // The second argument is true only on this first load. The later reload in setEditMode
        // leaves it out.
        vm.sendIntent(MyRecentEditIntent.LoadDetailData(isEditMode, true))
        // An impression is logged when the dialog opens directly in edit mode. setEditMode logs
        // the same event when edit mode is entered later.
        if (isEditMode) {
            UserEventLog.viewImp("library","library_recent", UserEventMeta(pageTabSectionComponent = "library_content_edit"), UserEventImpMeta(assetType = "popup"))
        }
    }

    /**
     * A null state is ignored. Each uiState drives one kind of UI change, and states not listed
     * fall through to the empty else branch.
     */
    fun render(viewState: MyRecentEditViewState?) {
        viewState?.let {
            when (it.uiState) {
                // A data change may follow a switch of mode, so the toolbar is refreshed here as
                // well. A plain selection change (next case) only updates the list and the count.
                MyRecentEditViewState.UiState.UI_DATA_CHANGED -> {
                    mAdapter?.submitList(it.data)
                    updateEditModeView()
                    updateSelectedCount(it.selectedCount)
                }
                MyRecentEditViewState.UiState.UI_DATA_SELECTED -> {
                    mAdapter?.submitList(it.data)
                    updateSelectedCount(it.selectedCount)
                }
                // After a deletion the list is replaced, needUpdate is set so the parent refreshes
                // on close, and an expand-menu event is posted on RxBus. When nothing is left, the
                // dialog closes itself.
                MyRecentEditViewState.UiState.UI_DATA_DELETED -> {
                    mAdapter?.submitListControl(it.data, true)
                    updateSelectedCount(it.selectedCount)
                    needUpdate = true
                    RxBus.post(MainContentMenuExpandMenu())

                    if (it.data.isNullOrEmpty()) {
                        dismissDialog()
                    }
                }
                MyRecentEditViewState.UiState.UI_SHOW_DELETE_POPUP -> {
                    showDeleteDialog(it.selectedCount)
                }
                MyRecentEditViewState.UiState.UI_PASS_RESULT -> {
                    ViewerPassManager.getInstance().render(it.passData, viewerPassManagerCallback)
                }

                // Only the first item of the state's data is used, together with the click
                // position stored in the state.
                MyRecentEditViewState.UiState.UI_DATA_HOME_START -> {
                    goHome(it.data?.firstOrNull(), it.clickPosition)
                }

                // The adult check runs only for a positive content id. A result of ADULT re-sends
                // HomeStart with the same item and position. Any other result shows the
                // recent-language toast with an empty format argument.
                MyRecentEditViewState.UiState.UI_DATA_HOME_START_NEED_VERIFY_ADULT -> {
                    val data = it.data?.firstOrNull() ?: return
                    val contentId = data.getSafeContentId()
                    if (contentId > 0 ) {
                        VerificationDialogFragment.showVerifyAdultContent(childFragmentManager, contentId, "library", "library_recent") { result: LoginManager.IdentityResultType ->
                            if (result == LoginManager.IdentityResultType.ADULT) {
                                vm.sendIntent(MyRecentEditIntent.HomeStart(data, it.clickPosition))
                            } else {
                                val toastMessage = getString(R.string.library_tab_recent_language_toast, "")
                                CustomToastView.showAtMiddle(context, toastMessage)
                            }
                        }
                    }
                }

                // Verification here applies only to MyPageContentViewData items; any other type
                // gets no response. Once verified, the ViewerStart intent is sent again.
                MyRecentEditViewState.UiState.UI_DATA_VIEWER_START_NEED_VERIFY_ADULT -> {
                    val data = it.data?.firstOrNull() ?: return
                    if (data is MyPageContentViewData) {
                        VerificationDialogFragment.showVerifyAdultContent(childFragmentManager, data.contentId, "library", "library_recent") { result: LoginManager.IdentityResultType ->
                            if (result == LoginManager.IdentityResultType.ADULT) {
                                vm.sendIntent(MyRecentEditIntent.ViewerStart(data))
                            } else {
                                ToastHelper.adultOnly(context)
                            }
                        }
                    }
                }
                // A pass start with no passData does nothing.
                MyRecentEditViewState.UiState.UI_DATA_PASS_START -> {
                    it.passData?.let { data ->
                        vm.sendIntent(MyRecentEditIntent.GoPass(data))
                    }
                }
                MyRecentEditViewState.UiState.UI_DATA_HOME_START_NEED_LOGIN -> LoginPopupDialogFragment.show(childFragmentManager, LoginAction.AdultEpisode)
                MyRecentEditViewState.UiState.UI_DATA_VIEWER_START_NEED_LOGIN -> LoginPopupDialogFragment.show(childFragmentManager)
                MyRecentEditViewState.UiState.UI_DATA_VIEWER_START_NEED_LOGIN_ADULT -> LoginPopupDialogFragment.show(childFragmentManager, LoginAction.AdultEpisode)
                MyRecentEditViewState.UiState.UI_DATA_VIEWER_START_NEED_LOGIN_GIDAMOO -> LoginPopupDialogFragment.show(childFragmentManager, LoginAction.GidamooEpisode)
                MyRecentEditViewState.UiState.UI_DATA_HOME_START_NO_ADULT -> ToastHelper.adultOnly(context)
                MyRecentEditViewState.UiState.UI_DATA_VIEWER_START_NO_ADULT -> ToastHelper.adultOnly(context)
                // The language is null when the first item is missing or is not a
                // MyPageContentViewData.
                MyRecentEditViewState.UiState.UI_DATA_OTHER_LANGUAGE -> ToastHelper.otherLanguage(context, it.data?.firstOrNull().let { data ->
                    (data as? MyPageContentViewData)?.language
                })
                else -> { }
            }
        }
    }

    /**
     * Both the close button and the edit-mode close button go through onBackPressed, so they share
     * its rule for whether to leave edit mode or dismiss.
     */
    private fun initView() {
        val binding = binding ?: return
        binding.closeImageButton.setOnClickListener { onBackPressed() }
        binding.editImageButton.setOnClickListener { setEditMode(true) }
        binding.closeEditImageButton.setOnClickListener { onBackPressed() }
        binding.deleteBtnTextView.setOnClickListener {
            UserEventLog.event("library","library_recent","popup_delete", UserEventMeta(pageTabSectionComponent = "library_content_edit", assetType = "popup"))
            vm.sendIntent(MyRecentEditIntent.ShowDeletePopup)
        }
        // The window has no dim behind it and a transparent status bar, which its content can draw
        // under because of FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS.
        val dialog = dialog
        if (dialog != null) {
            dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            dialog.window?.setDimAmount(0f)
            dialog.window?.statusBarColor = Color.TRANSPARENT
            // Clearing SYSTEM_UI_FLAG_LIGHT_STATUS_BAR (a flag added in API 23) keeps the status
            // bar icons light while leaving all other visibility flags as they were.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val flags = dialog.window?.decorView?.systemUiVisibility
                flags?.let {
                    dialog.window?.decorView?.systemUiVisibility = it.and(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv())
                }
            }
            dialog.window?.navigationBarColor = Color.BLACK
            dialog.window?.attributes?.windowAnimations = R.style.dialogAnimation
        }

        binding.gnbView.background = TopGradientDrawable.getInstance().oneLineGradient
        updateEditModeView()
    }

    /**
     * The grid is filled through a ConcatAdapter, so its positions run header first, then content,
     * then footer. The span lookup and goHome both depend on that order.
     */
    private fun initRecyclerView() {
        val binding = binding ?: return
        val recyclerView = binding.mainRecyclerView
        recyclerView.setHasFixedSize(true)
        val gridLayoutManager = GridLayoutManager(recyclerView.context, mSpanCount)

        // Position 0 and the last position take the full row width, and every position between
        // them takes one span. If the content adapter exists but is empty, every position takes
        // the full width. Example with span count 3 and 5 positions in total: position 0 takes 3,
        // positions 1 to 3 take 1 each, and position 4 takes 3.
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val pos = position
                return if (pos != 0 && (mAdapter == null || mAdapter?.itemCount != 0)) {
                    val adapter = recyclerView.adapter
                    if (adapter == null || position + 1 != adapter.itemCount) 1 else mSpanCount
                } else mSpanCount
            }
        }

        recyclerView.layoutManager = gridLayoutManager
        // On tablets or in landscape, the content is centred by side padding once the list has a
        // measured size. The listener removes itself after the first measured layout, so the
        // padding is worked out only once.
        if (UiUtils.isTablet(recyclerView.context) || UiUtils.isLandscape(recyclerView.context)) {
            (recyclerView as RecyclerView).viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (recyclerView.measuredWidth > 0 && recyclerView.measuredHeight > 0) {
                        recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        val maxWidth = recyclerView.resources.getDimensionPixelSize(R.dimen.max_width)
                        if (recyclerView!!.width > maxWidth) {
                            val itemSpacing = 2F.dpToPx()
                            // The side padding is half of the width left over after the maximum
                            // content width and the gaps between columns. Example: with width 1600
                            // px, a maximum of 1200 px, 2 dp equal to 4 px and 3 spans, it is
                            // (1600 - 1200 - 8) / 2 = 196 px on each side.
                            val sidePadding = (recyclerView.width.toFloat() - maxWidth - (itemSpacing * (mSpanCount - 1))) / 2
                            recyclerView.setPadding(sidePadding.toInt(), 0, sidePadding.toInt(), 0)
                        }
                    }
                }
            })
        }

        // PREVENT_WHEN_EMPTY holds back restoring the scroll position until the adapter has items.
        if (mAdapter == null) {
            mAdapter = MyRecentEditAdapter(clickHolder).apply {
                stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
            }
        }

        recyclerView.adapter = ConcatAdapter(MyPageHeaderAdapter(46), mAdapter, MyPageBottomAdapter(106))
        recyclerView.addItemDecoration(MyPageContentDecoration())
        recyclerView.animation = null
    }

    /**
     * The plural message is built from the selected count. Deletion is requested only after the
     * user confirms.
     */
    private fun showDeleteDialog(selectedCount: Int) {
        val message = resources.getQuantityString(R.plurals.library_tab_recent_delete_popup, selectedCount, selectedCount)

        PopupHelper.confirmDeleteMyPage(childFragmentManager, message) {
            vm.sendIntent(MyRecentEditIntent.DeleteSelectedItem)
        }
    }

    /**
     * Switching mode does not redraw the toolbar directly. The reload it requests comes back as
     * UI_DATA_CHANGED, and render() then calls updateEditModeView.
     */
    private fun setEditMode(isEditMode: Boolean) {
        this.isEditMode = isEditMode
        if (isEditMode) {
            UserEventLog.viewImp("library","library_recent", UserEventMeta(pageTabSectionComponent = "library_content_edit"), UserEventImpMeta(assetType = "popup"))
        }
        vm.sendIntent(MyRecentEditIntent.LoadDetailData(isEditMode))
    }

    private fun updateSelectedCount(count: Int) {
        val binding = binding ?: return
        binding.deleteBtnTextView.setSelectedContentCountDeleteButton(count)
    }

    private fun updateEditModeView() {
        val binding = binding ?: return
        if (isEditMode) {
            binding.editMode.visibility = View.VISIBLE
            binding.normalMode.visibility = View.GONE
        } else {
            binding.editMode.visibility = View.GONE
            binding.normalMode.visibility = View.VISIBLE
        }
    }

    /**
     * The selection is cleared before closing. The parent fragment is refreshed only if a deletion
     * happened and the parent implements DataLoader.
     */
    private fun dismissDialog() {
        vm.sendIntent(MyRecentEditIntent.SelectAll(false))
        if (needUpdate) {
            (parentFragment as? DataLoader)?.refresh()
        }
        dismiss()
    }

    /**
     * Always reports the back press as handled. Example: a dialog made with newInstance(false)
     * enters edit mode through the edit button, so the first back press returns to normal mode and
     * the second one closes it. A dialog made with newInstance(true) closes on the first back
     * press.
     */
    override fun onBackPressed(): Boolean {
        if (isEditMode) {
            UserEventLog.event("library","library_recent","popup_close", UserEventMeta(pageTabSectionComponent = "library_content_edit", assetType = "popup"))
        }
        if (isEditMode && !isFromEditButton) {
            setEditMode(false)
        } else {
            dismissDialog()
        }
        return true
    }

    /**
     * Dropping the adapter with the view lets initRecyclerView build a new one when the view is
     * created again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mAdapter = null
    }

    /**
     * Runs only while the fragment is attached and has a view. Only request code 1000 with result
     * code 1200 is handled: it plays the exit transition using the two webtoon ids from the
     * returned intent.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (activity == null || binding == null) {
            return
        }

        if (requestCode == 1000 && resultCode == 1200) {
            data?.let { intent ->
                val parent = binding?.root?.findViewById<ViewGroup>(R.id.previewContainer) ?: return
                val webtoonId = intent.getStringExtra("key.webtoon.id")
                val currentWebtoonId = intent.getStringExtra("key.webtoon.current.id")
                val animation = (activity as? Activity)?.findViewById<GroupAnimation>(R.id.mainHeaderGroup)
                HomeWebtoonTransitionManager.getInstance().exitTransition(webtoonId, currentWebtoonId, parent, animation)
            }
        }
    }

    /**
     * Does nothing unless the item is a HomeTransitionInfo and both the activity and the binding
     * are present.
     */
    private fun goHome(data: MyPageListViewData?, position: Int) {
        val info = data as? HomeTransitionInfo ?: return
        val activity = activity ?: return
        val binding = binding ?: return

        // The list position is shifted by one to look up the holder in ConcatAdapter positions. If
        // the holder is not a MyRecentContentViewHolder (for example, it is not on screen), no
        // transition or navigation happens.
        val holder = binding.mainRecyclerView.findViewHolderForAdapterPosition(position + 1)
        if (holder is MyRecentContentViewHolder) {
            val targetView = (holder.binding as MypageItemContentRecentViewBinding).contentImageView
            val parent = binding.root.findViewById<ViewGroup>(R.id.previewContainer) ?: return
            val animation = binding.root.findViewById<GroupAnimation>(R.id.mainHeaderGroup)
            // Starts an animation from the tapped cover image into the preview container, and
            // opens HomeActivity only when that enter transition ends.
            HomeWebtoonTransitionManager.getInstance().enterTransition(
                this,
                info.transitionInfoContentId,
                parent,
                info.transitionInfoBackgroundImageUrl,
                info.transitionInfoBackgroundColor,
                targetView,
                animation,
                object : HomeWebtoonTransitionManager.TransitionListener {
                    override fun updateOnAnimation(progressRatio: Float) {}

                    override fun onEnterTransitionEnd(currentWebtoonId: String, webtoonId: String?, layoutType: Int) {
                        HomeActivity.startActivity(
                                this@MyRecentEditDialogFragment,
                            info
                        )
                    }

                    // Passes the four corner points of the clip as x and y pairs to the image
                    // view.
                    override fun applySpecificPath(clipImageView: ClipPathImageView, top: Float, left: Float, removeY: Float) {
                        val right = targetView.measuredWidth + top
                        clipImageView.setImageShowNodes(floatArrayOf(top, left, top, removeY, right, removeY, right, left))
                    }

                    override fun onExitTransitionEnd() {}
                }
            )
        }
    }

    companion object {
        private const val KEY_IS_EDIT_MODE = "KEY_IS_EDIT_MODE"

        const val TAG = "MyRecentEditDialogFragment"

        /**
         * The edit-mode flag goes into the arguments bundle, not straight into a field, so that
         * onCreate reads it from there.
         */
        fun newInstance(isEditMode: Boolean = false): MyRecentEditDialogFragment {
            val fragment = MyRecentEditDialogFragment()
            val args = Bundle()
            args.putBoolean(KEY_IS_EDIT_MODE, isEditMode)
            fragment.arguments = args
            return fragment
        }
    }
}
