package com.obnevik.kakaowebtoon.app.home.episode

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.jalvania.kakaowebtoon.databinding.HomeEpisodeFragmentBinding
import com.obnevik.kakaowebtoon.app.base.BaseFlowViewModelFragment
import com.obnevik.kakaowebtoon.app.home.HomeEpisodeClickHolder
import com.obnevik.kakaowebtoon.app.home.webtoon.HomeWebtoonViewControlListener
import com.obnevik.kakaowebtoon.app.login.LoginPopupDialogFragment
import com.obnevik.kakaowebtoon.app.pass.PassRenderer
import com.obnevik.kakaowebtoon.app.pass.observePassViewState
import com.obnevik.kakaowebtoon.app.viewer.ViewerActivity
import com.obnevik.kakaowebtoon.app.web.WebBrowserActivity
import com.obnevik.kakaowebtoon.customview.widget.snackbar.CustomToastColorType
import com.obnevik.kakaowebtoon.customview.widget.snackbar.CustomToastView
import com.obnevik.kakaowebtoon.env.R
import com.obnevik.kakaowebtoon.env.common.KWUrl
import com.obnevik.kakaowebtoon.framework.constants.HomeEpisodeShowType
import com.obnevik.kakaowebtoon.framework.constants.LoginResultEventType
import com.obnevik.kakaowebtoon.framework.constants.TicketPurchaseResultEventType
import com.obnevik.kakaowebtoon.framework.event.EventBus.eventReceive
import com.obnevik.kakaowebtoon.framework.event.KWEvent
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
import com.obnevik.kakaowebtoon.framework.viewmodel.home.more.ticket.EnterType
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import com.obnevik.kakaowebtoon.framework.viewmodel.observe
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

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

        fun newInstance(contentId: String): HomeEpisodeFragment {
            return HomeEpisodeFragment().apply {
                arguments = Bundle().apply { putString("key.webtoon.id", contentId) }
            }
        }
    }

    var contentId: String = "invalid id"
        private set

    val pref: CommonPref
        get() = CommonPref.get()

    val passViewModel: PassViewModel by viewModel()

    private var episodeAdapter: HomeEpisodeAdapter? = null

    private val webtoonViewController: HomeWebtoonViewControlListener?
        get() = parentFragment as? HomeWebtoonViewControlListener

    private val passCallback = object : PassRenderer.SimplePassCallBack(this) {
        override fun loadDataForPass(requestData: PassModel.PassRequestData) {
            passViewModel.sendIntent(PassIntent.DataLoadAfterUseTicket(requestData))
        }

        override fun showAllowMobileNetworkDialog(episodeId: Long, action: PassAction?) {
            action ?: return
            val seriesId = contentId.toLongOrNull() ?: return
            val agree = ShowAllowMobileNetworkDialogAction(action, this@HomeEpisodeFragment, seriesId, episodeId)
            showConfirmDialog(getString(R.string.contenthome_wifi_popup), null) { agree(it) }
        }

        override fun showViewer(passResultData: PassModel.PassResultData, message: String?) {
            if (!message.isNullOrEmpty()) {
                CustomToastView.showAtMiddle(context, message, CustomToastColorType.BLACK_BG)
            }
            ViewerActivity.startActivity(this@HomeEpisodeFragment, passResultData.episodeInfo.episodeId.toString(), false)
        }

        override fun adultVerificationDone(contentId: Long, episodeId: Long) {
            passViewModel.sendIntent(PassIntent.CheckForViewer(PassAction.HomeEpisodeClick(), contentId, episodeId))
        }
    }

    override fun getLayoutResId(): Int = com.jalvania.kakaowebtoon.R.layout.home_episode_fragment

    override fun initViewModel(): HomeEpisodeViewModel = getViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        contentId = arguments?.getString("key.webtoon.id") ?: throw WebtoonException("invalid id")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapter = HomeEpisodeAdapter(SPAN_SIZE, this, viewLifecycleOwner.lifecycle).also {
            it.isListType = pref.homeEpisodeShowType == HomeEpisodeShowType.Linear.ordinal
            it.setBackgroundColor(webtoonViewController?.bgColor ?: 0)
        }
        episodeAdapter = adapter
        binding?.episodeList?.run {
            layoutManager = GridLayoutManager(context, SPAN_SIZE).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int = adapter.getItemColumnSpan(position)
                }
            }
            this.adapter = adapter
        }

        bindEvent()
        vm.viewState.observe(viewLifecycleOwner) { render(it as? HomeEpisodeViewState) }
        passViewModel.viewState.observePassViewState(viewLifecycleOwner, passCallback)

        vm.sendIntent(HomeEpisodeIntent.LoadEpisodeListData(true, contentId))
    }

    override fun onDestroyView() {
        episodeAdapter = null
        super.onDestroyView()
    }

    fun render(state: HomeEpisodeViewState?) {
        state ?: return
        val adapter = episodeAdapter ?: return
        when (state.uiState) {
            UiState.UI_DATA_CHANGED_EPISODE_LIST,
            UiState.UI_DATA_DOWNLOAD_START,
            UiState.UI_DATA_CHANGED_DOWNLOAD_STATE -> adapter.submitList(state.episodeList)
            UiState.UI_DATA_UPDATED_EPISODE_LIST_NO_ANIMATION,
            UiState.UI_DATA_UPDATED_EPISODE_LIST_CLICK_SORT -> adapter.submitListControl(state.episodeList, true)
            UiState.UI_EPISODE_SHOW_TYPE_GRID -> {
                pref.homeEpisodeShowType = HomeEpisodeShowType.Grid.ordinal
                adapter.applyTypeChange(state.episodeList ?: emptyList(), false)
            }
            UiState.UI_EPISODE_SHOW_TYPE_LIST -> {
                pref.homeEpisodeShowType = HomeEpisodeShowType.Linear.ordinal
                adapter.applyTypeChange(state.episodeList ?: emptyList(), true)
            }
            UiState.UI_DATA_CHANGED_EPISODE_DOWNLOAD_PROGRESS -> {
                adapter.updateEpisodeDownloadProgress(state.episodeInfo, state.progress)
            }
            UiState.UI_DATA_CHANGED_DOWNLOAD_STATE_FAILURE,
            UiState.UI_DATA_DOWNLOAD_FAILURE -> DownloadResetAction(state, this).invoke()
            UiState.UI_DATA_MOBILE_DATA -> {
                val episodeInfo = state.episodeInfo ?: return
                passCallback.showAllowMobileNetworkDialog(episodeInfo.getEpisodeId(), PassAction.HomeEpisodeDownload())
            }
            UiState.UI_DATA_CHECK_FOR_VIEWER -> {
                val action = state.passAction ?: return
                passViewModel.sendIntent(PassIntent.CheckForViewer(action, state.contentId, state.episodeId))
            }
            UiState.UI_NEED_LOGIN -> LoginPopupDialogFragment.show(childFragmentManager)
            else -> {}
        }
    }

    /**
     * Each event about this title reloads the list, so tickets, reads and downloads show at once.
     */
    private fun bindEvent() {
        eventReceive<KWEvent.LoginResultEvent> {
            when (it.loginResult) {
                LoginResultEventType.LOGIN_SUCCESS,
                LoginResultEventType.LOGOUT_SUCCESS -> reload()
                else -> {}
            }
        }
        eventReceive<KWEvent.RefreshTicketCountEvent> { if (it.contentId == contentId) reload() }
        eventReceive<KWEvent.GiftTicketReceiveEvent> { if (it.contentId == contentId) reload() }
        eventReceive<KWEvent.HomeEpisodeListRefresh> { if (it.webtoonId == contentId) reload() }
        eventReceive<KWEvent.TicketCancelSuccessEvent> { if (it.contentId == contentId) reload() }
        eventReceive<KWEvent.TicketPurchaseResultEvent> {
            if (it.ticketPurchaseResultEvent == TicketPurchaseResultEventType.TICKET_PURCHASE_SUCCESS &&
                it.contentId == contentId && it.enterType != EnterType.HOME_DOWNLOAD
            ) reload()
        }
        eventReceive<KWEvent.HomeEpisodeShowListType> {
            if (it.contentId == contentId) {
                vm.sendIntent(HomeEpisodeIntent.ChangeEpisodeShowType(contentId, HomeEpisodeShowType.Linear, false))
            }
        }
        eventReceive<KWEvent.EpisodeDownloadEvent> { event ->
            // Downloads of the alive preview are followed elsewhere.
            if (contentId != event.contentId.toString() || event.dataSourceKey.contains("AliveInfo#")) return@eventReceive
            when (event.episodeDownloadStatus) {
                EpisodeDownloadStatus.NOW_DOWNLOADING ->
                    vm.sendIntent(HomeEpisodeIntent.DownloadProgress(contentId, event.dataSourceKey, event.progress))
                EpisodeDownloadStatus.DOWNLOAD_FINISHED ->
                    vm.sendIntent(HomeEpisodeIntent.DownloadComplete(contentId, event.dataSourceKey, event.episodeId))
                EpisodeDownloadStatus.DOWNLOAD_FAILED ->
                    vm.sendIntent(HomeEpisodeIntent.DownloadFail(contentId, HomeEpisodeViewData.EpisodeInfo(event.episodeId.toString())))
                else -> {}
            }
        }
    }

    private fun reload() {
        vm.sendIntent(HomeEpisodeIntent.LoadEpisodeListDataForSort(true, contentId))
    }

    /**
     * Background downloads need the app to be left out of battery optimisation; the system asks
     * the user once.
     */
    @SuppressLint("BatteryLife")
    fun requestBatteryOptimizationIgnore() {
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
        if (!pref.isShowBackgroundDownloadPopup) EpisodeDownloadClickAction(this).invoke()
        vm.sendIntent(HomeEpisodeIntent.DownloadClick(episodeInfo))
    }

    override fun onEpisodeNoticeClick(productId: Long) {
        WebBrowserActivity.startActivity(activity, KWUrl.urlContentNotice(productId), null, true)
    }

    override fun onEpisodeGoTopClick() {
        binding?.episodeList?.scrollToPosition(0)
        webtoonViewController?.expandAppBar()
    }

    override fun onFilterTypeClick(showType: HomeEpisodeShowType) {
        vm.sendIntent(HomeEpisodeIntent.ChangeEpisodeShowType(contentId, showType))
    }

    override fun onFilterSortClick(sortType: HomeEpisodeViewModel.SortType) {
        vm.sortTypeToggle()
        vm.sendIntent(HomeEpisodeIntent.LoadEpisodeListDataForSort(true, contentId, isClickSortButton = true))
    }

    override fun onAliveClick(aliveInfo: HomeEpisodeViewData.AliveInfo) {
        vm.sendIntent(HomeEpisodeIntent.AliveShow(aliveInfo))
    }
}
