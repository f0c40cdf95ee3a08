/*
 * A full-screen dialog of actions for one webtoon: share, clear read history, open the notice,
 * request a download and view ticket history. newInstance packs the arguments, and onCreate reads
 * them back before any view exists. Each click logs a user event, then either acts at once or
 * sends an intent to the view model. The view model answers through viewState, which render turns
 * into UI changes. The optional ResultReceiver tells the caller about a download choice and about
 * every dismissal.
 */
package com.obnevik.kakaowebtoon.app.home.more

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.ResultReceiver
import android.view.View
import androidx.core.os.BundleCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.HomeMoreFragmentBinding
import com.obnevik.kakaowebtoon.app.base.BaseViewModelDialogFragment
import com.obnevik.kakaowebtoon.app.home.HomeActivity
import com.obnevik.kakaowebtoon.app.home.more.ticket.HomeTicketHistoryActivity
import com.obnevik.kakaowebtoon.app.login.LoginPopupDialogFragment
import com.obnevik.kakaowebtoon.app.web.WebBrowserActivity
import com.obnevik.kakaowebtoon.customview.widget.snackbar.CustomToastView
import com.obnevik.kakaowebtoon.env.R as EnvR
import com.obnevik.kakaowebtoon.env.common.KWHostInfo
import com.obnevik.kakaowebtoon.env.common.KWUrl
import com.obnevik.kakaowebtoon.framework.bi.UserEventLog
import com.obnevik.kakaowebtoon.framework.bi.UserEventMeta
import com.obnevik.kakaowebtoon.framework.event.EventBus
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.repository.home.more.HomeMoreViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.home.more.HomeMoreIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.home.more.HomeMoreViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.home.more.HomeMoreViewState
import com.obnevik.kakaowebtoon.util.ShareUtils
import com.obnevik.kakaowebtoon.util.UiUtils
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import com.obnevik.kakaowebtoon.util.getColorFromId
import com.obnevik.kakaowebtoon.util.setMaxWidthPadding
import java.net.URLEncoder
import org.koin.androidx.viewmodel.ext.android.getViewModel

class HomeMoreFragment : BaseViewModelDialogFragment<HomeMoreViewData, HomeMoreViewModel, HomeMoreFragmentBinding>() {
    override fun getLayoutResId() = R.layout.home_more_fragment

    companion object {
        const val TAG = "HomeMoreFragment"
        /**
         * The bundle keys here must match those read in onCreate; a null receiver is stored as a
         * null parcelable, and then no results are sent.
         */
        fun newInstance(
            webtoonId: String,
            webtoonTitle: String,
            webtoonSeoId: String,
            isStopSelling: Boolean = false,
            clickedPageName: String,
            receiver: ResultReceiver? = null
        ): HomeMoreFragment {
            return HomeMoreFragment().apply {
                val bundle = Bundle()
                bundle.putString("key.webtoon.id", webtoonId)
                bundle.putString("key.webtoon.title", webtoonTitle)
                bundle.putString("key.webtoon.seo.id", webtoonSeoId)
                bundle.putBoolean("key.webtoon.stop.selling", isStopSelling)
                bundle.putString("key.webtoon.clicked.page.name", clickedPageName)
                bundle.putParcelable("args.dialog.click.receiver", receiver)
                arguments = bundle
            }
        }
    }

    private var clickReceiver: ResultReceiver? = null

    private var isStopSelling: Boolean = false
    /**
     * These placeholders survive only if arguments is null, because onCreate then skips reading
     * them.
     */
    private var contentId = "invalid id"
    private var webtoonTitle = "invalid title"
    private var webtoonSeoId = "invalid seo id"
    private var clickedPageName = "invalid page name"

    override fun initViewModel() = getViewModel<HomeMoreViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.dialogFullscreen)

        // A missing string key throws WebtoonException, while a missing stop-selling flag reads as
        // false through getBoolean's default.
        arguments?.apply {
            contentId = getString("key.webtoon.id") ?: throw WebtoonException("invalid id")
            webtoonTitle = getString("key.webtoon.title") ?: throw WebtoonException("invalid Title")
            webtoonSeoId = getString("key.webtoon.seo.id") ?: throw WebtoonException("invalid seo id")
            clickedPageName = getString("key.webtoon.clicked.page.name") ?: throw WebtoonException("invalid page name")
            clickReceiver = BundleCompat.getParcelable(
                this, "args.dialog.click.receiver", ResultReceiver::class.java
            )
            isStopSelling = getBoolean("key.webtoon.stop.selling")
        }
    }

    /**
     * Back press dismisses only while the fragment is added and its state not yet saved, since
     * DialogFragment rejects a dismiss after onSaveInstanceState.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = object : Dialog(requireContext(), theme) {
        override fun onBackPressed() {
            if (isAdded && !isStateSaved) {
                dismiss()
            }
        }
    }

    /**
     * RESULT_OK goes out on any dismissal, so a download click delivers RESULT_DOWNLOAD first and
     * then RESULT_OK.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        clickReceiver?.send(Activity.RESULT_OK, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returns early when no binding is available, so none of the listeners below are attached.
        val binding = binding ?: return

        dialog?.window?.apply {
            setDimAmount(0.7f)
            statusBarColor = Color.TRANSPARENT
            // Match the navigation bar to the background color
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                navigationBarColor = resources.getColorFromId(EnvR.color.background)
            }
        }

        // States of any other type cast to null, and render ignores them.
        vm.viewState.observe(viewLifecycleOwner) {
            render(it as? HomeMoreViewState)
        }

        // When the webtoon is marked as stop-selling, the bottom layout is hidden.
        binding.moreBottomLayout.isGone = isStopSelling
        binding.moreContentLayout.setMaxWidthPadding()

        binding.shareButton.setOnClickListener {
            // Clicks that checkDoubleClick flags as repeats are dropped, so the event is logged
            // and acted on once.
            if (!UiUtils.checkDoubleClick()) {
                UserEventLog.event(
                    "content_home",
                    clickedPageName,
                    "popup_content_share",
                    UserEventMeta(contentId = contentId, sourceType = "popup", position = "content_more"),
                    action = "click"
                )

                // For example, contentId "123" and seo id "my title" give
                // "<server>/content/my+title/123", because URLEncoder encodes a space as '+'.
                val shareUrl = KWHostInfo.getWebViewServer().plus("/content/").plus(
                    URLEncoder.encode(webtoonSeoId, "UTF-8")
                ).plus("/").plus(contentId)
                activity?.let {
                    ShareUtils.shareWebtoonCollection(it, webtoonTitle, shareUrl)
                }
                dismiss()
            }
        }

        binding.clearHistoryButton.setOnClickListener {
            if (!UiUtils.checkDoubleClick()) {
                UserEventLog.event(
                    "content_home",
                    clickedPageName,
                    "popup_clear_read_history",
                    UserEventMeta(contentId = contentId, sourceType = "popup", position = "content_more"),
                    action = "click"
                )

                // The dialog stays open here; it closes only when render receives
                // UI_READ_HISTORY_DELETED.
                vm.sendIntent(HomeMoreIntent.DeleteAllReadHistory(contentId))
            }
        }

        binding.noticeButtonLayout.setOnClickListener {
            if (!UiUtils.checkDoubleClick()) {
                UserEventLog.event(
                    "content_home",
                    clickedPageName,
                    "popup_content_notice",
                    UserEventMeta(contentId = contentId, sourceType = "popup", position = "content_more"),
                    action = "click"
                )

                // contentId must be numeric, because toLong throws NumberFormatException
                // otherwise.
                context?.let {
                    WebBrowserActivity.startActivity(
                        activity, KWUrl.urlContentNotice(contentId.toLong()), null, true
                    )
                }

                dismiss()
            }
        }

        binding.downloadButton.setOnClickListener {
            if (!UiUtils.checkDoubleClick()) {
                UserEventLog.event(
                    "content_home",
                    clickedPageName,
                    "popup_episode_download",
                    UserEventMeta(contentId = contentId, sourceType = "popup", position = "content_more"),
                    action = "click"
                )

                // Result code telling the caller that download was chosen
                clickReceiver?.send(HomeActivity.RESULT_DOWNLOAD, null)
                dismiss()
            }
        }

        binding.ticketHistoryButtonLayout.setOnClickListener {
            if (!UiUtils.checkDoubleClick()) {
                UserEventLog.event(
                    "content_home",
                    clickedPageName,
                    "popup_ticket_history",
                    UserEventMeta(contentId = contentId, sourceType = "popup", position = "content_more"),
                    action = "click"
                )

                // The view model replies with UI_NEED_LOGIN or UI_ALREADY_LOGIN, and render
                // handles both.
                vm.sendIntent(HomeMoreIntent.CheckLogin)
            }
        }

        binding.closeButton.setOnClickListener {
            if(isAdded && !isStateSaved) {
                dismiss()
            }
        }

        // Tapping the content area itself dismisses the dialog, the same as tapping outside the
        // panel.
        binding.moreContentLayout.setOnClickListener {
            if(isAdded && !isStateSaved) {
                dismiss()
            }
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // LoadData is requested each time the view state is restored, so each new view reloads the
        // red-dot and read-history state.
        vm.sendIntent(HomeMoreIntent.LoadData(true, contentId))
    }

    fun render(viewState: HomeMoreViewState?) {
        viewState ?: return
        val binding = binding ?: return

        // States not listed here, including loading or error states if any exist, fall through to
        // the empty else branch.
        when (viewState.uiState) {
            HomeMoreViewState.UiState.UI_DATA_CHANGED -> {
                viewState.data?.apply {
                    if (isNotEmpty()) {
                        // Only the first item's isRedDot is used; an empty or null list leaves the
                        // dot as it was.
                        binding.noticeRedDot.isVisible = get(0).isRedDot
                    }
                }
            }
            HomeMoreViewState.UiState.UI_HAD_A_READ_HISTORY -> {
                // The clear-history button is enabled or disabled to match whether a read history
                // exists.
                binding.clearHistoryButton.isEnabled = true
            }
            HomeMoreViewState.UiState.UI_EMPTY_READ_HISTORY -> {
                binding.clearHistoryButton.isEnabled = false
            }
            HomeMoreViewState.UiState.UI_READ_HISTORY_DELETED -> {
                // Both events are posted even if the fragment is no longer added; only the toast
                // and the dismiss check the fragment's state.
                EventBus.post(KWEvent.HomeShowFirstPreview(contentId))
                EventBus.post(KWEvent.HomeEpisodeListRefresh(contentId))

                if(isAdded && !isStateSaved) {
                    CustomToastView.showAtMiddle(
                        context, EnvR.string.contenthome_sidemenu_clearhistory_deleted
                    )
                    dismiss()
                }
            }
            HomeMoreViewState.UiState.UI_NEED_LOGIN -> {
                // The login popup is shown as a child of this dialog, so this dialog stays open
                // behind it.
                LoginPopupDialogFragment.show(childFragmentManager)
            }
            HomeMoreViewState.UiState.UI_ALREADY_LOGIN -> {
                // The dialog is dismissed before the ticket history screen starts, so the caller's
                // receiver gets RESULT_OK for this path too.
                dismiss()
                HomeTicketHistoryActivity.startActivity(activity, contentId, webtoonTitle)
            }
            else -> {

            }
        }
    }
}
