package com.obnevik.kakaowebtoon.app.viewer.manager

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.SeekBar
import androidx.constraintlayout.helper.widget.Flow
import androidx.core.content.edit
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.ViewerManagerFragmentBinding
import com.obnevik.kakaowebtoon.app.base.BaseViewModelFragment
import com.obnevik.kakaowebtoon.app.login.LoginPopupDialogFragment
import com.obnevik.kakaowebtoon.app.popup.AliveDownloadBottomSheetDialogFragment
import com.obnevik.kakaowebtoon.app.popup.CommonBottomSheetCenterDialogFragment
import com.obnevik.kakaowebtoon.app.util.FragmentUtils
import com.obnevik.kakaowebtoon.app.viewer.ViewerBaseFragment
import com.obnevik.kakaowebtoon.app.viewer.alive.ViewerAliveFragment
import com.obnevik.kakaowebtoon.customview.widget.TextSeekBar
import com.obnevik.kakaowebtoon.env.R as EnvR
import com.obnevik.kakaowebtoon.env.util.toFileSize
import com.obnevik.kakaowebtoon.framework.constants.GlobalConstants
import com.obnevik.kakaowebtoon.framework.constants.ViewerType
import com.obnevik.kakaowebtoon.framework.image.ImageManager
import com.obnevik.kakaowebtoon.framework.login.LoginAction
import com.obnevik.kakaowebtoon.framework.pass.Balance
import com.obnevik.kakaowebtoon.framework.pass.PassAction
import com.obnevik.kakaowebtoon.framework.pass.PassModel.PassCallBack
import com.obnevik.kakaowebtoon.framework.pass.PeriodPassInfo
import com.obnevik.kakaowebtoon.framework.repository.home.episode.HomeEpisodeViewData
import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.viewer.manager.ViewerManagerIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.viewer.manager.ViewerManagerViewModel
import com.obnevik.kakaowebtoon.util.dpToPx
import com.obnevik.kakaowebtoon.util.getColorFromId

class ViewerManagerFragment
    : BaseViewModelFragment<ViewerWebtoonViewData, ViewerManagerViewModel, ViewerManagerFragmentBinding>()
    , ViewerManagerListener {

    // Built lazily because requireActivity() throws while the fragment is detached. The first use
    // must come after attach.
    private val dataPref by lazy { requireActivity().getSharedPreferences(GlobalConstants.DATA_PREF, Context.MODE_PRIVATE) }

    private var currentContentId = 0L

    private var viewerType: ViewerType? = null
    private var mViewerFragment: ViewerBaseFragment? = null

    private var orientation = 0

    private var isActiveRunMode = false
        set(value) {
            field = value
            binding?.viewerRunButton?.isActivated = value
            if (value) {
                setEnabledNextButton(false)
                setEnabledPrevButton(false)
            } else {
                setEnabledPrevButton(currentEpisodeId > 0)
                setEnabledNextButton(currentEpisodeId > 0)
            }
        }

    private var isFirstRequest = false

    // Every successful purchase reloads the current episode with the second argument false. The
    // mobile-network confirmation reload passes true.
    private val passRenderCallback = object : PassCallBack {
        override fun onPassBalance(balance: Balance?) {}

        override fun onPurchaseCoinSuccess(balance: Balance?) {
            vm.sendIntent(ViewerManagerIntent.DataLoad(currentEpisodeId, false))
        }

        override fun onPurchasePassSuccess(periodPassInfo: PeriodPassInfo?) {
            vm.sendIntent(
                ViewerManagerIntent.DataLoad(
                    currentEpisodeId,
                    false
                )
            )
        }

        override fun onPurchaseCouponSuccess() {
            vm.sendIntent(ViewerManagerIntent.DataLoad(currentEpisodeId, false))
        }

        override fun onPurchaseEpisodeUnlockSuccess() {
            vm.sendIntent(ViewerManagerIntent.DataLoad(currentEpisodeId, false))
        }

        override fun onPurchaseClaimFullUnlock() {
            vm.sendIntent(ViewerManagerIntent.DataLoad(currentEpisodeId, false))
        }

        override fun onPurchasePromotionDaily(daily: Int) {
            vm.sendIntent(ViewerManagerIntent.DataLoad(currentEpisodeId, false))
        }
    }

    private var isAliveType = false
    private var currentEpisodeId = 0L

    private var reservedEpisodeId: Long = 0L
    private var reservedPassAction: PassAction? = null

    // Does nothing while the binding is null.
    private fun setBinding() = binding?.let { binding->

        if (isAliveType) {
            binding.statusBarContainerLayout.setBackgroundColor(Color.BLACK)
        }

        // The alive viewer hides prev, next and run and shows the sound button instead. The other
        // types get the reverse.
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

        // The spotlight animation is loaded only when online and not in the alive viewer.
        if (!commonPref.isOffline && !isAliveType) {

            ImageManager.getInstance()
                .loadAnimateResIntoCallback(
                    context,
                    R.drawable.awebp_main_spotlight_type,
                    callback = SpotlightLoadCallback(binding)
                )
        }

        setEnabledCommentButton(!commonPref.isOffline)

        binding.viewerRunButton.apply{
            isEnabled = !commonPref.isOffline
            setLottieAnimationViewRes(commonPref.isDarkMode)
        }

        binding.viewerMenuFlow.apply {

            // The alive viewer has fewer visible buttons, so they are packed with a 20dp gap.
            // Otherwise they spread to the edges with no gap.
            setHorizontalStyle(when (isAliveType) {
                true -> Flow.CHAIN_PACKED
                false -> Flow.CHAIN_SPREAD_INSIDE
            })

            setHorizontalGap(when (isAliveType) {
                true -> 20.dpToPx
                false -> 0
            })

        }

        setBrightness(viewerPref.brightness)

        binding.viewerPageSeekBar.apply{
            setOnSeekBarDrawListener(SeekBarDrawListener(binding))
            setOnSeekBarAnimationUpdateListener(SeekBarAnimationListener(binding))
            setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    // Only drags by the user move the page, so progress set from code does not
                    // loop back into changePage. On a reversed bar with max 10, progress 3 opens
                    // page 7.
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



    // SRC_ATOP tints only the drawable's opaque pixels, so the icon shape is kept.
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

    private fun setEnabledNextButton(flag: Boolean) {
        binding?.viewerNextButton?.apply {
            // Outside run mode the button stays clickable even when flag is false. Only its
            // activated state and tint follow flag.
            isEnabled = if (isActiveRunMode) flag else true
            isActivated = flag
            setDrawableColorFilter(flag, drawable)
        }
    }

    private fun setEnabledPrevButton(flag: Boolean) {

        binding?.viewerPrevButton?.apply {
            isEnabled = if (isActiveRunMode) flag else true
            isActivated = flag
            setDrawableColorFilter(flag, drawable)
        }
    }


    private fun setOrientation() {

        // Does nothing unless the fragment is resumed.
        if (!isResumed) return

        if (activity != null) {
            if (isOnlyPortraitViewer()) {
                orientation = 1
                lockOrientation(1)
            } else {
                unlockOrientation()
            }
        }
    }

    private fun showAliveDownloadPopup(contentId: String?, aliveInfo: HomeEpisodeViewData.AliveInfo?) {
        // Without a content id or alive info, no popup is shown.
        if (contentId == null) return
        if (aliveInfo == null) return

        FragmentUtils.showDialogFragment(
            AliveDownloadBottomSheetDialogFragment.newInstance(
                contentId = contentId,
                episodeId = currentEpisodeId.toString(),
                fileSize = aliveInfo.fileSize.toFileSize(),
                listener = AliveDownloadListener(
                    aliveInfo = aliveInfo,
                    listener = this,
                    contentId = contentId,
                    mHandler = Handler(Looper.getMainLooper())
                )
            ), this, "AliveDownloadBottomSheetDialogFragment")
    }

    private fun showAliveFileProcessErrorPopup() {
        val title = resources.getString(EnvR.string.contenthome_alive_fail_unzip_popup_title)
        val content = resources.getString(EnvR.string.contenthome_alive_fail_unzip_popup_content)
        FragmentUtils.showDialogFragment(
            CommonBottomSheetCenterDialogFragment.newInstance(
                title,
                content,
                false,
                true,
                receiver = object : ResultReceiver(Handler(Looper.getMainLooper())) {
                    override fun onReceiveResult(
                        resultCode: Int,
                        resultData: Bundle?
                    ) {
                        // Any result, from either button, leaves the viewer.
                        onBackPressed()
                    }
                }
            ), this, "CommonBottomSheetDialogFragment"
        )
    }

    private fun showAliveNetworkErrorPopup() {
        val title = resources.getString(EnvR.string.library_tab_download_network_popup)
        FragmentUtils.showDialogFragment(
            CommonBottomSheetCenterDialogFragment.newInstance(
                title = title,
                isCancelable = false,
                isSingleButton = true,
                receiver = object : ResultReceiver(Handler(Looper.getMainLooper())) {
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

    private fun showAliveViewer(viewData: ViewerWebtoonViewData.AliveInfo?) {
        if (viewData == null) return

        // These fields must be set before contentReadEvent, which receives them. viewerType was
        // assigned just above, so the !! cannot fail.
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
            fm = childFragmentManager,
            contentId = viewData.aliveId,
            seriesId = viewData.webtoonId
        )

        // Tags later crash reports as coming from the alive viewer.
        FirebaseCrashlytics.getInstance().setCustomKey("viewer", "alive")

    }


    private fun showAllowMobileNetworkDialog() {
        passRenderCallback.showConfirmDialog(
            getString(EnvR.string.contenthome_wifi_popup)
        ) {
            if (it) {
                // commit = true writes the preference synchronously, before the reload that
                // follows.
                dataPref?.edit(commit = true) {
                    putBoolean("KEY_SETTINGS_DATA_WIFI_VIEW", false)
                }

                vm.sendIntent(ViewerManagerIntent.DataLoad(currentEpisodeId, true))
            } else {
                dismissLoadingView()
                // If the first load is declined, there is nothing to show, so the activity is
                // closed.
                if (isFirstRequest) {
                    activity?.finishAfterTransition()
                }
            }

        }
    }

    private fun showLoadingView() = binding?.viewerLoadingImageView?.let { view ->
        if (view.visibility == View.VISIBLE) return@let

        view.startAnimation(AnimationUtils.loadAnimation(view.context, R.anim.loading_animation))
        view.visibility = View.VISIBLE
    }

    private fun showLoginDialog(loginAction: LoginAction, targetEpisodeId: Long, passAction: PassAction) {
        // The target episode and pass action are kept so they can be resumed once login finishes.
        reservedEpisodeId = targetEpisodeId
        reservedPassAction = passAction
        LoginPopupDialogFragment.show(childFragmentManager, loginAction)
    }


}
