package com.obnevik.kakaowebtoon.app.viewer.manager

import android.Manifest
import android.animation.ValueAnimator
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.OrientationEventListener
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jalvania.kakaowebtoon.databinding.ViewerManagerFragmentBinding
import com.obnevik.kakaowebtoon.app.base.BaseViewModelFragment
import com.obnevik.kakaowebtoon.app.home.TicketPurchaseActivity
import com.obnevik.kakaowebtoon.app.viewer.ViewerBaseFragment
import com.obnevik.kakaowebtoon.app.viewer.alive.ViewerAliveFragment
import com.obnevik.kakaowebtoon.app.viewer.page.ViewerPageFragment
import com.obnevik.kakaowebtoon.app.viewer.scrap.ViewerScrapListener
import com.obnevik.kakaowebtoon.app.viewer.setting.ViewerSettingFragment
import com.obnevik.kakaowebtoon.app.viewer.vertical.ViewerVerticalFragment
import com.obnevik.kakaowebtoon.customview.widget.ViewerImageScrapView
import com.obnevik.kakaowebtoon.env.R
import com.obnevik.kakaowebtoon.framework.bi.UserEventImpMeta
import com.obnevik.kakaowebtoon.framework.bi.UserEventLog
import com.obnevik.kakaowebtoon.framework.bi.UserEventMeta
import com.obnevik.kakaowebtoon.framework.constants.ViewerType
import com.obnevik.kakaowebtoon.framework.constants.isEnableAutoScroll
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.event.EventBus
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.pass.PassAction
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.home.more.ticket.EnterType
import com.obnevik.kakaowebtoon.framework.viewmodel.viewer.manager.ViewerManagerViewModel
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.PermissionUtils
import com.obnevik.kakaowebtoon.util.exception.WebtoonException

class ViewerManagerFragment: BaseViewModelFragment<ViewerWebtoonViewData, ViewerManagerViewModel, ViewerManagerFragmentBinding>(), ViewerManagerListener {

    val section : String
        get() {
            return if (isRunMode()) Sections.view_runmode else Sections.view
        }

    override val page: String
        get() {
            return if (isRunMode()) Pages.viewer_runmode else Pages.viewer
        }

    var currentEpisodeId: Long = 0
    private var currentContentId: Long = 0
    private var hasNextEpisode: Boolean = false
    private var hasPrevEpisode: Boolean = false
    private var nextEpisodeId: Long = 0
    private var prevEpisodeId: Long = 0
    private var firstPreviewImagePosition: Int = 0
    private var isActiveRunMode: Boolean = false
    var isAliveType: Boolean = false

    private var orientationEventListener : OrientationEventListener? = null

    private var orientation: Int = Orientation.PORTRAIT
    private var mViewerFragment: ViewerBaseFragment? = null
    private var isArrivedEnd = true
    private var isSettingAnimating = false

    private var isRestore = false

    private var currentContentTitle: String? = null

    private var settingFragment: ViewerSettingFragment? = null

    private var viewerType: ViewerType? = null
    private var isViewerTypeChangeable: Boolean = false
    private var viewerImageScrapView: ViewerImageScrapView? = null
    private lateinit var scrapViewListener: ViewerImageScrapView.ScrapViewListener
    private var isFirstRequestInViewer: Boolean = false
    var isScraping = false
    var reservedEpisodeId: Long = 0
    var reservedPassAction: PassAction? = null
    /**
     * Registered as a property initializer because an activity-result launcher must be registered
     * before the fragment is created. The result is ignored, so after granting the permissions the
     * user has to start the scrap again.
     */
    private val requestMultiplePermissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { _ ->
    }

    private fun showScrapView() {
        // Prevents stacking a second scrap view. Only the save or cancel callback clears the flag.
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
                // Only the still-missing permissions are requested. For example, if READ is
                // granted and WRITE is not, the launcher receives just WRITE.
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
                // Set before the delayed attach, so repeated taps within the 250 ms window return
                // at the isScraping check.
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
                        layerName = "popup"
                    )
                )
                // The scrap view is attached 250 ms later. binding is checked when the callback
                // runs, since the view may be gone by then. The callback adds the
                // viewerImageScrapView field, not the local scrapView.
                Handler(Looper.getMainLooper()).postDelayed({
                    binding?.let {
                        it.statusBarContainerLayout.addView(viewerImageScrapView)
                    }
                }, 250)
            }
        }
    }

    private fun showToastNoMoreNext() = showToast(context,
        AppContextHolder.context.getString(R.string.viewer_marathon_viewing_last_ep_toast).trim())

    private fun showToastNoMorePrev() = showToast(context,
        AppContextHolder.context.getString(R.string.viewer_marathon_viewing_first_ep_toast).trim())

    private fun showViewer(episodeInfo: ViewerWebtoonViewData.Episode?,
                           isTicketUsed: Boolean = false,
                           isRunModeOff: Boolean = false) {
        // A null episode leaves every field unchanged.
        if (episodeInfo == null) {
            return
        }

        // Re-arms arriveEpisodeEnd so the "read complete" event is logged once per shown episode.
        isArrivedEnd = false

        currentContentId = episodeInfo.contentId
        currentContentTitle = episodeInfo.contentTitle
        currentEpisodeId = episodeInfo.episodeId

        (scrapViewListener as? ViewerScrapListener)?.let {
            it.setContentId(currentContentId)
            it.setEpisodeId(currentEpisodeId)
            it.setEpisodeIsAdult(episodeInfo.adult)
        }

        // viewerType is still null only before the first episode is shown, because it is assigned
        // after this check. Only that first show schedules setOrientation, 500 ms later.
        if (viewerType == null) {
            Handler(Looper.getMainLooper()).postDelayed({
                setOrientation()
            }, 500)
        }

        // ALIVE and UNKNOWN fall through to the vertical viewer. Only the page viewer receives
        // isTicketUsed.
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
        // Assigned after the null check above so that the check sees the previous episode's type.
        viewerType = episodeInfo.currentViewerType
        isViewerTypeChangeable = episodeInfo.isViewerTypeChangeable()

        // A restore skips hiding the menu once. isRestore is cleared right after, so later
        // episodes hide it again.
        if (!isRestore) {
            showViewerMenu(false)
        }
        isRestore = false

        FirebaseCrashlytics.getInstance().setCustomKey("viewer", episodeInfo.currentViewerType.toString())
        // Reset to false for a normal show. showViewerForRunMode sets it to true.
        FirebaseCrashlytics.getInstance().setCustomKey("viewer-runmode", false)
        FirebaseCrashlytics.getInstance().setCustomKey("viewer-offline", (KoinHelper.getObj(CommonPref::class.java) as CommonPref).isOffline())
    }

    /**
     * Run mode reuses the child fragment tagged "ViewerBaseFragment" instead of creating one. A
     * vertical or page fragment must already be present; otherwise this throws WebtoonException.
     */
    private fun showViewerForRunMode(contentId: Long, episodeId: Long, refreshDatas: Boolean) {
        currentContentId = contentId

        (scrapViewListener as? ViewerScrapListener)?.let {
            it.setContentId(currentContentId)
        }

        val fragment = childFragmentManager.findFragmentByTag("ViewerBaseFragment")
        mViewerFragment = fragment as? ViewerBaseFragment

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

    private fun startTicketPurchaseActivity(targetEpisodeId: Long,
                                            contentId: Long,
                                            passAction: PassAction? = null) {
        // Kept on the fragment so the target episode and pass action are still known after the
        // purchase screen returns.
        reservedEpisodeId = targetEpisodeId
        reservedPassAction = passAction

        TicketPurchaseActivity.startActivity(activity,
            contentId.toString(),
            reservedEpisodeId,
            EnterType.VIEWER)
    }

    private fun toggleSettingView() {
        // Taps are ignored while the flag is set. The flag is raised before either closing or
        // opening the settings.
        if (isSettingAnimating) {
            return
        }

        isSettingAnimating = true
        // An existing settingFragment is closed. Otherwise the viewer menu is hidden first and the
        // settings are added.
        settingFragment?.run {
            finish()
        } ?: run {
            mViewerFragment?.hideViewerMenu()
            addSettingFragment()
        }
    }

    private fun unlockOrientation() {
        activity?.let {
            // SCREEN_ORIENTATION_USER returns rotation control to the user's system setting.
            it.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER
        }
    }

    private fun unregistSensorListener() = orientationEventListener?.disable()

    private fun viewerAutoScrollButtonClick() {
        // Only the vertical and alive viewers support auto scroll. Any other viewer ignores the
        // click.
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
     * INVISIBLE keeps each button's layout space, unlike GONE, so the menu does not shift. Alive
     * content shows the sound button instead of prev, next and run.
     */
    private fun viewerMenuSetVisibility(isInVisible : Boolean) {
        binding?.let {
            it.viewerCommentButton.visibility = if (isInVisible) View.INVISIBLE else View.VISIBLE
            it.viewerAutoScrollButton.visibility = if (isInVisible) View.INVISIBLE else View.VISIBLE

            if (isAliveType) {
                it.viewerAliveSoundButton.visibility = if (isInVisible) View.INVISIBLE else View.VISIBLE
            } else {
                // In run mode prev and next are left in whatever state they already have.
                if (!isActiveRunMode) {
                    it.viewerPrevButton.visibility = if (isInVisible) View.INVISIBLE else View.VISIBLE
                    it.viewerNextButton.visibility = if (isInVisible) View.INVISIBLE else View.VISIBLE
                }
                it.viewerRunButton.visibility = if (isInVisible) View.INVISIBLE else View.VISIBLE
            }
        }
    }

    private fun viewerMenuViewUpdateExceptRunMode(episodeInfo: ViewerWebtoonViewData.Episode?, episodeLink: ViewerWebtoonViewData.EpisodeLink?) {
        if (episodeInfo == null) {
            return
        }

        // Both arguments must be non-null; otherwise the cached links and button states stay as
        // they were.
        if (episodeLink == null) {
            return
        }

        this.hasNextEpisode = episodeLink.hasNextEpisode()
        this.hasPrevEpisode = episodeLink.hasPrevEpisode()
        this.nextEpisodeId = episodeLink.nextEpisodeId
        this.prevEpisodeId = episodeLink.prevEpisodeId
        isActiveRunMode = (vm as ViewerManagerViewModel).isRunMode()
        setEnabledNextButton(hasNextEpisode)
        setEnabledPrevButton(hasPrevEpisode)
        // Offline disables comments and leaves the auto-scroll button unchanged.
        if (commonPref.isOffline()) {
            setEnabledCommentButton(false)
        } else {
            setEnabledAutoScrollButton(episodeInfo.currentViewerType.isEnableAutoScroll())
            setEnabledCommentButton(episodeInfo.selling)
        }
    }

    override fun arriveEpisodeEnd(fromScrollBar: Boolean) {
        // Reaching the end by dragging the scroll bar does not count as a read. Only the first
        // natural arrival after showViewer is logged.
        if (fromScrollBar || isArrivedEnd) return
        isArrivedEnd = true
        UserEventLog.event(
            section, page,
            eventType = "read",
            meta = UserEventMeta(
                contentId = currentContentId.toString(),
                episodeId = currentEpisodeId.toString(),
                viewerType = viewerType
            ),
            actionType = "complete"
        )
    }

    private fun showSeekBar() {
        binding?.let {
            when(viewerType) {
                ViewerType.PAGE,
                ViewerType.PAGE_REVERSE -> {
                    it.viewerPageSeekBar.isEnabled = true

                    // The seek bar fades in only for page viewers. It starts after 300 ms, runs
                    // for 300 ms, and is fully opaque 600 ms after the call.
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
}
