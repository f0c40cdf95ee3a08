/*
 * Shows one webtoon's episodes and alive items in a grid and moves each download through purchase,
 * login, adult check, device registration, mobile-data and storage prompts. Taps, RxBus events and
 * EpisodeDownloader progress become HomeEpisodeDownloadIntent values passed to sendIntent. Each
 * resulting view state comes back through render, which updates the adapter, opens a popup or
 * sends a follow-up intent such as DownloadReady, DownloadStart, DownloadFail or DownloadReset.
 * The webtoon id read from the arguments in onCreate is used by the handlers to filter events and
 * to tag intents and analytics. Pass-based purchases go through ViewerPassManager, which reports
 * back through viewerPassManagerCallback.
 */
package com.obnevik.kakaowebtoon.app.home.download

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager

import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.HomeEpisodeDownloadDialogFragmentBinding
import com.obnevik.kakaowebtoon.app.base.BaseViewModelDialogFragment
import com.obnevik.kakaowebtoon.app.home.TicketPurchaseActivity
import com.obnevik.kakaowebtoon.app.login.LoginAction
import com.obnevik.kakaowebtoon.app.login.LoginPopupDialogFragment
import com.obnevik.kakaowebtoon.app.login.VerificationDialogFragment
import com.obnevik.kakaowebtoon.app.menu.setting.SettingActivity
import com.obnevik.kakaowebtoon.app.popup.CommonBottomSheetCenterDialogFragment
import com.obnevik.kakaowebtoon.app.popup.HomeAliveDownloadBottomSheetDialogFragment
import com.obnevik.kakaowebtoon.app.popup.ViewerThreeButtonBottomSheetDialogFragment
import com.obnevik.kakaowebtoon.app.util.FragmentUtils
import com.obnevik.kakaowebtoon.app.util.PopupHelper
import com.obnevik.kakaowebtoon.app.util.ToastHelper
import com.obnevik.kakaowebtoon.customview.widget.snackbar.CustomToastView
import com.obnevik.kakaowebtoon.env.common.KWAppVersion
import com.obnevik.kakaowebtoon.env.util.toFileSize
import com.obnevik.kakaowebtoon.framework.bi.UserEventImpMeta
import com.obnevik.kakaowebtoon.framework.bi.UserEventLog
import com.obnevik.kakaowebtoon.framework.bi.UserEventMeta
import com.obnevik.kakaowebtoon.framework.constants.ErrorConstants
import com.obnevik.kakaowebtoon.framework.constants.LoginResultEventType
import com.obnevik.kakaowebtoon.framework.constants.TicketPurchaseResultEventType
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.download.AliveDownloadStatus
import com.obnevik.kakaowebtoon.framework.download.EpisodeDownloader
import com.obnevik.kakaowebtoon.framework.event.RxBus
import com.obnevik.kakaowebtoon.framework.event.RxEvent
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.pass.ViewerPassManager
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.framework.repository.home.download.EpisodeDownloadStatus
import com.obnevik.kakaowebtoon.framework.repository.home.download.HomeEpisodeDownloadViewData
import com.obnevik.kakaowebtoon.framework.repository.home.episode.EpisodeUseType
import com.obnevik.kakaowebtoon.framework.viewmodel.home.download.HomeEpisodeDownloadIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.home.download.HomeEpisodeDownloadViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.home.download.HomeEpisodeDownloadViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.home.more.ticket.EnterType
import com.obnevik.kakaowebtoon.log.Logger
import com.obnevik.kakaowebtoon.util.ActivityUtils
import com.obnevik.kakaowebtoon.util.DeviceInfoUtil
import com.obnevik.kakaowebtoon.util.UiUtils
import com.obnevik.kakaowebtoon.util.addTo
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Create it through newInstance so that KEY_WEBTOON_ID is in the arguments when onCreate reads it.
 */
class HomeEpisodeDownloadDialogFragment :
    BaseViewModelDialogFragment<HomeEpisodeDownloadViewData, HomeEpisodeDownloadViewModel, HomeEpisodeDownloadDialogFragmentBinding>() {

    /**
     * Created in initRecyclerView and set to null in onDestroyView, so render and the span lookup
     * reach it only through safe calls and do nothing while no view exists.
     */
    private var episodeAdapter: HomeEpisodeDownloadAdapter? = null
    override fun getLayoutResId(): Int {
        return R.layout.home_episode_download_dialog_fragment
    }

    override fun initViewModel(): HomeEpisodeDownloadViewModel =
        getViewModel<HomeEpisodeDownloadViewModel>()

    /**
     * section and page are passed to every popup helper and UserEventLog call below as well as to
     * these overrides; actionName is always empty.
     */
    override fun getSection(): String = section
    override fun getPage(): String = page
    override fun getActionName(): String = actionName

    override fun isPage(): Boolean = true

    /**
     * Replaced in onCreate from the arguments; if arguments is null the apply block is skipped and
     * this initial string stays in place.
     */
    private var webtoonId: String = "invalid id"

    private val section = "content_home"
    private val page = "content_download"
    private val actionName = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            // A bundle that lacks the key throws WebtoonException and stops creation; newInstance
            // always writes the key.
            webtoonId = getString(KEY_WEBTOON_ID) ?: throw WebtoonException("invalid id")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // The RxBus and EpisodeDownloader subscriptions are set up before the first
        // LoadEpisodeListData is sent at the end of this method.
        bindEvent()

        // 리싸이클러뷰 설정
        initRecyclerView()

        // ui 관련 라이브데이터
        vm.viewState.observe(viewLifecycleOwner, Observer { render(it) })

        // Sent last, after the adapter exists and the observer is attached. render's list branches
        // call episodeAdapter?.submitList, so a list state handled before the adapter existed
        // would be dropped; the observer is tied to viewLifecycleOwner.
        vm.sendIntent(HomeEpisodeDownloadIntent.LoadEpisodeListData(webtoonId))
    }

    /**
     * Registers four subscriptions, each added to mDisposable: login results reload the list,
     * ticket purchases send PurchaseEpisode, and EpisodeDownloader progress and alive-download
     * events become DownloadProgress intents for this webtoon only.
     */
    private fun bindEvent() {
        // RxBus
        RxBus.receive(RxEvent.LoginResultEvent::class.java) {
            // Only LOGIN_SUCCESS does anything; every other login result is ignored.
            when (it.loginResult) {
                LoginResultEventType.LOGIN_SUCCESS -> {
                    // Tells listeners of HomeEpisodeListRefresh to refresh this webtoon, then
                    // reloads this screen's own list.
                    RxBus.post(RxEvent.HomeEpisodeListRefresh(webtoonId))
                    vm.sendIntent(HomeEpisodeDownloadIntent.LoadEpisodeListData(webtoonId))
                }
                else -> {}
            }
        }.addTo(mDisposable)

        RxBus.receive(RxEvent.TicketPurchaseResultEvent::class.java) {
            when (it.ticketPurchaseResultEvent) {
                TicketPurchaseResultEventType.TICKET_PURCHASE_SUCCESS -> {

                    // The EpisodeInfo is built from the event's episodeId with useType PAY rather
                    // than taken from the list, so its other fields keep EpisodeInfo's defaults.
                    vm.sendIntent(
                        HomeEpisodeDownloadIntent.PurchaseEpisode(
                            webtoonId,
                            HomeEpisodeDownloadViewData.EpisodeInfo(
                                episodeId = it.episodeId,
                                useType = EpisodeUseType.PAY
                            )
                        )
                    )
                }
                else -> {}
            }
        }.addTo(mDisposable)

        EpisodeDownloader.receive { downloadInfo ->
            if (webtoonId == downloadInfo.contentId.toString()) {
                // dataSourceKey identifies the item the progress belongs to; the progress value is
                // passed through unchanged.
                vm.sendIntent(
                    HomeEpisodeDownloadIntent.DownloadProgress(
                        webtoonId,
                        downloadInfo.dataSourceKey,
                        downloadInfo.progress
                    )
                )
            }
        }.addTo(mDisposable)

        RxBus.receive(RxEvent.AliveDownloadEvent::class.java) {
            // Events for other content return early.
            if (webtoonId != it.contentId.toString()) {
                return@receive
            } else {
                // Only COMPLETED and FILE_PROCESSING are forwarded, as the fixed progress values
                // 1.2f and 1.1f on the same DownloadProgress intent that carries downloader
                // progress; other statuses send nothing.
                if (it.aliveDownloadStatus == AliveDownloadStatus.COMPLETED) {
                    vm.sendIntent(HomeEpisodeDownloadIntent.DownloadProgress(webtoonId, it.dataSourceKey, 1.2f))
                }
                else if (it.aliveDownloadStatus == AliveDownloadStatus.FILE_PROCESSING) {
                    vm.sendIntent(HomeEpisodeDownloadIntent.DownloadProgress(webtoonId, it.dataSourceKey, 1.1f))
                }
            }
        }.addTo(mDisposable)
    }

    /**
     * Dispatches on uiState. Most branches either resubmit episodeList or turn the state's data
     * into the next intent, so one download moves through several round trips of intent and view
     * state.
     */
    fun render(it: HomeEpisodeDownloadViewState?) {
        if (it == null) {
            return
        }
        // A state that arrives after the view is gone is skipped, because binding is null by then.
        val binding = binding ?: return

        Logger.tag(TAG).d("render : ${it.uiState}")
        when (it.uiState) {
            HomeEpisodeDownloadViewState.UiState.UI_DATA_CHANGED_EPISODE_LIST -> {
                episodeAdapter?.submitList(it.episodeList)
            }
            // Shows the list and hides the login group, which reverses what UI_NEED_LOGIN does.
            HomeEpisodeDownloadViewState.UiState.UI_DATA_LOADING -> {
                binding.episodeList.visibility = View.VISIBLE
                binding.loginGroup.visibility = View.GONE
            }
            HomeEpisodeDownloadViewState.UiState.UI_DATA_LOAD_FAILURE -> {
                // A load failure is only logged; the grid keeps whatever it showed before.
                Logger.tag(TAG).e("render : $it")
            }
            HomeEpisodeDownloadViewState.UiState.UI_DATA_DOWNLOAD_START -> {
                // The notification service is started with startType 1 when a download begins and
                // with startType 2 in the DOWNLOAD_STOP case below.
                val serviceIntent = Intent(context, WebtoonProgressNotificationService::class.java)
                serviceIntent.putExtra("startType", 1)
                context?.startService(serviceIntent)
                // notification 표시

                episodeAdapter?.submitList(it.episodeList)
            }
            HomeEpisodeDownloadViewState.UiState.UI_DATA_CHANGED_DOWNLOAD_STATE -> {
                // The list is resubmitted before data is checked, so the grid shows the new status
                // even when data is null and the branch returns.
                episodeAdapter?.submitList(it.episodeList)
                val data = it.data ?: return

                // Only EpisodeInfo and AliveInfo carry a download status; any other subtype gives
                // null and no intent is sent.
                val episodeDownloadStatus = when(data) {
                    is HomeEpisodeDownloadViewData.EpisodeInfo -> data.downloadStatus
                    is HomeEpisodeDownloadViewData.AliveInfo -> data.downloadStatus
                    else -> null
                }
                // In this fragment DownloadStart is sent from this branch alone, when the changed
                // item's status is AWAITING_DOWNLOAD, so a queued item starts only after its state
                // has been rendered once.
                if (episodeDownloadStatus == EpisodeDownloadStatus.AWAITING_DOWNLOAD) {
                    // download start
                    vm.sendIntent(HomeEpisodeDownloadIntent.DownloadStart(webtoonId, data))
                } else if (episodeDownloadStatus == EpisodeDownloadStatus.DOWNLOAD_STOP) {
                    // Skipped when the fragment has no context.
                    context?.let {
                        val serviceIntent = Intent(context, WebtoonProgressNotificationService::class.java)
                        serviceIntent.putExtra(
                            "startType",
                            2
                        )
                        context?.startService(serviceIntent)
                    }
                }
            }
            // A failed state change is answered with DownloadReset for the same item; with null
            // data nothing is sent.
            HomeEpisodeDownloadViewState.UiState.UI_DATA_CHANGED_DOWNLOAD_STATE_FAILURE -> {
                val data = it.data ?: return
                vm.sendIntent(HomeEpisodeDownloadIntent.DownloadReset(
                    webtoonId,
                    data
                ))
            }
            // An unknown device is answered with DownloadFail, not a reset.
            HomeEpisodeDownloadViewState.UiState.UI_DATA_UNKNOWN_DEVICE -> {
                val data = it.data ?: return
                vm.sendIntent(HomeEpisodeDownloadIntent.DownloadFail(
                    webtoonId,
                    data
                ))
            }
            // The callback reads it.data when the popup is confirmed; with null data the popup
            // still shows but nothing is sent.
            HomeEpisodeDownloadViewState.UiState.UI_DATA_NO_SPACE -> {
                // gui 이용해서 팝업 보여줘야함
                PopupHelper.noSpacePopup(childFragmentManager, webtoonId, section, page, { _ ->
                    it.data?.let { data ->
                        vm.sendIntent(
                            HomeEpisodeDownloadIntent.DownloadReset(
                                webtoonId,
                                data
                            )
                        )
                    }
                })
            }
            // Both choices need the item, so a null data returns before the popup is shown.
            // All-download turns the wifi-only preference off in CommonPref before DownloadReady
            // retries the item; the wifi-setting choice only resets it.
            HomeEpisodeDownloadViewState.UiState.UI_DATA_MOBILE_DATA -> {
                val data = it.data ?: return
                PopupHelper.confirmMobileData(childFragmentManager, webtoonId, section, page,
                    onClickAllDownload = {
                        // 전체 다운로드.
                        val common = KoinHelper.getObj(CommonPref::class.java)
                        common.setWifiDownload(false)
                        vm.sendIntent(HomeEpisodeDownloadIntent.DownloadReady(webtoonId, data))
                    }, onClickWifiSetting = {
                        // 와이파이만 설정하기 -> 설정 누름.
                        vm.sendIntent(HomeEpisodeDownloadIntent.DownloadReset(webtoonId, data))
                    })

            }
            // DownloadFail is sent only when data is present; the error info is logged in both
            // cases.
            HomeEpisodeDownloadViewState.UiState.UI_DATA_DOWNLOAD_FAILURE -> {
                // failed to download
                it.data?.let { data ->
                    vm.sendIntent(HomeEpisodeDownloadIntent.DownloadFail(
                        webtoonId,
                        data
                    ))
                }
                Logger.tag(TAG).e("UI_DATA_DOWNLOAD_FAILURE " + it.errorInfo)
            }
            // Hides the grid and shows the login group; its login button is wired in initView.
            HomeEpisodeDownloadViewState.UiState.UI_NEED_LOGIN -> {
                binding.episodeList.visibility = View.GONE
                binding.loginGroup.visibility = View.VISIBLE
            }
            // Both buttons end with DownloadReset for the item; the change-device button first
            // opens SettingActivity with KEY_TAG set to TAG and passes -1 as the third argument to
            // startActivityTransition.
            HomeEpisodeDownloadViewState.UiState.UI_SHOW_GUIDE_DEVICE_CHANGE -> {
                PopupHelper.showChangeDevicePopup(childFragmentManager, webtoonId, section, page,
                    {   // 다운로드 기기 변경
                        val intent = Intent(context, SettingActivity::class.java)
                        intent.putExtra(KEY_TAG, TAG)
                        ActivityUtils.startActivityTransition(
                            this, intent, -1
                        )
                        it.data?.let { data ->
                            vm.sendIntent(
                                HomeEpisodeDownloadIntent.DownloadReset(
                                    webtoonId,
                                    data
                                )
                            )
                        }
                    }, {
                        it.data?.let { data ->
                            vm.sendIntent(
                                HomeEpisodeDownloadIntent.DownloadReset(
                                    webtoonId,
                                    data
                                )
                            )
                        }
                    })
            }
            // Confirming hands the pending item to registerDevice, which puts it inside the
            // RegisterDevice intent; cancelling resets it.
            HomeEpisodeDownloadViewState.UiState.UI_SHOW_GUIDE_DEVICE_NOT_REGISTERED -> {
                val data = it.data ?: return

                PopupHelper.showRegisterDevicePopup(childFragmentManager, webtoonId, section, page,
                    {   // 다운로드 기기 등록
                        registerDevice(data)
                    }, {    // 취소
                        vm.sendIntent(
                            HomeEpisodeDownloadIntent.DownloadReset(
                                webtoonId,
                                data
                            )
                        )
                    })
            }
            // The exceed popup is shown even when data is null; only the reset depends on data.
            HomeEpisodeDownloadViewState.UiState.UI_SHOW_REGISTER_DEVICE_FAILURE -> {
                // 오류 팝업
                showRegisterImpossibleExceedPopup()
                val data = it.data ?: return
                vm.sendIntent(HomeEpisodeDownloadIntent.DownloadReset(
                    webtoonId,
                    data
                ))
            }
            // A successful registration continues the same item with DownloadReady.
            HomeEpisodeDownloadViewState.UiState.UI_REGISTER_SUCCESS -> {
                val data = it.data ?: return
                vm.sendIntent(HomeEpisodeDownloadIntent.DownloadReady(
                    webtoonId,
                    data
                ))
            }
            // Every error branch ends with DownloadReset for the item and differs only in the
            // message: CAN_REMOVE shows the exceed popup, CANT_REMOVE the impossible-exceed popup,
            // BAD_REQUEST the already-registered toast, and any other code, null included, the
            // generic failure toast.
            HomeEpisodeDownloadViewState.UiState.UI_REGISTER_FAIL -> {
                val errorCode = it.errorInfo?.errorCode
                if (errorCode == ErrorConstants.DEVICE_REGISTER_LIMIT_CAN_REMOVE_DEVICE.errorCode) {
                    showRegisterExceedPopup()
                    it.data?.let { data ->
                        vm.sendIntent(
                            HomeEpisodeDownloadIntent.DownloadReset(
                                webtoonId,
                                data
                            )
                        )
                    }

                } else if (errorCode == ErrorConstants.DEVICE_REGISTER_LIMIT_CANT_REMOVE_DEVICE.errorCode) {
                    showRegisterImpossibleExceedPopup()

                    it.data?.let { data ->
                        vm.sendIntent(
                            HomeEpisodeDownloadIntent.DownloadReset(
                                webtoonId,
                                data
                            )
                        )
                    }

                } else if (errorCode == ErrorConstants.BAD_REQUEST.errorCode) {
                    // 이미 등록된 기기입니다.
                    CustomToastView.showAtMiddle(
                        context,
                        resources.getString(R.string.settings_device_registered_toast)
                    )

                    it.data?.let { data ->
                        vm.sendIntent(
                            HomeEpisodeDownloadIntent.DownloadReset(
                                webtoonId,
                                data
                            )
                        )
                    }
                } else {
                    // 기기등록 실패. 다시 시도해주세요.
                    CustomToastView.showAtMiddle(
                        context,
                        resources.getString(R.string.settings_device_register_fail_toast)
                    )

                    it.data?.let { data ->
                        vm.sendIntent(
                            HomeEpisodeDownloadIntent.DownloadReset(
                                webtoonId,
                                data
                            )
                        )
                    }
                }
            }
            // Opens ticket purchase with episode id 0 and EnterType.EPISODE, unlike
            // startTicketPurchaseActivity below, which passes the pass's episode id and
            // EnterType.VIEWER.
            HomeEpisodeDownloadViewState.UiState.UI_GO_TICKET_PURCHASE -> {
                TicketPurchaseActivity.startActivity(
                    activity,
                    webtoonId,
                    0,
                    EnterType.EPISODE
                )
            }
            // Adult and gidamoo episodes open the same login popup with different LoginAction
            // values; a later LOGIN_SUCCESS event reloads the list through bindEvent.
            HomeEpisodeDownloadViewState.UiState.UI_NEED_LOGIN_ADULT -> {
                LoginPopupDialogFragment.show(
                    childFragmentManager,
                    LoginAction.AdultEpisode,
                    section,
                    page
                )
            }
            HomeEpisodeDownloadViewState.UiState.UI_NEED_LOGIN_GIDAMOO -> {
                LoginPopupDialogFragment.show(
                    childFragmentManager,
                    LoginAction.GidamooEpisode,
                    section,
                    page
                )
            }
            // Forwards passData as GoPass; a state without passData does nothing.
            HomeEpisodeDownloadViewState.UiState.UI_PASS_START -> {
                val passData = it.passData ?: return
                vm.sendIntent(HomeEpisodeDownloadIntent.GoPass(passData))
            }
            HomeEpisodeDownloadViewState.UiState.UI_DATA_VIEWER_START_NO_ADULT -> {
                ToastHelper.adultOnly(context)
            }
            HomeEpisodeDownloadViewState.UiState.UI_DATA_VIEWER_START_NEED_VERIFY_ADULT -> {
                // A webtoonId that cannot be parsed as a long is sent as 0; for example "invalid
                // id" becomes 0.
                VerificationDialogFragment.showVerifyAdultContent(
                    childFragmentManager,
                    webtoonId.toLongOrNull()?:0,
                    section,
                    page,
                    callback = { result ->
                        if (result == LoginManager.IdentityResultType.ADULT) {
                            // Only an ADULT result continues, using the passData captured from
                            // this state; if that is null nothing is sent.
                            val passData = it.passData
                            if (passData != null) {
                                vm.sendIntent(HomeEpisodeDownloadIntent.GoPass(passData))
                            }
                        } else {
                            ToastHelper.adultOnly(context)
                        }
                    })
            }
            HomeEpisodeDownloadViewState.UiState.UI_PASS_RESULT -> {
                val passData = it.passData
                // Hands the pass result to ViewerPassManager; its follow-up calls arrive through
                // viewerPassManagerCallback.
                ViewerPassManager.getInstance().render(passData, viewerPassManagerCallback)
            }
        }
    }

    /**
     * loadDataForPass sends GoPass again, goViewer finishes a pass by refreshing other screens and
     * queuing the download, and the other methods open dialogs, toasts or the purchase screen.
     */
    private val viewerPassManagerCallback = object : ViewerPassManager.PassCallBack {
        override fun loadDataForPass(passData: ViewerPassManager.PassData) {
            vm.sendIntent(HomeEpisodeDownloadIntent.GoPass(passData))
        }

        override fun goViewer(passData: ViewerPassManager.PassData?, message: String?) {
            // The message is shown even when passData is null.
            if (!message.isNullOrEmpty()) {
                CustomToastView.showAtMiddle(context, message, false)
            }

            // Both refresh events are posted before DownloadReady. The download uses an
            // EpisodeInfo built from passData.episodeId alone, so its other fields take their
            // defaults.
            if (passData != null) {
                // 1. 홈 에피소드 목록 및 구매 목록 갱신
                RxBus.apply {
                    post(
                        RxEvent.HomeEpisodeListRefresh(
                            webtoonId
                        )
                    )

                    // MyPagePurchasedRefresh is posted with no arguments.
                    post(RxEvent.MyPagePurchasedRefresh())
                }
                // 2. 다운로드 시작
                vm.sendIntent(HomeEpisodeDownloadIntent.DownloadReady(webtoonId, HomeEpisodeDownloadViewData.EpisodeInfo(episodeId = passData.episodeId.toString())))
            }
        }

        // A null passData opens nothing.
        override fun startTicketPurchaseActivity(passData: ViewerPassManager.PassData?) {
            if (passData != null) {
                TicketPurchaseActivity.startActivity(
                    activity,
                    passData.contentId.toString(),
                    passData.episodeId,
                    EnterType.VIEWER
                )
            }
        }

        override fun showConfirmDialog(
            message: String?,
            fromViewer: Boolean,
            listener: ((Boolean) -> Unit)?
        ) {
            // A null message is shown as an empty string; with a null listener, run returns null
            // and no receiver is passed.
            FragmentUtils.showDialogFragment(
                CommonBottomSheetCenterDialogFragment.newInstance(
                    message ?: "",
                    null,
                    fromViewer,
                    true,
                    null,
                    null,
                    listener?.run {
                        // The receiver posts to the main looper. RESULT_OK calls listener(true),
                        // RESULT_CANCELED calls listener(false), and any other code calls nothing.
                        object : ResultReceiver(Handler(Looper.getMainLooper())) {
                            override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                                if (resultCode == Activity.RESULT_OK)
                                    listener.invoke(true)
                                if (resultCode == Activity.RESULT_CANCELED)
                                    listener.invoke(false)
                            }
                        }
                    }
                ), this@HomeEpisodeDownloadDialogFragment, "CommonBottomSheetCenterDialogFragment"
            )
        }

        override fun showThreeConfirmDialog(
            title: String,
            message: String?,
            firstText: String,
            secondText: String,
            action: (Int) -> Unit
        ) {
            // A null message becomes a null list, otherwise a one-element list. The first receiver
            // calls action(1) and the second action(2), and each does so only on RESULT_OK.
            FragmentUtils.showDialogFragment(
                ViewerThreeButtonBottomSheetDialogFragment.newInstance(
                    title,
                    message?.run { arrayListOf(this) },
                    null,
                    firstText,
                    secondText,
                    object : ResultReceiver(Handler(Looper.getMainLooper())) {
                        override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                            if (resultCode == Activity.RESULT_OK)
                                action.invoke(1)
                        }
                    },
                    object : ResultReceiver(Handler(Looper.getMainLooper())) {
                        override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                            if (resultCode == Activity.RESULT_OK)
                                action.invoke(2)
                        }
                    }
                ), this@HomeEpisodeDownloadDialogFragment, "CommonBottomSheetThreeButtonDialogFragment"
            )
        }

        override fun showLoginDialog(returnChar: Boolean) {
            // returnChar is not used; the call closes through the activity's back press.
            activity?.onBackPressed()
        }

        override fun showErrorToast() {
            CustomToastView.showAtMiddle(context, getString(R.string.error_server_popup_request), false)
        }

        override fun showVerificationDialog() {

        }
    }

    /**
     * Logs an impression tagged device_change_exceed, then shows a one-button popup whose OK logs
     * popup_ok with the same tag.
     */
    private fun showRegisterImpossibleExceedPopup() {
        UserEventLog.viewImp(
            section,
            page,
            UserEventMeta(
                cId = webtoonId,
                etcToLog = "device_change_exceed"
            ),
            UserEventImpMeta(actionKind = "popup")
        )

        FragmentUtils.showDialogFragment(
            CommonBottomSheetCenterDialogFragment.newInstance(
                resources.getString(R.string.settings_device_register_impossible_exceed_popup_title),
                resources.getString(R.string.settings_device_register_impossible_exceed_popup_content),
                false,
                true,
                ok = resources.getString(R.string.common_ok),
                listener = object : ResultReceiver(Handler()) {
                    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                        if (resultCode == Activity.RESULT_OK) {
                            UserEventLog.event(
                                section = section,
                                page = page,
                                name = "popup_ok",
                                eventMeta = UserEventMeta(
                                    etcToLog = "device_change_exceed",
                                    cId = webtoonId,
                                    actionKind = "popup"
                                )
                            )
                        }
                    }
                }),
            this@HomeEpisodeDownloadDialogFragment, "CommonBottomSheetCenterDialogFragment"
        )
    }

    /**
     * Follows the same impression-then-popup pattern as showRegisterImpossibleExceedPopup, tagged
     * device_register_exceed, with a title and no content text.
     */
    private fun showRegisterExceedPopup() {
        UserEventLog.viewImp(
            section,
            page,
            UserEventMeta(
                cId = webtoonId,
                etcToLog = "device_register_exceed"
            ),
            UserEventImpMeta(actionKind = "popup")
        )

        FragmentUtils.showDialogFragment(
            CommonBottomSheetCenterDialogFragment.newInstance(
                resources.getString(R.string.settings_device_register_exceed_popup),
                null,
                false,
                true,
                ok = resources.getString(R.string.common_ok),
                listener = object : ResultReceiver(Handler(Looper.getMainLooper())) {
                    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                        if (resultCode == Activity.RESULT_OK) {
                            UserEventLog.apply {
                                event(
                                    section,
                                    page,
                                    name =  "popup_ok",
                                    eventMeta = UserEventMeta(
                                        etcToLog = "device_register_exceed",
                                        cId = webtoonId,
                                        actionKind = "popup"
                                    ))
                            }
                        }
                    }
                }),
            this, "CommonBottomSheetCenterDialogFragment"
        )
    }

    private fun initView() {
        val binding = binding ?: return

        // Closing goes through onBackPressed, which calls the activity's back press.
        binding.closeImageButton.setOnClickListener {
            onBackPressed()
        }

        binding.loginBtnTextView.setOnClickListener {
            // Uses parentFragmentManager, while the popups opened from render use
            // childFragmentManager.
            LoginPopupDialogFragment.show(
                parentFragmentManager,
                LoginAction.LoginButton
            )
        }
    }

    private fun initRecyclerView() {
        // 리사이클러 뷰 관련 (그리드뷰)
        val binding = binding ?: return

        val listView = binding.episodeList
        // The same column-count resource is passed to the adapter below, so the manager and the
        // adapter's spans use one column count.
        val spanCount = listView.resources.getInteger(R.integer.home_grid_list_column_count)
        val grid = GridLayoutManager(listView.context, spanCount).apply {
            // Each position takes the width the adapter reports, or 1 when the adapter is null.
            // With 3 columns, for example, a span of 3 fills a row and a span of 1 takes a third
            // of it.
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return episodeAdapter?.getItemColumnSpan(position) ?: 1
                }
            }
        }
        listView.layoutManager = grid

        // A new adapter is built only when none exists; since onDestroyView nulls it, each new
        // view gets a fresh one that holds clickHolder.
        if (episodeAdapter == null) {
            episodeAdapter = HomeEpisodeDownloadAdapter(listView.resources.getInteger(R.integer.home_grid_list_column_count), clickHolder)
        }
        listView.adapter = episodeAdapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The next onViewCreated then builds a new adapter in initRecyclerView.
        episodeAdapter = null
    }

    override fun onBackPressed(): Boolean {
        activity?.onBackPressed()
        // Always returns true after delegating to the activity.
        return true
    }

    val clickHolder: HomeEpisodeDownloadClickHolder = object : HomeEpisodeDownloadClickHolder {
        // The last tap that was handled, kept to spot a repeated tap on the same item.
        private var prevData: HomeEpisodeDownloadViewData? = null
        override fun onClick(data: HomeEpisodeDownloadViewData) {
            // Two taps count as the same item only when both are EpisodeInfo with equal episodeId
            // or both are AliveInfo with equal id; mixed types never match.
            val isSame = when {
                prevData != null && prevData is HomeEpisodeDownloadViewData.EpisodeInfo && data is HomeEpisodeDownloadViewData.EpisodeInfo -> {
                    (prevData as HomeEpisodeDownloadViewData.EpisodeInfo).episodeId == data.episodeId
                }
                prevData != null && prevData is HomeEpisodeDownloadViewData.AliveInfo && data is HomeEpisodeDownloadViewData.AliveInfo -> {
                    (prevData as HomeEpisodeDownloadViewData.AliveInfo).id == data.id
                }
                else -> false
            }

            // checkDoubleClick is called on every tap because it is on the left of ||. A tap on a
            // different item is always handled, for example episode "5" then "6"; a repeat on the
            // same item is handled only when checkDoubleClick returns false.
            if (!UiUtils.checkDoubleClick() || !isSame) {
                prevData = data

                val downloadStatus = when (data) {
                    is HomeEpisodeDownloadViewData.EpisodeInfo -> data.downloadStatus
                    is HomeEpisodeDownloadViewData.AliveInfo -> data.downloadStatus
                    else -> null
                }
                // NOT_PURCHASED starts a purchase, DOWNLOADABLE and DOWNLOAD_STOP log and ready
                // the download, AWAITING_DOWNLOAD and NOW_DOWNLOADING stop it, DOWNLOAD_FAILED
                // logs and retries; any other status, null included, is ignored.
                when (downloadStatus) {
                    EpisodeDownloadStatus.NOT_PURCHASED -> {
                        vm.sendIntent(
                            HomeEpisodeDownloadIntent.PurchaseEpisode(webtoonId, data)
                        )
                    }
                    EpisodeDownloadStatus.DOWNLOADABLE, EpisodeDownloadStatus.DOWNLOAD_STOP -> {
                        // 다운로드 가능한 화자. 화자 팝업이 필요한지 여부를 판단
                        UserEventLog.event(
                            section,
                            page,
                            "episode_download",
                            UserEventMeta(
                                contentId = webtoonId,
                                episodeId = data.idToLong.toString()
                            )
                        )
                        // Alive items must be confirmed in a popup that shows the file size. An
                        // episode is readied at once, with DOWNLOAD_STOP rewritten as DOWNLOADABLE
                        // in the copy that is sent.
                        if (data is HomeEpisodeDownloadViewData.AliveInfo) {
                            showAliveDownloadPopup(data)
                        }
                        else if (data is HomeEpisodeDownloadViewData.EpisodeInfo) {
                            vm.sendIntent(HomeEpisodeDownloadIntent.DownloadReady(webtoonId, data.copy(downloadStatus = EpisodeDownloadStatus.DOWNLOADABLE )))
                        }
                    }
                    EpisodeDownloadStatus.AWAITING_DOWNLOAD, EpisodeDownloadStatus.NOW_DOWNLOADING -> {
                        // 중단 가능한 상태.
                        vm.sendIntent(
                            HomeEpisodeDownloadIntent.DownloadStop(webtoonId, data)
                        )
                    }
                    // A failed item is retried as it is, without changing its status.
                    EpisodeDownloadStatus.DOWNLOAD_FAILED -> {
                        UserEventLog.event(
                            section,
                            page,
                            "episode_download",
                            UserEventMeta(
                                contentId = webtoonId,
                                episodeId = data.idToLong.toString()
                            )
                        )
                        vm.sendIntent(HomeEpisodeDownloadIntent.DownloadReady(webtoonId, data))
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Bundles the app id, device model name and OS name with the pending item, which is passed
     * back in later register states as data.
     */
    private fun registerDevice(recentData: HomeEpisodeDownloadViewData) {
        vm.sendIntent(HomeEpisodeDownloadIntent.RegisterDevice(
            appId = KWAppVersion.appId,
            model = DeviceInfoUtil.getDeviceModelName(),
            os = DeviceInfoUtil.getOsName(),
            data = recentData
        ))
    }

    /**
     * A null item returns before any popup is shown.
     */
    private fun showAliveDownloadPopup(aliveInfo: HomeEpisodeDownloadViewData.AliveInfo?) {
        if (aliveInfo == null) return
        // The size is formatted with toFileSize for display. Only RESULT_OK sends DownloadReady,
        // with a new AliveInfo copied from the item that passes null in one slot, 0.0f and
        // DOWNLOADABLE.
        FragmentUtils.showDialogFragment(
            HomeAliveDownloadBottomSheetDialogFragment.newInstance(webtoonId,
                toFileSize(aliveInfo.fileSize),object: ResultReceiver(Handler(Looper.getMainLooper())) {
                    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                        if (resultCode == Activity.RESULT_OK) {
                            vm.sendIntent(HomeEpisodeDownloadIntent.DownloadReady(webtoonId, HomeEpisodeDownloadViewData.AliveInfo(
                                aliveInfo.id, aliveInfo.contentId, aliveInfo.title, aliveInfo.thumbnailImageUrl,
                                aliveInfo.gifImageUrl, aliveInfo.aliveFileUrl, null, aliveInfo.fileSize, aliveInfo.fileVersion, 0.0f,
                                EpisodeDownloadStatus.DOWNLOADABLE)))
                        }
                    }
                }
            ), this@HomeEpisodeDownloadDialogFragment, "CommonBottomSheetDialogFragment"
        )
    }

    companion object {
        const val TAG = "HomeEpisodeDownloadDialogFragment"
        const val KEY_WEBTOON_ID = "key.webtoon.id"
        /**
         * Sent to SettingActivity together with TAG in the device-change branch of render.
         */
        const val KEY_TAG = "key.tag"

        /**
         * contentId is stored under KEY_WEBTOON_ID and read back in onCreate as webtoonId.
         */
        fun newInstance(contentId: String): HomeEpisodeDownloadDialogFragment {
            return HomeEpisodeDownloadDialogFragment().apply {
                val bundle = Bundle()
                bundle.putString(KEY_WEBTOON_ID, contentId)
                arguments = bundle
            }
        }
    }
}
