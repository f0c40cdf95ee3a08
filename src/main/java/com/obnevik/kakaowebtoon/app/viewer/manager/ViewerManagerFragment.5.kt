package com.obnevik.kakaowebtoon.app.viewer.manager

import android.animation.ValueAnimator
import android.content.ContentResolver
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.OrientationEventListener
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.jalvania.kakaowebtoon.databinding.ViewerManagerFragmentBinding
import com.obnevik.kakaowebtoon.app.base.BaseViewModelFragment
import com.obnevik.kakaowebtoon.app.viewer.ViewerBaseFragment
import com.obnevik.kakaowebtoon.app.viewer.setting.ViewerSettingFragment
import com.obnevik.kakaowebtoon.customview.widget.ViewerImageScrapView
import com.obnevik.kakaowebtoon.customview.widget.ViewerRunModeButton
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.framework.bi.SubEventLog
import com.obnevik.kakaowebtoon.framework.bi.UserEventLog
import com.obnevik.kakaowebtoon.framework.bi.UserEventMeta
import com.obnevik.kakaowebtoon.framework.constants.ViewerTicketType
import com.obnevik.kakaowebtoon.framework.constants.ViewerType
import com.obnevik.kakaowebtoon.framework.event.EventBus
import com.obnevik.kakaowebtoon.framework.pass.PassAction
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.framework.pref.ViewerPref
import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.viewer.manager.ViewerManagerIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.viewer.manager.ViewerManagerViewModel
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.UiUtils
import com.obnevik.kakaowebtoon.util.toYN
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject

class ViewerManagerFragment : BaseViewModelFragment<ViewerWebtoonViewData, ViewerManagerViewModel, ViewerManagerFragmentBinding>(), ViewerManagerListener {

    private var contentResolver: ContentResolver? = null

    private var viewerType: ViewerType? = null

    private var viewerImageScrapView: ViewerImageScrapView? = null
    private var mViewerFragment: ViewerBaseFragment? = null
    private var settingFragment: ViewerSettingFragment? = null

    private var mToast: WeakReference<Toast>? = null

    private var orientationEventListener: OrientationEventListener? = null

    private var screenshotLeftBitmap: Bitmap? = null
    private var screenshotRightBitmap: Bitmap? = null

    private var isShownSetting = false
    private var isPreviewCommentEnabledChanged = false // 뷰어 안에서 댓글을 보이게 하고 안보이게 하는 경우 페이지 리로딩 여부를 위함
    private var hasNextEpisode = false // 런모드 , 버튼 on/off 할 때 사용
    private var hasPrevEpisode = false  // 런모드 , 버튼 on/off 할 때 사용
    var currentEpisodeId: Long = 0
    private var currentContentId: Long = 0
    private var isActiveRunMode = false
    var isFirstRequest = false // 최초 진입 유무
    private var isFirstRequestInViewer = false // 뷰어 내부에서만 사용됨. 내부 화면 변경 및 뷰어 옵션 사용 시 사용한 변수
    var reservedEpisodeId: Long = 0
    var reservedPassAction: PassAction? = null


    private val viewerPref: ViewerPref by inject()
    private val commonPref: CommonPref by inject()
    /**
     * Also blocks center-tap menu toggling while set.
     */
    private var menuViewAnimating = false // onStart, onStop 애니메이션 중인지 체크 하는 플래그


    private var orientation = 0

    /**
     * Rotation-setting callbacks arrive on the main thread.
     */
    private val rotationObserver = RotationObserver(Handler(Looper.getMainLooper()))

    private fun bindEvent() {
        orientationEventListener = object : OrientationEventListener(AppContextHolder.context) {
            override fun onOrientationChanged(i: Int) {
                // The listener fires on every sensor angle change. setOrientation runs only when
                // the derived screen orientation actually differs.
                val newOrientation = UiUtils.getScreenOrientation(activity, orientation)
                if (newOrientation != orientation) {
                    orientation = newOrientation
                    setOrientation()
                }
            }
        }
        // Watches the system auto-rotate setting, including descendant URIs. The resolver is kept
        // in the field.
        contentResolver = activity?.contentResolver?.apply {
            registerContentObserver(
                    Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION),
                    true,
                    rotationObserver
            )
        }

        EventBus.events.filterIsInstance<BgmControlEvent>().onEach {
            if (it.isPlay) {
                bgmPlay(it.playText, it.isSelectedPlay)
            } else {
                bgmStop()
            }
        }.launchIn(lifecycleScope)


        EventBus.events.filterIsInstance<AgeGradeValidationEvent>().onEach {
            if (isInitBinding()) {
                // Events without an episode id are dropped, as are all events that arrive before
                // binding.
                val episodeId = it.episodeId ?: return@onEach
                vm.sendIntent(ViewerManagerIntent.AgeGradeValidation(episodeId))
            }
        }.launchIn(lifecycleScope)


        EventBus.events.filterIsInstance<AdultValidationEvent>().onEach {
            if (isInitBinding()) {
                val episodeId = it.episodeId ?: return@onEach
                vm.sendIntent(ViewerManagerIntent.AdultValidation(episodeId))
            }
        }.launchIn(lifecycleScope)

        EventBus.events.filterIsInstance<PurchaseCompleteEvent>().onEach {
            // A NONE ticket type goes through the reserved path with the stored pass action and
            // readAgain set. Any other type is a plain reload.
            if (it.viewerTicketType == ViewerTicketType.NONE) {
                loadDataForReserved(it.episodeId, reservedPassAction, readAgain = true)
            } else {
                loadData(it.episodeId, false)
            }
        }.launchIn(lifecycleScope)

        EventBus.events.filterIsInstance<TapEvent>().onEach {
            // Forced taps never toggle the menu.
            if (it.isForce) return@onEach

            // A center tap toggles the menu only in only-viewer mode or when run mode is off in
            // both the view model and here. It is also ignored while the run button is animating.
            if (it.isTapOnCenter &&
                    (vm.isOnlyViewer() || (!vm.isRunMode() && !isActiveRunMode)) &&
                    !menuViewAnimating) {
                // In page-type viewers an open scrap view is cancelled before the menu toggles.
                if (isOnlyPortraitViewer()) {
                    viewerImageScrapView?.let {
                        it.performCancelClick()
                    }
                }

                run {
                    val manager = mViewerFragment ?: return@run
                    val viewerFragment = manager
                    viewerFragment.toggleMenuBar()
                }
            }
        }.launchIn(lifecycleScope)
    }

    private fun removeSettingFragment() {
        // Committing after the state is saved would throw, so removal is skipped then, but
        // isShownSetting is still reset below.
        if (isAdded && !isStateSaved) {
            childFragmentManager
                    .beginTransaction()
                    .apply {
                        settingFragment?.let {
                            remove(it)
                            settingFragment = null
                            // Closing the settings panel is what applies a changed comment-preview
                            // option, and that may reload the episode.
                            changeCommentEnabled()
                            binding?.viewerSettingContainerLayout?.visibility = GONE
                        }
                        commit()

                    }

        }
        isShownSetting = false
    }

    private fun isOnlyPortraitViewer(): Boolean {
        return viewerType in listOf(ViewerType.PAGE, ViewerType.PAGE_REVERSE, ViewerType.ALIVE)
    }

    private fun changeHeaderData(episodeInfo: ViewerWebtoonViewData.Episode?) {
        if (!isInitBinding()) return
        episodeInfo ?: return

        binding?.run {
            changeTitle(episodeInfo.episodeTitle)

            // The previous episode's BGM is stopped before the new episode's URL is passed on.
            bgmStop()
            bgmPlay(episodeInfo.bgmUrl, false)

            // A null URL, an empty URL or offline mode all hide the sound button and its spacer.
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
                // Shown only for ages 15 and over, non-adult episodes, in Korea, on the first
                // request in the viewer. For example, ageGrade 15 gives "15세 이상 감상".
                if (episodeInfo.ageGrade >= 15 && !episodeInfo.adult && KWRegion.isKorea() && isFirstRequestInViewer) {
                    text = "${episodeInfo.ageGrade}세 이상 감상"
                    visibility = VISIBLE
                } else {
                    visibility = GONE
                }
            }

        }
    }

    private fun changeTitle(episodeTitle: String?) {
        val binding = binding ?: return

        // An unchanged title keeps its running state. A new title drops selection and regains it
        // after 2000 ms, which restarts a TextView marquee.
        if (binding.titleTextView.text != episodeTitle) {
            binding.titleTextView.isSelected = false
            binding.titleTextView.text = episodeTitle
            binding.titleTextView.postDelayed({
                // The view may be destroyed within the 2 s delay.
                if (!isInitBinding()) return@postDelayed
                binding.titleTextView.isSelected = true
            }, 2000)
        }
    }

    private fun changeViewerMenuForRunMode(episodeLink: ViewerWebtoonViewData.EpisodeLink?) {
        episodeLink ?: return
        // Kept so the prev/next buttons can be re-enabled correctly when run mode ends.
        hasNextEpisode = episodeLink.hasNextEpisode()
        hasPrevEpisode = episodeLink.hasPrevEpisode()
    }

    private fun changeCommentEnabled() {
        if (binding == null) return

        // Reloads only once per change: the flags are cleared before the request, and nothing
        // reloads while run mode is active. The position is saved first so the reloaded viewer can
        // restore it.
        if (isPreviewCommentEnabledChanged && !isActiveRunMode) {
            isPreviewCommentEnabledChanged = false
            isFirstRequestInViewer = false
            mViewerFragment?.saveViewerHistoryPosition() // 뷰어 안에서 요청하게 되면 위치 저장하고 로드함.
            vm.sendIntent(ViewerManagerIntent.DataLoad(currentEpisodeId, false))
        }
    }

    private fun clearToast() {
        // The toast is held weakly, so it is cancelled only if it still exists.
        mToast?.run {
            get()?.run { cancel() }
        }
        mToast = null
    }

    private fun contentReadEvent(contentId: Long, episodeId: Long, contentTitle: String?, viewerType: ViewerType?) {
        val log = UserEventLog
        log.pageView(
                getSection(),
                getPage(),
                "viewer",
                UserEventMeta(
                        episodeId = episodeId.toString(),
                        isRunMode = vm.isRunMode().toYN(),
                        viewerType = viewerType,
                ),
                event = "ViewContent",
        )
        val subEventLog = SubEventLog.getInstance()
        subEventLog.eventContentRead(contentTitle)

        log.questViewerRead(contentId, episodeId, viewerType)
    }

    private fun dismissLoadingView() {
        binding?.viewerLoadingImageView?.run {
            clearAnimation()
            visibility = GONE
        }
    }

    fun dismissLoadingViewAndActivityFinishIfNeed() {
        dismissLoadingView()
        // A failure on first entry closes the activity, since there is no earlier page to fall
        // back to.
        if (isFirstRequest) {
            activity?.finishAfterTransition()
        }
    }

    fun loadDataForReserved(episodeId: Long, passAction: PassAction?, viewerTicketType: ViewerTicketType? = null, readAgain: Boolean = false) {
        // The reservation is consumed even when passAction is null and nothing is requested.
        reservedEpisodeId = 0
        reservedPassAction = null

        if (passAction == null) return
        vm.sendIntent(ViewerManagerIntent.DataLoadForReserved(episodeId, passAction, viewerTicketType, readAgain))
    }

    fun getMyReviewCount() {
        mViewerFragment?.getMyReviews(currentEpisodeId)
    }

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
     * Same end state as leaving run mode, but without the button animation.
     */
    private fun inActiveRunModeImmediately() {
        isActiveRunMode = false
        setEnabledNextButton(hasNextEpisode)
        setEnabledPrevButton(hasPrevEpisode)
        binding?.viewerRunButton?.inactiveRunModeImmediately(commonPref.isDarkMode)
    }

    private fun clearScreenshotImages() {
        val binding = binding ?: return
        binding.run {
            leftScreenShotImageView.setImageBitmap(null)
            rightScreenShotImageView.setImageBitmap(null)
        }

        // The image views are cleared before recycling so they never draw a recycled bitmap.
        screenshotLeftBitmap?.recycle()
        screenshotRightBitmap?.recycle()

        screenshotLeftBitmap = null
        screenshotRightBitmap = null
    }

    private fun clearEpisodeDataListForLoading() {
        mViewerFragment?.run {
            this.clearData()
        }
    }

    private fun runButtonAnimate(currentActiveRunMode: Boolean) {
        val newActiveRunMode = !currentActiveRunMode
        binding?.viewerRunButton?.startRunModeAnimation(commonPref.isDarkMode, newActiveRunMode, object : ViewerRunModeButton.RunModeAnimationListener {
            override fun onAnimationStart() {
                // The mode flips when the animation starts. Prev/next stay disabled while entering
                // run mode and get their saved availability back when leaving it.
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

                // Entering run mode needs no position. Leaving sends the visible range, and sends
                // nothing if the viewer has no history position.
                if (newActiveRunMode) {
                    vm.sendIntent(ViewerManagerIntent.RunModeChange(
                            episodeId = currentEpisodeId,
                            contentId = currentContentId,
                            isRunMode = true
                    ))
                } else {
                    mViewerFragment?.getViewerHistoryPosition()?.let {
                        vm.sendIntent(ViewerManagerIntent.RunModeChange(
                                episodeId = currentEpisodeId,
                                contentId = currentContentId,
                                isRunMode = false,
                                firstVisiblePosition = it.firstVisiblePosition,
                                lastVisiblePosition = it.lastVisiblePosition,
                        ))
                    }
                }
            }
        })
    }

    private fun registSensorListener() {
        orientationEventListener?.run {
            // Enabled only on devices that can report orientation.
            if (canDetectOrientation()) {
                enable()
            }
        }
    }

    private fun removeScrapView() {
        // Pins the current orientation before cancelling the scrap view.
        lockOrientation(orientation)
        viewerImageScrapView?.performCancelClick()
    }

    private fun lockOrientation(orientation: Int) {
        // Any exception from setting the requested orientation is ignored.
        kotlin.runCatching {
            activity?.requestedOrientation = orientation
        }
    }
}
