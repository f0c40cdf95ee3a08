/*
 * Lays a movable scrap frame over the viewer. resetRect centres the frame using the view's size
 * and the orientation given to setOrientation. onDraw dims the four bands around the frame and
 * outlines it. onTouchEvent moves the frame while a drag that began inside it goes on, and keeps
 * it within the view. The two bottom buttons run performCancelClick or performScrapClick, and each
 * calls the listener before the matching callback. Callers read the chosen area with getScrapRect
 * and can stamp the cropped bitmap with addWaterMark.
 */
package com.obnevik.kakaowebtoon.customview.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.view.Gravity
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The viewer's scrap frame: a rectangle over the page that the reader drags to the part to keep,
 * with the rest dimmed, and a cancel and a scrap button below. The buttons tell ScrapViewListener
 * and then the cancel or save callback.
 */
@SuppressLint("ViewConstructor")
class ViewerImageScrapView(context: Context) : FrameLayout(context) {

    /**
     * Told first on each button press, before that button's callback; either may be null.
     */
    interface ScrapViewListener {
        fun onClickCancel(view: ViewerImageScrapView)
        fun onClickScrap(view: ViewerImageScrapView)
    }

    var scrapViewListener: ScrapViewListener? = null

    private var saveCallback: (() -> Unit)? = null
    private var cancelCallback: (() -> Unit)? = null
    /**
     * Read only by resetRect, so changing it through setOrientation re-centres the frame at once.
     */
    private var orientation = Configuration.ORIENTATION_PORTRAIT

    /**
     * Turns dp into pixels for the stroke, the padding, the text size and the margin.
     */
    private val density = resources.displayMetrics.density
    /**
     * In this view's pixel coordinates. Until resetRect sets it, it stays all zero, and onDraw
     * then dims the whole view.
     */
    private val scrapRect = RectF()
    private val dimPaint = Paint().apply { color = 0x99000000.toInt() }
    private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = 2 * density
    }
    /**
     * Last touch point of the drag, so each move shifts the frame by the distance since the
     * previous event, not since the down event.
     */
    private var lastX = 0f
    private var lastY = 0f
    /**
     * True only while a gesture that began inside the frame goes on.
     */
    private var dragging = false

    private val buttonLayout = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER
    }

    init {
        // FrameLayout skips onDraw by default; without this the dimming and the frame would not be
        // drawn.
        setWillNotDraw(false)
        buttonLayout.addView(button(android.R.string.cancel) { performCancelClick() })
        buttonLayout.addView(button(android.R.string.ok) { performScrapClick() })
        // Children draw after onDraw, so the buttons sit on top of the dimmed band along the
        // bottom.
        addView(buttonLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
    }

    private fun button(textRes: Int, onClick: () -> Unit) = TextView(context).apply {
        setText(textRes)
        setTextColor(Color.WHITE)
        gravity = Gravity.CENTER
        val pad = (16 * density).toInt()
        setPadding(pad, pad, pad, pad)
        setOnClickListener { onClick() }
    }

    fun setOrientation(orientation: Int) {
        this.orientation = orientation
        resetRect()
    }

    fun setSaveCallback(callback: () -> Unit) {
        saveCallback = callback
    }

    fun setCancelCallback(callback: () -> Unit) {
        cancelCallback = callback
    }

    fun performCancelClick() {
        scrapViewListener?.onClickCancel(this)
        cancelCallback?.invoke()
    }

    fun performScrapClick() {
        scrapViewListener?.onClickScrap(this)
        saveCallback?.invoke()
    }

    /**
     * The frame, in this view's coordinates.
     */
    fun getScrapRect(): RectF = RectF(scrapRect)

    /**
     * A copy of the scrap with the app's name written small in its lower right corner.
     */
    fun addWaterMark(bitmap: Bitmap): Bitmap {
        // Drawing goes onto a mutable ARGB_8888 copy, so the caller's bitmap is left as it is.
        val out = bitmap.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(out)
        val label = context.applicationInfo.loadLabel(context.packageManager).toString()
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = 0xB3FFFFFF.toInt()
            textSize = 12 * density
            textAlign = Paint.Align.RIGHT
            setShadowLayer(2 * density, 0f, 0f, 0x80000000.toInt())
        }
        val margin = 8 * density
        // With right alignment, x is where the text ends. The label therefore ends margin pixels
        // from the right edge, with its baseline margin pixels above the bottom.
        canvas.drawText(label, out.width - margin, out.height - margin, paint)
        return out
    }

    private fun resetRect() {
        // Before the first layout there is no size to centre on; onSizeChanged calls back here
        // once there is.
        if (width == 0 || height == 0) return
        // a landscape screen gets a wider, lower frame
        val w = width * if (orientation == Configuration.ORIENTATION_LANDSCAPE) 0.6f else 0.8f
        // Example: portrait 1000x2000 gives w=800 and h=min(800, 1200)=800. Landscape 2000x1000
        // gives w=1200 and h=min(720, 600)=600, so the 60% height cap wins.
        val h = minOf(w * if (orientation == Configuration.ORIENTATION_LANDSCAPE) 0.6f else 1f, height * 0.6f)
        // Centred: in the portrait example the frame spans 100..900 across and 600..1400 down.
        scrapRect.set((width - w) / 2f, (height - h) / 2f, (width + w) / 2f, (height + h) / 2f)
        invalidate()
    }

    /**
     * Any resize, a rotation included, re-centres the frame and drops where the reader had dragged
     * it.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        resetRect()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Four bands leave the inside of the frame undimmed: full-width top and bottom bands, then
        // left and right bands between them.
        canvas.drawRect(0f, 0f, width.toFloat(), scrapRect.top, dimPaint)
        canvas.drawRect(0f, scrapRect.bottom, width.toFloat(), height.toFloat(), dimPaint)
        canvas.drawRect(0f, scrapRect.top, scrapRect.left, scrapRect.bottom, dimPaint)
        canvas.drawRect(scrapRect.right, scrapRect.top, width.toFloat(), scrapRect.bottom, dimPaint)
        canvas.drawRect(scrapRect, framePaint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // A drag starts only from inside the frame; a touch outside is still consumed but
                // moves nothing.
                dragging = scrapRect.contains(event.x, event.y)
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_MOVE -> if (dragging) {
                // Clamped so the frame never leaves the view. Example: with left at 10, a move of
                // -30 becomes -10.
                val dx = (event.x - lastX).coerceIn(-scrapRect.left, width - scrapRect.right)
                val dy = (event.y - lastY).coerceIn(-scrapRect.top, height - scrapRect.bottom)
                scrapRect.offset(dx, dy)
                lastX = event.x
                lastY = event.y
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> dragging = false
        }
        // the frame keeps the page under it from moving while it is up
        return true
    }
}
