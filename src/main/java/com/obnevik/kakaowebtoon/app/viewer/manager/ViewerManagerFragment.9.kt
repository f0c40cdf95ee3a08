package com.obnevik.kakaowebtoon.app.viewer.manager

import android.os.Bundle
import android.view.View
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jalvania.kakaowebtoon.databinding.ViewerManagerFragmentBinding
import com.obnevik.kakaowebtoon.app.base.BaseViewModelFragment
import com.obnevik.kakaowebtoon.app.pass.PassRenderer
import com.obnevik.kakaowebtoon.app.util.PopupHelper
import com.obnevik.kakaowebtoon.app.viewer.scrap.ViewerScrapListener
import com.obnevik.kakaowebtoon.customview.widget.ViewerImageScrapView
import com.obnevik.kakaowebtoon.customview.widget.snackbar.CustomToastView
import com.obnevik.kakaowebtoon.env.R
import com.obnevik.kakaowebtoon.env.common.KWHostInfo
import com.obnevik.kakaowebtoon.framework.constants.ErrorConstants
import com.obnevik.kakaowebtoon.framework.constants.ViewerType
import com.obnevik.kakaowebtoon.framework.constants.isEnableAutoScroll
import com.obnevik.kakaowebtoon.framework.event.ErrorUtils
import com.obnevik.kakaowebtoon.framework.pass.PassAction
import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.viewer.manager.ViewerManagerIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.viewer.manager.ViewerManagerViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.viewer.manager.ViewerManagerViewState
import com.obnevik.kakaowebtoon.util.ShareUtils
import com.obnevik.kakaowebtoon.util.exception.UiDataLoadFailureException
import com.obnevik.kakaowebtoon.util.list.enumMap
import java.net.URLEncoder

/**
 * The viewer's overlay: menus, seek bar, run mode, scrap view, brightness mask and pass or error
 * popups around the episode viewer.
 */
class ViewerManagerFragment :
    BaseViewModelFragment<ViewerWebtoonViewData, ViewerManagerViewModel, ViewerManagerFragmentBinding>(),
    ViewerManagerListener {

    //RUN MODE 변수
    private var isActiveRunMode: Boolean = false
    private var runModeProgress: Float = 0f

    private var isRestore = false

    private var isShownSetting = false

    private var isStopSelling = false

    private var isViewerMenuVisible = false

    private var isViewerTypeChangeable = false

    private lateinit var scrapViewListener: ViewerImageScrapView.ScrapViewListener

    private var viewerType: ViewerType? = null

    private var orientation = 0

    //재요청 시 사용할 현재 회차 ID
    private var currentEpisodeId: Long = 0L

    private var isFirstAutoScrollButtonClick = false

    private var aliveContentTitle: String? = null

    private var aliveSeoId: String? = null

    /**
     * Uses the default behaviour of SimplePassCallBack. This fragment overrides nothing in it.
     */
    private val passRenderCallback = object : PassRenderer.SimplePassCallBack {}

    var reservedEpisodeId = 0L

    var reservedPassAction: PassAction? = null

    var isFirstRequest = false

    var aliveContentId = 0L

    var isScraping = false

    /**
     * Restores the menu, settings, scrap, orientation, viewer type and run-mode state saved under
     * the keys in the companion object.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        savedInstanceState?.let {
            isViewerMenuVisible = it.getBoolean(SAVED_STATE_IS_SHOW_MENU)
            isShownSetting = it.getBoolean(SAVED_STATE_IS_SHOW_SETTING)
            isScraping = it.getBoolean(SAVED_STATE_IS_SCRAPING)
            orientation = it.getInt(SAVED_STATE_ORIENTATION)
            isViewerTypeChangeable = it.getBoolean(SAVED_STATE_IS_CHANGEABLE_VIEWER_TYPE)
            runModeProgress = it.getFloat(SAVED_STATE_RUNMODE_PROGRESS)
            // 저장된 순서값으로 ViewerType 복원
            val viewerTypeOrder = it.getInt(SAVED_STATE_VIEWER_TYPE)
            // The values() array is cached in enumMap on first use and reused after that.
            if (enumMap[ViewerType::class.java] == null) {
                enumMap[ViewerType::class.java] = ViewerType.values()
            }
            // The saved int is an index into ViewerType.values(), so reordering that enum changes
            // which type a saved state restores to. A missing key reads as 0, which is the first
            // constant.
            viewerType = (enumMap[ViewerType::class.java] as Array<ViewerType>)[viewerTypeOrder]
            isActiveRunMode = it.getBoolean(SAVED_STATE_IS_RUN_MODE)
            reservedEpisodeId = it.getLong(SAVED_STATE_RESERVED_ID)
            // The pass action is also restored by order index, the same way as the viewer type.
            reservedPassAction = PassAction.getClassByOrder(it.getInt(SAVED_STATE_RESERVED_PASS_ACTION))
            isFirstAutoScrollButtonClick = it.getBoolean(SAVED_STATE_IS_FIRST_AUTO_SCROLL_CLICK)

            binding?.run {
                // The view model's run mode wins over the saved flag. While it is on, the prev and
                // next buttons stay disabled.
                if (vm.isRunMode) {
                    isActiveRunMode = true
                    viewerRunButton.activeRunModeImmediately(commonPref.isDarkMode)
                    setEnabledPrevButton(false)
                    setEnabledNextButton(false)
                }

                if (isViewerMenuVisible)
                    showViewerMenu(true)

                //뷰어타입에 따라 seekbar visible set, menuVisible일 때만 보여주기
                viewerType?.run {
                    when (this) {
                        ViewerType.PAGE_REVERSE,
                        ViewerType.PAGE -> {
                            pageViewerSeekBarContainerLayout.visibility = View.VISIBLE
                            // The page seek bar container is shown for page types, and the seek
                            // bar itself follows the menu state.
                            if (isViewerMenuVisible)
                                showSeekBar()
                            else
                                hideSeekBar()
                        }
                        else -> Unit
                    }
                }

                viewerSettingContainerLayout.visibility = if (isShownSetting) View.VISIBLE else View.GONE

                // With the menu hidden, the top bar is restored fully transparent.
                if (!isViewerMenuVisible)
                    topContainerLayout.alpha = 0f

                // The flag is cleared before showScrapView. The restored value only decides
                // whether to reopen the scrap view.
                if (isScraping) {
                    isScraping = false
                    showScrapView()
                }
            }
        }
    }

    override fun pageViewEvent() {

    }

    /**
     * Applies one view state to the screen. Cases that return early skip everything after the when
     * block.
     */
    fun render(viewState: ViewerManagerViewState?) {
        // A null state, or a missing binding after the view is gone, is ignored.
        viewState ?: return
        val binding = binding ?: return

        when (viewState.uiState) {
            ViewerManagerViewState.UiState.VIEWER_LOADING -> {
                showLoadingView()
            }
            ViewerManagerViewState.UiState.VIEWER_DATA_LOAD_SUCCESS -> {
                // Without episode info the success state does nothing, and isFirstRequest keeps
                // its value.
                val episodeInfo = viewState.episodeInfo ?: return
                // A missing or null selling flag counts as not selling. For example, selling =
                // null gives isStopSelling = true.
                isStopSelling = !(viewState.episodeInfo?.selling ?: false)
                (scrapViewListener as? ViewerScrapListener)?.let { listener ->
                    listener.setStopSelling(isStopSelling)
                    listener.setEpisodeIsAdult(viewState.episodeInfo?.adult ?: false)
                }
                contentReadEvent(
                    episodeInfo.contentId,
                    episodeInfo.episodeId,
                    episodeInfo.contentTitle,
                    episodeInfo.currentViewerType
                )
                // The seek bar runs reversed only for PAGE_REVERSE.
                binding.viewerPageSeekBar.setReverse(episodeInfo.currentViewerType == ViewerType.PAGE_REVERSE)
                viewerType = episodeInfo.currentViewerType
                isViewerTypeChangeable = episodeInfo.isViewerTypeChangeable
                setEnabledAutoScrollButton(episodeInfo.currentViewerType.isEnableAutoScroll())
                changeHeaderData(episodeInfo)
                // Run mode shows the viewer by content and episode ids and does not use the ticket
                // flag.
                if (vm.isRunMode) {
                    showViewerForRunMode(episodeInfo.contentId, episodeInfo.episodeId, true)
                } else {
                    showViewer(viewState.episodeInfo, viewState.isTicketUsed)
                }
                setOrientation()
                // Cleared only after a successful load. From then on a pass failure no longer
                // shows the finishing dialog.
                isFirstRequest = false
            }
            ViewerManagerViewState.UiState.VIEWER_DATA_LOAD_FAILURE -> {
                dismissLoadingView()
            }
            ViewerManagerViewState.UiState.SHOW_ALIVE_VIEWER -> {
                showAliveViewer(viewState.aliveInfo)
            }
            ViewerManagerViewState.UiState.VIEWER_ALIVE_DATA_LOAD_SUCCESS -> {
                binding?.let{
                    it.leftSpace.visibility = View.GONE

                    changeTitle(viewState.downloadAliveInfo?.title)

                    // isRestore suppresses the automatic menu display one time only, then it is
                    // reset.
                    if(isRestore.not()) {
                        showViewerMenu(true)
                    }
                    isRestore = false

                    // An episode that is already downloaded is loaded from its file. Otherwise the
                    // user is asked to download it.
                    if(viewState.downloadAliveInfo?.isDownload == true) {
                        vm.sendIntent(ViewerManagerIntent.DataLoadAliveFile(aliveContentId, currentEpisodeId))
                    } else{
                        showAliveDownloadPopup(aliveContentId.toString(), viewState.downloadAliveInfo)
                    }
                }
            }
            ViewerManagerViewState.UiState.VIEWER_ALIVE_DATA_NETWORK_ERROR -> {
                showAliveNetworkErrorPopup()
            }
            ViewerManagerViewState.UiState.VIEWER_ALIVE_DATA_LOAD_FILE_FAILURE -> {
                showAliveFileProcessErrorPopup()
            }
            ViewerManagerViewState.UiState.VIEWER_DATA_LOAD_SERVER_ERROR -> {
                dismissLoadingView()
                PopupHelper.serverError(childFragmentManager) {
                    // The retry reloads whatever episode currentEpisodeId holds when the button is
                    // pressed.
                    vm.sendIntent(ViewerManagerIntent.DataLoad(currentEpisodeId, false))
                }
            }
            ViewerManagerViewState.UiState.VIEWER_DATA_LOAD_FAILURE_PASS -> {
                dismissLoadingView()

                when {
                    // Only errors that ErrorUtils.filterType recognizes get handling beyond
                    // dismissing the loading view. The checks below run in order, and each one
                    // returns once it has shown its message.
                    ErrorUtils.filterType(viewState.errorInfo?.errorCode, viewState.errorInfo?.errorType)!= null -> {
                        /**
                         * 대여권 만료 시 토스트 출력
                         */
                        if(viewState.errorInfo?.errorType==ViewerWebtoonViewData.EpisodePassErrorInfo.ERR_CODE_OFFLINE_DOWNLOAD_LICENSE_EXPIRED.name) {
                            CustomToastView.showAtMiddle(context, R.string.offline_rental_expired_toast)
                            return
                        }
                        /**
                         * 접근이 제한된 회차 접근시 팝업 출력
                         */
                        if(viewState.errorInfo?.errorType==ErrorConstants.PROHIBITED_EPISODE.errorType) {
                            PopupHelper.prohibitedEpisodePopup(childFragmentManager) {
                                dismissLoadingViewAndActivityFinishIfNeed()
                            }
                            return
                        }
                        /**
                         * 첫 요청 실패 시 메시지 출력 후 종료
                         */
                        if (isFirstRequest) {
                            // The dialog has no cancel button, so confirming is the only way out,
                            // and that finishes the activity.
                            passRenderCallback.showConfirmDialog(
                                message = viewState.errorInfo?.errorMessage,
                                useCancel = false
                            ) {
                                activityFinish()
                            }
                            return
                        }
                        // This is reached only when no earlier case returned. The error is logged
                        // and recorded as a non-fatal exception.
                        viewState.errorInfo?.let {
                            val errorMessage =
                                "UiDataLoadFailureException : ViewerManagerFragment : errorCode=${it.errorCode} / errorMessage=${it.errorMessage}"
                            FirebaseCrashlytics.getInstance().log(errorMessage)
                            FirebaseCrashlytics.getInstance().recordException(UiDataLoadFailureException(errorMessage))
                        }
                    }
                }
            }
            ViewerManagerViewState.UiState.VIEWER_ERROR_NO_SPACE_FOR_ALIVE_DOWNLOAD -> {
                // Dismissing the no-space popup leaves the viewer through onBackPressed.
                PopupHelper.noSpacePopup(childFragmentManager, aliveContentId.toString(), section, "content_download") {
                    onBackPressed()
                }
            }
            ViewerManagerViewState.UiState.VIEWER_DATA_LOAD_PASS_SUCCESS -> {
                with(viewState) {
                    viewerMenuViewUpdateExceptRunMode(episodeInfo, episodeLink)
                }
            }
            ViewerManagerViewState.UiState.VIEWER_AVAILABLE -> {
                return
            }
            ViewerManagerViewState.UiState.VIEWER_NOT_AVAILABLE -> {
                PassRenderer.render(viewState.passResult, passRenderCallback)
            }
            ViewerManagerViewState.UiState.VIEWER_DATA_LOAD_FAILURE_DELETED_EPISODE -> {

            }
            ViewerManagerViewState.UiState.VIEWER_RUN_INFO_LOAD_SUCCESS -> {
                viewState.episodeInfo?.let { episodeInfo ->
                    currentEpisodeId = episodeInfo.episodeId
                    changeHeaderData(episodeInfo)
                    changeViewerMenuForRunMode(viewState.episodeLink)
                }
            }
            ViewerManagerViewState.UiState.VIEWER_RUN_FOOTER_OVERBOUNDED -> {
                viewState.runModeInfo?.let {
                    showToast(context, getString(R.string.viewer_marathon_viewing_snackbar))
                    // After the toast, the run-mode viewer is shown again for the current episode
                    // with the flag false.
                    showViewerForRunMode(it.contentId, currentEpisodeId, false)
                }
            }
            ViewerManagerViewState.UiState.SHOW_TOAST_NO_MORE_PREV -> {
                showToastNoMorePrev()
            }
            ViewerManagerViewState.UiState.SHOW_TOAST_NO_MORE_NEXT -> {
                showToastNoMoreNext()
            }
            ViewerManagerViewState.UiState.VIEWER_RUN_FOOTER_OVERUNDERED -> {
                Unit
            }
            ViewerManagerViewState.UiState.VIEWER_RUN_COMPLETE -> {
                inActiveRunModeImmediately()
            }
            ViewerManagerViewState.UiState.VIEWER_DATA_LOAD_FAILURE_DELETED_RUN_MODE -> {
                with(viewState) {
                    changeHeaderData(episodeInfo)

                    showViewer(episodeInfo, false, true)
                }
            }
            ViewerManagerViewState.UiState.SHOW_SHARE -> {
                viewState.episodeInfo?.let {
                    ShareUtils.sharePageAndWriteCount(
                        activity,
                        getString(R.string.app_name),
                        it.shareString
                    )
                }
            }
            ViewerManagerViewState.UiState.SHOW_SHARE_ALIVE -> {
                viewState.aliveInfo?.let {
                    ShareUtils.sharePageAndWriteCount(
                        activity,
                        getString(R.string.app_name),
                        "${aliveContentTitle} ${it.aliveEpisodeTitle} - ${KWHostInfo.getWebViewServer()}/content/${URLEncoder.encode(aliveSeoId, "UTF-8")}/${aliveContentId}"
                    )
                }
            }
            ViewerManagerViewState.UiState.VIEWER_DATA_LOAD_SUCCESS_FREE_EPISODE -> Unit
            ViewerManagerViewState.UiState.SHOW_ALLOW_MOBILE_NETWORK -> {
                showAllowMobileNetworkDialog()
            }
            ViewerManagerViewState.UiState.CLEAR_EPISODE_DATA_LIST_FOR_LOADING -> {
                // The episode list is kept in run mode and cleared otherwise. The pass result is
                // rendered in both cases.
                if(!vm.isRunMode) {
                    clearEpisodeDataListForLoading()
                }
                PassRenderer.render(viewState.passResult, passRenderCallback)
            }
            else -> Unit
        }
    }

    fun setBrightness(brightness: Int) {
        binding?.let {
            // The mask gets darker as brightness drops below MAX_BRIGHTNESS. For example,
            // brightness 20 gives (70 − 20) / 100 = 0.5, and brightness 70 gives 0.
            val maskAlpha = (MAX_BRIGHTNESS - brightness) / 100f
            // Visibility is only ever set to VISIBLE here. At zero alpha the mask stays visible
            // but transparent.
            if (maskAlpha > 0f) it.brightMaskView.visibility = View.VISIBLE
            it.brightMaskView.alpha = maskAlpha
        }
    }

    /**
     * Kept so that later retries and run-mode loads use the latest episode.
     */
    override fun setCurrentEpisodeId(currentEpisodeId: Long) {
        this.currentEpisodeId = currentEpisodeId
    }


    companion object {
        const val SAVED_STATE_IS_SHOW_MENU = "saved.state.is.show.menu"
        const val SAVED_STATE_IS_SCRAPING = "saved.state.is.scraping"
        const val SAVED_STATE_IS_SHOW_SETTING = "saved.state.is.show.setting"
        const val SAVED_STATE_ORIENTATION = "saved.state.orientation"
        const val SAVED_STATE_VIEWER_TYPE = "saved.state.viewer.type"
        const val SAVED_STATE_IS_CHANGEABLE_VIEWER_TYPE = "saved.state.is.viewer.type.changeable"
        const val SAVED_STATE_RUNMODE_PROGRESS = "saved.state.runmode_progress"
        const val SAVED_STATE_IS_RUN_MODE = "saved.state.is.run.mode"
        const val SAVED_STATE_RESERVED_ID = "saved.state.reserved.id"
        const val SAVED_STATE_RESERVED_PASS_ACTION = "saved.state.reserved.pass.action"
        const val SAVED_STATE_IS_FIRST_AUTO_SCROLL_CLICK = "SAVED_STATE_IS_FIRST_AUTO_SCROLL_CLICK"

        const val MAX_BRIGHTNESS = 70f
    }
}
