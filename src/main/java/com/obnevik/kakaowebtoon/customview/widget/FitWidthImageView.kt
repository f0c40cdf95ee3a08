/*
 * Scales the drawable to the view's measured width and places it vertically at the top, centre or
 * bottom. An extra shift applies when an additional-translation attribute is set, using the
 * status-bar inset and the height of the highest ancestor below a CoordinatorLayout. A
 * layout-change listener, added on attach and removed on detach, rebuilds the image matrix and a
 * padding clip rectangle, and onDraw clips to that rectangle. onMeasure derives the height from
 * the width and either the drawable's aspect ratio or ratio, capped at maxHeight. finalTransY
 * exposes the last vertical shift.
 */
package com.obnevik.kakaowebtoon.customview.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.WindowInsetsCompat
import com.obnevik.kakaowebtoon.customview.R

open class FitWidthImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0):
        StatusBarImageView(context, attrs, defStyleAttr){

    companion object

    private var DEBUG = false

    private val clipRect = Rect()
    /**
     * Height-per-width factor used by onMeasure only when no drawable is set; 0 turns it off.
     */
    var ratio: Float = 0f

    private var scaleType = 0
    /**
     * A non-zero value turns on the inset-based shift in the layout listener.
     */
    private var transY = 0f

    var finalTransY : Float = 0f
        get() {
            return field
        }
        private set


    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.FitWidthImageView)
        scaleType = a.getInt(R.styleable.FitWidthImageView_fwiv_scaleType, 0)
        transY = a.getDimension(R.styleable.FitWidthImageView_fwiv_additional_tranY, 0f)
        a.recycle()
    }

    private val onLayoutChangeListener = OnLayoutChangeListener {
        v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
        var drawable: Drawable? = drawable
        if (drawable == null) {
            return@OnLayoutChangeListener
        }

        val drawableWidth: Int = drawable.intrinsicWidth
        val drawableHeight: Int = drawable.intrinsicHeight
        val placeholderWidth = measuredWidth
        val placeholderHeight = measuredHeight

        val scale = placeholderWidth / drawableWidth.toFloat()
        val matrix = Matrix()
        matrix.setScale(scale, scale, 0f,  0f);

        var scaleShift = 0f
        if(transY != 0f) {
            // Runs only while attached, since the listener is registered in onAttachedToWindow.
            val insets = (parent as ViewGroup).rootWindowInsets
            val windowInsets = WindowInsetsCompat.toWindowInsetsCompat(insets)
            val statusBarHeight = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            val topHeight = transY + statusBarHeight
            var topParent:View = this
            // Stops at the view whose parent is a CoordinatorLayout, or at the topmost view when
            // there is none.
            while (topParent.parent != null && topParent.parent !is CoordinatorLayout) {
                topParent = topParent.parent as View
            }
            val parentHeight = topParent.measuredHeight
            val bottomHeight = parentHeight - (placeholderHeight + topHeight)
            // Example: parent 2000, view 1000, transY 100, status bar 60 give topHeight 160,
            // bottomHeight 840 and a shift of 340.
            val dupScale = (bottomHeight - topHeight) * 0.5f

            scaleShift = dupScale
            if(DEBUG) {
                Log.e("cover", "FitWidthImageView dy : ${scaleShift + (placeholderHeight - drawableHeight*scale) * 0.5f}, parentHeight : ${parentHeight}, topHeight : ${topHeight}, bottomHeight : ${bottomHeight}")
            }

        }

        // A 400x500 drawable in an 800px-wide, 800px-tall view scales by 2 to 1000px tall, so
        // centre adds -100 and bottom adds -200. Unknown types leave the matrix unshifted, yet
        // finalTransY still takes scaleShift.
        when(scaleType) {
            1 -> { // center
                scaleShift += (placeholderHeight - drawableHeight * scale) * 0.5f
                matrix.postTranslate(0f, scaleShift)
            }
            2 -> { // bottom
                scaleShift += (placeholderHeight - drawableHeight * scale)
                matrix.postTranslate(0f, scaleShift)
            }
            0 -> { // top
                matrix.postTranslate(0f, scaleShift)
            }
        }

        imageMatrix = matrix
        finalTransY = scaleShift

        // The content area inside the padding, which onDraw clips to.
        clipRect.set(
            paddingLeft,
            paddingTop,
            placeholderWidth - paddingRight,
            placeholderHeight - paddingBottom
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        addOnLayoutChangeListener(onLayoutChangeListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        removeOnLayoutChangeListener(onLayoutChangeListener)
    }

    override fun onDraw(canvas: Canvas) {

        canvas.save()
        canvas.clipRect(clipRect)
        super.onDraw(canvas)
        canvas.restore()

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // This is the height spec's mode, so the aspect-ratio branches run unless the height is
        // EXACTLY.
        val widthMode = MeasureSpec.getMode(heightMeasureSpec)

        val width: Int
        val height: Float

        if(drawable != null && widthMode != MeasureSpec.EXACTLY) {
            width = MeasureSpec.getSize(widthMeasureSpec)
            // Width 1080 with a 540x720 drawable gives height 1440 before the maxHeight cap.
            height = width.toFloat() * drawable.intrinsicHeight / drawable.intrinsicWidth
        } else if(ratio != 0f && widthMode != MeasureSpec.EXACTLY) {
            width = MeasureSpec.getSize(widthMeasureSpec)
            height = width * ratio
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        setMeasuredDimension(width, Math.min(height.toInt(), maxHeight))

    }

    override fun onFinishInflate() {
        super.onFinishInflate()


    }

}
