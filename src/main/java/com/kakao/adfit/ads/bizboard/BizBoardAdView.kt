package com.kakao.adfit.ads.bizboard

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import com.kakao.adfit.ads.R
import com.kakao.adfit.ads.talk.TalkMediaAdView
import com.kakao.adfit.ads.talk.TalkNativeAdBinder
import com.kakao.adfit.ads.talk.TalkNativeAdLayout
import com.kakao.adfit.common.AspectRatioSpec
import com.kakao.adfit.common.DensityUtils
import com.kakao.adfit.common.Keep2
import com.kakao.adfit.nativead.NativeAdController

/**
 * BizBoard 광고를 표시하는 [BizBoardAdView]
 */
@Keep2
class BizBoardAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val debugTag = "BizBoardAdView@${hashCode()}"

    /**
     * These defaults stay in effect until the setContentAspectRatio or setContentMaxHeight
     * methods, or the matching XML attributes, override them.
     */
    private val layoutSpec = AspectRatioSpec(
        owner = this,
        defaultRatio = 3.988372f,
        defaultMaxHeight = DensityUtils.dpToPx(context, 82),
    )

    private val hideButton: View

    /**
     * This callback reads nativeAdLayout and hideButton, which are assigned only in init. It must
     * not be invoked before construction finishes.
     */
    private val viewCallback = object : NativeAdController.AdViewHost {
        override val context: Context
            get() = this@BizBoardAdView.context

        override fun attachBinder(binder: TalkNativeAdBinder, lifecycle: Lifecycle) {
            binder.bind(lifecycle, nativeAdLayout)

            // One animation instance drives both views, so the media and the hide button fade in
            // together over 300 ms.
            AlphaAnimation(0f, 1f).apply { // 0:Transparent -> 1:Opaque
                duration = 300
                interpolator = AccelerateInterpolator()
            }.also { anim ->
                nativeAdLayout.mediaAdView.startAnimation(anim)
                // The hide button becomes visible on load only if a hide listener is registered.
                // Otherwise it stays GONE.
                if (hideButtonListener != null) {
                    hideButton.visibility = View.VISIBLE
                    hideButton.startAnimation(anim)
                }
            }
            // The load listener is notified after binding and after the fade-in has started.
            loadListener?.onAdLoaded(this@BizBoardAdView)
        }
    }

    /**
     * This must be declared after viewCallback, because the callback is passed to the controller
     * here.
     */
    private var adController = NativeAdController(debugTag, viewCallback)

    private val nativeAdLayout: TalkNativeAdLayout

    private var loadListener: OnAdLoadListener? = null

    private var hideButtonListener: OnAdHideButtonClickListener? = null

    /**
     * Ad가 클릭되었을 때 호출될 listener를 설정한다.
     */
    fun setOnAdClickListener(listener: OnAdClickListener?) {
        if (listener == null) {
            adController.setAdClickListener(null)
        } else {
            // The wrapper passes this view to the listener, not the controller's own argument.
            adController.setAdClickListener { listener.onAdClicked(this) }
        }
    }

    /**
     * Ad가 클릭되었을 때 호출될 callback을 설정한다.
     */
    fun setOnAdClickListener(block: (BizBoardAdView) -> Unit) {
        adController.setAdClickListener { block(this) }
    }

    /**
     * Ad 숨기기 버튼이 클릭되었을 때 호출될 listener를 설정한다.
     */
    fun setOnAdHideButtonClickListener(listener: OnAdHideButtonClickListener?) {
        hideButtonListener = listener
        if (listener != null) {
            hideButton.setOnClickListener { onHideButtonClick(listener, it) }
            // If the ad is already bound, attachBinder will not show the button for it, so it is
            // shown here. Otherwise attachBinder shows it on load.
            if (adController.isBound) { // listener가 등록될 당시에 ad가 로드되었는지 여부에 따라 처리
                hideButton.visibility = View.VISIBLE
            }
        } else {
            hideButton.setOnClickListener(null)
            // Removing the listener also hides the button, so it is never visible without a
            // handler.
            hideButton.visibility = View.GONE
        }
    }

    /**
     * Ad 숨기기 버튼이 클릭되었을 때 호출될 callback을 설정한다.
     */
    fun setOnAdHideButtonClickListener(block: (BizBoardAdView, String?) -> Unit) {
        setOnAdHideButtonClickListener(HideButtonListenerAdapter(block))
    }

    /**
     * Ad 가 로드되었을 때 호출될 listener 를 설정한다.
     */
    fun setOnAdLoadListener(listener: OnAdLoadListener?) {
        loadListener = listener
    }

    /**
     * Ad 가 로드되었을 때 호출될 [block] callback 을 설정한다.
     */
    fun setOnAdLoadListener(block: (BizBoardAdView) -> Unit) {
        setOnAdLoadListener(OnAdLoadListener { block(it) })
    }

    /**
     * extras 번들을 반환한다.
     */
    fun getExtras(): Bundle? {
        return adController.extras
    }

    /**
     * AdFit에서 발급 받은 광고단위 아이디를 설정한다.
     */
    fun setAdUnitId(adUnitId: String) {
        adController.setAdUnitId(adUnitId)
    }

    /**
     * 지정된 키로 특정 KEY-VALUE 쌍을 지정한다.
     */
    fun putExtra(name: String?, value: String?) {
        adController.setRequestParameter(name, value)
    }

    /**
     * 광고를 요청한다.
     */
    fun loadAd() {
        adController.load()
    }

    /**
     * 로드된 광고를 일시 중지한다.
     */
    fun pause() {
        adController.suspendLoading()
    }

    /**
     * 일시 중지된 광고를 재개한다.
     */
    fun resume() {
        adController.resumeLoading()
    }

    /**
     * 로드된 광고가 더 이상 사용되지 않을 때 해당 뷰를 파괴한다.
     */
    fun destroy() {
        adController.destroy()
    }

    /**
     * 선언적으로 설정된 [AspectRatioSpec] 값에 따라 종횡비를 적용할 Frame Layout 영역의 가로/세로 비율을 지정한다.
     *
     * @see [AspectRatioSpec]
     */
    fun setContentAspectRatio(w: Int, h: Int) {
        layoutSpec.setAspectRatio(w, h)
    }

    /**
     * 선언적으로 설정된 [AspectRatioSpec] 값에 따라 종횡비를 적용할 Frame Layout 영역의 가로/세로 비율을 지정한다.
     *
     * @see [AspectRatioSpec]
     */
    fun setContentAspectRatio(w: Float, h: Float) {
        layoutSpec.setAspectRatio(w, h)
    }

    /**
     * 선언적으로 설정된 [AspectRatioSpec] 값에 따라 Frame Layout 영역의 가로와 세로 비율을 반환한다.
     *
     * @see [AspectRatioSpec]
     */
    fun getContentAspectRatio(): Float {
        return layoutSpec.getAspectRatio()
    }

    /**
     * 선언적으로 설정된 [AspectRatioSpec] 값에 따라 Frame Layout 영역의 가로와 세로 비율을 지정한다.
     *
     * @see [AspectRatioSpec]
     */
    fun setContentAspectRatio(aspectRatio: Float) {
        layoutSpec.setAspectRatio(aspectRatio)
    }

    /**
     * 선언적으로 설정된 [AspectRatioSpec] 값에 따라 영역의 최대 높이를 반환한다.
     *
     * @see [AspectRatioSpec]
     */
    fun getContentMaxHeight(): Int {
        return layoutSpec.getMaxHeight()
    }

    /**
     * [AspectRatioSpec] 객체에서 영역의 최대 높이를 지정한다.
     *
     * @see [AspectRatioSpec]
     */
    fun setContentMaxHeight(maxHeight: Int) {
        layoutSpec.setMaxHeight(maxHeight)
    }

    init {
        val defaultBgColor = Color.rgb(0xF3, 0xF3, 0xF3)
        val defaultBgCrnr = DensityUtils.dpToPx(context, 2f)
        // After the super constructor runs, this holds any background set through attributes. The
        // rounded gray default is used only when none was set.
        var background = getBackground()
        if (background == null) {
            background = GradientDrawable().also {
                it.setColor(defaultBgColor)
                it.cornerRadius = defaultBgCrnr.toFloat()
            }
        }

        // The media view receives the same attrs and defStyle as this view.
        val mediaAdView = TalkMediaAdView(context, attrs, defStyle)
        addView(
            mediaAdView,
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT,
                Gravity.CENTER,
            )
        )

        nativeAdLayout = TalkNativeAdLayout.Builder(this)
            .setMediaAdView(mediaAdView)
            .build()

        hideButton = ImageView(context).apply {
            scaleType = ImageView.ScaleType.FIT_CENTER
            setBackgroundColor(Color.TRANSPARENT)
            setImageResource(R.drawable.adfit_bizboard_hide_icon)
            contentDescription = context.getString(R.string.adfit_talk_bizboard_ad_hide_description)
        }
        val padding = DensityUtils.dpToPx(context, 3)
        // The touch target is a 14 dp icon plus 3 dp padding on each side, 20 dp in total.
        val size = DensityUtils.dpToPx(context, 14) + padding + padding
        hideButton.setPadding(padding, padding, padding, padding)
        addView(
            hideButton,
            LayoutParams(
                size,
                size,
                Gravity.TOP or Gravity.RIGHT,
            )
        )

        if (attrs != null) {
            val ta = context.obtainStyledAttributes(
                attrs,
                R.styleable.BizBoardAdView,
                defStyle,
                0,
            )

            // The color and corner radius attributes apply only when the background is a
            // GradientDrawable. They are ignored for any other drawable.
            if (background is GradientDrawable) {
                if (ta.hasValue(R.styleable.BizBoardAdView_background_color)) {
                    background.setColor(
                        ta.getColor(
                            R.styleable.BizBoardAdView_background_color,
                            defaultBgColor,
                        )
                    )
                }
                if (ta.hasValue(R.styleable.BizBoardAdView_background_cornerRadius)) {
                    background.cornerRadius = ta.getDimension(
                        R.styleable.BizBoardAdView_background_cornerRadius,
                        defaultBgCrnr.toFloat()
                    )
                }
            }

            if (ta.hasValue(R.styleable.BizBoardAdView_layout_contentAspectRatio)) {
                ta.getString(R.styleable.BizBoardAdView_layout_contentAspectRatio)?.let {
                    // The expected format is "w:h", for example "16:9". Other shapes and
                    // non-numeric parts are ignored, and the current ratio is kept.
                    val split = it.split(':')
                    if (split.size == 2) {
                        try {
                            layoutSpec.setAspectRatio(split[0].toFloat(), split[1].toFloat())
                        } catch (e: NumberFormatException) {
                            /* ignore */
                        }
                    }
                }
            }

            // When the value cannot be resolved, the current max height is kept.
            if (ta.hasValue(R.styleable.BizBoardAdView_layout_contentMaxHeight)) {
                layoutSpec.setMaxHeight(
                    ta.getDimensionPixelOffset(
                        R.styleable.BizBoardAdView_layout_contentMaxHeight,
                        layoutSpec.getMaxHeight()
                    )
                )
            }

            // The typed array must be recycled only after every attribute has been read.
            ta.recycle()
        }

        // The background is applied after the attributes have changed its color and radius.
        setBackground(background)

        // The layout editor shows a placeholder image at a 1029x258 media size. At runtime the
        // hide button starts hidden until an ad is bound.
        if (isInEditMode) {
            mediaAdView.setMediaSize(1029, 258)
            mediaAdView.mainImageView.setImageResource(R.drawable.adfit_talk_bizboard_default_image)
        } else {
            hideButton.visibility = View.GONE
        }
    }

    override fun setTag(key: Int, tag: Any?) {
        super.setTag(key, tag)
        // Tags are mirrored to the controller as well.
        adController.setTag(key, tag)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // On attach, the current visibility, window visibility and focus are all pushed together,
        // so the controller starts from the actual state.
        adController.setAttached(true)
        adController.setVisible(visibility == View.VISIBLE)
        adController.setScreenVisible(windowVisibility == View.VISIBLE)
        adController.setWindowFocus(hasWindowFocus())
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        adController.setAttached(false)
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        adController.setWindowFocus(hasWindowFocus)
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        adController.setScreenVisible(visibility == View.VISIBLE)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // 상위 생성자 실행 중에는 아직 초기화되지 않았을 수 있다
        adController?.also {
            it.setVisible(visibility == View.VISIBLE)
        }
    }

    override fun onMeasure(wms: Int, hms: Int) {
        // The incoming specs are replaced by the ones derived from the aspect ratio and max
        // height.
        layoutSpec.measure(wms, hms)
        super.onMeasure(layoutSpec.getWidthMeasureSpec(), layoutSpec.getHeightMeasureSpec())
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // The controller receives the measured size after every layout pass.
        adController.onSizeChanged(measuredWidth, measuredHeight)
    }

    /**
     * 사용자가 부적절하다고 판단한다면, 현재 광고 노출을 차단한다.
     */
    fun blockAd () {
        adController.block()
    }

    /**
     * Ad 가 클릭되었을 때 호출될 callback 을 나타내는 [OnAdClickListener]
     */
    @Keep2
    fun interface OnAdClickListener {
        /**
         * 광고가 클릭되었을 때 호출된다.
         */
        fun onAdClicked(v: BizBoardAdView)
    }

    /**
     * Ad 숨기기 버튼이 클릭되었을 때 호출될 callback 을 나타내는 [OnAdHideButtonClickListener]
     */
    @Keep2
    fun interface OnAdHideButtonClickListener {
        /**
         * Ad 숨기기 버튼이 클릭되었을 때 호출된다.
         */
        fun onAdHideButtonClicked(v: BizBoardAdView, feedbackUrl: String?)
    }

    /**
     * Ad 가 비동기로 로드되었을 때 호출될 callback 을 나타내는 [OnAdLoadListener]
     */
    @Keep2
    fun interface OnAdLoadListener {
        /**
         * Ad 가 로드되었을 때 호출된다.
         */
        fun onAdLoaded(v: BizBoardAdView)
    }

    private fun onHideButtonClick(listener: OnAdHideButtonClickListener, v: View) {
        // The feedback URL may be null.
        listener.onAdHideButtonClicked(this, adController.getFeedbackUrl())
    }

    private class HideButtonListenerAdapter(
        private val block: (BizBoardAdView, String?) -> Unit
    ) : OnAdHideButtonClickListener {
        override fun onAdHideButtonClicked(v: BizBoardAdView, feedbackUrl: String?) {
            block(v, feedbackUrl)
        }
    }

}
