/*
 * Shows a title's episodes through HomeEpisodeViewModel and gates reading and downloading through
 * PassViewModel. A tap sends PassIntent.CheckForViewer, and passCallback either opens
 * ViewerActivity or, for a download pass, readies that episode. A download goes through steps: the
 * episode key is put in readiedDownloads, DownloadReady or DownloadClick is sent, and when a later
 * download-state list shows that key as AWAITING_DOWNLOAD, render sends DownloadStart and drops
 * the key. Most failures and refusals end in DownloadResetAction. The content id must be in the
 * arguments by onCreate, or creation throws.
 */
package com.obnevik.kakaowebtoon.app.home.episode

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.jalvania.kakaowebtoon.databinding.HomeEpisodeFragmentBinding
import com.obnevik.kakaowebtoon.app.base.BaseFlowViewModelFragment
import com.obnevik.kakaowebtoon.app.home.HomeEpisodeClickHolder
import com.obnevik.kakaowebtoon.app.home.webtoon.HomeWebtoonViewControlListener
import com.obnevik.kakaowebtoon.app.login.LoginPopupDialogFragment
import com.obnevik.kakaowebtoon.app.menu.setting.SettingActivity
import com.obnevik.kakaowebtoon.app.pass.PassRenderer
import com.obnevik.kakaowebtoon.app.pass.observePassViewState
import com.obnevik.kakaowebtoon.app.util.PopupHelper
import com.obnevik.kakaowebtoon.app.viewer.ViewerActivity
import com.obnevik.kakaowebtoon.app.web.WebBrowserActivity
import com.obnevik.kakaowebtoon.customview.widget.snackbar.CustomToastColorType
import com.obnevik.kakaowebtoon.customview.widget.snackbar.CustomToastView
import com.obnevik.kakaowebtoon.env.R
import com.obnevik.kakaowebtoon.env.common.KWAppVersion
import com.obnevik.kakaowebtoon.env.common.KWUrl
import com.obnevik.kakaowebtoon.framework.constants.ErrorConstants
import com.obnevik.kakaowebtoon.framework.constants.HomeEpisodeShowType
import com.obnevik.kakaowebtoon.framework.event.EventBus
import com.obnevik.kakaowebtoon.framework.pass.PassAction
import com.obnevik.kakaowebtoon.framework.pass.PassIntent
import com.obnevik.kakaowebtoon.framework.pass.PassModel
import com.obnevik.kakaowebtoon.framework.pass.PassViewModel
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.framework.repository.home.download.EpisodeDownloadStatus
import com.obnevik.kakaowebtoon.framework.repository.home.episode.HomeEpisodeViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.home.episode.HomeEpisodeIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.home.episode.HomeEpisodeViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.home.episode.HomeEpisodeViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.home.episode.HomeEpisodeViewState.UiState
import com.obnevik.kakaowebtoon.util.DeviceInfoUtil
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import com.obnevik.kakaowebtoon.framework.viewmodel.observe
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * The episode list tab of a title's home. A tap on an episode runs the pass check and, when it
 * passes, opens the viewer.
 */
class HomeEpisodeFragment :
    BaseFlowViewModelFragment<HomeEpisodeViewData, HomeEpisodeViewModel, HomeEpisodeFragmentBinding>(),
    HomeEpisodeClickHolder {

    companion object {
        const val TAG = "HomeEpisodeFragment"
        private const val SPAN_SIZE = 3
        private const val SECTION = "content_home"

        /**
         * The id is kept as a String; paths that need a number parse it and stop without doing
         * anything when it is not numeric.
         */
        fun newInstance(contentId: String): HomeEpisodeFragment {
            return HomeEpisodeFragment().apply {
                arguments = Bundle().apply { putString("key.webtoon.id", contentId) }
            }
        }
    }

    /**
     * Replaced in onCreate; toLongOrNull on the placeholder gives null, so pass paths would stop.
     */
    var contentId: String = "invalid id"
        private set

    /**
     * Read through CommonPref.get() on every access rather than held.
     */
    val pref: CommonPref
        get() = CommonPref.get()

    /**
     * Built on first use with this fragment, and the result is cast to PassViewModel.
     */
    val passViewModel: PassViewModel by lazy { PassViewModelProvider(this, null, null)() as PassViewModel }

    private var episodeAdapter: HomeEpisodeAdapter? = null

    /** Episodes handed to the download queue: each starts once the list shows it awaiting download. */
    private val readiedDownloads = HashSet<String>()

    /**
     * Null unless the parent fragment implements HomeWebtoonViewControlListener; then the
     * background colour falls back to 0 and the download title to an empty string.
     */
    private val webtoonViewController: HomeWebtoonViewControlListener?
        get() = parentFragment as? HomeWebtoonViewControlListener

    private val passCallback = object : PassRenderer.SimplePassCallBack(this) {
        override fun loadDataForPass(requestData: PassModel.PassRequestData) {
            passViewModel.sendIntent(PassIntent.DataLoadAfterUseTicket(requestData))
        }

        // Does nothing without an action or with a non-numeric contentId. The answer goes to the
        // action first; a refusal of a download then sends DownloadReset for that episode if it is
        // still in the shown list.
        override fun showAllowMobileNetworkDialog(episodeId: Long, action: PassAction?) {
            action ?: return
            val seriesId = contentId.toLongOrNull() ?: return
            val agree = ShowAllowMobileNetworkDialogAction(action, this@HomeEpisodeFragment, seriesId, episodeId)
            showConfirmDialog(getString(R.string.contenthome_wifi_popup), null) {
                agree(it)
                // a refused download comes back downloadable
                if (!it && action is PassAction.HomeEpisodeDownload) episodeOf(episodeId)?.let { info -> vm.sendIntent(HomeEpisodeIntent.DownloadReset(contentId, info)) }
            }
        }

        override fun showViewer(passResultData: PassModel.PassResultData, message: String?) {
            // a pass for a download goes on with that episode's download, not the viewer
            if (passResultData.passAction is PassAction.HomeEpisodeDownload) {
                episodeOf(passResultData.episodeInfo.episodeId)?.let { readyDownload(it) }
                return
            }
            // A null or empty message shows no toast; the viewer opens either way.
            if (!message.isNullOrEmpty()) {
                CustomToastView.showAtMiddle(context, message, CustomToastColorType.BLACK_BG)
            }
            ViewerActivity.startActivity(this@HomeEpisodeFragment, passResultData.episodeInfo.episodeId.toString(), false)
        }

        override fun adultVerificationDone(contentId: Long, episodeId: Long) {
            // After adult verification the check runs again as a plain episode click, for the ids
            // the callback was given.
            passViewModel.sendIntent(PassIntent.CheckForViewer(PassAction.HomeEpisodeClick(), contentId, episodeId))
        }
    }

    override fun getLayoutResId(): Int = com.jalvania.kakaowebtoon.R.layout.home_episode_fragment

    override fun initViewModel(): HomeEpisodeViewModel = getViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument throws WebtoonException, so the fragment is meant to be made through
        // newInstance.
        contentId = arguments?.getString("key.webtoon.id") ?: throw WebtoonException("invalid id")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter is built for each view with the view's lifecycle, and the saved show type
        // picks the mode: e.g. a pref equal to HomeEpisodeShowType.Linear.ordinal starts in list
        // mode, any other value in grid mode.
        val adapter = HomeEpisodeAdapter(SPAN_SIZE, this, viewLifecycleOwner.lifecycle).also {
            it.isListType = pref.homeEpisodeShowType == HomeEpisodeShowType.Linear.ordinal
            it.setBackgroundColor(webtoonViewController?.bgColor ?: 0)
        }
        episodeAdapter = adapter
        binding?.episodeList?.run {
            layoutManager = GridLayoutManager(context, SPAN_SIZE).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // a list row spans the whole width; a grid keeps the adapter's spans
                    override fun getSpanSize(position: Int): Int = if (adapter.isListType) SPAN_SIZE else adapter.getItemColumnSpan(position)
                }
            }
            this.adapter = adapter
        }

        // Events are collected in the fragment's lifecycleScope, while the view states below are
        // observed with viewLifecycleOwner.
        bindEvent()
        val renderer = HomeEpisodeRenderer(this)
        // The renderer is built with this fragment and gets each state that casts to
        // HomeEpisodeViewState; other values are dropped.
        vm.viewState.observe(viewLifecycleOwner) { (it as? HomeEpisodeViewState)?.let(renderer) }
        passViewModel.viewState.observePassViewState(viewLifecycleOwner, passCallback)

        // The first load of the view is sent with true.
        vm.sendIntent(HomeEpisodeIntent.LoadEpisodeListData(true, contentId))
    }

    override fun onDestroyView() {
        // With the adapter cleared, render returns at once until the next view builds a new one.
        episodeAdapter = null
        super.onDestroyView()
    }

    fun render(state: HomeEpisodeViewState?) {
        state ?: return
        val adapter = episodeAdapter ?: return
        when (state.uiState) {
            UiState.UI_DATA_CHANGED_EPISODE_LIST,
            UiState.UI_DATA_DOWNLOAD_START -> adapter.submitList(state.episodeList)
            UiState.UI_DATA_CHANGED_DOWNLOAD_STATE -> {
                adapter.submitList(state.episodeList)
                // An episode handed to the queue that reached AWAITING_DOWNLOAD is started from here.
                state.episodeList?.filterIsInstance<HomeEpisodeViewData.EpisodeInfo>()?.forEach {
                    // remove returns true only when the key was waiting, so each readied episode
                    // starts once: e.g. key k is readied, a list showing k as AWAITING_DOWNLOAD
                    // sends DownloadStart and drops k, and a later list with k still awaiting
                    // sends nothing.
                    if (it.downloadStatus == EpisodeDownloadStatus.AWAITING_DOWNLOAD && readiedDownloads.remove(it.dataSourceKey)) {
                        // The title comes from the parent controller, or is empty without one.
                        vm.sendIntent(HomeEpisodeIntent.DownloadStart(contentId, it, webtoonViewController?.contentTitle ?: ""))
                    }
                }
            }
            UiState.UI_DATA_UPDATED_EPISODE_LIST_NO_ANIMATION,
            UiState.UI_DATA_UPDATED_EPISODE_LIST_CLICK_SORT -> adapter.submitListControl(state.episodeList, true)
            UiState.UI_EPISODE_SHOW_TYPE_GRID -> {
                // The mode is saved before the adapter changes, so the next view opens in the same
                // mode.
                pref.homeEpisodeShowType = HomeEpisodeShowType.Grid.ordinal
                adapter.applyTypeChange(state.episodeList ?: emptyList(), false)
            }
            UiState.UI_EPISODE_SHOW_TYPE_LIST -> {
                pref.homeEpisodeShowType = HomeEpisodeShowType.Linear.ordinal
                adapter.applyTypeChange(state.episodeList ?: emptyList(), true)
            }
            UiState.UI_DATA_CHANGED_EPISODE_DOWNLOAD_PROGRESS -> {
                // Progress updates change one episode's progress instead of submitting the whole
                // list.
                adapter.updateEpisodeDownloadProgress(state.episodeInfo, state.progress)
            }
            UiState.UI_DATA_CHANGED_DOWNLOAD_STATE_FAILURE,
            UiState.UI_DATA_DOWNLOAD_FAILURE -> DownloadResetAction(state, this).invoke()
            UiState.UI_DATA_MOBILE_DATA -> {
                val episodeInfo = state.episodeInfo ?: return
                // A mobile-data warning for a download reuses the pass dialog with a new
                // HomeEpisodeDownload action, so a refusal there also resets the episode.
                passCallback.showAllowMobileNetworkDialog(episodeInfo.getEpisodeId(), PassAction.HomeEpisodeDownload())
            }
            UiState.UI_DATA_CHECK_FOR_VIEWER -> {
                val action = state.passAction ?: return
                // The pass check is started here with the action and ids carried by the state.
                passViewModel.sendIntent(PassIntent.CheckForViewer(action, state.contentId, state.episodeId))
            }
            UiState.UI_NEED_LOGIN,
            UiState.UI_FAIL_TO_DOWNLOAD -> LoginPopupDialogFragment.show(childFragmentManager)
            UiState.UI_SHOW_GUIDE_DEVICE_NOT_REGISTERED -> {
                val episodeInfo = state.episodeInfo ?: return
                // Confirming registers this device for the episode with the app id, model name and
                // OS name; the other choice runs DownloadResetAction.
                PopupHelper.showRegisterDevicePopup(childFragmentManager, contentId, SECTION, SECTION, {
                    vm.sendIntent(HomeEpisodeIntent.RegisterDevice(KWAppVersion.appId, DeviceInfoUtil.getDeviceModelName(), DeviceInfoUtil.getOsName(), episodeInfo))
                }, DownloadResetAction(state, this))
            }
            UiState.UI_SHOW_GUIDE_DEVICE_CHANGE -> {
                PopupHelper.showChangeDevicePopup(childFragmentManager, contentId, SECTION, SECTION, {
                    // Opening settings also resets the episode, since the download does not go on
                    // from here.
                    SettingActivity.startActivity(activity, Intent(context, SettingActivity::class.java).putExtra("key.tag", TAG))
                    DownloadResetAction(state, this).invoke()
                }, DownloadResetAction(state, this))
            }
            UiState.UI_SHOW_REGISTER_DEVICE_FAILURE -> {
                CustomToastView.showAtMiddle(context, R.string.settings_device_register_impossible_exceed_popup_title)
                // The toast is shown first, then the episode is reset.
                DownloadResetAction(state, this).invoke()
            }
            // the device is registered now: the download the reader asked for goes on
            UiState.UI_SHOW_REGISTER_DEVICE_SUCCESS -> state.episodeInfo?.let { readyDownload(it) }
            UiState.UI_REGISTER_FAIL -> {
                // BAD_REQUEST gets its own toast; any other or missing error code gets the general
                // failure toast. The episode is reset in both cases.
                CustomToastView.showAtMiddle(context, when (state.errorInfo?.errorCode) {
                    ErrorConstants.BAD_REQUEST.errorCode -> R.string.settings_device_registered_toast
                    else -> R.string.settings_device_register_fail_toast
                })
                DownloadResetAction(state, this).invoke()
            }
            // The no-space popup resets the episode through its callback.
            UiState.UI_DATA_NO_SPACE -> PopupHelper.noSpacePopup(childFragmentManager, contentId, SECTION, SECTION) { DownloadResetAction(state, this).invoke() }
            UiState.UI_DATA_UNKNOWN_DEVICE -> {
                val episodeInfo = state.episodeInfo ?: return
                // An unknown device sends DownloadFail for the episode rather than a reset.
                vm.sendIntent(HomeEpisodeIntent.DownloadFail(contentId, episodeInfo))
            }
            UiState.UI_FAIL_TO_SERVER -> {
                // The server error toast is shown whatever the download status is.
                CustomToastView.showAtMiddle(context, R.string.error_server_toast)
                // a download that failed to start comes back downloadable, so that it can be tried again
                if (state.episodeInfo?.downloadStatus == EpisodeDownloadStatus.DOWNLOADABLE) DownloadResetAction(state, this).invoke()
            }
            else -> {}
        }
    }

    /**
     * Looks the episode up in the adapter's current list; null when the view has gone or the id is
     * not shown.
     */
    private fun episodeOf(episodeId: Long): HomeEpisodeViewData.EpisodeInfo? =
        episodeAdapter?.currentList?.filterIsInstance<HomeEpisodeViewData.EpisodeInfo>()?.find { it.getEpisodeId() == episodeId }

    private fun readyDownload(episodeInfo: HomeEpisodeViewData.EpisodeInfo) {
        // The key goes in before DownloadReady is sent, so any state that comes back afterwards
        // finds it waiting.
        readiedDownloads.add(episodeInfo.dataSourceKey)
        vm.sendIntent(HomeEpisodeIntent.DownloadReady(contentId, episodeInfo))
    }

    /**
     * Each event about this title reloads the list, so tickets, reads and downloads show at once.
     */
    private fun bindEvent() {
        // Every flow reads EventBus.events, and each handler is built with null and this fragment.
        // Flows that can yield null skip the handler for that value.
        val events = EventBus.events
        val loginResult = HomeEpisodeLoginResultHandler(null, this)
        HomeEpisodeLoginResultFlow(events).onEach { loginResult(it ?: return@onEach) }.launchIn(lifecycleScope)
        val ticketCount = RefreshTicketCountHandler(null, this)
        RefreshTicketCountFlow(events).onEach { ticketCount(it) }.launchIn(lifecycleScope)
        val giftTicket = HomeEpisodeGiftTicketReceiveHandler(null, this)
        HomeEpisodeGiftTicketReceiveFlow(events).onEach { giftTicket(it) }.launchIn(lifecycleScope)
        val listRefresh = HomeEpisodeListRefreshHandler(null, this)
        HomeEpisodeListRefreshFlow(events).onEach { listRefresh(it ?: return@onEach) }.launchIn(lifecycleScope)
        val ticketCancel = TicketCancelSuccessHandler(null, this)
        TicketCancelSuccessFlow(events).onEach { ticketCancel.handle(it ?: return@onEach) }.launchIn(lifecycleScope)
        val ticketPurchase = TicketPurchaseResultHandler(null, this)
        TicketPurchaseResultFlow(events).onEach { ticketPurchase.handle(it ?: return@onEach) }.launchIn(lifecycleScope)
        val showListType = HomeEpisodeShowListTypeHandler(null, this)
        HomeEpisodeShowListTypeFlow(events).onEach { showListType(it) }.launchIn(lifecycleScope)
        // Downloads of the alive preview are followed elsewhere.
        val download = EpisodeDownloadHandler(null, this)
        EpisodeDownloadFlow(events).onEach { download(it) }.launchIn(lifecycleScope)
    }

    /**
     * Background downloads need the app to be left out of battery optimisation; the system asks
     * the user once.
     */
    @SuppressLint("BatteryLife")
    fun requestBatteryOptimizationIgnore() {
        // Returns without a context, without a PowerManager, or when the app is already exempt, so
        // the system screen opens only when needed.
        val context = context ?: return
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as? PowerManager ?: return
        if (powerManager.isIgnoringBatteryOptimizations(context.packageName)) return
        startActivity(
            Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.parse("package:${context.packageName}"))
        )
    }

    override fun onEpisodeClick(episodeInfo: HomeEpisodeViewData.EpisodeInfo) {
        val seriesId = contentId.toLongOrNull() ?: return
        passViewModel.sendIntent(PassIntent.CheckForViewer(PassAction.HomeEpisodeClick(), seriesId, episodeInfo.getEpisodeId()))
    }

    override fun onEpisodeDownloadClick(episodeInfo: HomeEpisodeViewData.EpisodeInfo) {
        // The background-download popup runs only while isShowBackgroundDownloadPopup is false;
        // the download goes on either way.
        if (!pref.isShowBackgroundDownloadPopup) EpisodeDownloadClickAction(this).invoke()
        // The key is added before DownloadClick is sent, so a later AWAITING_DOWNLOAD state for
        // this episode starts its download in render.
        readiedDownloads.add(episodeInfo.dataSourceKey)
        vm.sendIntent(HomeEpisodeIntent.DownloadClick(episodeInfo))
    }

    override fun onEpisodeNoticeClick(productId: Long) {
        WebBrowserActivity.startActivity(activity, KWUrl.urlContentNotice(productId), null, true)
    }

    override fun onEpisodeGoTopClick() {
        binding?.episodeList?.scrollToPosition(0)
        // The parent's app bar is expanded as well, if a controller is present.
        webtoonViewController?.expandAppBar()
    }

    override fun onFilterTypeClick(showType: HomeEpisodeShowType) {
        vm.sendIntent(HomeEpisodeIntent.ChangeEpisodeShowType(contentId, showType))
    }

    override fun onFilterSortClick(sortType: HomeEpisodeViewModel.SortType) {
        // The toggle runs before the load, so the new list comes in the flipped order; the
        // sortType argument is not read.
        vm.sortTypeToggle()
        vm.sendIntent(HomeEpisodeIntent.LoadEpisodeListDataForSort(true, contentId, isClickSortButton = true))
    }

    override fun onAliveClick(aliveInfo: HomeEpisodeViewData.AliveInfo) {
        // The alive item is passed to the view model as it is.
        vm.sendIntent(HomeEpisodeIntent.AliveShow(aliveInfo))
    }
}
