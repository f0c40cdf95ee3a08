package com.obnevik.kakaowebtoon.app.viewer.manager

import android.animation.ValueAnimator
import android.media.MediaPlayer
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.OvershootInterpolator
import androidx.core.animation.addListener
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.ViewerManagerFragmentBinding
import com.obnevik.kakaowebtoon.app.StatusBarManager
import com.obnevik.kakaowebtoon.app.base.BaseViewModelFragment
import com.obnevik.kakaowebtoon.app.viewer.BgmMediaPlayer
import com.obnevik.kakaowebtoon.app.viewer.setting.ViewerSettingFragment
import com.obnevik.kakaowebtoon.framework.constants.ViewerType
import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.viewer.manager.ViewerManagerViewModel
import com.obnevik.kakaowebtoon.util.UiUtils
import com.obnevik.kakaowebtoon.util.getDpToPx

class ViewerManagerFragment: BaseViewModelFragment<ViewerWebtoonViewData, ViewerManagerViewModel, ViewerManagerFragmentBinding>(),
                             ViewerManagerListener{
    var currentEpisodeId: Long = 0   
    private var currentContentId: Long = 0

    var isAliveType: Boolean = false

    private var isStopSelling = false

    private val settingClickHolder = SettingClickHolder()
    
    private var isShownSetting = false
    private var isSettingAnimating = false

    private var settingFragment: ViewerSettingFragment? = null
    private var webtoonMediaPlayerListener: BgmMediaPlayer.WebtoonMediaPlayerListener? = null

    private var isMediaPlayerToasted = false
    
    private var viewerType: ViewerType? = null

    private val overshootInterpolator = OvershootInterpolator()
    private val accelerateInterpolator = AccelerateInterpolator()

    private var menuViewAnimating = false
    private var isViewerTypeChangeable = false

    private var menuAnimator: ValueAnimator? = null

    private fun animateTopContainer(interpolation: Float, isShow: Boolean)  {
        binding?.let {
            it.topContainerLayout.apply {
                alpha = interpolation
                // At exactly 0 the top container is GONE rather than just transparent, so a hidden
                // bar takes no space or touches.
                visibility = if (interpolation == 0f){View.GONE}else{View.VISIBLE}
            }
            if(isShow){
                // The age grade view stays hidden for the first half of a show. Then
                // (interpolation-0.5)*2 rescales 0.5..1 to 0..1 for the accelerating fade; at 0.75
                // the input is 0.5, giving alpha 0.25.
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
    private fun animateViewerMenu(isShow: Boolean) {
        val bind = binding ?: return
        val menuAnimationFromMargin = menuAnimationFromMarginDp.getDpToPx()
        val menuAnimationToMargin = menuAnimationToMarginDp.getDpToPx()

        // Cancelling a running animator also fires its onEnd, with the isShow it was built for,
        // before the new animator starts.
        if(menuViewAnimating){
            menuAnimator?.cancel()
        }
        menuAnimator = ValueAnimator.ofFloat(0f, 1f).also {
            it.duration = 300
            it.addUpdateListener {
                val interpolation = (it.animatedValue as Float)
                // Overshoot maps 0→0 and 1→1 but passes 1 in between, so rate runs from -1 to 0
                // with a brief positive swing. With a 25dp margin, a button starts 25dp inward and
                // settles at 0 after slightly overshooting.
                val rate = overshootInterpolator.getInterpolation(interpolation) - 1

                bind.viewerPrevButton.apply {
                    // For the alive type, prev, run and next keep their current alpha and only the
                    // sound button fades. Otherwise the sound button is left alone.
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
                    // For the alive type, the auto-scroll button does not slide in.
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

                when(viewerType){
                    ViewerType.PAGE, ViewerType.PAGE_REVERSE -> {
                        bind.pageViewerSeekBarContainerLayout.alpha = interpolation
                    }
                    else -> {}
                }
            }
            it.addListener(
                onEnd = {
                    menuViewAnimating = false
                    viewerMenuSetVisibility(!isShow)
                    // Show the viewer guide tip only once
                    if(!getCommonPref().isViewedViewerGuide() && isShow && !getCommonPref().isOffline() && !isAliveType){
                        // The flag is stored before inflating, so the guide tip appears on the
                        // first qualifying show only.
                        getCommonPref().setViewedViewerGuide(true)
                        // A ViewStub can be inflated only once, so the inflated state is checked
                        // first.
                        if (!bind.stupTipLayout.isInflated()) {
                            bind.stupTipLayout.getViewStub()?.inflate().also { tipView ->
                                tipView?.setOnClickListener { view -> view.visibility = View.GONE }
                            }
                        }
                    }

                    if(!StatusBarManager.getInstance().isMultiWindowMode() && !isShow){
                        // Full screen is re-entered only after a hide, and never in multi-window
                        // mode.
                        UiUtils.setFullScreenMode(activity, true)
                    }
                },
                onStart = {
                    menuViewAnimating = true
                    viewerMenuSetVisibility(false)
                }
            )
            if(isShow) {
                it.start()
            }else{
                // Hiding plays the same animator backwards, so interpolation runs 1→0 and
                // everything fades out. Translations are left where they are because every
                // translationX branch needs isShow.
                it.reverse()
            }
        }
    }

    private fun addSettingFragment() {
        isShownSetting = true
        binding?.viewerSettingContainerLayout?.visibility = View.VISIBLE
        // replace keeps at most one setting fragment in the container.
        childFragmentManager.beginTransaction()
            .replace(
                R.id.viewerSettingContainerLayout,
                ViewerSettingFragment.newInstance(
                    viewerType == ViewerType.SCROLL, isViewerTypeChangeable, isStopSelling, currentContentId, currentEpisodeId, viewerType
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

    internal fun activityFinish() {
            activity?.finishAfterTransition()
    }

    private fun bgmInit() {
        webtoonMediaPlayerListener = object : BgmMediaPlayer.WebtoonMediaPlayerListener {
            override fun onError(mp: MediaPlayer, what: Int, extra: Int) {}
            override fun onPlayerRingerModeSilent() {
                if (!isMediaPlayerToasted) {
                    isMediaPlayerToasted = true
                }
            }
            override fun onPrepared(mp: MediaPlayer) {
                // Playback starts only if the fragment is resumed when preparation finishes.
                if (isResumed) { bgmStart() }
            }
        }
    }
}
