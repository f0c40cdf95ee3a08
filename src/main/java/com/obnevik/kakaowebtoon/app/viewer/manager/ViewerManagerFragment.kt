/*
 * Runs an episode reader screen. It sends intents to a shared view model, and in render it reacts
 * to each view state by showing a page, vertical or alive child fragment and updating the header,
 * controller buttons, page seek bar and loading view. Button clicks, the settings child fragment
 * and callbacks from the child viewer all end in vm.sendIntent, so results come back through
 * render. Orientation follows the system auto-rotate setting, except page and alive types, which
 * stay portrait. Music playback, the scrap overlay, ticket and login hand-offs and menu visibility
 * are kept as fragment state and restored after recreation.
 */
package com.obnevik.kakaowebtoon.app.viewer.manager

import android.Manifest
import android.animation.ValueAnimator
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.database.ContentObserver
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import android.provider.Settings
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.OrientationEventListener
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.animation.AccelerateInterpolator
import android.view.animation.AnimationUtils
import android.view.animation.OvershootInterpolator
import android.widget.SeekBar
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.helper.widget.Flow
import androidx.core.animation.addListener
import androidx.core.content.edit
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.lifecycle.lifecycleScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.ViewerManagerFragmentBinding
import com.obnevik.kakaowebtoon.app.StatusBarManager
import com.obnevik.kakaowebtoon.app.base.BaseViewModelFragment
import com.obnevik.kakaowebtoon.app.comment.CommentActivity
import com.obnevik.kakaowebtoon.app.home.TicketPurchaseActivity
import com.obnevik.kakaowebtoon.app.login.LoginPopupDialogFragment
import com.obnevik.kakaowebtoon.app.pass.PassRenderer
import com.obnevik.kakaowebtoon.app.popup.AliveDownloadBottomSheetDialogFragment
import com.obnevik.kakaowebtoon.app.popup.CommonBottomSheetCenterDialogFragment
import com.obnevik.kakaowebtoon.app.util.FragmentUtils
import com.obnevik.kakaowebtoon.app.util.PopupHelper
import com.obnevik.kakaowebtoon.app.viewer.BgmMediaPlayer
import com.obnevik.kakaowebtoon.app.viewer.ViewerActivity
import com.obnevik.kakaowebtoon.app.viewer.ViewerBaseFragment
import com.obnevik.kakaowebtoon.app.viewer.alive.ViewerAliveFragment
import com.obnevik.kakaowebtoon.app.viewer.page.ViewerPageFragment
import com.obnevik.kakaowebtoon.app.viewer.scrap.ViewerScrapListener
import com.obnevik.kakaowebtoon.app.viewer.setting.ViewerSettingClickHolder
import com.obnevik.kakaowebtoon.app.viewer.setting.ViewerSettingFragment
import com.obnevik.kakaowebtoon.app.viewer.vertical.ViewerVerticalFragment
import com.obnevik.kakaowebtoon.customview.databinding.CustomToastBlackBgViewBinding
import com.obnevik.kakaowebtoon.customview.widget.TextSeekBar
import com.obnevik.kakaowebtoon.customview.widget.ViewerImageScrapView
import com.obnevik.kakaowebtoon.customview.widget.ViewerRunModeButton
import com.obnevik.kakaowebtoon.customview.widget.snackbar.CustomToastColorType
import com.obnevik.kakaowebtoon.customview.widget.snackbar.CustomToastView
import com.obnevik.kakaowebtoon.env.common.KWHostInfo
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.env.util.toFileSize
import com.obnevik.kakaowebtoon.framework.bi.SubEventLog
import com.obnevik.kakaowebtoon.framework.bi.UserEventImpMeta
import com.obnevik.kakaowebtoon.framework.bi.UserEventLog
import com.obnevik.kakaowebtoon.framework.bi.UserEventMeta
import com.obnevik.kakaowebtoon.framework.constants.ErrorConstants
import com.obnevik.kakaowebtoon.framework.constants.GlobalConstants
import com.obnevik.kakaowebtoon.framework.constants.RelationType
import com.obnevik.kakaowebtoon.framework.constants.ViewerTicketType
import com.obnevik.kakaowebtoon.framework.constants.ViewerType
import com.obnevik.kakaowebtoon.framework.constants.isEnableAutoScroll
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.event.ErrorUtils
import com.obnevik.kakaowebtoon.framework.event.EventBus
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.image.ImageManager
import com.obnevik.kakaowebtoon.framework.login.LoginAction
import com.obnevik.kakaowebtoon.framework.pass.PassAction
import com.obnevik.kakaowebtoon.framework.pass.PassModel.PassRequestData
import com.obnevik.kakaowebtoon.framework.pass.PassModel.PassResultData
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.framework.pref.ViewerPref
import com.obnevik.kakaowebtoon.framework.repository.home.episode.HomeEpisodeViewData
import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.home.more.ticket.EnterType
import com.obnevik.kakaowebtoon.framework.viewmodel.viewer.manager.ViewerManagerIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.viewer.manager.ViewerManagerViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.viewer.manager.ViewerManagerViewState
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.PermissionUtils
import com.obnevik.kakaowebtoon.util.ShareUtils
import com.obnevik.kakaowebtoon.util.UiUtils
import com.obnevik.kakaowebtoon.util.dpToPx
import com.obnevik.kakaowebtoon.util.exception.UiDataLoadFailureException
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import com.obnevik.kakaowebtoon.util.getColorFromId
import com.obnevik.kakaowebtoon.util.getDpToPx
import com.obnevik.kakaowebtoon.util.list.getEnumValues
import com.obnevik.kakaowebtoon.util.toYN
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch
import java.net.URLEncoder
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import com.obnevik.kakaowebtoon.env.R as EnvR

/**
 * The overridden ViewerManagerListener methods expose the current episode and menu state, and take
 * menu, music, navigation, seek, like and toast requests; the rest of the class drives the view
 * model and renders its results.
 */
class ViewerManagerFragment : BaseViewModelFragment<ViewerWebtoonViewData, ViewerManagerViewModel, ViewerManagerFragmentBinding>(), ViewerManagerListener {
    val BUTTON_CANCEL = 3

    /**
     * Section and page names passed as the first two arguments of every UserEventLog call in this
     * class.
     */
    override val section: String = "viewer"
    override val page: String = "viewer"

    private val viewerPref: ViewerPref by KoinHelper.inject(ViewerPref::class.java)
    private val commonPref: CommonPref by KoinHelper.inject(CommonPref::class.java)
    /**
     * Plain SharedPreferences file opened through the app context. Here it is only written by
     * showAllowMobileNetworkDialog, which clears the wifi-only viewing flag.
     */
    private val dataPref: SharedPreferences = AppContextHolder.getContext().getSharedPreferences("WEBTOON_SHARED_PREFERENCE", Context.MODE_PRIVATE)
    /**
     * Both interpolators are created once and reused on every frame of the menu animation, instead
     * of being allocated on each update.
     */
    private val accelerateInterpolator = AccelerateInterpolator()
    private val overshootInterpolator = OvershootInterpolator()

    private val rotationObserver = RotationObserver()
    /**
     * Last orientation computed from the sensor or restored from the bundle. It starts as
     * portrait, setOrientation forces it back to portrait for page and alive types, and the scrap
     * view is given this value when it opens.
     */
    private var orientation: Int = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    /**
     * True while continuous reading (run) mode is on. It decides whether the prev/next buttons
     * follow their flag for isEnabled and whether viewerMenuSetVisibility touches them at all.
     */
    private var isActiveRunMode = false
    /**
     * Episode id from the arguments. onViewCreated copies it into currentEpisodeId before the
     * first load; -1 means none was set.
     */
    private var enterEpisodeId: Long = -1L

    var isAliveType = false
    @JvmField
    var currentEpisodeId: Long = -1L
    private var currentContentId: Long = -1L

    /**
     * Whether neighbouring episodes exist, taken from the latest episode link. Both start true, so
     * the buttons look enabled until links arrive.
     */
    private var hasNextEpisode = true
    private var hasPrevEpisode = true

    /**
     * Neighbour ids, used only as targetEpisodeId in the prev/next click logs; -1 until links
     * arrive.
     */
    private var nextEpisodeId: Long = -1
    private var prevEpisodeId: Long = -1

    private var aliveContentTitle: String = ""
    private var viewerType: ViewerType? = null
    private var aliveSeoId: String = ""
    var aliveContentId: Long = -1L

    /**
     * Stays true until the first UI_DATA_CHANGED is rendered. While it is true, a failed or
     * declined load closes the activity instead of leaving an empty screen.
     */
    var isFirstRequest: Boolean = true
    /**
     * Becomes false once a load starts from inside the viewer: a type change, a comment-preview
     * change, prev/next with a neighbour, or run mode. showViewer hands it to the child viewer,
     * and it also gates the age-grade label in the header.
     */
    private var isFirstRequestInViewer: Boolean = true
    /**
     * Makes the auto-scroll hint toast appear on the first press only. It is saved and restored
     * with the instance state, so rotation doesn't show the hint again.
     */
    private var isFirstAutoScrollButtonClick: Boolean = true
    /**
     * Set when the comment preview setting is toggled. changeCommentEnabled consumes it when the
     * settings panel is removed and reloads the episode.
     */
    private var isPreviewCommentEnabledChanged = false

    /**
     * Registered as a property so the launcher exists before the fragment is started, as the
     * Activity Result API requires. When PermissionUtils.verifyPermissions accepts the result,
     * showScrapView runs again; otherwise a bottom toast says capture access is needed.
     */
    private val requestMultiplePermissionLauncher: ActivityResultLauncher<Array<String>> =
        with(FragmentUtils) { registerRequestPermissionsLauncher {
            if (PermissionUtils.verifyPermissions(it)) {
                showScrapView()
            } else {
                CustomToastView.showAtBottom(
                    activity,
                    R.string.viewer_setting_capture_access_required_popup,
                    CustomToastColorType.BLACK_BG
                )
            }
        } }

    /**
     * Callbacks from the settings panel. Most only log the click with the current ids and type.
     * Brightness, viewer type, music, screenshot, share and comment preview also change state
     * here.
     */
    private val settingClickHolder = object : ViewerSettingClickHolder() {

        override fun onZoomChanged(value: Boolean) {
            UserEventLog.event(
                section,
                page,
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

        override fun onAutoScrollSpeedChanged(position: Int) {
            UserEventLog.event(
                section,
                page,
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

        // The toast names the type being switched to before the reload is requested.
        override fun onViewerTypeClick(isVertical: Boolean) {
            showToast(
                context,
                getString(
                    if (isVertical) R.string.viewer_setting_view_scroll_switch_toast
                    else R.string.viewer_setting_view_page_switch_toast
                )
            )

            UserEventLog.event(
                section,
                page,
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

            mViewerFragment?.saveViewerHistoryPosition() // 뷰어타임 변경이 필요한 시점에는 뷰어 히스토리를 반드시 저장해 놓는다.
            // Run mode is turned off without animation first, so the reload below runs in normal
            // mode and prev/next get their normal enabled state back.
            if (isActiveRunMode) {
                inActiveRunModeImmediately()
            }

            // Without a known type no reload is sent. isFirstRequestInViewer is cleared because
            // this load starts from inside the viewer, and the intent carries the current episode
            // and the type still in effect.
            val type = viewerType ?: return
            isFirstRequestInViewer = false
            vm.sendIntent(ViewerManagerIntent.DataLoadViewerTypeChanged(currentEpisodeId, type))
        }

        override fun onSeenPositionChanged(value: Boolean) {
            UserEventLog.event(
                section,
                page,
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
                section,
                page,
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

            // The header sound button mirrors the new setting before playback is started or
            // paused.
            val binding = binding ?: return
            binding.soundImageButton.isSelected = value

            if (value) {
                bgmStart()
            } else {
                bgmPause()
            }
        }

        override fun onCloseClick() {
            UserEventLog.event(
                section,
                page,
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
                section,
                page,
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
                section,
                page,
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

            // Alive content is shared by content and episode id, a normal episode by episode id
            // alone. render opens the share sheet on UI_SHARE_ALIVE or UI_SHARE_EPISODE.
            if (isAliveType) {
                vm.sendIntent(ViewerManagerIntent.ShareAlive(currentContentId, currentEpisodeId))
            } else {
                vm.sendIntent(ViewerManagerIntent.ShareEpisode(currentEpisodeId))
            }
        }

        override fun onPreviewCommentChanged(value: Boolean) {
            UserEventLog.event(
                section,
                page,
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
            // Nothing reloads here. The reload waits until the panel is removed; see
            // changeCommentEnabled.
            isPreviewCommentEnabledChanged = true
        }
    }

    /**
     * Adapts the pass renderer's dialogs to this screen. Confirm, three-button and error dialogs
     * dismiss the loading view first. The prohibited and no-adult dialogs always close the
     * activity, ignoring the listener they were handed.
     */
    private val passRenderCallback = object : PassRenderer.SimplePassCallBack(this) {
        override fun showProhibitedDialog(listener: (() -> Unit)?) {
            super.showProhibitedDialog { this@ViewerManagerFragment.activity?.finish() }
        }

        override fun showNoAdultDialog(listener: ((Boolean) -> Unit)?) {
            super.showNoAdultDialog { this@ViewerManagerFragment.activity?.finish() }
        }

        override fun showConfirmDialog(
            contentTitle: String?,
            episodeTitle: String?,
            isSeries: Boolean,
            listener: ((Boolean) -> Unit)?,
        ) {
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
            dismissLoadingView()
            super.showThreeConfirmDialog(title, message, firstText, secondText) { which -> action(which) }
        }

        // A ticket decision made in a pass dialog comes back here and is turned into a load intent
        // for the view model.
        override fun loadDataForPass(passRequestData: PassRequestData) {
            vm.sendIntent(ViewerManagerIntent.DataLoadAfterUseTicket(passRequestData))
        }

        override fun showViewer(passResultData: PassResultData, text: String?) {
            showToast(context, text)
        }

        override fun showErrorToast(errorMessage: String?) {
            dismissLoadingView()
            super.showErrorToast(errorMessage)
        }

        // After adult verification the current episode is requested again with the DataLoad flag
        // set to true.
        override fun adultVerificationDone(targetEpisodeId: Long, contentId: Long) {
            vm.sendIntent(ViewerManagerIntent.DataLoad(currentEpisodeId, true))
        }

        // The episode and content ids come from the pass result, so the purchase screen targets
        // the episode the pass was about.
        override fun startTicketPurchaseActivity(passResultData: PassResultData) {
            this@ViewerManagerFragment.startTicketPurchaseActivity(
                passResultData.episodeInfo.episodeId,
                passResultData.episodeInfo.contentId,
                passResultData.passAction
            )
        }

        override fun showLoginDialog(loginAction: LoginAction, targetEpisodeId: Long, passAction: PassAction) {
            dismissLoadingView()
            this@ViewerManagerFragment.showLoginDialog(loginAction, targetEpisodeId, passAction)
        }
    }

    /**
     * Child viewer currently shown. showViewer and showAliveViewer replace it, and run mode looks
     * it up by tag. It stays null until the first episode renders, so calls on it use safe calls.
     */
    private var mViewerFragment: ViewerBaseFragment<*>? = null

    // Follows the system auto-rotate setting and re-applies the screen orientation.
    private inner class RotationObserver : ContentObserver(Handler(Looper.getMainLooper())) {
        /**
         * Runs on the main looper whenever the auto-rotate setting changes. The sensor listener is
         * enabled or disabled to match, then the orientation is recomputed from the previous value
         * and applied through setOrientation.
         */
        override fun onChange(selfChange: Boolean) {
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

                orientation = UiUtils.getScreenOrientation(activity, orientation)
                setOrientation()
            }
        }
    }

    /**
     * Kept so onDestroyView can unregister the rotation observer from the same resolver it was
     * registered on.
     */
    private var contentResolver: ContentResolver? = null
    /**
     * Episode and pass action waiting for a login or ticket purchase to finish.
     * loadDataForReserved clears both before loading. Both are saved with the instance state, the
     * action as its order or -1.
     */
    internal var reservedPassAction: PassAction? = null
    internal var reservedEpisodeId: Long = 0L

    /**
     * A value for deciding whether view is visible or not.
     */
    private var isViewerMenuVisible = false

    /**
     * The title of the contents where this episode belongs to.
     */
    private var currentContentTitle: String? = null

    /**
     * Position of the first preview image.
     */
    private var firstPreviewImagePosition = 0

    /**
     * WeakReference for reusing toast
     */
    private var mToast: WeakReference<Toast>? = null

    private var bgmAvailable = false

    /**
     * The object to use media player to play BGM on viewer.
     */
    internal var mediaPlayer: BgmMediaPlayer? = null

    /**
     * Current menu show/hide animator. A new call cancels it while menuViewAnimating is still set,
     * and onDestroy cancels a running one.
     */
    private var menuAnimator: ValueAnimator? = null
    /**
     * True while the menu or run button animates. The controller buttons and the setting button
     * ignore clicks while it is set; the header back and sound buttons do not.
     */
    private var menuViewAnimating = false
    /**
     * Bitmaps shown by the two screenshot image views. clearScreenshotImages detaches them from
     * the views before recycling.
     */
    private var screenshotLeftBitmap: Bitmap? = null
    private var screenshotRightBitmap: Bitmap? = null
    private var runModeProgress = 0.0f

    private var isRestoreRunMode = false

    /**
     * Set in onViewCreated when rebuilding from saved state. The next showViewer or alive-info
     * render skips its automatic menu show once and clears it, because onViewStateRestored has
     * already restored the menu.
     */
    private var isRestore = false

    /**
     * Makes arriveEpisodeEnd log read completion once per shown episode; showViewer resets it.
     */
    private var isArrivedEnd = false

    /**
     * Derived in render as "not selling". It is passed to the settings panel and copied to the
     * scrap listener.
     */
    private var isStopSelling = false

    /**
     * A boolean value to trigger toast for MediaPlayer
     */
    private var isMediaPlayerToasted = false

    /**
     * Listener for monitor state of media player
     */
    private var webtoonMediaPlayerListener: BgmMediaPlayer.WebtoonMediaPlayerListener? = null

    /**
     * The fragment which shows setting menus.
     */
    private var settingFragment: ViewerSettingFragment? = null

    /**
     * The flag to detect setting fragment is shown now or closing currently.
     */
    private var isShownSetting = false

    /**
     * The flag to detect setting view animate now.
     */
    private var isSettingAnimating = false

    /**
     * Created in onCreate with the activity. Each new scrap view gets it, and showViewer and
     * render keep its ids and its adult and selling flags current.
     */
    private var scrapViewListener: ViewerImageScrapView.ScrapViewListener? = null

    private var viewerImageScrapView: ViewerImageScrapView? = null
    /**
     * True while a scrap overlay is open. It blocks a second overlay, stops a non-forced
     * showViewerMenu, and makes back close the overlay. It is saved so a recreated screen reopens
     * the overlay.
     */
    internal var isScraping = false

    internal var isLoginForLike = false
    /**
     * From the episode data. It is passed to the settings panel when the panel is created and
     * saved with the instance state.
     */
    private var isViewerTypeChangeable = false

    /**
     * Created in bindEvent, but enabled only while auto-rotate is on and the device can report
     * orientation; onPause disables it.
     */
    private var orientationEventListener: OrientationEventListener? = null

    private fun isInitBinding(): Boolean = binding != null

    /**
     * Fades the top bar with the menu progress and takes it out of layout at exactly 0. While
     * showing, the age label stays hidden for the first half and then speeds in. At 0.75 the input
     * is (0.75 - 0.5) * 2 = 0.5, and the default accelerate curve t * t gives an alpha of 0.25.
     */
    private fun animateTopContainer(interpolation: Float, isShow: Boolean)  {
        binding?.let {
            it.topContainerLayout.apply {
                alpha = interpolation
                visibility = if (interpolation == 0f){View.GONE}else{View.VISIBLE}
            }
            if(isShow){
                if(interpolation > 0.5) {
                    it.ageGradeView.alpha = accelerateInterpolator.getInterpolation((interpolation-0.5f)*2)
                }else{
                    it.ageGradeView.alpha = 0f
                }
            }
        }
    }

    private val menuAnimationFromMarginDp = 25
    private val menuAnimationToMarginDp = 15
    /**
     * Animates every controller button together, playing 0 to 1 to show and the same animator
     * backwards to hide, so a hide runs from 1 to 0. Buttons fade with the progress. Only on show
     * do they also slide in: prev and next by 25dp, the inner buttons by 15dp.
     */
    private fun animateViewerMenu(isShow: Boolean) {
        val bind = binding ?: return
        val menuAnimationFromMargin = menuAnimationFromMarginDp.getDpToPx()
        val menuAnimationToMargin = menuAnimationToMarginDp.getDpToPx()

        // A second call mid-animation cancels the first, so two animators never write the same
        // properties.
        if(menuViewAnimating){
            menuAnimator?.cancel()
        }
        menuAnimator = ValueAnimator.ofFloat(0f, 1f).also {
            it.duration = 300
            it.addUpdateListener {
                val interpolation = (it.animatedValue as Float)
                // rate = overshoot(t) - 1 runs from -1 at t = 0 to 0 at t = 1, passing above 0 on
                // the way. The prev button therefore starts 25dp to the left (25 * -1), overshoots
                // to the right and settles at 0. The negated terms mirror this on the right side.
                val rate = overshootInterpolator.getInterpolation(interpolation) - 1

                bind.viewerPrevButton.apply {
                    // In alive mode prev, run and next keep their alpha, since setBinding made
                    // them GONE; the alive sound button fades instead.
                    alpha = if(isAliveType){alpha}else{interpolation}
                    translationX = if(isShow){menuAnimationFromMargin * rate} else{translationX}
                }

                bind.viewerCommentButton.apply {
                    alpha = interpolation
                    translationX = if(isShow){menuAnimationToMargin * rate} else{translationX}
                }

                bind.viewerRunButton.apply {
                    alpha = if(isAliveType){alpha}else{interpolation}
                }

                bind.viewerAutoScrollButton.apply {
                    alpha = interpolation
                    // The auto-scroll button slides only for normal episodes. In alive mode it
                    // keeps its offset and just fades.
                    translationX = if(isShow && !isAliveType){menuAnimationToMargin * -1 * rate} else{translationX}
                }

                bind.viewerAliveSoundButton.apply {
                    alpha = if(isAliveType){interpolation}else{alpha}
                    translationX = if(isShow){menuAnimationToMargin * -1 * rate} else{translationX}
                }

                bind.viewerNextButton.apply {
                    alpha = if(isAliveType){alpha}else{interpolation}
                    translationX = if(isShow){menuAnimationFromMargin * -1 * rate} else{translationX}
                }
                animateTopContainer(interpolation, isShow)

                // Only page viewers use the seek bar container, so only they fade it with the
                // menu.
                when(viewerType){
                    ViewerType.PAGE, ViewerType.PAGE_REVERSE -> {
                        bind.pageViewerSeekBarContainerLayout.alpha = interpolation
                    }
                    else -> {}
                }
            }
            // onStart makes every button visible before the first frame. onEnd hides them after a
            // hide animation, shows the guide tip once after a show, and returns to full-screen
            // after a hide unless the app is in multi-window mode.
            it.addListener(
                onEnd = {
                    menuViewAnimating = false
                    viewerMenuSetVisibility(!isShow)
                    // Show the viewer guide tip only once
                    if(!commonPref.isViewedViewerGuide && isShow && !commonPref.isOffline && !isAliveType){
                        // The flag is stored before inflating, so the tip can't appear twice.
                        // Tapping the inflated tip hides it.
                        commonPref.isViewedViewerGuide = true
                        if (!bind.stupTipLayout.isInflated()) {
                            bind.stupTipLayout.getViewStub()?.inflate().also { tipView ->
                                tipView?.setOnClickListener { view -> view.visibility = View.GONE }
                            }
                        }
                    }

                    if(!StatusBarManager.getInstance().isMultiWindowMode() && !isShow){
                        UiUtils.setFullScreenMode(activity, true)
                    }
                },
                onStart = {
                    menuViewAnimating = true
                    viewerMenuSetVisibility(false)
                }
            )
            // reverse() plays from 1 down to 0, which is why the update code treats the value as a
            // visibility level in both directions.
            if(isShow) {
                it.start()
            }else{
                it.reverse()
            }
        }
    }

    /**
     * Shows the settings panel in its container under the tag that SETTING_FRAGMENT_TAG holds, so
     * a restored instance can find it. The new panel gets callbacks that remove it when it
     * finishes and clear isSettingAnimating when its animation ends.
     */
    private fun addSettingFragment() {
        isShownSetting = true
        binding?.viewerSettingContainerLayout?.visibility = View.VISIBLE
        childFragmentManager.beginTransaction()
            .replace(
                R.id.viewerSettingContainerLayout,
                ViewerSettingFragment.newInstance(
                    viewerType == ViewerType.SCROLL, isViewerTypeChangeable, isStopSelling, currentContentId, currentEpisodeId, viewerType ?: ViewerType.UNKNOWN
                ).apply {
                    settingFragment = this
                    setOnFinished {
                        removeSettingFragment()
                    }
                    setOnAnimationEnd {
                        isSettingAnimating = false
                    }
                    setClickHolder(settingClickHolder)
                }, "ViewerSettingDialogFragment"
            )
            .commit()
    }

    /**
     * finishAfterTransition plays the activity's exit transition, if one is set, before finishing.
     */
    internal fun activityFinish() {
            activity?.finishAfterTransition()
    }

    /**
     * Creates the player listener up front, because bgmPlay returns early without it. A prepared
     * player starts only if the fragment is resumed; otherwise it waits for the bgmStart in
     * onResume.
     */
    private fun bgmInit() {
        webtoonMediaPlayerListener = object : BgmMediaPlayer.WebtoonMediaPlayerListener {
            override fun onError(mp: MediaPlayer, what: Int, extra: Int) {}
            override fun onPlayerRingerModeSilent() {
                if (!isMediaPlayerToasted) {
                    isMediaPlayerToasted = true
                }
            }
            override fun onPrepared(mp: MediaPlayer) {
                if (isResumed) { bgmStart() }
            }
        }
    }

    /**
     * Wires the header and controller buttons. Each controller click is dropped while the menu
     * animates, and most also drop rapid double taps; then the click is logged and acted on.
     */
    private fun bindClick() {

        val currentBinding = binding ?: return

        currentBinding.setBackClickHolder {
            UserEventLog.event(
                section,
                page,
                "back",
                UserEventMeta(
                    contentId = currentContentId.toString(),
                    episodeId = currentEpisodeId.toString(),
                    viewerType = viewerType,
                    layer = "header"
                ),
                action = "click"
            )
            onBackPressed()
        }

        currentBinding.setSettingClickHolder {
            if (menuViewAnimating) return@setSettingClickHolder
            UserEventLog.event(
                section,
                page,
                "viewer_setting",
                UserEventMeta(
                    contentId = currentContentId.toString(),
                    episodeId = currentEpisodeId.toString(),
                    viewerType = viewerType,
                    layer = "header"
                ),
                action = "click"
            )
            toggleSettingView()
        }

        // Header sound button: the stored preference is flipped from the button's own selected
        // state, then the button is re-synced from the preference, so both agree before playback
        // changes.
        currentBinding.soundImageButton.setOnClickListener { _ ->
            viewerPref.isBgmEnabled = !currentBinding.soundImageButton.isSelected
            currentBinding.soundImageButton.isSelected = viewerPref.isBgmEnabled
            UserEventLog.event(
                section,
                page,
                "sound",
                UserEventMeta(
                    contentId = currentContentId.toString(),
                    episodeId = currentEpisodeId.toString(),
                    favorite = currentBinding.soundImageButton.isSelected.toYN(),
                    viewerType = viewerType,
                    layer = "header"
                ),
                action = "click"
            )
            if (viewerPref.isBgmEnabled) {
                bgmStart()
            } else {
                bgmPause()
            }
        }
        currentBinding.viewerRunButton.setOnClickListener { _ ->
            if (menuViewAnimating) {
                return@setOnClickListener
            }
            // Run mode needs a child fragment tagged ViewerBaseFragment in the child manager.
            // Without one, the click does nothing.
            if (UiUtils.checkDoubleClick() || childFragmentManager.findFragmentByTag("ViewerBaseFragment") == null) {
                return@setOnClickListener
            }
            UserEventLog.event(
                section,
                page,
                "binge",
                UserEventMeta(
                    contentId = currentContentId.toString(),
                    episodeId = currentEpisodeId.toString(),
                    viewerType = viewerType,
                    layer = "controller"
                ),
                action = "click"
            )
            // Passing the current state makes runButtonAnimate switch to the opposite one.
            runButtonAnimate(isActiveRunMode)
        }
        currentBinding.viewerCommentButton.setOnClickListener { _ ->
            if (UiUtils.checkDoubleClick()) return@setOnClickListener

            if (menuViewAnimating) return@setOnClickListener

            val episodeId = this@ViewerManagerFragment.currentEpisodeId
            UserEventLog.event(
                section,
                page,
                "comment",
                UserEventMeta(
                    contentId = currentContentId.toString(),
                    episodeId = episodeId.toString(),
                    viewerType = viewerType,
                    layer = "controller"
                ),
                action = "click"
            )

            // The comment screen gets the alive relation type for alive content and the episode
            // type otherwise, with the current content id.
            activity?.let {
                CommentActivity.startActivity(
                    fragment = this,
                    contentId = this@ViewerManagerFragment.currentContentId,
                    relationId = episodeId,
                    relationType = if (isAliveType) RelationType.ALIVE else RelationType.EPISODE
                )
            }
        }

        currentBinding.viewerPrevButton.setOnClickListener { _ ->
            if (menuViewAnimating || UiUtils.checkDoubleClick()) {
                return@setOnClickListener
            }
            UserEventLog.event(
                section,
                page,
                "pre_episode",
                UserEventMeta(
                    targetEpisodeId = prevEpisodeId.toString(),
                    contentId = currentContentId.toString(),
                    episodeId = currentEpisodeId.toString(),
                    viewerType = viewerType,
                    layer = "controller"
                ),
                action = "click"
            )
            // The reading position is saved before the neighbouring episode is requested.
            mViewerFragment?.saveViewerHistoryPosition()
            loadPrevViewerData(currentEpisodeId)
        }

        currentBinding.viewerNextButton.setOnClickListener { _ ->
            if (menuViewAnimating || UiUtils.checkDoubleClick()) {
                return@setOnClickListener
            }
            UserEventLog.event(
                section,
                page,
                "next_episode",
                UserEventMeta(
                    targetEpisodeId = nextEpisodeId.toString(),
                    contentId = currentContentId.toString(),
                    episodeId = currentEpisodeId.toString(),
                    viewerType = viewerType,
                    layer = "controller"
                ),
                action = "click"
            )

            mViewerFragment?.saveViewerHistoryPosition()
            loadNextViewerData(currentEpisodeId)
        }

        currentBinding.viewerAutoScrollButton.setOnClickListener {
            if (menuViewAnimating || UiUtils.checkDoubleClick()) {
                return@setOnClickListener
            }

            UserEventLog.event(
                section,
                page,
                "auto_scroll",
                UserEventMeta(
                    contentId = currentContentId.toString(),
                    episodeId = currentEpisodeId.toString(),
                    viewerType = viewerType,
                    layer = "controller"
                ),
                action = "click"
            )
            // The hint toast is shown on the first press only, and never for alive content.
            if (isFirstAutoScrollButtonClick && !isAliveType) {
                isFirstAutoScrollButtonClick = false
                showToast(
                    context,
                    getString(R.string.viewer_setting_autoscroll_toast)
                )
            }
            viewerAutoScrollButtonClick()
        }

        // The alive sound button reflects and flips the same preference as the header button. It
        // resumes playback through the alive child fragment instead of bgmStart.
        currentBinding.viewerAliveSoundButton.run {
            isActivated = viewerPref.isBgmEnabled
            setOnClickListener {
                if(menuViewAnimating || UiUtils.checkDoubleClick()) {
                    return@setOnClickListener
                }
                UserEventLog.event(
                    section,
                    page,
                    "sound",
                    UserEventMeta(
                        contentId = currentContentId.toString(),
                        episodeId = currentEpisodeId.toString(),
                        viewerType = viewerType,
                        layer = "controller"
                    ),
                    action = "click"
                )

                viewerPref.isBgmEnabled = !viewerPref.isBgmEnabled
                isActivated = viewerPref.isBgmEnabled
                if (viewerPref.isBgmEnabled) {
                    (mViewerFragment as? ViewerAliveFragment)?.bgmPlay()
                } else {
                    bgmPause()
                }
            }
        }
    }

    /**
     * Called from onViewCreated. It sets up orientation tracking and the auto-rotate observer,
     * then starts one collector per app event stream. The collectors run in the fragment's
     * lifecycleScope, so they end when the fragment is destroyed.
     */
    private fun bindEvent() {
        orientationEventListener = object : OrientationEventListener(AppContextHolder.context) {
            override fun onOrientationChanged(i: Int) {
                val newOrientation = UiUtils.getScreenOrientation(activity, orientation)
                if (newOrientation != orientation) {
                    orientation = newOrientation
                    setOrientation()
                }
            }
        }
        // notifyForDescendants is true. The observer's callbacks arrive on the main looper given
        // to its Handler.
        contentResolver = activity?.contentResolver?.apply {
            registerContentObserver(
                    Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION),
                    true,
                    rotationObserver
            )
        }

        lifecycleScope.launch {
            TicketPurchaseResultFlow(EventBus.events).collect { handleTicketPurchaseResultEvent(it, null, this@ViewerManagerFragment) }
        }
        lifecycleScope.launch {
            LoginResultFlow(EventBus.events).collect { handleLoginResultEvent(it, null, this@ViewerManagerFragment) }
        }
        lifecycleScope.launch {
            EpisodeDownloadEventFlow(EventBus.events).collect { EpisodeDownloadEventHandler(null, this@ViewerManagerFragment).handle(it) }
        }
        lifecycleScope.launch {
            AliveDownloadEventFlow(EventBus.events).collect { handleAliveDownloadEvent(null, it, this@ViewerManagerFragment) }
        }
        lifecycleScope.launch {
            ViewerScrapFlow(EventBus.events).collect { ViewerScrapEventHandler(null, this@ViewerManagerFragment).handle(it) }
        }
    }

    /**
     * The removal is committed only while the fragment is added and its state isn't saved, since
     * commit throws after state is saved. Removing a panel also applies a pending comment-preview
     * reload and hides the container. The shown flag is cleared either way.
     */
    private fun removeSettingFragment() {
        if (isAdded && !isStateSaved) {
            childFragmentManager
                    .beginTransaction()
                    .apply {
                        settingFragment?.let {
                            remove(it)
                            settingFragment = null
                            changeCommentEnabled()
                            binding?.viewerSettingContainerLayout?.visibility = GONE
                        }
                        commit()

                    }

        }
        isShownSetting = false
    }

    /**
     * These three types are the ones setOrientation pins to portrait; all other types follow the
     * user's rotation.
     */
    private fun isOnlyPortraitViewer(): Boolean {
        return viewerType in listOf(ViewerType.PAGE, ViewerType.PAGE_REVERSE, ViewerType.ALIVE)
    }

    /**
     * Refreshes the header for a new episode: title, music and age label. The current track is
     * stopped before bgmPlay applies the new episode's URL, so moving between episodes doesn't
     * carry the old track's playback on.
     */
    private fun changeHeaderData(episodeInfo: ViewerWebtoonViewData.Episode?) {
        if (!isInitBinding()) return
        episodeInfo ?: return

        binding?.run {
            changeTitle(episodeInfo.episodeTitle)

            bgmStop()
            bgmPlay(episodeInfo.bgmUrl, false)

            // The sound button and its spacer show only for a non-empty URL while online; a null
            // URL hides them like an empty one.
            episodeInfo.bgmUrl?.let {
                if (it.isNotEmpty() && !commonPref.isOffline) {
                    soundImageButton.isSelected = viewerPref.isBgmEnabled
                    soundImageButton.visibility = VISIBLE
                    leftSpace.visibility = VISIBLE
                } else {
                    soundImageButton.visibility = GONE
                    leftSpace.visibility = GONE
                }
            } ?: run {
                soundImageButton.visibility = GONE
                leftSpace.visibility = GONE
            }

            with(ageGradeView) {
                // The age label needs a grade of 15 or more, a non-adult episode, the Korea
                // region, and a load that didn't start from inside the viewer. For grade 19 the
                // label text begins with "19".
                if (episodeInfo.ageGrade >= 15 && !episodeInfo.adult && KWRegion.isKorea() && isFirstRequestInViewer) {
                    text = "${episodeInfo.ageGrade}세 이상 감상"
                    visibility = VISIBLE
                } else {
                    visibility = GONE
                }
            }

        }
    }

    /**
     * Only a changed title resets the view. It is deselected, replaced, and selected again 2000 ms
     * later if the binding still exists, which restarts any selected-state effect the view has.
     */
    private fun changeTitle(episodeTitle: String?) {
        val binding = binding ?: return

        if (binding.titleTextView.text != episodeTitle) {
            binding.titleTextView.isSelected = false
            binding.titleTextView.text = episodeTitle
            binding.titleTextView.postDelayed({
                if (!isInitBinding()) return@postDelayed
                binding.titleTextView.isSelected = true
            }, 2000)
        }
    }

    /**
     * In run mode only the existence flags are updated. The neighbour ids and button state stay as
     * they are, because run mode keeps prev/next disabled.
     */
    private fun changeViewerMenuForRunMode(episodeLink: ViewerWebtoonViewData.EpisodeLink?) {
        episodeLink ?: return
        hasNextEpisode = episodeLink.hasNextEpisode()
        hasPrevEpisode = episodeLink.hasPrevEpisode()
    }

    /**
     * Reloads the current episode when the comment preview setting changed, except in run mode. In
     * run mode the flag stays set and is checked again when the next panel closes.
     */
    private fun changeCommentEnabled() {
        if (binding == null) return

        if (isPreviewCommentEnabledChanged && !isActiveRunMode) {
            isPreviewCommentEnabledChanged = false
            isFirstRequestInViewer = false
            mViewerFragment?.saveViewerHistoryPosition() // 뷰어 안에서 요청하게 되면 위치 저장하고 로드함.
            vm.sendIntent(ViewerManagerIntent.DataLoad(currentEpisodeId, false))
        }
    }

    /**
     * Cancels the last toast if it is still reachable. The weak reference lets a finished toast be
     * collected.
     */
    private fun clearToast() {
        mToast?.run {
            get()?.run { cancel() }
        }
        mToast = null
    }

    /**
     * Logs a viewer page view with the episode, the view model's run-mode flag and the type, then
     * a content-read event by title.
     */
    private fun contentReadEvent(contentId: Long, episodeId: Long, contentTitle: String?, viewerType: ViewerType?) {
        UserEventLog.pageView(
                section,
                page,
                "viewer",
                UserEventMeta(
                        episodeId = episodeId.toString(),
                        isRunMode = vm.isRunMode().toYN(),
                        viewerType = viewerType,
                ),
        )
        SubEventLog.getInstance().eventContentRead(contentTitle)
    }

    /**
     * The animation is cleared before hiding, so a later showLoadingView starts it fresh.
     */
    private fun dismissLoadingView() {
        binding?.viewerLoadingImageView?.run {
            clearAnimation()
            visibility = GONE
        }
    }

    /**
     * Used when a load is abandoned. The activity closes only if nothing has been rendered yet.
     */
    fun dismissLoadingViewAndActivityFinishIfNeed() {
        dismissLoadingView()
        if (isFirstRequest) {
            activity?.finishAfterTransition()
        }
    }

    /**
     * The reservation is cleared first, so it is used at most once, even when passAction is null
     * and nothing is loaded.
     */
    fun loadDataForReserved(episodeId: Long, passAction: PassAction?, viewerTicketType: ViewerTicketType? = null, readAgain: Boolean = false) {
        reservedEpisodeId = 0
        reservedPassAction = null

        if (passAction == null) return
        vm.sendIntent(ViewerManagerIntent.DataLoadForReserved(episodeId, passAction, viewerTicketType, readAgain))
    }

    fun getMyReviewCount() {
        mViewerFragment?.getMyReviews(currentEpisodeId)
    }

    /**
     * Disables the page seek bar at once, then fades it from 1 to 0 over 300 ms. Other types have
     * no seek bar to hide.
     */
    private fun hideSeekBar() {
        binding?.run {
            when (viewerType) {
                ViewerType.PAGE,
                ViewerType.PAGE_REVERSE -> {
                    viewerPageSeekBar.isEnabled = false
                    ValueAnimator.ofFloat(1f, 0f).apply {
                        duration = 300
                        addUpdateListener {
                            viewerPageSeekBar.alpha = it.animatedValue as Float
                        }
                        start()
                    }
                }

                else -> {

                }

            }
        }
    }


    /**
     * isActiveRunMode must be cleared before the setEnabled calls. With it false, prev and next
     * become enabled whatever the flags say, and the flags then set only the activated state and
     * tint.
     */
    private fun inActiveRunModeImmediately() {
        isActiveRunMode = false
        setEnabledNextButton(hasNextEpisode)
        setEnabledPrevButton(hasPrevEpisode)
        binding?.viewerRunButton?.inactiveRunModeImmediately(commonPref.isDarkMode)
    }

    /**
     * The views are cleared first so nothing draws a recycled bitmap. recycle frees the pixel
     * memory right away instead of waiting for collection.
     */
    private fun clearScreenshotImages() {
        val binding = binding ?: return
        binding.run {
            leftScreenShotImageView.setImageBitmap(null)
            rightScreenShotImageView.setImageBitmap(null)
        }

        screenshotLeftBitmap?.recycle()
        screenshotRightBitmap?.recycle()

        screenshotLeftBitmap = null
        screenshotRightBitmap = null
    }

    /**
     * Empties the current child viewer's data. render does this before showing a pass result, and
     * only outside run mode.
     */
    private fun clearEpisodeDataListForLoading() {
        mViewerFragment?.run {
            this.clearData()
        }
    }

    /**
     * Toggles run mode together with the button animation. On start the flag flips, clicks are
     * blocked, and prev/next are disabled when entering or restored from the link flags when
     * leaving. On end the view model is told. Leaving sends the child's visible position range,
     * and nothing is sent if the child has no history position.
     */
    private fun runButtonAnimate(currentActiveRunMode: Boolean) {
        val newActiveRunMode = !currentActiveRunMode
        binding?.viewerRunButton?.startRunModeAnimation(commonPref.isDarkMode, newActiveRunMode, object : ViewerRunModeButton.RunModeAnimationListener {
            override fun onAnimationStart() {
                menuViewAnimating = true
                isActiveRunMode = newActiveRunMode
                if (newActiveRunMode) {
                    setEnabledNextButton(false)
                    setEnabledPrevButton(false)
                } else {
                    setEnabledNextButton(hasNextEpisode)
                    setEnabledPrevButton(hasPrevEpisode)
                }
            }

            override fun onAnimationUpdate(ratio: Float) {
            }

            override fun onAnimationEnd() {
                menuViewAnimating = false

                if (newActiveRunMode) {
                    vm.sendIntent(ViewerManagerIntent.RunModeChange(
                            episodeId = currentEpisodeId,
                            contentId = currentContentId,
                            enableRunMode = true
                    ))
                } else {
                    mViewerFragment?.viewerHistoryPosition?.let {
                        vm.sendIntent(ViewerManagerIntent.RunModeChange(
                                episodeId = currentEpisodeId,
                                contentId = currentContentId,
                                enableRunMode = false,
                                firstVisiblePosition = it.firstVisiblePosition,
                                lastVisiblePosition = it.lastVisiblePosition,
                        ))
                    }
                }
            }
        })
    }

    /**
     * Enables the orientation listener only when the device can report orientation.
     */
    private fun registSensorListener() {
        orientationEventListener?.run {
            if (canDetectOrientation()) {
                enable()
            }
        }
    }

    /**
     * The screen is pinned to the last known orientation, then the overlay's cancel action runs;
     * its cancel callback clears isScraping.
     */
    private fun removeScrapView() {
        lockOrientation(orientation)
        viewerImageScrapView?.performCancelClick()
    }

    /**
     * Any exception from setting requestedOrientation is swallowed. With no activity attached,
     * nothing happens.
     */
    private fun lockOrientation(orientation: Int) {
        kotlin.runCatching {
            activity?.requestedOrientation = orientation
        }
    }

    /**
     * Applies the layout rules that don't depend on loaded data. Alive content hides prev, next
     * and run and shows the sound button. Offline mode disables comments and the run button. The
     * brightness mask comes from the stored preference.
     */
    private fun setBinding() = binding?.let { binding->

        if (isAliveType) {
            binding.statusBarContainerLayout.setBackgroundColor(Color.BLACK)
        }

        binding.viewerPrevButton.visibility = when (isAliveType) {
            true -> View.GONE
            false -> View.VISIBLE
        }

        binding.viewerNextButton.visibility = when (isAliveType) {
            true -> View.GONE
            false -> View.VISIBLE
        }

        binding.viewerRunButton.visibility = when (isAliveType) {
            true -> View.GONE
            false -> View.VISIBLE
        }

        binding.viewerAliveSoundButton.visibility = when (isAliveType) {
            true -> View.VISIBLE
            false -> View.GONE
        }

        // The animated run-button drawable is loaded only for online, non-alive episodes.
        if (!commonPref.isOffline && !isAliveType) {

            ImageManager.getInstance()
                .loadAnimateResIntoCallback(
                    context,
                    R.drawable.awebp_main_spotlight_type,
                    callback = ViewerRunButtonDrawableCallback(binding)
                )
        }

        setEnabledCommentButton(!commonPref.isOffline)

        binding.viewerRunButton.apply{
            isEnabled = !commonPref.isOffline
            setLottieAnimationViewRes(commonPref.isDarkMode)
        }

        // Alive shows fewer buttons, so they are packed in the middle with a 20dp gap. Otherwise
        // the Flow spreads them from edge to edge with no gap.
        binding.viewerMenuFlow.apply {

            setHorizontalStyle(when (isAliveType) {
                true -> Flow.CHAIN_PACKED
                false -> Flow.CHAIN_SPREAD_INSIDE
            })

            setHorizontalGap(when (isAliveType) {
                true -> dpToPx(20)
                false -> 0
            })

        }

        setBrightness(viewerPref.brightness)

        binding.viewerPageSeekBar.apply{
            setOnSeekBarDrawListener(PageSeekBarDrawListener(binding))
            setOnSeekBarAnimationUpdateListener(ProgressTextAlphaListener(binding))
            setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    // Only user drags move the page; progress set from setSeek doesn't call back
                    // into the viewer. Example: with max 11 on a reversed bar, dragging to
                    // progress 3 requests page 8.
                    if (fromUser) {
                        val s = seekBar as TextSeekBar
                        // A reversed bar counts its progress from the other end
                        mViewerFragment?.changePage(if (s.isReverse) s.max - progress else progress)
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {}

                override fun onStopTrackingTouch(seekBar: SeekBar) {}
            })
        }
    }



    /**
     * SRC_ATOP tints the drawable's visible pixels with the enabled or disabled controller color.
     */
    private fun setDrawableColorFilter(isEnabled: Boolean, drawable: Drawable) {
        drawable.colorFilter = BlendModeColorFilterCompat
            .createBlendModeColorFilterCompat(
                resources.getColorFromId(if(isEnabled) EnvR.color.viewer_controller_button_color else EnvR.color.viewer_controller_button_color_disabled),
                BlendModeCompat.SRC_ATOP
            )
    }


    private fun setEnabledAutoScrollButton(flag: Boolean) {
        binding?.viewerAutoScrollButton?.apply {
            isEnabled = flag
            setDrawableColorFilter(flag, drawable)
        }
    }


    private fun setEnabledCommentButton(flag: Boolean) {
        binding?.viewerCommentButton?.apply {
            isEnabled = flag
            setDrawableColorFilter(flag, drawable)
        }
    }

    /**
     * Outside run mode the button stays clickable even without a next episode, and only its
     * activated state and tint show that. In run mode the flag also disables it.
     * loadNextViewerData reads the activated state.
     */
    private fun setEnabledNextButton(flag: Boolean) {
        binding?.viewerNextButton?.apply {
            isEnabled = if (isActiveRunMode) flag else true
            isActivated = flag
            setDrawableColorFilter(flag, drawable)
        }
    }

    /**
     * Same rule as the next button, for the previous episode. loadPrevViewerData reads the
     * activated state.
     */
    private fun setEnabledPrevButton(flag: Boolean) {

        binding?.viewerPrevButton?.apply {
            isEnabled = if (isActiveRunMode) flag else true
            isActivated = flag
            setDrawableColorFilter(flag, drawable)
        }
    }


    /**
     * Does nothing unless the fragment is resumed, so calls made while paused are dropped. render
     * and the orientation callbacks call it; onResume does not.
     */
    internal fun setOrientation() {

        if (!isResumed) return

        if (activity != null) {
            if (isOnlyPortraitViewer()) {
                orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                lockOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            } else {
                unlockOrientation()
            }
        }
    }

    /**
     * Needs both a content id and download info. The result receiver handles the user's choice on
     * the main looper with this fragment.
     */
    private fun showAliveDownloadPopup(contentId: String?, aliveInfo: HomeEpisodeViewData.AliveInfo?) {
        if (contentId == null) return
        if (aliveInfo == null) return

        FragmentUtils.showDialogFragment(
            AliveDownloadBottomSheetDialogFragment.newInstance(
                contentId = contentId,
                episodeId = currentEpisodeId.toString(),
                fileSize = toFileSize(aliveInfo.fileSize),
                listener = AliveDownloadResultReceiver(
                    aliveInfo = aliveInfo,
                    fragment = this,
                    contentId = contentId,
                    handler = Handler(Looper.getMainLooper())
                )
            ), this, "AliveDownloadBottomSheetDialogFragment")
    }

    /**
     * Every result of this popup, whatever its code, leaves the viewer through onBackPressed.
     */
    internal fun showAliveFileProcessErrorPopup() {
        val title = resources.getString(EnvR.string.contenthome_alive_fail_unzip_popup_title)
        val content = resources.getString(EnvR.string.contenthome_alive_fail_unzip_popup_content)
        FragmentUtils.showDialogFragment(
            CommonBottomSheetCenterDialogFragment.newInstance(
                title,
                content,
                false,
                true,
                clickReceiver = object : ResultReceiver(Handler(Looper.getMainLooper())) {
                    override fun onReceiveResult(
                        resultCode: Int,
                        resultData: Bundle?
                    ) {
                        onBackPressed()
                    }
                }
            ), this, "CommonBottomSheetDialogFragment"
        )
    }

    /**
     * As with the file error popup, any result goes back out of the viewer.
     */
    internal fun showAliveNetworkErrorPopup() {
        val title = resources.getString(EnvR.string.library_tab_download_network_popup)
        FragmentUtils.showDialogFragment(
            CommonBottomSheetCenterDialogFragment.newInstance(
                title = title,
                useCloseButton = false,
                useActionButton = true,
                clickReceiver = object : ResultReceiver(Handler(Looper.getMainLooper())) {
                    override fun onReceiveResult(
                        resultCode: Int,
                        resultData: Bundle?
                    ) {
                        onBackPressed()
                    }
                }
            ), this, "CommonBottomSheetDialogFragment"
        )
    }

    /**
     * The ids come from the alive info, and the type is fixed to ALIVE before the page view is
     * logged and the alive child fragment is shown.
     */
    private fun showAliveViewer(viewData: ViewerWebtoonViewData.AliveInfo?) {
        if (viewData == null) return

        currentContentId = viewData.webtoonId

        currentEpisodeId = viewData.aliveId

        viewerType = ViewerType.ALIVE

        contentReadEvent(
            contentId = currentContentId,
            episodeId = currentEpisodeId,
            contentTitle = viewData.aliveEpisodeTitle,
            viewerType = viewerType!!
        )

        mViewerFragment = ViewerAliveFragment.showViewerData(
            fragmentManager = childFragmentManager,
            episodeId = viewData.aliveId,
            contentId = viewData.webtoonId
        )

        FirebaseCrashlytics.getInstance().setCustomKey("viewer", "alive")

    }


    /**
     * On accept, the wifi-only preference is written synchronously (commit = true) so the reload
     * already sees it, then the episode is requested again. On decline, loading stops and the
     * activity closes if nothing was ever shown.
     */
    private fun showAllowMobileNetworkDialog() {
        passRenderCallback.showConfirmDialog(
            getString(EnvR.string.contenthome_wifi_popup)
        ) {
            if (it) {
                dataPref?.edit(commit = true) {
                    putBoolean("KEY_SETTINGS_DATA_WIFI_VIEW", false)
                }

                vm.sendIntent(ViewerManagerIntent.DataLoad(currentEpisodeId, true))
            } else {
                dismissLoadingView()
                if (isFirstRequest) {
                    activity?.finishAfterTransition()
                }
            }

        }
    }

    /**
     * Returns early when the view is already visible, so a repeated loading state doesn't restart
     * the animation.
     */
    private fun showLoadingView() = binding?.viewerLoadingImageView?.let { view ->
        if (view.visibility == View.VISIBLE) return@let

        view.startAnimation(AnimationUtils.loadAnimation(view.context, R.anim.loading_animation))
        view.visibility = View.VISIBLE
    }

    /**
     * The target episode and pass action are stored before the login popup, so loadDataForReserved
     * can load them later.
     */
    private fun showLoginDialog(loginAction: LoginAction, targetEpisodeId: Long, passAction: PassAction) {
        reservedEpisodeId = targetEpisodeId
        reservedPassAction = passAction
        LoginPopupDialogFragment.show(childFragmentManager, loginAction)
    }

    /**
     * Opens the screenshot overlay. Below API 33 it first asks for whichever storage permissions
     * are missing, and the launcher calls back here after they are granted. Otherwise it announces
     * the start on the event bus and builds the overlay with the current orientation; both save
     * and cancel clear isScraping.
     */
    private fun showScrapView() {
        if(isScraping){
            return
        }

        activity?.let {
            // Below Android 13 saving a scrap needs the storage permissions
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && !PermissionUtils.hasPermissions(
                    it,
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                )
            ) {
                // Only permissions not yet granted are requested. For example, if write is already
                // granted, read is asked for alone.
                val deniedPermissions = mutableListOf<String>()
                for (permission in arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    if (!PermissionUtils.hasPermission(it, permission)) {
                        deniedPermissions.add(permission)
                    }
                }
                requestMultiplePermissionLauncher.launch(deniedPermissions.toTypedArray())
            }else{
                EventBus.post(KWEvent.ViewerScrapEvent("INTENT_ACTION_VIEWER_SCRAP_START"))
                val scrapView = ViewerImageScrapView(it)
                viewerImageScrapView = scrapView
                scrapView.scrapViewListener = scrapViewListener
                scrapView.setOrientation(orientation)
                scrapView.setSaveCallback {
                    isScraping = false
                }
                scrapView.setCancelCallback {
                    isScraping = false
                }
                // Set before the view is attached, so a second call within the next 250 ms returns
                // at the guard.
                isScraping = true
                UserEventLog.viewImp(
                    section,
                    page,
                    UserEventMeta(
                        contentId = currentContentId.toString(),
                        episodeId = currentEpisodeId.toString(),
                        ev = "viewer_capture",
                        layerName = "popup"
                    ),
                    UserEventImpMeta(
                        type = "popup"
                    )
                )
                // The overlay is added to the status bar container 250 ms later. If the binding is
                // gone by then, it is never attached.
                Handler(Looper.getMainLooper()).postDelayed({
                    binding?.let {
                        it.statusBarContainerLayout.addView(viewerImageScrapView)
                    }
                }, 250)
            }
        }
    }

    /**
     * Toast texts are trimmed before they are shown.
     */
    private fun showToastNoMoreNext() = showToast(context,
        AppContextHolder.context.getString(R.string.viewer_marathon_viewing_last_ep_toast).trim())

    private fun showToastNoMorePrev() = showToast(context,
        AppContextHolder.context.getString(R.string.viewer_marathon_viewing_first_ep_toast).trim())

    /**
     * Records the new episode's ids, picks the child viewer from its type, and shows the menu
     * unless this render follows a restore. Page types use the page fragment with the ticket flag;
     * ALIVE, UNKNOWN and SCROLL all use the vertical fragment.
     */
    private fun showViewer(episodeInfo: ViewerWebtoonViewData.Episode?,
                           isTicketUsed: Boolean = false,
                           isRunModeOff: Boolean = false) {
        if (episodeInfo == null) {
            return
        }

        isArrivedEnd = false

        currentContentId = episodeInfo.contentId
        currentContentTitle = episodeInfo.contentTitle
        currentEpisodeId = episodeInfo.episodeId

        (scrapViewListener as? ViewerScrapListener)?.let {
            it.contentId = currentContentId
            it.episodeId = currentEpisodeId
            it.episodeIsAdult = episodeInfo.adult
        }

        // With no type recorded yet, orientation is applied again after 500 ms.
        if (viewerType == null) {
            Handler(Looper.getMainLooper()).postDelayed({
                setOrientation()
            }, 500)
        }

        mViewerFragment = when (episodeInfo.currentViewerType) {
            ViewerType.PAGE,
            ViewerType.PAGE_REVERSE -> ViewerPageFragment.showViewerData(
                childFragmentManager,
                episodeInfo.contentId,
                episodeInfo.episodeId,
                isFirstRequestInViewer,
                isTicketUsed,
                isRunModeOff,
                firstPreviewImagePosition)
            ViewerType.ALIVE,
            ViewerType.UNKNOWN,
            ViewerType.SCROLL -> ViewerVerticalFragment.showViewerData(
                childFragmentManager,
                episodeInfo.contentId,
                episodeInfo.episodeId,
                isFirstRequestInViewer,
                isRunModeOff,
                firstPreviewImagePosition)
        }
        // The type is stored only after the child is shown, so the check above sees the previous
        // value.
        viewerType = episodeInfo.currentViewerType
        isViewerTypeChangeable = episodeInfo.isViewerTypeChangeable

        // After a restore, the menu visibility came from the bundle, so the automatic show is
        // skipped once and the flag is cleared.
        if (!isRestore) {
            showViewerMenu(false)
        }
        isRestore = false

        // Crash reports get the viewer type, run mode off and the offline state as custom keys.
        FirebaseCrashlytics.getInstance().setCustomKey("viewer", episodeInfo.currentViewerType.toString())
        FirebaseCrashlytics.getInstance().setCustomKey("viewer-runmode", false)
        FirebaseCrashlytics.getInstance().setCustomKey("viewer-offline", KoinHelper.getObj(CommonPref::class.java).isOffline)
    }

    /**
     * Run mode keeps the existing child viewer, found by tag, and asks it to show the given
     * episode. Only vertical and page viewers support this; any other child throws
     * WebtoonException.
     */
    private fun showViewerForRunMode(contentId: Long, episodeId: Long, refreshDatas: Boolean) {
        currentContentId = contentId

        (scrapViewListener as? ViewerScrapListener)?.let {
            it.contentId = currentContentId
        }

        val fragment = childFragmentManager.findFragmentByTag("ViewerBaseFragment")
        mViewerFragment = fragment as? ViewerBaseFragment<*>

        when (mViewerFragment) {
            is ViewerVerticalFragment -> {
                ViewerVerticalFragment.showRunModeViewerData(childFragmentManager, contentId, episodeId, refreshDatas)
            }
            is ViewerPageFragment -> {
                ViewerPageFragment.showRunModeViewerData(childFragmentManager, contentId, episodeId, refreshDatas)
            }
            else -> {
                throw WebtoonException("mViewerFragment is $mViewerFragment")
            }
        }

        FirebaseCrashlytics.getInstance().setCustomKey("viewer-runmode", true)
    }

    /**
     * Stores the reservation before opening the ticket screen, keyed by the target episode and the
     * optional pass action.
     */
    private fun startTicketPurchaseActivity(targetEpisodeId: Long,
                                            contentId: Long,
                                            passAction: PassAction? = null) {
        reservedEpisodeId = targetEpisodeId
        reservedPassAction = passAction

        TicketPurchaseActivity.startActivity(activity,
            contentId.toString(),
            reservedEpisodeId,
            EnterType.VIEWER)
    }

    /**
     * Guarded by isSettingAnimating, which the panel's animation-end callback clears. An open
     * panel is asked to finish; otherwise the child viewer's menu is hidden and a new panel is
     * added.
     */
    private fun toggleSettingView() {
        if (isSettingAnimating) {
            return
        }

        isSettingAnimating = true
        settingFragment?.run {
            finish()
        } ?: run {
            mViewerFragment?.hideViewerMenu()
            addSettingFragment()
        }
    }

    /**
     * SCREEN_ORIENTATION_USER lets the user's rotation preference decide the orientation.
     */
    private fun unlockOrientation() {
        activity?.let {
            it.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER
        }
    }

    private fun unregistSensorListener() = orientationEventListener?.disable()

    /**
     * Auto scroll exists for vertical and alive viewers. With a page viewer the click only logs.
     */
    private fun viewerAutoScrollButtonClick() {
        when(mViewerFragment) {
            is ViewerVerticalFragment -> {
                val viewerVerticalFragment = mViewerFragment as ViewerVerticalFragment
                viewerVerticalFragment.startAutoScroll()
            }

            is ViewerAliveFragment -> {
                val viewerAliveFragment = mViewerFragment as ViewerAliveFragment
                viewerAliveFragment.startAutoScroll()
            }

            else -> {}
        }
    }

    /**
     * Buttons become INVISIBLE rather than GONE, so the Flow keeps its spacing. In run mode prev
     * and next are skipped and stay as they were.
     */
    private fun viewerMenuSetVisibility(isInVisible : Boolean) {
        binding?.let {
            it.viewerCommentButton.visibility = if (isInVisible) View.INVISIBLE else View.VISIBLE
            it.viewerAutoScrollButton.visibility = if (isInVisible) View.INVISIBLE else View.VISIBLE

            if (isAliveType) {
                it.viewerAliveSoundButton.visibility = if (isInVisible) View.INVISIBLE else View.VISIBLE
            } else {
                if (!isActiveRunMode) {
                    it.viewerPrevButton.visibility = if (isInVisible) View.INVISIBLE else View.VISIBLE
                    it.viewerNextButton.visibility = if (isInVisible) View.INVISIBLE else View.VISIBLE
                }
                it.viewerRunButton.visibility = if (isInVisible) View.INVISIBLE else View.VISIBLE
            }
        }
    }

    /**
     * Applies new episode links in normal mode. It stores the neighbour flags and ids, re-reads
     * run mode from the view model, and updates the buttons. Offline only disables comments and
     * leaves auto scroll as it is; online enables auto scroll by type and comments only when the
     * episode is on sale.
     */
    private fun viewerMenuViewUpdateExceptRunMode(episodeInfo: ViewerWebtoonViewData.Episode?, episodeLink: ViewerWebtoonViewData.EpisodeLink?) {
        if (episodeInfo == null) {
            return
        }

        if (episodeLink == null) {
            return
        }

        this.hasNextEpisode = episodeLink.hasNextEpisode()
        this.hasPrevEpisode = episodeLink.hasPrevEpisode()
        this.nextEpisodeId = episodeLink.nextEpisodeId
        this.prevEpisodeId = episodeLink.prevEpisodeId
        isActiveRunMode = vm.isRunMode()
        setEnabledNextButton(hasNextEpisode)
        setEnabledPrevButton(hasPrevEpisode)
        if (commonPref.isOffline) {
            setEnabledCommentButton(false)
        } else {
            setEnabledAutoScrollButton(episodeInfo.currentViewerType.isEnableAutoScroll)
            setEnabledCommentButton(episodeInfo.selling)
        }
    }

    /**
     * Logs read completion once per episode. Ends reached by dragging the scroll bar are not
     * counted.
     */
    override fun arriveEpisodeEnd(fromScrollBar: Boolean) {
        if (fromScrollBar || isArrivedEnd) return
        isArrivedEnd = true
        UserEventLog.event(
            section, page,
            "read",
            meta = UserEventMeta(
                contentId = currentContentId.toString(),
                episodeId = currentEpisodeId.toString(),
                viewerType = viewerType
            ),
            action = "complete"
        )
    }

    /**
     * Enables the bar at once, but fades it from 0 to 1 over 300 ms after a 300 ms delay, so it
     * appears after the 300 ms menu animation.
     */
    private fun showSeekBar() {
        binding?.let {
            when(viewerType) {
                ViewerType.PAGE,
                ViewerType.PAGE_REVERSE -> {
                    it.viewerPageSeekBar.isEnabled = true

                    ValueAnimator.ofFloat(0f, 1f).apply {
                        startDelay = 300L
                        duration = 300L
                        addUpdateListener { animator ->
                            it.viewerPageSeekBar.alpha = animator.animatedValue as Float
                        }
                    }.apply {
                        start()
                    }
                }
                else -> {}
            }
        }
    }

    override fun getLayoutResId(): Int = R.layout.viewer_manager_fragment

    /**
     * Scoped to the host activity by Koin's getSharedViewModel, not to this fragment.
     */
    override fun initViewModel(): ViewerManagerViewModel = getSharedViewModel()

    /**
     * Reads the launch arguments; missing numeric keys read as 0 and missing strings as empty. The
     * scrap listener is built from the activity, which is attached by onCreate. bgmInit must run
     * before any bgmPlay.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            enterEpisodeId =
                    getLong(KEY_WEBTOON_EPISODE_ID)
            isAliveType =
                    getBoolean(KEY_TYPE_ALIVE)
            aliveContentId =
                    getLong(KEY_ALIVE_CONTENT_ID)
            aliveContentTitle =
                    getString(KEY_ALIVE_CONTENT_TITLE,"")
            aliveSeoId =
                    getString(KEY_ALIVE_SEO_ID,"")
            firstPreviewImagePosition = getInt(KEY_FIRST_PREVIEW_IMAGE_POSITION,0)
        }
        scrapViewListener = ViewerScrapListener(requireActivity())
        bgmInit()
        useBackPressed()
    }

    /**
     * Stops a running menu animator and releases the player with the current context.
     */
    override fun onDestroy() {
        super.onDestroy()
        menuAnimator?.run {
            if (this.isRunning)
                this.cancel()
        }
        menuAnimator = null

        mediaPlayer?.release(context)
        mediaPlayer = null
    }

    /**
     * The toast is cancelled only when the activity is finishing, so a toast survives a plain view
     * recreation.
     */
    override fun onDestroyView() {
        clearScreenshotImages()
        contentResolver?.unregisterContentObserver(rotationObserver)
        super.onDestroyView()
        if (activity?.isFinishing == true)
            clearToast()
    }

    /**
     * Sensor tracking and music stop while paused.
     */
    override fun onPause() {
        super.onPause()
        unregistSensorListener()
        bgmPause()
    }

    /**
     * The sensor is re-enabled only when auto-rotate is on. bgmStart resumes only a player that is
     * prepared or paused.
     */
    override fun onResume() {
        super.onResume()
        activity?.run {
            if (Settings.System.getInt(contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0) != 0) {
                registSensorListener()
            }
        }
        bgmStart()
    }

    /**
     * Skipped before the view exists. A null type is written as the last enum index, and a missing
     * pass action as -1.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (binding == null) {
            return
        }
        outState.run {
            putLong(SAVED_STATE_EPISODE_ID, currentEpisodeId)
            putBoolean(SAVED_STATE_IS_RUN_MODE, this@ViewerManagerFragment.isActiveRunMode)
            putBoolean(SAVED_STATE_IS_SHOW_MENU, isViewerMenuVisible)
            putBoolean(SAVED_STATE_IS_SHOW_SETTING, isShownSetting)
            putBoolean(SAVED_STATE_IS_SCRAPING, isScraping)
            putInt(SAVED_STATE_ORIENTATION, orientation)
            putBoolean(SAVED_STATE_IS_CHANGEABLE_VIEWER_TYPE, isViewerTypeChangeable)
            putInt(SAVED_STATE_VIEWER_TYPE, viewerType?.ordinal ?: ViewerType.values().size - 1)
            putLong(SAVED_STATE_RESERVED_ID,reservedEpisodeId)
            putInt(SAVED_STATE_RESERVED_PASS_ACTION,reservedPassAction?.order ?: -1)
            putBoolean(SAVED_STATE_IS_FIRST_AUTO_SCROLL_CLICK,isFirstAutoScrollButtonClick)
        }
    }

    /**
     * Binds the view model and render, applies the data-independent layout, wires events and
     * clicks, then loads. A fresh start hides the top bar and the seek bar container until the
     * menu animates them in, then loads alive info or the episode. A restore reloads the saved
     * episode instead.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return

        binding.vm = vm

        // Every state change goes to render. A value that isn't a ViewerManagerViewState becomes
        // null and is ignored.
        vm.viewState.observe(viewLifecycleOwner, ObserverAdapter { render(it as? ViewerManagerViewState) })
        setBinding()
        // Must come before bindClick and the loads, which read currentEpisodeId.
        currentEpisodeId = enterEpisodeId

        bindEvent()
        bindClick()

        if (savedInstanceState == null) {
            binding.topContainerLayout.alpha = 0f
            if (binding.viewerPageSeekBar.visibility == View.VISIBLE)
                binding.pageViewerSeekBarContainerLayout.alpha = 0f

            if (isAliveType){
                vm.sendIntent(ViewerManagerIntent.LoadAliveInfo(aliveContentId.toString(),enterEpisodeId))
            } else {
                vm.sendIntent(ViewerManagerIntent.DataLoad( enterEpisodeId , false))
            }
        }else{
            // 아래 코드는 복구되서 데이터가 불출 때 처리하기 위해
            this.isRestore = true
            isRestoreRunMode = savedInstanceState.getBoolean(SAVED_STATE_IS_RUN_MODE)
            currentEpisodeId = savedInstanceState.getLong(SAVED_STATE_EPISODE_ID)
            if (isAliveType){
                vm.sendIntent(ViewerManagerIntent.LoadAliveInfo(aliveContentId.toString(), currentEpisodeId))
            } else {
                vm.sendIntent(ViewerManagerIntent.DataLoad(currentEpisodeId,false))
            }
            // setting callback 처리(setting 이 어떻게 되어도)
            val fragment = childFragmentManager.findFragmentByTag(SETTING_FRAGMENT_TAG)
            // The restored settings panel is a new instance without the lambdas that were set on
            // the old one, so the callbacks and click holder are set again and the field points to
            // it.
            if (fragment != null){
                (fragment as ViewerSettingFragment).run {
                    setOnFinished { removeSettingFragment() }
                    setOnAnimationEnd { this@ViewerManagerFragment.isSettingAnimating = false }
                    setClickHolder(settingClickHolder)
                }
                settingFragment = fragment
            }
            // Screenshot bitmaps aren't kept across recreation.
            this.clearScreenshotImages()
        }
    }

    override fun getCurrentEpisodeId(): Long {
        return currentEpisodeId
    }

    override fun isViewerMenuVisible(): Boolean {
        return isViewerMenuVisible
    }

    /**
     * Skips when already hidden. Otherwise it runs the reverse animation and disables the page
     * seek bar, so drags on the hidden bar do nothing.
     */
    override fun hideViewerMenu() {
        if (isViewerMenuVisible.not())
            return

        isViewerMenuVisible = false
        animateViewerMenu(false)
        val binding = binding ?: return

        when(viewerType){
            ViewerType.PAGE, ViewerType.PAGE_REVERSE ->{
                binding.viewerPageSeekBar.isEnabled = false
            }
            else ->{

            }
        }
    }

    /**
     * Negative positions are ignored. Others are sent with the current content id for run-mode
     * syncing.
     */
    override fun changeTitleForRunMode(firstVisiblePosition: Int) {
        if (firstVisiblePosition < 0) return
        vm.sendIntent(ViewerManagerIntent.DataSyncForRunMode(currentContentId,firstVisiblePosition))
    }

    /**
     * Back closes the scrap overlay first, then an open settings panel. Only after that is the
     * current episode id put in the activity result and back handled by the base class.
     */
    override fun onBackPressed() {

        if (isScraping){
            removeScrapView()
            return
        }

        settingFragment?.run {
            finish()
            return
        }

        activity?.run {
            this.setResult(ViewerActivity.RESPONSE_CODE,Intent().apply {
                putExtra(RESPONSE_DATA_CONTENT_ID,currentEpisodeId)
            })
        }

        super.onBackPressed()
    }

    /**
     * Marks that this login was started for a like before showing the default login popup.
     */
    override fun needLoginForLike() {
        isLoginForLike = true
        LoginPopupDialogFragment.show(
            childFragmentManager,
            LoginAction.Default)
    }

    /**
     * Counts 1 to 5 map to the labels good through perfect; any other count logs no label.
     */
    override fun likeClick(count: Int) {
        SubEventLog.getInstance().eventContentLike(currentContentTitle)

        UserEventLog.event(section, page,"like",
            UserEventMeta(
                contentId = currentContentId.toString(),
                episodeId = currentEpisodeId.toString(),
                works = when (count) {
                    1 -> "good"
                    2 -> "nice"
                    3 -> "great"
                    4 -> "best"
                    5 -> "perfect"
                    else -> null
                },
                viewerType = viewerType,
                action = "like"),action = "click")
    }

    override fun cancelToast() {
        clearToast()
    }

    /**
     * isFirstRequestInViewer is cleared only when a next episode exists (the button is activated)
     * or run mode is on. The request is sent either way, and render shows a toast on
     * UI_DATA_LOAD_FAILURE_NO_MORE_NEXT.
     */
    override fun loadNextViewerData(episodeId:Long) {
        if(binding?.viewerNextButton?.isActivated == true || vm.isRunMode()){
            this.isFirstRequestInViewer = false
        }
        vm.sendIntent(ViewerManagerIntent.DataLoadNextEpisode(episodeId, forceUpdate = false, readAgain = false))
    }

    /**
     * Mirrors loadNextViewerData. render handles UI_DATA_LOAD_FAILURE_NO_MORE_PREV with a toast.
     */
    override fun loadPrevViewerData(episodeId: Long){
        if(binding?.viewerPrevButton?.isActivated == true || vm.isRunMode()){
            this.isFirstRequestInViewer = false
        }
        vm.sendIntent(ViewerManagerIntent.DataLoadPrevEpisode(episodeId, forceUpdate = false, readAgain = false))
    }

    /**
     * Replaces the current player. An empty URL releases it, fading over 2000 ms first for alive
     * content, and clears the field. A real URL needs a context and the listener from bgmInit; the
     * old player is released and the new one starts playback from its init callback. After state
     * is saved, nothing happens while music is disabled.
     */
    override fun bgmPlay(bgmUrl: String?, isLocalFile: Boolean) {
        if (isStateSaved && viewerPref.isBgmEnabled.not())
            return

        if (bgmUrl.isNullOrEmpty()) {
            mediaPlayer?.run {
                if (isAliveType) {
                    fadeOut(2000L) {
                        release()
                        this@ViewerManagerFragment.mediaPlayer = null
                    }
                } else {
                    release()
                    this@ViewerManagerFragment.mediaPlayer = null
                }
            }
            bgmAvailable = false
            return
        }

        bgmAvailable = true
        context ?: return
        webtoonMediaPlayerListener ?: return
        mediaPlayer?.release(context)
        mediaPlayer = BgmMediaPlayer(context!!, webtoonMediaPlayerListener!!, true).apply {
            this.init(bgmUrl, true, isLocalFile) { startBgm() }
        }
    }

    /**
     * Starts only a player that is prepared or paused. A call before preparation does nothing, and
     * onPrepared starts the player later.
     */
    override fun bgmStart() {
        if (mediaPlayer?.isPrepared == true || mediaPlayer?.isPaused == true) {
            mediaPlayer?.startBgm()
        }
    }

    override fun bgmPause() {
        if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
            mediaPlayer!!.pause()
        }
    }

    /**
     * Stops only a player that is prepared or playing.
     */
    override fun bgmStop() {
        if (mediaPlayer?.isPrepared == true || mediaPlayer?.isPlaying == true) {
            mediaPlayer?.stop()
        }
    }

    override fun bgmVolumeChange(volume: Float) {
        mediaPlayer?.changeVolume(volume)
    }


    /**
     * Runs after onViewCreated. It restores menu, setting, scrap, orientation, type, run-mode and
     * reservation state, then rebuilds the visuals from it. The view model's run mode overrides
     * the saved flag.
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
            // The values() array is cached by getEnumValues on first use and reused after that.
            // The saved int is an index into ViewerType.values(), so reordering that enum changes
            // which type a saved state restores to. A missing key reads as 0, which is the first
            // constant.
            viewerType = getEnumValues<ViewerType>()[viewerTypeOrder]
            isActiveRunMode = it.getBoolean(SAVED_STATE_IS_RUN_MODE)
            reservedEpisodeId = it.getLong(SAVED_STATE_RESERVED_ID)
            reservedPassAction = PassAction.getClassByOrder(it.getInt(SAVED_STATE_RESERVED_PASS_ACTION))
            isFirstAutoScrollButtonClick = it.getBoolean(SAVED_STATE_IS_FIRST_AUTO_SCROLL_CLICK)

            binding?.run {
                // When the view model is in run mode, the button jumps to its active look without
                // animation and prev/next are disabled.
                if (this@ViewerManagerFragment.vm.isRunMode()) {
                    isActiveRunMode = true
                    viewerRunButton.activeRunModeImmediately(commonPref.isDarkMode)
                    setEnabledPrevButton(false)
                    setEnabledNextButton(false)
                }

                // forcedShow is needed because isViewerMenuVisible is already true here, which
                // would otherwise block the show.
                if (isViewerMenuVisible)
                    showViewerMenu(true)

                //뷰어타입에 따라 seekbar visible set, menuVisible일 때만 보여주기
                viewerType?.run {
                    when (this) {
                        ViewerType.PAGE_REVERSE,
                        ViewerType.PAGE -> {
                            pageViewerSeekBarContainerLayout.visibility = View.VISIBLE
                            if (isViewerMenuVisible)
                                showSeekBar()
                            else
                                hideSeekBar()
                        }
                        else -> Unit
                    }
                }

                viewerSettingContainerLayout.visibility = if (isShownSetting) View.VISIBLE else View.GONE

                if (!isViewerMenuVisible)
                    topContainerLayout.alpha = 0f

                // The flag is cleared first because showScrapView returns early while it is set.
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
     * Single entry point for view model results. Loading states show the spinner, and ending or
     * failure states hide it.
     */
    fun render(viewState: ViewerManagerViewState?) {
        viewState ?: return
        val binding = binding ?: return

        when (viewState.uiState) {
            ViewerManagerViewState.UiState.UI_DATA_LOADING, ViewerManagerViewState.UiState.UI_DATA_LOADING_NEXT_DATA, ViewerManagerViewState.UiState.UI_DATA_LOADING_RUN_MODE, ViewerManagerViewState.UiState.UI_DATA_LOADING_EPISODE_CLICK -> {
                showLoadingView()
            }
            // Order of a data change: scrap listener flags, page-view log, seek bar direction,
            // type and auto scroll, header, then the child viewer. setOrientation runs after the
            // new type is stored, and isFirstRequest drops last. A null selling value counts as
            // stopped selling.
            ViewerManagerViewState.UiState.UI_DATA_CHANGED -> {
                val episodeInfo = viewState.episodeInfo ?: return
                isStopSelling = !(viewState.episodeInfo?.selling ?: false)
                (scrapViewListener as? ViewerScrapListener)?.let { listener ->
                    listener.isStopSelling = isStopSelling
                    listener.episodeIsAdult = viewState.episodeInfo?.adult ?: false
                }
                contentReadEvent(
                    episodeInfo.contentId,
                    episodeInfo.episodeId,
                    episodeInfo.contentTitle,
                    episodeInfo.currentViewerType
                )
                binding.viewerPageSeekBar.isReverse = episodeInfo.currentViewerType == ViewerType.PAGE_REVERSE
                viewerType = episodeInfo.currentViewerType
                isViewerTypeChangeable = episodeInfo.isViewerTypeChangeable
                setEnabledAutoScrollButton(episodeInfo.currentViewerType.isEnableAutoScroll)
                changeHeaderData(episodeInfo)
                // In run mode the existing child is refreshed with the new data; otherwise a new
                // child is shown.
                if (vm.isRunMode()) {
                    showViewerForRunMode(episodeInfo.contentId, episodeInfo.episodeId, true)
                } else {
                    showViewer(viewState.episodeInfo, viewState.isTicketUsed)
                }
                setOrientation()
                isFirstRequest = false
            }
            ViewerManagerViewState.UiState.UI_DATA_LOADING_END, ViewerManagerViewState.UiState.UI_DATA_LOAD_FAILURE_EPISODE_LINKS, ViewerManagerViewState.UiState.UI_DATA_RUN_MODE_CHANGE_FAILURE, ViewerManagerViewState.UiState.UI_DATA_LOAD_FAILURE_ALIVE -> {
                dismissLoadingView()
            }
            ViewerManagerViewState.UiState.UI_DATA_LOADED_ALIVE_DATA -> {
                showAliveViewer(viewState.aliveInfo)
            }
            // Alive info sets the title and, unless restoring, shows the menu. A downloaded file
            // is loaded directly; otherwise the download popup is offered.
            ViewerManagerViewState.UiState.UI_LOAD_ALIVE_INFO -> {
                binding?.let{
                    it.leftSpace.visibility = View.GONE

                    changeTitle(viewState.downloadAliveInfo?.title)

                    if(isRestore.not()) {
                        showViewerMenu(true)
                    }
                    isRestore = false

                    if(viewState.downloadAliveInfo?.isDownload == true) {
                        vm.sendIntent(ViewerManagerIntent.DataLoadAliveFile(aliveContentId, currentEpisodeId))
                    } else{
                        showAliveDownloadPopup(aliveContentId.toString(), viewState.downloadAliveInfo)
                    }
                }
            }
            ViewerManagerViewState.UiState.UI_ALIVE_NETWORK_ERROR_SHOW_POPUP -> {
                showAliveNetworkErrorPopup()
            }
            ViewerManagerViewState.UiState.UI_ALIVE_FILE_ERROR_SHOW_POPUP -> {
                showAliveFileProcessErrorPopup()
            }
            ViewerManagerViewState.UiState.UI_DATA_LOAD_FAILURE_MEDIA_DATAS -> {
                dismissLoadingView()
                PopupHelper.serverError(childFragmentManager) {
                    vm.sendIntent(ViewerManagerIntent.DataLoad(currentEpisodeId, false))
                }
            }
            // Failures are handled only when ErrorUtils.filterType returns a value. An expired
            // offline license shows a toast, a prohibited episode shows a popup that may close the
            // screen, a first-load failure shows the message and closes, and a later failure is
            // recorded to Crashlytics.
            ViewerManagerViewState.UiState.UI_DATA_LOAD_FAILURE -> {
                dismissLoadingView()

                when {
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
                            passRenderCallback.showConfirmDialog(
                                null,
                                viewState.errorInfo?.errorMessage,
                                false
                            ) {
                                activityFinish()
                            }
                            return
                        }
                        viewState.errorInfo?.let {
                            val errorMessage =
                                "UiDataLoadFailureException : ViewerManagerFragment : errorCode=${it.errorCode} / errorMessage=${it.errorMessage}"
                            FirebaseCrashlytics.getInstance().log(errorMessage)
                            FirebaseCrashlytics.getInstance().recordException(UiDataLoadFailureException(errorMessage))
                        }
                    }
                }
            }
            // When there isn't enough space for an alive download, the popup's action leaves the
            // viewer.
            ViewerManagerViewState.UiState.UI_ALIVE_NO_SPACE_SHOW_POPUP -> {
                PopupHelper.noSpacePopup(childFragmentManager, aliveContentId.toString(), section, "content_download") {
                    onBackPressed()
                }
            }
            ViewerManagerViewState.UiState.UI_DATA_LOADED_EPISODE_LINKS -> {
                with(viewState) {
                    viewerMenuViewUpdateExceptRunMode(episodeInfo, episodeLink)
                }
            }
            ViewerManagerViewState.UiState.UI_PASS_SUCCESS -> {
                return
            }
            ViewerManagerViewState.UiState.UI_PASS_FAILURE -> {
                PassRenderer.render(viewState.passResult, passRenderCallback)
            }
            ViewerManagerViewState.UiState.UI_NO_ACTION -> {

            }
            // During run-mode scrolling, the current id and header follow the visible episode
            // without a reload.
            ViewerManagerViewState.UiState.UI_DATA_SYNC_FOR_RUN_MODE -> {
                viewState.episodeInfo?.let { episodeInfo ->
                    currentEpisodeId = episodeInfo.episodeId
                    changeHeaderData(episodeInfo)
                    changeViewerMenuForRunMode(viewState.episodeLink)
                }
            }
            // The child viewer switches to run mode and keeps its data (refreshDatas is false).
            ViewerManagerViewState.UiState.UI_DATA_RUN_MODE_ON -> {
                viewState.runModeInfo?.let {
                    showToast(context, getString(R.string.viewer_marathon_viewing_snackbar))
                    showViewerForRunMode(it.contentId, currentEpisodeId, false)
                }
            }
            ViewerManagerViewState.UiState.UI_DATA_LOAD_FAILURE_NO_MORE_PREV -> {
                showToastNoMorePrev()
            }
            ViewerManagerViewState.UiState.UI_DATA_LOAD_FAILURE_NO_MORE_NEXT -> {
                showToastNoMoreNext()
            }
            ViewerManagerViewState.UiState.UI_ALIVE_NO_ACTION -> {
                Unit
            }
            ViewerManagerViewState.UiState.UI_DATA_RUN_MODE_OFF -> {
                inActiveRunModeImmediately()
            }
            ViewerManagerViewState.UiState.UI_SHARE_EPISODE -> {
                viewState.episodeInfo?.let {
                    ShareUtils.sharePageAndWriteCount(
                        activity,
                        getString(R.string.app_name),
                        it.shareString
                    )
                }
            }
            // The share text joins the alive content title, the episode title and a web URL built
            // from the host, the URL-encoded seo id and the content id.
            ViewerManagerViewState.UiState.UI_SHARE_ALIVE -> {
                viewState.aliveInfo?.let {
                    ShareUtils.sharePageAndWriteCount(
                        activity,
                        getString(R.string.app_name),
                        "${aliveContentTitle} ${it.aliveEpisodeTitle} - ${KWHostInfo.getWebViewServer()}/content/${URLEncoder.encode(aliveSeoId, "UTF-8")}/${aliveContentId}"
                    )
                }
            }
            ViewerManagerViewState.UiState.UI_DATA_LOADED_AUTO_PASS_INFO -> Unit
            ViewerManagerViewState.UiState.UI_WARNING_NOT_ALLOW_MOBILE_NETWORK -> {
                showAllowMobileNetworkDialog()
            }
            // Clears the child's data before the pass result is rendered, except in run mode,
            // where the list is kept.
            ViewerManagerViewState.UiState.UI_CLEAR_PREV_STATE -> {
                if(!vm.isRunMode()) {
                    clearEpisodeDataListForLoading()
                }
                PassRenderer.render(viewState.passResult, passRenderCallback)
            }
            else -> Unit
        }
    }

    /**
     * The mask alpha is (70 - brightness) / 100, so brightness 40 gives 0.3. At 70 the alpha is 0,
     * and the mask's visibility is left as it was.
     */
    fun setBrightness(brightness: Int) {
        binding?.let {
            val maskAlpha = (MAX_BRIGHTNESS - brightness) / 100f
            if (maskAlpha > 0f) it.brightMaskView.visibility = View.VISIBLE
            it.brightMaskView.alpha = maskAlpha
        }
    }

    override fun setCurrentEpisodeId(currentEpisodeId: Long) {
        this.currentEpisodeId = currentEpisodeId
    }


    /**
     * Updates the page bar and the "page/total" label. Pages arrive 1-based while the bar is
     * 0-based, so max is totalPage - 1. The digits of the shown page are white and the rest dim.
     * Example: page 3 of 12 on a reversed bar gives progress 2 and shown page 11 - 2 + 1 = 10 with
     * c = 1, so "10" (indices 0 to 2) is white in "10/12".
     */
    override fun setSeek(page: Int, totalPage: Int) {

        if (!isAdded) {
            return
        }

        binding?.viewerPageSeekBar?.run {
            max = totalPage - 1
            progress = page - 1
            binding?.progressTextView?.run {
                visibility = View.VISIBLE
                // count the digits of the shown page number to color it separately
                var c = 0
                var i = (if (isReverse) max - getProgress() else getProgress()) + 1

                // c ends as the digit count minus one: 3 gives 0, 10 gives 1, 120 gives 2.
                while (i / 10 != 0) {
                    c++
                    i /= 10
                }
                val startPage = if (isReverse) {
                    totalPage - page + 1
                } else {
                    page
                }
                val text = "$startPage" + "/" + totalPage
                val spannableBuilder = SpannableStringBuilder(text)
                spannableBuilder.setSpan(
                    ForegroundColorSpan(resources.getColorFromId(EnvR.color.white)), 0, c + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableBuilder.setSpan(
                    ForegroundColorSpan(resources.getColorFromId(EnvR.color.white_alpha_30)), c + 1, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                binding?.progressTextView?.text = spannableBuilder
            }
        }
    }

    /**
     * Synchronized on this fragment. The previous toast is cancelled, so only one shows at a time.
     * A missing context or empty text returns null and shows nothing.
     */
    @Synchronized
    fun showToast(context: Context?, text: CharSequence?): Toast? {
        if (context == null) {
            return null
        }

        if (text.isNullOrEmpty()) {
            return null
        }

        clearToast()

        val binding = CustomToastBlackBgViewBinding.inflate(layoutInflater)
        binding.titleTextView.text = text
        return Toast(AppContextHolder.context).apply {
            view = binding.root
            setGravity(Gravity.FILL_HORIZONTAL or Gravity.CENTER_VERTICAL, 0, 0)
            mToast = WeakReference(this)
            show()
        }
    }

    /**
     * Shows the menu only when it is hidden and no scrap overlay is open, unless forced. It leaves
     * full-screen, and page types get their seek bar back and enabled.
     */
    override fun showViewerMenu(forcedShow: Boolean) {
        //if the viewer was already shown but the forcedShow flag set,
        //make this function to work
        if ((!isViewerMenuVisible && !isScraping) || forcedShow) {
            isViewerMenuVisible = true
            UiUtils.setFullScreenMode(activity, false)

            animateViewerMenu(true)

            viewerType?.let { type ->
                when (type) {
                    ViewerType.PAGE_REVERSE, ViewerType.PAGE -> {
                        binding?.pageViewerSeekBarContainerLayout?.run {
                            visibility = View.VISIBLE
                        }
                        binding?.viewerPageSeekBar?.run {
                            isEnabled = true
                        }
                    }
                    else -> Unit
                }
            }
        }
    }

    override fun toggleViewerMenu() {
        if (isViewerMenuVisible) {
            hideViewerMenu()
        } else {
            showViewerMenu(false)
        }
    }

    companion object {
        const val TAG = "ViewerManagerFragment"

        /**
         * Bundle keys read in onViewStateRestored; the episode id key is read in onViewCreated.
         */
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
        private const val SAVED_STATE_EPISODE_ID = "saved.state.episode.id"
        private const val RESPONSE_DATA_CONTENT_ID = "response.data.content.id"
        /**
         * Must match the tag addSettingFragment uses, so a restored panel can be found.
         */
        private const val SETTING_FRAGMENT_TAG = "ViewerSettingDialogFragment"

        /**
         * Brightness at which the dim mask becomes fully transparent; see setBrightness.
         */
        const val MAX_BRIGHTNESS = 70f

        private const val KEY_WEBTOON_EPISODE_ID = "KEY_WEBTOON_EPISODE_ID"
        private const val KEY_ALIVE_CONTENT_ID = "KEY_ALIVE_CONTENT_ID"
        private const val KEY_ALIVE_SEO_ID = "KEY_ALIVE_SEO_ID"
        private const val KEY_ALIVE_CONTENT_TITLE = "KEY_ALIVE_CONTENT_TITLE"
        private const val KEY_TYPE_ALIVE = "KEY_TYPE_ALIVE"
        private const val KEY_FIRST_PREVIEW_IMAGE_POSITION = "KEY_FIRST_PREVIEW_IMAGE_POSITION"

        /**
         * Builds the fragment with its launch arguments, which onCreate reads back under the same
         * keys.
         */
        fun newInstance(
            webtoonEpisodeId: Long,
            isAlive: Boolean,
            aliveSeoId: String,
            aliveContentId: Long,
            aliveContentTitle: String,
            firstPreviewImagePosition: Int = 0
        ): ViewerManagerFragment {

            return ViewerManagerFragment().apply {
                arguments = Bundle().apply {
                    putLong(KEY_WEBTOON_EPISODE_ID, webtoonEpisodeId)
                    putBoolean(KEY_TYPE_ALIVE, isAlive)
                    putString(KEY_ALIVE_SEO_ID, aliveSeoId)
                    putLong(KEY_ALIVE_CONTENT_ID, aliveContentId)
                    putString(KEY_ALIVE_CONTENT_TITLE, aliveContentTitle)
                    putInt(KEY_FIRST_PREVIEW_IMAGE_POSITION, firstPreviewImagePosition)
                }
            }
        }
    }
}
