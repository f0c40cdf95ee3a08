/*
 * Shows the viewer settings popup: it fades in, lets the user toggle zoom, comment preview,
 * last-seen position and background sound, pick an auto-scroll speed, set brightness, switch
 * viewer type, share or take a screenshot, then fades out. newInstance packs the options into the
 * arguments, onCreate reads them back, and onViewCreated fills the switches from ViewerPref, wires
 * the listeners and starts the fade-in. Each setting change is written to ViewerPref and forwarded
 * to the ViewerSettingClickHolder when one is set. Closing runs closeMenu and then
 * startOutAnimation, which finally calls onFinished, onAnimationEnd and the per-call callback.
 * Animators are kept in lists so onDestroyView can cancel them without firing their listeners.
 */
package com.obnevik.kakaowebtoon.app.viewer.setting

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar

import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat

import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.ViewerSettingFragmentBinding
import com.obnevik.kakaowebtoon.app.base.BaseViewFragment
import com.obnevik.kakaowebtoon.customview.widget.snackbar.CustomToastColorType
import com.obnevik.kakaowebtoon.customview.widget.snackbar.CustomToastView
import com.obnevik.kakaowebtoon.env.R as EnvR
import com.obnevik.kakaowebtoon.framework.bi.UserEventImpMeta
import com.obnevik.kakaowebtoon.framework.bi.UserEventLog
import com.obnevik.kakaowebtoon.framework.bi.UserEventMeta
import com.obnevik.kakaowebtoon.framework.constants.ViewerAutoScrollSpeed
import com.obnevik.kakaowebtoon.framework.constants.ViewerType
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.event.EventBus
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.framework.pref.ViewerPref
import com.obnevik.kakaowebtoon.util.UiUtils
import com.obnevik.kakaowebtoon.util.dpToPx
import com.obnevik.kakaowebtoon.util.setMaxWidthPadding

/**
 * 뷰어 설정 팝업
 * @see [ViewerSettingClickHolder]
 */
class ViewerSettingFragment : BaseViewFragment<ViewerSettingFragmentBinding>() {
    private var descAnimator: Animator? = null
    /**
     * Receives every setting change and action; when null, changes are still saved to ViewerPref
     * and the popup still closes.
     */
    private var clickHolder: ViewerSettingClickHolder? = null
    /**
     * Invoked after onFinished, and before the per-call callback, when the settingLayout fade-out
     * ends.
     */
    private var onAnimationEnd: (() -> Unit)? = null
    private var onFinished: (() -> Unit)? = null
    /**
     * Filled from arguments; true shows the auto-scroll speed group and makes the viewer-type
     * button offer page mode.
     */
    private var isScroll = true
    private var isViewerTypeChangeable = false
    private var isStopSale = false
    private var contentId = 0L
    private var episodeId = 0L
    private var viewerType: ViewerType? = null
    /**
     * True only when the argument viewer type is ALIVE; most rows, underlines and the screenshot
     * button are hidden then.
     */
    private var isAliveType = false
    private val pref: ViewerPref by KoinHelper.inject(ViewerPref::class.java)
    private val commonPref: CommonPref by KoinHelper.inject(CommonPref::class.java)
    /**
     * Holds the close, fade-out and brightness animators; animateOthersViews empties it before
     * adding its own animator.
     */
    private val animatorList = arrayListOf<ValueAnimator>()
    /**
     * Fade-in animators; closeMenu cancels them so they stop writing settingLayout alpha while the
     * fade-out runs.
     */
    private val startInAnimatorList = arrayListOf<ValueAnimator>()
    private val startOutAnimatorList = arrayListOf<ValueAnimator>()
    /**
     * Guard against restarting the same brightness fade direction while a fade in that direction
     * is already running.
     */
    private var isOnFadeInBrightness = false
    private var isOnFadeOutBrightness = false
    /**
     * Set once, so startOutAnimation runs at most one time per instance and later callbacks passed
     * to it are dropped.
     */
    private var isFinishAnimating = false
    /**
     * Set once, so repeated close taps start only one close sequence.
     */
    private var isCloseAnimating = false
    override val section: String
        get() = "viewer"

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ViewerSettingFragmentBinding.inflate(inflater)

    override val page: String get() = "viewer"

    fun setClickHolder(holder: ViewerSettingClickHolder?) {
        clickHolder = holder
    }

    fun getClickHolder(): ViewerSettingClickHolder? {
        return clickHolder
    }

    fun setOnAnimationEnd(endCallback: (() -> Unit)?) {
        onAnimationEnd = endCallback
    }

    fun getOnAnimationEnd(): (() -> Unit)? {
        return onAnimationEnd
    }

    fun setOnFinished(onFinished: (() -> Unit)?) {
        this.onFinished = onFinished
    }

    fun getOnFinished(): (() -> Unit)? {
        return onFinished
    }

    /**
     * A no-argument call resolves to this overload rather than to the one with a default
     * parameter, so finish() runs the full close sequence, close-button fade included.
     */
    fun finish() {
        closeMenu()
    }

    /**
     * Skips the close-button fade and goes straight to fading out settingLayout.
     */
    fun finish(endCallback: (() -> Unit)? = null) {
        startOutAnimation(endCallback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing keys read as false or 0L; viewerType stays null when no bundle is set.
        arguments?.let { bundle ->
            isScroll = bundle.getBoolean(KEY_IS_SCROLL)
            isViewerTypeChangeable = bundle.getBoolean(KEY_VIEWER_TYPE_CHANGEABLE)
            isStopSale = bundle.getBoolean(KEY_IS_STOP_SALE)
            contentId = bundle.getLong(KEY_WEBTOON_ID)
            episodeId = bundle.getLong(KEY_EPISODE_ID)
            // API 33 and above use the typed getSerializable overload; the older path casts with
            // as?, so a value of another type yields null.
            viewerType = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable(KEY_VIEWER_TYPE) as? ViewerType
            } else {
                bundle.getSerializable(KEY_VIEWER_TYPE, ViewerType::class.java)
            }
            // A null viewerType gives false, so every row that depends on it is shown.
            isAliveType = viewerType == ViewerType.ALIVE
        }
    }

    override fun onDestroyView() {
        // Listeners are removed before cancel() because cancel() delivers onAnimationEnd, which
        // would otherwise run onFinished and the close callbacks after the view is gone.
        animatorList.forEach { animator ->
            animator.removeAllListeners()
            animator.removeAllUpdateListeners()
            animator.cancel()
        }
        animatorList.clear()
        startInAnimatorList.forEach { animator ->
            animator.removeAllListeners()
            animator.removeAllUpdateListeners()
            animator.cancel()
        }
        startInAnimatorList.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Switch states are set before setBinding attaches the row listeners, and the fade-in
        // starts only once the views are configured.
        initCheckBoxes()
        setBinding()
        startInAnimation()
        // Logs the popup impression; both ids are sent as strings.
        UserEventLog.viewImp(
            section,
            page,
            UserEventMeta(
                extWebtoonId = contentId.toString(), extEpisodeId = episodeId.toString(), cardId = "viewer_setting", cardType = viewerType, boxStyle = "popup"
            ),
            UserEventImpMeta(
                type = "popup"
            )
        )
    }

    private fun startInAnimation() {
        val binding = this.binding ?: return
        val startAlpha = 0f
        val endAlpha = 1f
        val animator = ValueAnimator.ofFloat(startAlpha, endAlpha)
        // Fades settingLayout alpha from 0 to 1 over 300 ms.
        animator.duration = 300
        animator.addUpdateListener {
            val value = it.animatedValue as Float
            binding.settingLayout.alpha = value
        }
        startInAnimatorList.add(animator)
        animator.start()
    }

    private fun startOutAnimation(endCallback: (() -> Unit)?) {
        if (isFinishAnimating) return
        isFinishAnimating = true
        val binding = this.binding ?: return
        val startAlpha = 1f
        val endAlpha = 0f

        val animator = ValueAnimator.ofFloat(startAlpha, endAlpha)
        animator.duration = 300
        animator.addUpdateListener {
            val value = it.animatedValue as Float
            binding.settingLayout.alpha = value
        }

        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // Fires the three callbacks in a fixed order: onFinished, then onAnimationEnd,
                // then the callback of this call.
                onFinished?.invoke()
                this@ViewerSettingFragment.onAnimationEnd?.invoke()
                endCallback?.invoke()
            }
        })

        animatorList.add(animator)
        animator.start()
    }

    private fun initCheckBoxes() {
        val binding = this.binding ?: return
        binding.zoomSwitchWidget.isChecked = pref.isZoomEnabled
        binding.seenPositionSwitchWidget.isChecked = pref.isSeenPositionEnabled
        // Offline, preview comment and sound show as checked without writing ViewerPref;
        // setBinding hides both rows in that mode.
        if (commonPref.isOffline) {
            binding.previewCommentSwitchWidget.isChecked = true
            binding.bgmSwitchWidget.isChecked = true
        } else {
            binding.previewCommentSwitchWidget.isChecked = pref.isPreviewCommentEnabled
            binding.bgmSwitchWidget.isChecked = pref.isBgmEnabled
        }
    }

    private fun setBinding() {
        val binding = this.binding ?: return
        binding.viewerSettingScrollView.setMaxWidthPadding(11.dpToPx())
        // A tap on the outer layout acts like the close button: it notifies the holder, then
        // closes.
        binding.settingLayout.setOnClickListener {
            clickHolder?.onCloseClick()
            closeMenu()
        }

        binding.settingsZoomLayout.run {
            visibility = if (!isAliveType) View.VISIBLE else View.GONE
            setOnClickListener {
                // Each row ignores a tap that UiUtils.checkDoubleClick() reports as repeated;
                // otherwise it flips the switch, reads the new state back, saves it, notifies the
                // holder and shows the matching on or off toast.
                if (!UiUtils.checkDoubleClick()) {
                    binding.zoomSwitchWidget.isChecked = !binding.zoomSwitchWidget.isChecked
                    val isChecked = binding.zoomSwitchWidget.isChecked
                    pref.isZoomEnabled = isChecked
                    clickHolder?.onZoomChanged(isChecked)
                    descTextShow(isChecked, EnvR.string.viewer_setting_enlarge_on_text, EnvR.string.viewer_setting_enlarge_off_text)
                    // Unlike the other toggles, zoom is also broadcast on EventBus with its new
                    // state.
                    EventBus.post(KWEvent.ViewerSettingEvent("INTENT_ACTION_USING_VIEWER_ZOOM", isChecked))
                }
            }
        }

        binding.settingsZoomUnderLineView.run {
            visibility = if (!isAliveType) View.VISIBLE else View.GONE
        }

        binding.previewCommentGroup.run {
            // The whole preview group is hidden for ALIVE, offline or stopped-sale content, so the
            // click listener below can fire only when none of those holds.
            visibility = if (!isAliveType && !commonPref.isOffline && !isStopSale) View.VISIBLE else View.GONE
        }

        binding.settingsPreviewCommentLayout.setOnClickListener {
            if (!UiUtils.checkDoubleClick()) {
                binding.previewCommentSwitchWidget.isChecked = !binding.previewCommentSwitchWidget.isChecked
                val isChecked = binding.previewCommentSwitchWidget.isChecked
                pref.isPreviewCommentEnabled = isChecked
                clickHolder?.onPreviewCommentChanged(isChecked)
                descTextShow(isChecked, EnvR.string.viewer_setting_preview_comment_on_text, EnvR.string.viewer_setting_preview_comment_off_text)
            }
        }

        binding.settingsSeenPositionLayout.run {
            visibility = if (!isAliveType) View.VISIBLE else View.GONE
            setOnClickListener {
                if (!UiUtils.checkDoubleClick()) {
                    binding.seenPositionSwitchWidget.isChecked = !binding.seenPositionSwitchWidget.isChecked
                    val isChecked = binding.seenPositionSwitchWidget.isChecked
                    pref.isSeenPositionEnabled = isChecked
                    clickHolder?.onSeenPositionChanged(isChecked)
                    descTextShow(isChecked, EnvR.string.viewer_setting_last_viewed_on_text, EnvR.string.viewer_setting_last_viewed_off_text)
                }
            }
        }

        binding.settingsSeenPositionUnderLineView.run {
            visibility = if (!isAliveType) View.VISIBLE else View.GONE
        }

        binding.settingsBgmLayout.run {
            // Sound is hidden offline, matching the forced checked state from initCheckBoxes.
            visibility = if (!isAliveType && !commonPref.isOffline) View.VISIBLE else View.GONE
            setOnClickListener {
                if (!UiUtils.checkDoubleClick()) {
                    binding.bgmSwitchWidget.isChecked = !binding.bgmSwitchWidget.isChecked
                    val isChecked = binding.bgmSwitchWidget.isChecked
                    pref.isBgmEnabled = isChecked
                    clickHolder?.onBgmChanged(isChecked)
                    descTextShow(isChecked, EnvR.string.viewer_setting_sound_on_text, EnvR.string.viewer_setting_sound_off_text)
                }
            }
        }

        binding.settingsBgmLayoutUnderLineView.run {
            visibility = if (!isAliveType && !commonPref.isOffline) View.VISIBLE else View.GONE
        }

        binding.episodeShareGroup.run {
            visibility = if (!commonPref.isOffline && !isStopSale) View.VISIBLE else View.GONE
        }

        // For other types the share underline keeps its layout visibility.
        if (isAliveType) {
            binding.episodeShareUnderLineView.visibility = View.GONE
        }

        binding.episodeShareTextView.setOnClickListener {
            // Share runs only after the full close sequence, about 250 ms for the close button
            // plus 300 ms for the layout.
            closeMenu {
                clickHolder?.let { it.onShareClick() }
            }
        }

        binding.screenShotTextView.run {
            visibility = if (!isAliveType) View.VISIBLE else View.GONE
            setOnClickListener {
                closeMenu {
                    clickHolder?.onScreenshotClick()
                }
            }
        }

        val radioGroup = binding.radioGroup
        // The initial check is set before the listener is attached, so restoring the saved speed
        // does not call onAutoScrollSpeedChanged; a stored speed that matches no enum entry leaves
        // no button checked.
        when (pref.viewerAutoScrollSpeed) {
            ViewerAutoScrollSpeed.ONE_X.speed,
            -> {
                radioGroup.check(R.id.radio_button_1X)
            }

            ViewerAutoScrollSpeed.TWO_X.speed -> {
                radioGroup.check(R.id.radio_button_2X)
            }

            ViewerAutoScrollSpeed.THREE_X.speed -> {
                radioGroup.check(R.id.radio_button_3X)
            }

            ViewerAutoScrollSpeed.FOUR_X.speed -> {
                radioGroup.check(R.id.radio_button_4X)
            }
        }

        // Each button passes its multiplier (1 to 4) to the holder and stores the matching enum
        // speed; any other id, such as -1 after a cleared check, saves ONE_X without notifying the
        // holder.
        radioGroup.setOnCheckedChangeListener { group, checkedId ->
            val speed = when (checkedId) {
                R.id.radio_button_1X -> {
                    clickHolder?.onAutoScrollSpeedChanged(1)
                    ViewerAutoScrollSpeed.ONE_X
                }

                R.id.radio_button_2X -> {
                    clickHolder?.onAutoScrollSpeedChanged(2)
                    ViewerAutoScrollSpeed.TWO_X
                }

                R.id.radio_button_3X -> {
                    clickHolder?.onAutoScrollSpeedChanged(3)
                    ViewerAutoScrollSpeed.THREE_X
                }

                R.id.radio_button_4X -> {
                    clickHolder?.onAutoScrollSpeedChanged(4)
                    ViewerAutoScrollSpeed.FOUR_X
                }

                else -> ViewerAutoScrollSpeed.ONE_X
            }
            pref.viewerAutoScrollSpeed = speed.speed
        }

        binding.changeViewerTypeGroup.run {
            // Shown only for non-ALIVE content whose viewer type may change.
            visibility = if (isAliveType || !isViewerTypeChangeable) View.GONE else View.VISIBLE
        }
        binding.changeViewerTypeTextview.run {
            // The button offers the other mode: with isScroll true it shows the page label and
            // icon, and a tap passes false to onViewerTypeClick after the menu closes.
            text = getString(if (isScroll) EnvR.string.viewer_setting_view_page_button else EnvR.string.viewer_setting_view_scroll_button)
            setCompoundDrawablesWithIntrinsicBounds(
                ResourcesCompat.getDrawable(resources, if (isScroll) R.drawable.ic_change_viewer_type_page else R.drawable.ic_change_viewer_type_scroll, null), null, null, null
            )
            setOnClickListener {
                closeMenu {
                    clickHolder?.onViewerTypeClick(!isScroll)
                }
            }
        }

        binding.autoScrollSpeedGroup.run {
            // Auto-scroll speed applies only to scroll mode.
            visibility = if (isScroll) View.VISIBLE else View.GONE
        }

        binding.viewerSettingCloseButton.run {
            setOnClickListener {
                clickHolder?.onCloseClick()
                closeMenu()
            }
        }

        // Progress is restored before the listener is attached, so the initial value is not sent
        // to onChangeBrightness.
        binding.viewerSettingsBrightSeekBar.progress = pref.brightness
        binding.viewerSettingsBrightSeekBar.setOnSeekBarChangeListener(seekBarChangeListener)
    }

    /**
     * Fades the close button out over 250 ms, then hands endCallback to finish, which fades out
     * settingLayout over 300 ms before any callbacks run.
     */
    private fun closeMenu(endCallback: (() -> Unit)? = null) {
        if (isCloseAnimating) return
        descAnimator?.cancel()
        isCloseAnimating = true
        // The fade-in and the fade-out both write settingLayout alpha, so the fade-in is stopped
        // first.
        startInAnimatorList.forEach {
            it.removeAllUpdateListeners()
            it.removeAllListeners()
            it.cancel()
        }
        val binding = this.binding ?: return
        val startAlpha = 1f
        val endAlpha = 0f
        val animator = ValueAnimator.ofFloat(startAlpha, endAlpha)
        animator.duration = 250
        animator.addUpdateListener {
            val value = it.animatedValue as Float
            binding.viewerSettingCloseButton.alpha = value
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Pins the alpha at 0 even when the animator ended through cancel(), for example
                // when a brightness drag clears animatorList.
                binding.viewerSettingCloseButton.alpha = 0f
                finish(endCallback)
            }
        })
        animatorList.add(animator)
        animator.start()
    }

    private val seekBarChangeListener = object : SeekBar.OnSeekBarChangeListener {
        // Runs for every progress change, whatever the value of fromUser, forwarding the value and
        // saving it as the brightness.
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            clickHolder?.onChangeBrightness(progress)
            pref.brightness = progress
        }

        // While the bar is dragged the background view fades out, and it fades back in on release.
        override fun onStartTrackingTouch(seekBar: SeekBar?) {
            startAnimationBrightnessMode(true)
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            startAnimationBrightnessMode(false)
        }
    }

    private fun startAnimationBrightnessMode(start: Boolean) {
        if (start) hideOthersViews() else showOthersViews()
    }

    private fun hideOthersViews() {
        // hideOthersViews clears the fade-in flag, so a later showOthersViews is allowed to run
        // again.
        if (isOnFadeOutBrightness) return
        isOnFadeInBrightness = false
        isOnFadeOutBrightness = true
        animateOthersViews(1f, 0f) { isOnFadeOutBrightness = false }
    }

    private fun showOthersViews() {
        if (isOnFadeInBrightness) return
        isOnFadeOutBrightness = false
        isOnFadeInBrightness = true
        animateOthersViews(0f, 1f) { isOnFadeOutBrightness = false }
    }

    private fun animateOthersViews(start: Float, end: Float, endCallback: () -> Unit) {
        // Only update listeners are removed here. End listeners of cancelled animators still run
        // on cancel(). The list is cleared first, so onDestroyView no longer sees those animators.
        val running = animatorList.toList()
        animatorList.clear()
        running.forEach {
            it.removeAllUpdateListeners()
            it.cancel()
        }
        // Only viewerSettingsBgView alpha is animated, over 150 ms.
        val valueAnimator = ValueAnimator.ofFloat(start, end)
        valueAnimator.duration = 150
        valueAnimator.addUpdateListener {
            val value = it.animatedValue as Float
            // binding is read on each frame, so frames after the view is destroyed do nothing.
            binding?.viewerSettingsBgView?.alpha = value
        }
        valueAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                endCallback()
            }
        })
        animatorList.add(valueAnimator)
        valueAnimator.start()
    }

    /**
     * Picks the on or off text from the new switch state and shows it as a toast in the middle
     * with a black background.
     */
    internal fun descTextShow(isChecked: Boolean, @StringRes onTextId: Int, @StringRes offTextId: Int) {
        val resId = if (isChecked) onTextId else offTextId
        CustomToastView.showAtMiddle(
            context,
            resId,
            CustomToastColorType.BLACK_BG
        )
    }

    companion object {
        /**
         * Tag string for callers that add or find this fragment.
         */
        const val TAG = "ViewerSettingDialogFragment"

        private const val KEY_IS_SCROLL = "KEY_IS_SCROLL"
        private const val KEY_VIEWER_TYPE_CHANGEABLE = "KEY_VIEWER_TYPE_CHANGEABLE"
        private const val KEY_IS_STOP_SALE = "KEY_IS_STOP_SALE"
        private const val KEY_WEBTOON_ID = "KEY_WEBTOON_ID"
        private const val KEY_EPISODE_ID = "KEY_EPISODE_ID"
        private const val KEY_VIEWER_TYPE = "KEY_VIEWER_TYPE"

        /**
         * Stores every option in the arguments bundle, which the framework keeps across fragment
         * recreation, so onCreate can read them back.
         */
        fun newInstance(isScroll: Boolean, isViewerTypeChangeable: Boolean, isStopSale: Boolean, contentId: Long, episodeId: Long, type: ViewerType): ViewerSettingFragment {
            val fragment = ViewerSettingFragment()
            fragment.arguments = Bundle().apply {
                putBoolean(KEY_IS_SCROLL, isScroll)
                putBoolean(KEY_VIEWER_TYPE_CHANGEABLE, isViewerTypeChangeable)
                putBoolean(KEY_IS_STOP_SALE, isStopSale)
                putLong(KEY_WEBTOON_ID, contentId)
                putLong(KEY_EPISODE_ID, episodeId)
                putSerializable(KEY_VIEWER_TYPE, type)
            }
            return fragment
        }
    }
}
