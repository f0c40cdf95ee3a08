/*
 * Draws a vertical, looping wheel of strings with the current item centered in a fixed band, and
 * slides up to three pairs of image views behind that band, clipped to a rounded rectangle. Touch
 * drags and scroller frames both feed pixel deltas into scrollBy, which builds up mCurrentScrollY
 * and advances centerIndex each time the offset passes a whole band height. On release the wheel
 * either flings through mFlingScroller or snaps to an item through mAdjustScroller; computeScroll
 * runs them one after the other and commits the final index. startSlot turns off touch and starts
 * a long scroll that ends on the item matching a prize id, then the finish listener fires once the
 * wheel settles. setDisplayTexts has to be called first, because scrolling stays off and nothing
 * is drawn while the list is empty.
 */
package com.obnevik.kakaowebtoon.customview.widget

import com.obnevik.kakaowebtoon.util.getDpToPx
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.obnevik.kakaowebtoon.customview.R.styleable
import com.obnevik.kakaowebtoon.env.R.color
import com.obnevik.kakaowebtoon.env.R.dimen
import com.obnevik.kakaowebtoon.env.R.font
import com.obnevik.kakaowebtoon.env.util.TypefaceUtil
import com.obnevik.kakaowebtoon.util.dpToPx
import com.obnevik.kakaowebtoon.util.dpToPxFloat
import com.obnevik.kakaowebtoon.util.getColorFromId
import kotlin.math.roundToInt

class SlotMachineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    // Used for scrolling.
    private val mMaxFlingVelocityCoefficient = 8
    /**
     * Holds one of the SCROLL_STATE_ constants; onTouchEvent reads it to decide whether a move
     * should scroll or is still inside the touch slop.
     */
    private var mScrollState: Int = 0
    private var mVelocityTracker: VelocityTracker? = null
    /**
     * Y of the previous move event, used to get each move's delta; it is set back to 0 on
     * ACTION_UP.
     */
    private var mLastDownOrMoveEventY: Float = 0.toFloat()
    private var mDownEventY: Float = 0.toFloat()
    /**
     * Pixel scroll since the last whole-item step; scrollBy wraps it so its magnitude stays below
     * centerHeight.
     */
    private var mCurrentScrollY: Int = 0 // 스크롤 변화량 (y축)
    /**
     * Scroll measured in items, for example 50 px with a 100 px band gives 0.5.
     */
    private var mCurrentScrollOffset: Float = 0.toFloat() // mCurrentScrollY / centerHeight
    /**
     * Last scroller y that computeScroll has used; 0 means the next frame takes the scroller's
     * start y instead.
     */
    private var mPreviousScrollerY: Int = 0

    private val mDisplayedValues: MutableList<String> = mutableListOf()
    private val defaultTextPaint: TextPaint
    private val defaultTextSize: Float = 42f
    private val linePaint: Paint // 가운데 영역의 위/아래 선
    private val centerTextPaint: Paint // 가운데 영역 안의 텍스트
    private var isScrollerEnabled: Boolean = false

    /**
     * 가운데 영역의 위/아래 y 좌표
     */
    private var centerAreaTop: Float = 0.toFloat()
    private var centerAreaBottom: Float = 0.toFloat()

    /**
     * 가운데에 보이는 텍스트의 인덱스
     */
    private var centerIndex: Int = 0

    /**
     * Display image list
     */
    private val displayImageViewList = mutableListOf<ImageView>()

    /**
     * Thumbnail image list
     */
    private val thumbnailImageViewList = mutableListOf<ImageView>()

    private val centerHeight: Float // 가운데 영역의 높이
    private val otherHeight: Float // 가운데 외 각 행의 높이
    private val showCount: Int // 표시할 텍스트 행 수
    private val centerTopBottomLineWidth: Float
    private val centerVerticalMargin: Float
    private val textShowHeight: Float // 텍스트 그라데이션이 적용되는 높이
    private var hideCenterLine: Boolean = false// 센터보더 숨길지 여부

    private val mViewConfiguration: ViewConfiguration
    private val mTouchSlop: Int // Distance a touch has to move before it is treated as a scroll
    private val mMinimumFlingVelocity: Int
    private val mMaximumFlingVelocity: Int
    private val mFlingScroller: NumberPickerScroller
    private val mAdjustScroller: NumberPickerScroller
    private var onImageLoadListener: OnImageLoadListener? = null
    private var onScrollFinishedListener: OnScrollFinishedListener? = null

    /**
     * Index the running slot animation must land on, or -1 when there is none.
     */
    private var destinationPosition = -1

    private var prizeIds: List<Long>? = null

    private val testPaint = Paint()
    private val centerAreaPath = Path()
    /**
     * Reads the styled attributes with their defaults, builds the paints, derives the touch
     * thresholds and adds eight image children, all centerHeight tall and centered.
     */
    init {
        // ViewGroups skip their own drawing by default; clearing the flag lets the text and lines
        // from onDrawForeground appear.
        setWillNotDraw(false)

        val ta = context.obtainStyledAttributes(attrs, styleable.SlotMachineView)
        val centerTextColor = ta.getColor(
            styleable.SlotMachineView_smv_center_text_color,
            Color.WHITE
        )
        val centerTextSize = ta.getDimension(styleable.SlotMachineView_smv_center_text_size, defaultTextSize)
        centerHeight = ta.getDimension(styleable.SlotMachineView_smv_center_height, 100f)
        centerTopBottomLineWidth = ta.getDimension(styleable.SlotMachineView_smv_center_top_bottom_line_width, 1f)
        val centerTopBottomLineColor = ta.getColor(styleable.SlotMachineView_smv_center_top_bottom_line_color, Color.WHITE)
        centerVerticalMargin = ta.getDimension(styleable.SlotMachineView_smv_center_vertical_margin, 0f)
        otherHeight = ta.getDimension(styleable.SlotMachineView_smv_other_height, 100f)
        showCount = ta.getInteger(styleable.SlotMachineView_smv_show_count, 7)
        textShowHeight = ta.getDimension(styleable.SlotMachineView_smv_text_show_height, 500f)

        // Recycled only after every attribute above has been read.
        ta.recycle()
        centerTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textAlign = Paint.Align.CENTER
            textSize = centerTextSize
            color = centerTextColor

            typeface = TypefaceUtil.getTypeface(context, font.font_gothic)

        }
        // No color is set here; onSizeChanged gives this paint a gradient shader that supplies the
        // text color.
        defaultTextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            textAlign = Paint.Align.CENTER
            textSize = centerTextSize

            typeface = TypefaceUtil.getTypeface(context, font.font_gothic)
        }
        linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = centerTopBottomLineColor
        }

        mViewConfiguration = ViewConfiguration.get(context)
        mTouchSlop = mViewConfiguration.scaledTouchSlop
        mMinimumFlingVelocity = mViewConfiguration.scaledMinimumFlingVelocity
        // Divides the platform maximum by 8, so a scaled maximum of 8000 px/s caps flings at 1000
        // px/s.
        mMaximumFlingVelocity = mViewConfiguration.scaledMaximumFlingVelocity / mMaxFlingVelocityCoefficient
        // The fling scroller runs both user flings and startSlot runs; the adjust scroller only
        // snaps the wheel onto an item.
        mFlingScroller = NumberPickerScroller(context, null, true)
        mAdjustScroller = NumberPickerScroller(context, DecelerateInterpolator(2.5f))

        // 이미지뷰 초기화
        for (i in 0..3) {
            displayImageViewList.add(AppCompatImageView(context).apply {
                scaleType = ImageView.ScaleType.FIT_CENTER
            })
            addView(displayImageViewList[i], LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, centerHeight.toInt()).apply {
                gravity = Gravity.CENTER
            })
        }

        // Thumbnails are added after the display views, so they draw on top of them at half
        // opacity.
        for (i in 0..3) {
            thumbnailImageViewList.add(AppCompatImageView(context).apply {
                scaleType = ImageView.ScaleType.CENTER_INSIDE
                alpha = 0.5f
            })
            addView(thumbnailImageViewList[i], LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, centerHeight.toInt()).apply {
                gravity = Gravity.CENTER
            })
        }
    }

    /**
     * Needs a non-empty list, since a zero total makes the integer modulo throw; callers reach it
     * only through scrollBy, which is gated by isScrollerEnabled.
     */
    private fun calculateCenterIndex(): Int {
        // 스크롤 오프셋을 반영한 가운데 텍스트 인덱스 (0 ~ total - 1 로 보정)
        val total = getTextCount()
        // Adds the whole-item part of the offset, for example centerIndex 1 with offset -2.4 and 7
        // texts gives 1 + (-2) = -1.
        val itemOffset: Int = centerIndex + (mCurrentScrollOffset % total).toInt()

        // Wraps negatives into range: -1 % 7 is -1 in Kotlin, so 7 is added and the result is 6.
        return if (itemOffset >= 0) itemOffset % total else itemOffset % total + total
    }

    /**
     * Item 0 always uses slot 3, and other items use the slot the caller passes; the listener is
     * asked to load both images on every call, so on every foreground draw.
     */
    private fun drawCenterAreaImage(canvas: Canvas, position: Int, imagePosition: Int, translationY: Float) {
        val targetPosition = if (position == 0) 3 else imagePosition
        val displayImageView = displayImageViewList[targetPosition]
        val thumbnailImageView = thumbnailImageViewList[targetPosition]

        onImageLoadListener?.let {
            it.onDisplayImageLoad(position, displayImageView)
            it.onThumbnailImageLoad(position, thumbnailImageView)
        }

        // Children are centered by gravity, so a translation of 0 puts the image exactly in the
        // band.
        displayImageView.translationY = translationY
        thumbnailImageView.translationY = translationY
    }

    /**
     * Draws the same string again over the gradient text, clipped to the band, so only the part
     * inside the band takes the center color.
     */
    private fun drawCenterAreaText(canvas: Canvas, centerText: String, x: Float, y: Float) {
        canvas.apply {
            save()
            clipRect(0f, centerAreaTop, measuredWidth.toFloat(), centerAreaBottom)
            drawText(centerText, x, y, centerTextPaint)
            restore()
        }
    }

    private fun ellipsizeText(text: String): String {
        // Available width is the smaller of the max_width dimension and the view width, minus 40
        // dp of side room.
        val width = Math.min(resources.getDimensionPixelSize(dimen.max_width), measuredWidth) - 40.dpToPxFloat()
        return TextUtils.ellipsize(text, defaultTextPaint, width, TextUtils.TruncateAt.END).toString()
    }

    /**
     * With a 100 px band, a scroll of 30 gives -30 (back), 70 gives +30 (onward) and -70 gives
     * -30; more than a full band gives 0.
     */
    private fun ensureScrollWheelAdjusted() {
        // Scroll so that the current position aligns with an item
        val deltaY = when {
            // Scrolled further than one item: no adjustment
            Math.abs(mCurrentScrollY) > centerHeight -> 0
            // Less than half an item: scroll back
            Math.abs(mCurrentScrollY) < centerHeight / 2 -> -mCurrentScrollY
            // At least half an item: scroll on to the neighbouring item
            else -> if (mCurrentScrollY < 0) -(centerHeight.toInt() - Math.abs(mCurrentScrollY)) else centerHeight.toInt() - Math.abs(mCurrentScrollY)
        }

        // Makes computeScroll take the new scroll's start y on its first frame.
        mPreviousScrollerY = 0
        // A pending destination that differs from centerIndex still starts a zero-length scroll,
        // so computeScroll's diff == 0 branch can commit it.
        if (deltaY == 0 && (destinationPosition < 0 || destinationPosition == centerIndex)) {
            return
        }
        // The snap takes 600 ms and eases out through the decelerate interpolator.
        mAdjustScroller.startScroll(0, 0, 0, deltaY, 600)
        invalidate()
    }

    /**
     * Called on ACTION_UP when the release velocity is above the platform minimum.
     */
    private fun fling(velocityY: Int) {
        // Reset so the fling's start y, either 0 or Integer.MAX_VALUE, becomes the reference for
        // the first delta.
        mPreviousScrollerY = 0
        // Start at the far end opposite to the fling direction
        mFlingScroller.fling(0,  if (velocityY > 0) 0 else Integer.MAX_VALUE, 0, velocityY, 0, 0, 0, Integer.MAX_VALUE)
        invalidate()
    }

    /**
     * Seven evenly spaced stops, transparent at both ends and grey in between, so rows fade out
     * toward the top and bottom of the gradient band.
     */
    private fun getRainbowColors(): IntArray {
        return intArrayOf(
            resources.getColorFromId(color.alpha_0),
            resources.getColorFromId(color.grey03),
            resources.getColorFromId(color.grey03),
            resources.getColorFromId(color.grey03),
            resources.getColorFromId(color.grey03),
            resources.getColorFromId(color.grey03),
            resources.getColorFromId(color.alpha_0))
    }

    private fun getText(position: Int): String {
        return mDisplayedValues[position]
    }

    private fun getTextCount(): Int {
        return mDisplayedValues.size
    }

    /**
     * 주어진 텍스트 인덱스의 다음 인덱스를 반환 (마지막 다음은 0)
     *
     * @param position The text index
     * @return The next text index
     */
    private fun nextIndex(position: Int): Int {
        // Wraps forward; with 7 texts, 6 gives 0 and 9 gives 3, and a negative input such as -1
        // gives 0.
        val validIndex = position % getTextCount()
        return if (validIndex + 1 > getTextCount() - 1) validIndex - (getTextCount() - 1) else validIndex + 1
    }

    /**
     * Notify the scroll state is changed.
     *
     * @param scrollState The state
     */
    private fun onScrollStateChange(scrollState: Int) {
        // Repeated states are ignored.
        if (mScrollState == scrollState) return
        mScrollState = scrollState
    }

    /**
     * The scroller is finished: after a fling, adjust the wheel and set the state to [SCROLL_STATE_IDLE].
     * While disabled by [startSlot], notify the [OnScrollFinishedListener].
     *
     * @param scroller The scroller which is finished scrolling.
     */
    private fun onScrollerFinished(scroller: NumberPickerScroller) {
        // Only the end of a fling or slot run triggers snapping and the idle state; the end of a
        // snap does not start another one.
        if (scroller == mFlingScroller) {
            ensureScrollWheelAdjusted()
            onScrollStateChange(SCROLL_STATE_IDLE)
        }

        // While the view is disabled, the listener is notified once the wheel has settled: after
        // the adjustment, or after the run when no adjustment follows it.
        if(!this.isEnabled && (scroller == mAdjustScroller || mAdjustScroller.isFinished)) {
            onScrollFinishedListener?.onScrollFinished()
        }
    }

    /**
     * 주어진 텍스트 인덱스의 이전 인덱스를 반환 (0 이전은 마지막)
     *
     * @param position The text index
     * @return The previous text index
     */
    private fun prevIndex(position: Int): Int {
        // Wraps backward and accepts negatives down to 1 - count; with 7 texts, 0 gives 6 and -1
        // gives 5, the same as for 6.
        val validIndex = position % getTextCount()
        return if (validIndex - 1 < 0) getTextCount() - 1 + validIndex else validIndex - 1
    }

    /**
     * Advances the running scroller and scrolls the wheel by the difference.
     */
    override fun computeScroll() {
        // Does nothing while no texts are set.
        if (!isScrollerEnabled) return

        // The fling scroller takes priority, and the adjust scroller only advances once the fling
        // has finished.
        var scroller: NumberPickerScroller = mFlingScroller
        if (scroller.isFinished) {
            scroller = mAdjustScroller
            if (scroller.isFinished) return
        }
        scroller.computeScrollOffset()
        var currentScrollerY = scroller.getCurrY()

        // A 0 marks a fresh scroll, so the first difference is measured from the scroller's start
        // y.
        if (mPreviousScrollerY == 0) {
            mPreviousScrollerY = scroller.getStartY()
        }
        var diff = currentScrollerY - mPreviousScrollerY

        // When the snap stops moving, the index is committed; for example centerIndex 2 with
        // offset -0.6 rounds to 1, unless a destination overrides it.
        if (diff == 0 && scroller == mAdjustScroller) {
            val position = (centerIndex + (mCurrentScrollOffset % getTextCount()).roundToInt())
            this.centerIndex = if (destinationPosition>-1) destinationPosition else
                if (position >= 0) position % getTextCount()
                    else position % getTextCount() + getTextCount()
            mCurrentScrollY = 0
            mCurrentScrollOffset = 0f
            destinationPosition = -1
            scroller.forceFinished(true)
        } else {
            // Feeds the frame's delta through the same path as touch drags.
            scrollBy(0, diff)
            mPreviousScrollerY = currentScrollerY
        }

        // Either reports the end or schedules another frame that comes back to this method.
        if (scroller.isFinished) {
            onScrollerFinished(scroller)
        } else {
            postInvalidate()
        }
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
    }


    /**
     * Returning false skips the child; the slot-3 views are drawn only when item 0 is the center
     * item or next to it.
     */
    override fun drawChild(canvas: Canvas, child: View?, drawingTime: Long): Boolean {

        // The image views at index 3 are only used for item 0
        if (centerIndex != 0 && nextIndex(centerIndex) != 0 && prevIndex(centerIndex) != 0) {
            if (displayImageViewList.indexOf(child) == 3 || thumbnailImageViewList.indexOf(child) == 3) return false
        }

        // Clips each child to the rounded band path built in onSizeChanged, so images never show
        // outside the band.
        canvas.save()
        canvas.clipPath(centerAreaPath)

        val sv = super.drawChild(canvas, child, drawingTime)

        canvas.restore()
        return sv
    }


    /**
     * Hides the top and bottom lines of the center area
     */
    fun hideCenterLine() {
        this.hideCenterLine = true
    }

    /**
     * 가운데 영역의 이미지, 위/아래 텍스트와 가운데 영역의 선을 그려준다.
     */
    override fun onDrawForeground(canvas: Canvas) {
        // Nothing is drawn until texts are set, which also keeps the index helpers away from an
        // empty list.
        if (mDisplayedValues.isEmpty()) return
        val x = measuredWidth / 2f
        val y = measuredHeight / 2f

        val abs = mCurrentScrollY.toFloat()


        val centerAreaTop = centerAreaTop
        val centerAreaBottom = centerAreaBottom

        // The previous item sits one band height below the center and the next item one band
        // height above; the three modulo-3 slots always differ, for example centerIndex 4 gives
        // slots 1, 0 and 2.
        drawCenterAreaImage(canvas, centerIndex, centerIndex % 3, abs)
        drawCenterAreaImage(canvas, prevIndex(centerIndex),(centerIndex + 2) % 3, centerAreaBottom - centerAreaTop + abs)
        drawCenterAreaImage(canvas, nextIndex(centerIndex), (centerIndex + 1) % 3, centerAreaTop - centerAreaBottom + abs)

        val fontMetrics = defaultTextPaint.fontMetrics
        // Ascent is negative, so with ascent -30 and descent 8 this gives -11 and the baseline
        // drops 11 px to center the glyphs on y.
        val halfOffsetFontAscentToDescent = (fontMetrics.ascent + fontMetrics.descent) / 2f
        val centerTextY = y - halfOffsetFontAscentToDescent

        val centerText = centerTextY + abs

        // 가운데 텍스트
        val centerText1String = ellipsizeText(getText(centerIndex))
        canvas.drawText(centerText1String, x, centerText, defaultTextPaint)
        drawCenterAreaText(canvas, centerText1String, x, centerText)


        // Texts below the center area
        var upStart = centerAreaBottom + centerVerticalMargin
        // Draws showCount / 2 + 1 rows below the band, for example 4 rows when showCount is 7,
        // each showing an earlier item.
        for (position in 0..showCount/2) {
            val upEnd = upStart + otherHeight

            // Rows move by the offset scaled to row height; the row next to the band moves by the
            // raw pixel scroll instead when the offset is not positive, like the center text.
            val upY = if (position == 0) {
                ((upStart + upEnd) / 2f) - halfOffsetFontAscentToDescent + if (mCurrentScrollOffset > 0) mCurrentScrollOffset * otherHeight else abs
            } else {
                ((upStart + upEnd) / 2f) - halfOffsetFontAscentToDescent + mCurrentScrollOffset * otherHeight
            }

            // centerIndex - position may be negative, which prevIndex still wraps correctly.
            val text = getText(prevIndex(centerIndex - position))
            val ellipsizeText = ellipsizeText(text)
            canvas.drawText(ellipsizeText, x, upY, defaultTextPaint)
            // The row next to the band may overlap it, so its overlapping part is redrawn in the
            // center color.
            if (position == 0) {
                drawCenterAreaText(canvas, ellipsizeText, x, upY)
            }
            upStart = upEnd
        }

        // Texts above the center area
        var downEnd = centerAreaTop - centerVerticalMargin
        // Mirrors the loop above for rows above the band, showing later items; here the row next
        // to the band takes the raw scroll when the offset is not negative.
        for (position in 0..showCount/2) {
            val downStart = downEnd - otherHeight
            val downY = if (position == 0) {
                ((downStart + downEnd) / 2f) - halfOffsetFontAscentToDescent + if (mCurrentScrollOffset < 0) mCurrentScrollOffset * otherHeight else abs
            } else {
                ((downStart + downEnd) / 2f) - halfOffsetFontAscentToDescent + mCurrentScrollOffset * otherHeight
            }
            val text = getText(nextIndex(centerIndex + position))
            val ellipsizeText = ellipsizeText(text)
            canvas.drawText(ellipsizeText, x, downY, defaultTextPaint)
            if (position == 0) {
                drawCenterAreaText(canvas, ellipsizeText, x, downY)
            }
            downEnd = downStart
        }

        // Draws two bars of centerTopBottomLineWidth on the inner edges of the band, inside the
        // horizontal padding.
        if(!hideCenterLine) {
            // left, top, right, bottom control the Rectangle area
            canvas.drawRect(paddingLeft.toFloat(),
                centerAreaTop,
                measuredWidth.toFloat() - paddingRight,
                centerAreaTop + centerTopBottomLineWidth,
                linePaint)

            canvas.drawRect(paddingLeft.toFloat(),
                centerAreaBottom - centerTopBottomLineWidth,
                measuredWidth.toFloat() - paddingRight,
                centerAreaBottom,
                linePaint)
        }
    }

    /**
     * 에디트 모드에서 미리보기용 텍스트 설정
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        // Gives the layout editor seven sample rows, because it has no data to show.
        if (isInEditMode) {
            setDisplayTexts(mutableListOf("100", "200", "300", "400", "500", "600", "700"))
        }
    }

    /**
     * Intercepts ACTION_DOWN so the events are handled in onTouchEvent().
     * @param ev The motion event.
     * @return True if the event is intercepted, which means we handle the event, false otherwise
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // When disabled, no gesture is taken, so the parent and children keep their events.
        if (!isEnabled) return false
        val action: Int = ev.action and MotionEvent.ACTION_MASK
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                // Taking ACTION_DOWN and blocking parent interception routes the whole gesture to
                // onTouchEvent.
                parent.requestDisallowInterceptTouchEvent(true)
                return true
            }
        }
        return false
    }

    /**
     * @param changed True if the layout changes, false otherwise
     * @param left    The left position of the edges
     * @param top     The top position of the edges
     * @param right   The right position of the edges
     * @param bottom  The bottom position of the edges
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
    }

    /**
     * 뷰 사이즈 할당해줌
     */
    override fun onMeasure(measureSpecWidth: Int, measureSpecHeight: Int) {
        super.onMeasure(measureSpecWidth, measureSpecHeight)
    }

    /**
     * 사이즈 할당된 후,
     * h 수치로 폰트 그라데이션 적용.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        val y = h.toFloat()
        // Centers the gradient vertically; for example h 800 and textShowHeight 500 give 150 to
        // 650, and CLAMP keeps the transparent ends beyond that.
        val startY = (y - textShowHeight) / 2
        defaultTextPaint.shader = LinearGradient(
            0f,
            startY,
            0f,
                startY + textShowHeight,

            getRainbowColors(),
            null,
            Shader.TileMode.CLAMP
        )

        // The band is centered and centerHeight tall; drawing, snapping and the clip path all rely
        // on these edges.
        val centerY = measuredHeight / 2f
        centerAreaTop = centerY - centerHeight / 2
        centerAreaBottom = centerY + centerHeight / 2

        // Clip path with 12 dp corners used by drawChild.
        val radius: Float = 12f.getDpToPx()
        centerAreaPath.apply {
            reset()
            addRoundRect(
                paddingLeft.toFloat(),
                centerAreaTop,
                measuredWidth.toFloat() - paddingRight,
                centerAreaBottom,
                radius,
                radius,
                Path.Direction.CW)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) {
            return false
        }

        // The tracker is created on the first event of a gesture and released on ACTION_UP.
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain()
        }
        mVelocityTracker?.addMovement(event)
        val action: Int = event.action and MotionEvent.ACTION_MASK
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                mDownEventY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                val currentMoveY = event.y
                // Until the finger passes the touch slop, moves only update the state; the move
                // that crosses it does not scroll yet.
                if (mScrollState != SCROLL_STATE_TOUCH_SCROLL) {
                    var yDiff = Math.abs(currentMoveY - mDownEventY)
                    if (yDiff > mTouchSlop) {
                        onScrollStateChange(SCROLL_STATE_TOUCH_SCROLL)
                    }
                } else {
                    // The delta is cut to whole pixels before scrolling.
                    var dy : Int = (currentMoveY - mLastDownOrMoveEventY).toInt()
                    scrollBy(0, dy)
                    invalidate()
                }
                mLastDownOrMoveEventY = currentMoveY
            }
            MotionEvent.ACTION_UP -> {
                mLastDownOrMoveEventY = 0f

                //check if the scrolling should continue as a fling or not
                val velocityTracker = mVelocityTracker
                // Velocity in px per second, capped at the reduced maximum.
                velocityTracker?.computeCurrentVelocity(1000, mMaximumFlingVelocity.toFloat())
                val initialVelocity = velocityTracker?.getYVelocity()?.toInt()
                // The tracker was created earlier in this call, so the velocity is never null
                // here.
                if (Math.abs(initialVelocity!!) > mMinimumFlingVelocity) {
                    fling(initialVelocity)
                    onScrollStateChange(SCROLL_STATE_FLING)
                } else {
                    // A slow release after a real drag snaps to the nearest item, while a tap just
                    // clears any leftover offset.
                    if (Math.abs(event.y - mDownEventY) > mTouchSlop) {
                        ensureScrollWheelAdjusted()
                    } else {
                        mCurrentScrollY = 0
                        mCurrentScrollOffset = 0f
                    }
                    onScrollStateChange(SCROLL_STATE_IDLE)
                }
                mVelocityTracker?.recycle()
                mVelocityTracker = null
            }
        }
        return true
    }

    /**
     * 스크롤 변화량을 누적하고 가운데 인덱스를 갱신
     *
     * @param x x-axis position to scroll
     * @param y y-axis position to scroll
     */
    override fun scrollBy(x: Int, y: Int) {
        // Ignores scrolling while no texts are set.
        if (!isScrollerEnabled) return

        mCurrentScrollY += y
        mCurrentScrollOffset = mCurrentScrollY.toFloat() / centerHeight
        // The index is updated before wrapping so each band height counts once: centerIndex 2 with
        // 90 + 20 = 110 px gives offset 1.1 and index 3, then the scroll wraps to 10 px.
        var newIndex = calculateCenterIndex()


        centerIndex = newIndex

        if (Math.abs(mCurrentScrollY) >= centerHeight) {
            // Kotlin's % keeps the sign of the dividend, so -110 wraps to -10.
            mCurrentScrollY %= centerHeight.toInt()
            mCurrentScrollOffset = mCurrentScrollY.toFloat()/centerHeight
        }
    }

    /**
     * Set the datas, and refresh the SlotMachineView
     *
     * @param texts The datas that want to display
     */
    fun setDisplayTexts(texts: List<String>) {
        mDisplayedValues.apply {
            clear()
            addAll(texts)
        }
        // Scrolling is enabled only for a non-empty list, and onDrawForeground also skips drawing
        // while it is empty.
        isScrollerEnabled = mDisplayedValues.size > 0

        // initial position
        centerIndex = 0

        // Refresh itself
        postInvalidate()
    }

    /**
     * Set OnImageLoadListener
     */
    fun setOnImageLoadListener(listener: OnImageLoadListener) {
        this.onImageLoadListener = listener
    }

    /**
     * startSlot finds the target by the prize id's position in this list, so it has to line up
     * with the displayed texts.
     */
    fun setPrizeIds(prizeIds: List<Long>) {
        this.prizeIds = prizeIds
    }

    /**
     * Only the number font or the gothic font is chosen, for both paints.
     */
    fun setTextFont(isOnlyCash: Boolean) {
        defaultTextPaint.typeface = TypefaceUtil.getTypeface(context, if (isOnlyCash) font.kakao_webtoon_number_medium else font.font_gothic)
        if (isOnlyCash) {
            centerTextPaint.typeface = TypefaceUtil.getTypeface(context, font.kakao_webtoon_number_medium)
        } else {
            centerTextPaint.typeface = TypefaceUtil.getTypeface(context, font.font_gothic)
        }

    }

    /**
     * Set text size
     */
    fun setTextSize(textSize: Float) {
        // Applies to both paints, so the center-color overlay keeps matching the gradient text.
        centerTextPaint.textSize = textSize
        defaultTextPaint.textSize = textSize
    }


    /**
     * Start the slot machine animation
     */
    fun startSlot(prizeId: Long, onScrollFinishedListener: OnScrollFinishedListener) {
        // Disabling the view blocks touch, and it also lets onScrollerFinished notify this
        // listener.
        this.onScrollFinishedListener = onScrollFinishedListener
        isEnabled = false
        // A null list gives 0; an id missing from the list gives -1, which later code treats as no
        // destination.
        destinationPosition = prizeIds?.indexOf(prizeId) ?: 0

        //  이동 값 계산
        val y = centerHeight * getTextCount() * 10 + (destinationPosition - centerIndex) * centerHeight - (mCurrentScrollOffset * centerHeight)
        mPreviousScrollerY = 0
        // Runs on the fling scroller, so when it finishes onScrollerFinished snaps the wheel and
        // then the listener fires.
        mFlingScroller.startScroll(0, 0, 0, y.toInt(), 5000)
        invalidate()
    }

    fun stopSlot() {
        // Only acts while the fling scroller is still running, committing the index the same way
        // computeScroll does at the end of a snap.
        if(!mFlingScroller.isFinished) {
            val position = (centerIndex + (mCurrentScrollOffset % getTextCount()).roundToInt())
            centerIndex = if (destinationPosition>-1) destinationPosition else
                if (position >= 0) position % getTextCount()
                else position % getTextCount() + getTextCount()
            mCurrentScrollY = 0
            mCurrentScrollOffset = 0f
            destinationPosition = -1
            mFlingScroller.forceFinished(true)
        }
    }


    /**
     * Called from onScrollerFinished while the view is disabled, after the slot run has settled.
     */
    interface OnScrollFinishedListener {
        fun onScrollFinished()
    }

    /**
     * Both methods run for three items on every foreground draw, so implementations are called
     * each frame.
     */
    interface OnImageLoadListener {
        fun onDisplayImageLoad(position: Int, imageView: ImageView)
        fun onThumbnailImageLoad(position: Int, imageView: ImageView)
    }

    companion object {
        const val SCROLL_STATE_IDLE = 0  // The wheel is not scrolled
        const val SCROLL_STATE_TOUCH_SCROLL = 1 // The wheel is being scrolled with touch gesture
        const val SCROLL_STATE_FLING = 2 // The wheel is being scrolled without touch gesture
    }
}
