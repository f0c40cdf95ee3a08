package com.obnevik.kakaowebtoon.app.viewer.manager

import android.animation.ValueAnimator
import android.content.ContentResolver
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.View
import android.widget.Toast
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.ViewerManagerFragmentBinding
import com.obnevik.kakaowebtoon.app.base.BaseViewModelFragment
import com.obnevik.kakaowebtoon.app.login.LoginPopupDialogFragment
import com.obnevik.kakaowebtoon.app.viewer.BgmMediaPlayer
import com.obnevik.kakaowebtoon.app.viewer.scrap.ViewerScrapListener
import com.obnevik.kakaowebtoon.app.viewer.setting.ViewerSettingClickHolder
import com.obnevik.kakaowebtoon.app.viewer.setting.ViewerSettingFragment
import com.obnevik.kakaowebtoon.customview.widget.ViewerImageScrapView
import com.obnevik.kakaowebtoon.framework.bi.ConstantsStatsLog
import com.obnevik.kakaowebtoon.framework.bi.SubEventLog
import com.obnevik.kakaowebtoon.framework.bi.UserEventLog
import com.obnevik.kakaowebtoon.framework.bi.UserEventMeta
import com.obnevik.kakaowebtoon.framework.constants.ViewerType
import com.obnevik.kakaowebtoon.framework.login.LoginAction
import com.obnevik.kakaowebtoon.framework.pass.PassAction
import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.viewer.manager.ViewerManagerIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.viewer.manager.ViewerManagerViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

// This file holds part of the ViewerManagerFragment class: background music control,
// viewer menu and page loading, like and login handling, and the lifecycle and
// saved-state callbacks. Members declared in other parts of the class and used here:
// private fun animateViewerMenu(isShow: Boolean)
// private fun bgmInit()
// private fun bindClick()
// private fun bindEvent()
// private fun clearScreenshotImages()
// private fun clearToast()
// private fun getViewerPref(): ViewerPref
// private fun registSensorListener()
// private fun removeScrapView()
// private fun removeSettingFragment()
// private fun setBinding()
// private fun unregistSensorListener()
// private inner class RotationObserver : ContentObserver
@Suppress("DEPRECATION")
class ViewerManagerFragment :
    BaseViewModelFragment<ViewerWebtoonViewData, ViewerManagerViewModel, ViewerManagerFragmentBinding>(), ViewerManagerListener {
    private val section: String = ConstantsStatsLog.SECTION_VIEWER
    private val page : String  = ConstantsStatsLog.PAGE_VIEWER

    /**
     * Handler() binds to the looper of the thread that constructs the fragment.
     */
    private val rotationObserver = RotationObserver(Handler())

    private var orientation = 0
    private var isActiveRunMode = false
    private var isViewerMenuVisible = false
    private var isShownSetting = false
    private var isViewerTypeChangeable = true
    private var isScraping = false
    private var enterEpisodeId = 0L
    private var currentEpisodeId = 0L
    private var currentContentTitle: String? = null
    private var currentContentId = 0L
    private var reservedEpisodeId = 0L
    private var viewerType: ViewerType? = null
    private var reservedPassAction: PassAction? = null
    private var isSettingAnimating = false
    private var settingFragment: ViewerSettingFragment? = null
    private var contentResolver: ContentResolver? = null

    private var mediaPlayer: BgmMediaPlayer? = null
    private var webtoonMediaPlayerListener: BgmMediaPlayer.WebtoonMediaPlayerListener? = null
    private var bgmAvailable = false

    // alive 작품
    private var isAliveType = false
    private var aliveContentTitle = ""
    private var aliveSeoId = ""
    private var aliveContentId = 0L

    private var isFirstRequestInViewer = true
    private var isFirstAutoScrollButtonClick = false
    private var firstPreviewImagePosition = 0

    private val settingClickHolder = object : ViewerSettingClickHolder {
        override fun getCurrentEpisodeId(): Long {
            return currentEpisodeId
        }

        // isFirstAutoScrollButtonClick is set only when run mode is turned on through pen draw.
        // Turning it off leaves the flag alone.
        override fun moveRunMode(isActive: Boolean, isPenDraw: Boolean) {
            if (isActive) {
                Toast.makeText(activity, getString(R.string.viewer_auto_scroll_start_toast), Toast.LENGTH_SHORT).show()
                if (isPenDraw) {
                    isFirstAutoScrollButtonClick = true
                }
            } else {
                Toast.makeText(activity, getString(R.string.viewer_auto_scroll_end_toast), Toast.LENGTH_SHORT).show()
            }
            // With no selected item, 0L is sent as the item content id.
            val webtoonItem = getCurrentSelectItem()
            (getVm() as ViewerManagerViewModel).sendIntent(ViewerManagerIntent.DataRunMode(currentContentId,webtoonItem?.contentId ?: 0L, isRestoreRunMode, isActive))
        }

        override fun getCurrentViewerType(): ViewerType? = viewerType

        override fun changeViewType(viewerType: ViewerType) {
            SubEventLog.getInstance().eventReadOptionViewer(viewerType.toString())
            (getVm() as ViewerManagerViewModel).changeViewerType(false,viewerType)
        }
    }

    override fun getSection() = section

    override fun getPage() = page

    override fun getLayoutResId(): Int = R.layout.viewer_manager_fragment

    override fun initViewModel(): ViewerManagerViewModel = getSharedViewModel()

    private var menuAnimator : ValueAnimator? = null
    private var isLoginForLike = false
    private var isRestore = false
    private var isRestoreRunMode = false
    private var scrapViewListener: ViewerImageScrapView.ScrapViewListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments keep their defaults: 0 for ids and position, false for the alive flag,
        // and "" for the title and seo id.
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
        scrapViewListener = ViewerScrapListener(activity)
        bgmInit()
        useBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The animator is cancelled before the reference is dropped so that no further updates
        // reach a destroyed fragment.
        menuAnimator?.run {
            if (this.isRunning)
                this.cancel()
        }
        menuAnimator = null

        // The player is released only here; onPause just pauses it, and onResume restarts it.
        mediaPlayer?.release(context)
        mediaPlayer = null
    }

    override fun onDestroyView() {
        clearScreenshotImages()
        // The rotation observer is unregistered before super.onDestroyView.
        contentResolver?.unregisterContentObserver(rotationObserver)
        super.onDestroyView()
        // Toasts are cleared only when the activity is finishing, so a toast survives a
        // configuration change.
        if (activity?.isFinishing == true)
            clearToast()
    }

    override fun onPause() {
        super.onPause()
        unregistSensorListener()
        bgmPause()
    }

    override fun onResume() {
        super.onResume()
        activity?.run {
            // The sensor listener is registered only when system auto-rotate is on. A missing
            // setting reads as 0, meaning off.
            if (Settings.System.getInt(contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0) != 0) {
                registSensorListener()
            }
        }
        bgmStart()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // With no binding the view state is not written, and only the keys written by super go
        // into the bundle.
        if (getBinding() == null) {
            return
        }
        outState.run {
            putLong(SAVED_STATE_EPISODE_ID, currentEpisodeId)
            putBoolean(SAVED_STATE_IS_RUN_MODE, this@ViewerManagerFragment.isActiveRunMode)
            putBoolean(SAVED_STATE_IS_SHOW_VIEWER_MENU, isViewerMenuVisible)
            putBoolean(SAVED_STATE_IS_SHOW_SETTING, isShownSetting)
            putBoolean(SAVED_STATE_IS_SCRAPING, isScraping)
            putInt(SAVED_STATE_ORIENTATION, orientation)
            putBoolean(SAVED_STATE_IS_VIEWER_TYPE_CHANGE_ABLE, isViewerTypeChangeable)
            // A null viewerType is saved as the last ordinal, so it comes back as the last
            // ViewerType; with four values that is index 3.
            putInt(SAVED_STATE_VIEWER_TYPE, viewerType?.ordinal ?: ViewerType.values().size - 1)
            putLong(SAVED_STATE_RESERVED_ID,reservedEpisodeId)
            // A null reservedPassAction is saved as -1, since the order field has no null.
            putInt(SAVED_STATE_RESERVED_PASS_ACTION,reservedPassAction?.order ?: -1)
            putBoolean(SAVED_STATE_IS_FIRST_AUTO_SCROLL_CLICK,isFirstAutoScrollButtonClick)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = getBinding() ?: return

        binding.vm = getVm() as ViewerManagerViewModel

        getVm().viewState.observe(viewLifecycleOwner, ::render)
        setBinding()
        // This is the default; on restore it is overwritten with the saved episode id below.
        currentEpisodeId = enterEpisodeId

        bindEvent()
        bindClick()

        // A fresh start hides the top bar, and the page seek bar when it is visible, by setting
        // alpha to 0. Then it loads either the alive info or the episode data.
        if (savedInstanceState == null) {
            binding.topContainerLayout.alpha = 0f
            if (binding.viewerPageSeekBar.visibility == View.VISIBLE)
                binding.pageViewerSeekBarContainerLayout.alpha = 0f

            if (isAliveType){
                (getVm() as ViewerManagerViewModel).sendIntent(ViewerManagerIntent.LoadAliveInfo(aliveContentId.toString(),enterEpisodeId))
            } else {
                (getVm() as ViewerManagerViewModel).sendIntent(ViewerManagerIntent.DataLoad( enterEpisodeId , false))
            }
        }else{
            // 아래 코드는 복구되서 데이터가 불출 때 처리하기 위해
            this.isRestore = true
            isRestoreRunMode = savedInstanceState.getBoolean(SAVED_STATE_IS_RUN_MODE)
            currentEpisodeId = savedInstanceState.getLong(SAVED_STATE_EPISODE_ID)
            if (isAliveType){
                (getVm() as ViewerManagerViewModel).sendIntent(ViewerManagerIntent.LoadAliveInfo(aliveContentId.toString(), currentEpisodeId))
            } else {
                (getVm() as ViewerManagerViewModel).sendIntent(ViewerManagerIntent.DataLoad(currentEpisodeId,false))
            }
            // setting callback 처리(setting 이 어떻게 되어도)
            val fragment = childFragmentManager.findFragmentByTag(SETTING_FRAGMENT_TAG)
            // The restored setting fragment has lost its lambdas and click holder, so they are set
            // again here, or closing it would never call removeSettingFragment.
            if (fragment != null){
                (fragment as ViewerSettingFragment).run {
                    setOnFinished { removeSettingFragment() }
                    setOnAnimationEnd { this@ViewerManagerFragment.isSettingAnimating = false }
                    setClickHolder(settingClickHolder)
                }
                settingFragment = fragment
            }
            this.clearScreenshotImages()
        }
    }

    override fun getCurrentEpisodeId(): Long {
        return currentEpisodeId
    }

    override fun isViewerMenuVisible(): Boolean {
        return isViewerMenuVisible
    }

    override fun hideViewerMenu() {
        // This does nothing when the menu is already hidden. Otherwise the flag is cleared before
        // the animation starts.
        if (isViewerMenuVisible.not())
            return

        isViewerMenuVisible = false
        animateViewerMenu(false)
        val binding = getBinding() ?: return

        // The seek bar is disabled only for the two page viewer types.
        when(viewerType){
            ViewerType.PAGE, ViewerType.PAGE_REVERSE ->{
                binding.viewerPageSeekBar.isEnabled = false
            }
            else ->{

            }
        }
    }

    override fun changeTitleForRunMode(firstVisiblePosition: Int) {
        // A negative position is ignored, and no sync is sent.
        if (firstVisiblePosition < 0) return
        (getVm() as ViewerManagerViewModel).sendIntent(ViewerManagerIntent.DataSyncForRunMode(currentContentId,firstVisiblePosition))
    }

    /**
     * The back press is handled in order: the scrap view closes first, then the setting screen.
     * Only after both does the activity get a result and leave.
     */
    override fun onBackPressed() {

        if (isScraping){
            removeScrapView()
            return
        }

        settingFragment?.run {
            // This return exits onBackPressed, so back closes only the setting screen.
            finish()
            return
        }

        activity?.run {
            // The result code is 2222, and the extra carries currentEpisodeId.
            this.setResult(2222,Intent().apply {
                putExtra(RESPONSE_DATA_CONTENT_ID,currentEpisodeId)
            })
        }

        super.onBackPressed()
    }

    override fun needLoginForLike() {
        isLoginForLike = true
        LoginPopupDialogFragment.show(
            childFragmentManager,
            LoginAction.Default)
    }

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
                action = "like"),eventLabel = "click")
    }

    override fun cancelToast() {
        clearToast()
    }

    override fun loadNextViewerData(episodeId:Long) {
        // This clears isFirstRequestInViewer only when the next button is activated or run mode is
        // on. The load is requested either way.
        if(getBinding()?.viewerNextButton?.isActivated == true || (getVm() as ViewerManagerViewModel).isRunMode){
            this.isFirstRequestInViewer = false
        }
        (getVm() as ViewerManagerViewModel).sendIntent(ViewerManagerIntent.DataLoadNextEpisode(episodeId, false, false))
    }

    override fun loadPrevViewerData(episodeId: Long){
        // This mirrors loadNextViewerData for the previous episode.
        if(getBinding()?.viewerPrevButton?.isActivated == true || (getVm() as ViewerManagerViewModel).isRunMode){
            this.isFirstRequestInViewer = false
        }
        (getVm() as ViewerManagerViewModel).sendIntent(ViewerManagerIntent.DataLoadPrevEpisode(episodeId, false, false))
    }

    override fun bgmPlay(bgmUrl: String?, isLocalFile: Boolean) {
        // This skips only when the state is already saved and background music is turned off;
        // either condition on its own still lets playback go ahead.
        if (isStateSaved && getViewerPref().isBgmEnabled.not())
            return

        // A null or empty url ends playback. Alive content fades out over 2000 ms and clears the
        // field only in the fade callback, so the old player stays referenced until the fade ends.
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

        // The flag is set before the context and listener checks, so it can be true even when no
        // player gets created.
        bgmAvailable = true
        context ?: return
        webtoonMediaPlayerListener ?: return
        // The previous player is released before it is replaced, so two tracks never play at once.
        mediaPlayer?.release(context)
        mediaPlayer = BgmMediaPlayer(context!!, webtoonMediaPlayerListener!!, true).apply {
            this.init(bgmUrl, true, isLocalFile) { startBgm() }
        }
    }

    override fun bgmStart() {
        // Start only resumes a player that is prepared or paused; otherwise bgmPlay's init
        // callback starts it.
        if (mediaPlayer?.isPrepared == true || mediaPlayer?.isPaused == true) {
            mediaPlayer?.startBgm()
        }
    }

    override fun bgmPause() {
        // Pause is called only on a player that is currently playing.
        if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
            mediaPlayer!!.pause()
        }
    }

    override fun bgmStop() {
        // Stop is called only on a player that is prepared or playing.
        if (mediaPlayer?.isPrepared == true || mediaPlayer?.isPlaying == true) {
            mediaPlayer?.stop()
        }
    }

    override fun bgmVolumeChange(volume: Float) {
        mediaPlayer?.changeVolume(volume)
    }
}

private const val KEY_WEBTOON_EPISODE_ID = "KEY_WEBTOON_EPISODE_ID"
private const val KEY_ALIVE_CONTENT_ID = "KEY_ALIVE_CONTENT_ID"
private const val KEY_ALIVE_CONTENT_TITLE = "KEY_ALIVE_CONTENT_TITLE"
private const val KEY_ALIVE_SEO_ID = "KEY_ALIVE_SEO_ID"
private const val KEY_TYPE_ALIVE = "KEY_TYPE_ALIVE"
private const val KEY_FIRST_PREVIEW_IMAGE_POSITION = "KEY_FIRST_PREVIEW_IMAGE_POSITION"
private const val SAVED_STATE_EPISODE_ID = "saved.state.episode.id"
private const val SAVED_STATE_ORIENTATION = "saved.state.orientation"
private const val SAVED_STATE_IS_RUN_MODE = "saved.state.is.run.mode"
private const val SAVED_STATE_IS_SHOW_VIEWER_MENU = "saved.state.is.show.menu"
private const val SAVED_STATE_IS_VIEWER_TYPE_CHANGE_ABLE = "saved.state.is.viewer.type.changeable"
private const val SAVED_STATE_IS_SHOW_SETTING = "saved.state.is.show.setting"
private const val SAVED_STATE_IS_SCRAPING = "saved.state.is.scraping"
private const val SAVED_STATE_VIEWER_TYPE = "saved.state.viewer.type"
private const val SAVED_STATE_RESERVED_ID = "saved.state.reserved.id"
private const val SAVED_STATE_RESERVED_PASS_ACTION = "saved.state.reserved.pass.action"
private const val SAVED_STATE_IS_FIRST_AUTO_SCROLL_CLICK = "SAVED_STATE_IS_FIRST_AUTO_SCROLL_CLICK"
private const val RESPONSE_DATA_CONTENT_ID = "response.data.content.id"
private const val SETTING_FRAGMENT_TAG = "ViewerSettingDialogFragment"
