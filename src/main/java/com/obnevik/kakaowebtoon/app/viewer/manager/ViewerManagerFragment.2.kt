package com.obnevik.kakaowebtoon.app.viewer.manager

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.database.ContentObserver
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.animation.AccelerateInterpolator
import android.view.animation.OvershootInterpolator
import androidx.activity.result.ActivityResultLauncher
import com.jalvania.kakaowebtoon.databinding.ViewerManagerFragmentBinding
import com.obnevik.kakaowebtoon.app.base.BaseViewModelFragment
import com.obnevik.kakaowebtoon.app.pass.PassRenderer
import com.obnevik.kakaowebtoon.app.util.FragmentUtils
import com.obnevik.kakaowebtoon.app.viewer.ViewerBaseFragment
import com.obnevik.kakaowebtoon.app.viewer.setting.ViewerSettingClickHolder
import com.obnevik.kakaowebtoon.customview.widget.snackbar.CustomToastColorType
import com.obnevik.kakaowebtoon.customview.widget.snackbar.CustomToastView
import com.obnevik.kakaowebtoon.env.R
import com.obnevik.kakaowebtoon.framework.bi.UserEventLog
import com.obnevik.kakaowebtoon.framework.bi.UserEventMeta
import com.obnevik.kakaowebtoon.framework.constants.ViewerType
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.login.LoginAction
import com.obnevik.kakaowebtoon.framework.pass.PassAction
import com.obnevik.kakaowebtoon.framework.pass.PassModel.PassRequestData
import com.obnevik.kakaowebtoon.framework.pass.PassModel.PassResultData
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.framework.pref.ViewerPref
import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.viewer.manager.ViewerManagerIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.viewer.manager.ViewerManagerViewModel
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.PermissionUtils
import com.obnevik.kakaowebtoon.util.UiUtils
import com.obnevik.kakaowebtoon.util.toYN

class ViewerManagerFragment : BaseViewModelFragment<ViewerWebtoonViewData, ViewerManagerViewModel, ViewerManagerFragmentBinding>(), ViewerManagerListener {
    val BUTTON_CANCEL = 3

    private val section: String = "viewer"
    private val page: String = "viewer"

    private val viewerPref: ViewerPref by KoinHelper.inject(ViewerPref::class.java)
    private val commonPref: CommonPref by KoinHelper.inject(CommonPref::class.java)
    private val dataPref: SharedPreferences = AppContextHolder.getContext().getSharedPreferences("WEBTOON_SHARED_PREFERENCE", Context.MODE_PRIVATE)
    private val accelerateInterpolator = AccelerateInterpolator()
    private val overshootInterpolator = OvershootInterpolator()

    /**
     * Its callbacks arrive on the main looper, so orientation and sensor changes run on the UI
     * thread.
     */
    private val rotationObserver = RotationObserver()
    /**
     * Starts as portrait until the rotation observer recomputes it.
     */
    private var orientation: Int = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    private var isActiveRunMode = false
    private var enterEpisodeId: Long = -1L

    var isAliveType = false
    /**
     * -1 means no episode is set yet; the other id fields below use the same value.
     */
    var currentEpisodeId: Long = -1L
    private var currentContentId: Long = -1L

    /**
     * Both default to true until loaded data says otherwise.
     */
    private var hasNextEpisode = true
    private var hasPrevEpisode = true

    private var nextEpisodeId: Long = -1
    private var prevEpisodeId: Long = -1

    private var aliveContentTitle: String = ""
    private var viewerType: ViewerType? = null
    private var aliveSeoId: String = ""
    var aliveContentId: Long = -1L

    var isFirstRequest: Boolean = true
    private var isFirstRequestInViewer: Boolean = true
    private var isFirstAutoScrollButtonClick: Boolean = true
    private var isPreviewCommentEnabledChanged = false

    private val requestMultiplePermissionLauncher: ActivityResultLauncher<Array<String>> =
        FragmentUtils.registerRequestPermissionsLauncher(this) {
            // The scrap view opens only when the permission result passes verification; otherwise
            // a bottom toast says capture access is required.
            if (PermissionUtils.verifyPermissions(it)) {
                showScrapView()
            } else {
                CustomToastView.showAtBottom(
                    activity,
                    R.string.viewer_setting_capture_access_required_popup,
                    CustomToastColorType.BLACK_BG
                )
            }
        }

    /**
     * Each settings popup callback logs a click event under subTab "viewer_setting" with
     * subTabType "popup" and the current content and episode ids.
     */
    private val settingClickHolder = object : ViewerSettingClickHolder() {

        override fun onZoomChanged(value: Boolean) {
            UserEventLog.event(
                getSection(),
                getPage(),
                "popup_zoom",
                UserEventMeta(
                    contentId = currentContentId.toString(),
                    episodeId = currentEpisodeId.toString(),
                    subTab = "viewer_setting",
                    value = value.toYN(),
                    viewerType = viewerType,
                    subTabType = "popup"
                ),
                action = "click"
            )
        }

        // The chosen speed index is logged as a string, for example 2 becomes "2".
        override fun onAutoScrollSpeedChanged(position: Int) {
            UserEventLog.event(
                getSection(),
                getPage(),
                "popup_auto_scroll",
                UserEventMeta(
                    contentId = currentContentId.toString(),
                    episodeId = currentEpisodeId.toString(),
                    subTab = "viewer_setting",
                    value = position.toString(),
                    viewerType = viewerType,
                    subTabType = "popup"
                ),
                action = "click"
            )
        }

        override fun onChangeBrightness(brightness: Int) {
            setBrightness(brightness)
        }

        override fun onViewerTypeClick(isVertical: Boolean) {
            showToast(
                context,
                getString(
                    if (isVertical) R.string.viewer_setting_view_scroll_switch_toast
                    else R.string.viewer_setting_view_page_switch_toast
                )
            )

            UserEventLog.event(
                getSection(),
                getPage(),
                "popup_view_type",
                UserEventMeta(
                    contentId = currentContentId.toString(),
                    episodeId = currentEpisodeId.toString(),
                    subTab = "viewer_setting",
                    value = if (isVertical) "scroll" else "page",
                    viewerType = viewerType,
                    subTabType = "popup"
                ),
                action = "click"
            )

            // The history position is saved before any early return, so even when viewerType is
            // null and nothing reloads, the position is already stored.
            mViewerFragment?.saveViewerHistoryPosition() // 뷰어타임 변경이 필요한 시점에는 뷰어 히스토리를 반드시 저장해 놓는다.
            // Run mode is dropped at once, before the reload is requested, so it does not carry
            // over into the other viewer type.
            if (isActiveRunMode) {
                inActiveRunModeImmediately()
            }

            // With no known viewerType the toast and log still happen, but no reload is sent and
            // isFirstRequestInViewer keeps its value.
            val type = viewerType ?: return
            // Cleared before the reload so the reload is not treated as the first request inside
            // the viewer.
            isFirstRequestInViewer = false
            vm.sendIntent(ViewerManagerIntent.DataLoadViewerTypeChanged(currentEpisodeId, type))
        }

        override fun onSeenPositionChanged(value: Boolean) {
            UserEventLog.event(
                getSection(),
                getPage(),
                "popup_bookmark",
                UserEventMeta(
                    contentId = currentContentId.toString(),
                    episodeId = currentEpisodeId.toString(),
                    subTab = "viewer_setting",
                    value = value.toYN(),
                    viewerType = viewerType,
                    subTabType = "popup"
                ),
                action = "click"
            )
        }

        override fun onBgmChanged(value: Boolean) {
            UserEventLog.event(
                getSection(),
                getPage(),
                "popup_bgm",
                UserEventMeta(
                    contentId = currentContentId.toString(),
                    episodeId = currentEpisodeId.toString(),
                    subTab = "viewer_setting",
                    value = value.toYN(),
                    viewerType = viewerType,
                    subTabType = "popup"
                ),
                action = "click"
            )

            // The click is logged even with no binding; in that case the button state and BGM
            // playback are left unchanged.
            val binding = binding ?: return
            // The button's selected state mirrors the setting, so it stays in step with what is
            // playing.
            binding.soundImageButton.isSelected = value

            if (value) {
                bgmStart()
            } else {
                bgmPause()
            }
        }

        override fun onCloseClick() {
            UserEventLog.event(
                getSection(),
                getPage(),
                "popup_close",
                UserEventMeta(
                    contentId = currentContentId.toString(),
                    episodeId = currentEpisodeId.toString(),
                    subTab = "viewer_setting",
                    viewerType = viewerType,
                    subTabType = "popup"
                ),
                action = "click"
            )
        }

        override fun onScreenshotClick() {
            UserEventLog.event(
                getSection(),
                getPage(),
                "popup_capture",
                UserEventMeta(
                    contentId = currentContentId.toString(),
                    episodeId = currentEpisodeId.toString(),
                    subTab = "viewer_setting",
                    viewerType = viewerType,
                    subTabType = "popup"
                ),
                action = "click"
            )
            showScrapView()
        }

        override fun onShareClick() {
            UserEventLog.event(
                getSection(),
                getPage(),
                "popup_share",
                UserEventMeta(
                    contentId = currentContentId.toString(),
                    episodeId = currentEpisodeId.toString(),
                    subTab = "viewer_setting",
                    viewerType = viewerType,
                    subTabType = "popup"
                ),
                action = "click"
            )

            // Alive content is shared by content and episode id; a normal episode is shared by
            // episode id alone.
            if (isAliveType) {
                vm.sendIntent(ViewerManagerIntent.ShareAlive(currentContentId, currentEpisodeId))
            } else {
                vm.sendIntent(ViewerManagerIntent.ShareEpisode(currentEpisodeId))
            }
        }

        override fun onPreviewCommentChanged(value: Boolean) {
            UserEventLog.event(
                getSection(),
                getPage(),
                "popup_preview_comment",
                UserEventMeta(
                    contentId = currentContentId.toString(),
                    episodeId = currentEpisodeId.toString(),
                    subTab = "viewer_setting",
                    value = value.toYN(),
                    viewerType = viewerType,
                    subTabType = "popup"
                ),
                action = "click"
            )
            // Only ever set to true here, marking that the preview-comment setting changed during
            // this session.
            isPreviewCommentEnabledChanged = true
        }
    }

    private val passRenderCallback = object : PassRenderer.SimplePassCallBack(this) {
        override fun showProhibitedDialog(listener: (() -> Unit)?) {
            // The caller's listener is replaced: closing the dialog always finishes the host
            // activity, if one is attached.
            super.showProhibitedDialog { this@ViewerManagerFragment.activity?.finish() }
        }

        override fun showNoAdultDialog(listener: ((Boolean) -> Unit)?) {
            // As with the prohibited dialog, any answer finishes the host activity and the Boolean
            // result is never passed on.
            super.showNoAdultDialog { this@ViewerManagerFragment.activity?.finish() }
        }

        override fun showConfirmDialog(
            contentTitle: String?,
            episodeTitle: String?,
            isSeries: Boolean,
            listener: ((Boolean) -> Unit)?,
        ) {
            // The loading view is dismissed first so it does not stay over the dialog; a null
            // listener means the user's choice goes nowhere.
            dismissLoadingView()
            super.showConfirmDialog(contentTitle, episodeTitle, isSeries) { isConfirmed -> listener?.invoke(isConfirmed) }
        }

        override fun showThreeConfirmDialog(
            title: String,
            message: String?,
            firstText: String,
            secondText: String,
            action: (Int) -> Unit,
        ) {
            // Dismissed before the dialog for the same reason; the chosen button index is passed
            // to action unchanged.
            dismissLoadingView()
            super.showThreeConfirmDialog(title, message, firstText, secondText) { which -> action(which) }
        }

        override fun loadDataForPass(passRequestData: PassRequestData) {
            // Once a ticket has been used, the content is reloaded through a separate intent that
            // carries the request data.
            vm.sendIntent(ViewerManagerIntent.DataLoadAfterUseTicket(passRequestData))
        }

        // Only the text is shown as a toast; a null text is passed through to showToast.
        override fun showViewer(passResultData: PassResultData, text: String?) {
            showToast(context, text)
        }

        override fun showErrorToast(errorMessage: String?) {
            // Dismissed here too, so an error never leaves the loading view showing.
            dismissLoadingView()
            super.showErrorToast(errorMessage)
        }

        override fun adultVerificationDone(targetEpisodeId: Long, contentId: Long) {
            // Reloads currentEpisodeId, not targetEpisodeId, with the true flag once adult
            // verification succeeds; contentId is not used here.
            vm.sendIntent(ViewerManagerIntent.DataLoad(currentEpisodeId, true))
        }

        override fun startTicketPurchaseActivity(passResultData: PassResultData) {
            // Forwards the episode id, content id and pass action taken from the result.
            this@ViewerManagerFragment.startTicketPurchaseActivity(
                passResultData.episodeInfo.episodeId,
                passResultData.episodeInfo.contentId,
                passResultData.passAction
            )
        }

        override fun showLoginDialog(loginAction: LoginAction, targetEpisodeId: Long, passAction: PassAction) {
            // Dismissed before handing over to the login dialog.
            dismissLoadingView()
            this@ViewerManagerFragment.showLoginDialog(loginAction, targetEpisodeId, passAction)
        }
    }

    private var mViewerFragment: ViewerBaseFragment? = null

    // Follows the system auto-rotate setting and re-applies the screen orientation.
    private inner class RotationObserver : ContentObserver(Handler(Looper.getMainLooper())) {
        override fun onChange(selfChange: Boolean) {
            // With no attached activity, the change is ignored.
            activity?.let { activity ->
                val autoRotationEnable = (
                    Settings.System.getInt(
                        activity.contentResolver,
                        Settings.System.ACCELEROMETER_ROTATION,
                        0
                    ) != 0
                )
                if (autoRotationEnable) {
                    registSensorListener()
                } else {
                    unregistSensorListener()
                }

                // The current orientation is passed in and the result is written back before it is
                // applied.
                orientation = UiUtils.getScreenOrientation(activity, orientation)
                setOrientation()
            }
        }
    }
}
