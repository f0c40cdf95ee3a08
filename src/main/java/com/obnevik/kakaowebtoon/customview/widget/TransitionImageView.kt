/*
 * Animates an image between its position in a list and a full-width position at the top of the
 * view, driven by a progress value from 0 to 1. `initialize` supplies the list-position rect and a
 * maximum image width. Each layout pass then fits that rect's horizontal edges, computes the list
 * and full-size scales and builds the full-size target rect. `setProgress` interpolates a clip
 * rect and an image matrix between the two states, and `onDraw` clips to that rect. Only the list
 * rect and maximum width are saved across instance state.
 */
package com.obnevik.kakaowebtoon.customview.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.Log
import android.view.View
import com.obnevik.kakaowebtoon.customview.R
import kotlin.math.roundToInt

class TransitionImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : StatusBarImageView(context, attrs, defStyleAttr) {

    val TAG = "TransitionImageView"

    private var DEBUG = false

    var isInit = false
        private set

    private var mOffset : Float = 0.toFloat()

    private var mMaxImageWidth = Float.MAX_VALUE

    private var mListImageRect = RectF()

    private var mTargetImageRect = RectF()

    private var mDrawImageRect = RectF()

    private var mMatrix = Matrix()

    var scale = 1f
    var targetScale = 1f

    private var mImageViewPadding = 0f

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.TransitionImageView)
        mImageViewPadding = array.getDimension(R.styleable.TransitionImageView_tiv_padding, 0f)
        array.recycle()

    }

    /**
     * Registered only while attached. Horizontally centers a band of at most `mMaxImageWidth`: for
     * a width of 1080 and a max of 720, offset is 180 and the band is 720 wide. The list rect's
     * top and bottom are left as `initialize` set them.
     */
    private val onLayoutChangeListener = object : View.OnLayoutChangeListener {
        override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
            val drawable = drawable ?: return

            val offset : Float
            if(getWidth() > mMaxImageWidth) {
                offset = (getWidth() - mMaxImageWidth)/2

                mListImageRect.left = offset + mImageViewPadding + left
                mListImageRect.right = right - offset - mImageViewPadding
            } else {
                offset = 0f

                mListImageRect.left = mImageViewPadding + left
                mListImageRect.right = right - mImageViewPadding
            }

            val width = drawable.intrinsicWidth
            val height = drawable.intrinsicHeight

            // Band width: 1080 - 0 - 2·180 = 720 in the example above.
            val tempWidth = right - left - (offset * 2)

            // `scale` fills the band with the drawable and `targetScale` fits the padded list
            // rect. For a 360-wide drawable, `scale` is 2. With 20 of padding each side,
            // `targetScale` is 680/360.
            scale = tempWidth / width
            targetScale = mListImageRect.width() / width
            if(DEBUG)
                Log.e("test", "scale : $scale, post : $targetScale, $left, $top, $right, $bottom")

            mMatrix.reset()
            mMatrix.postTranslate((tempWidth - width) / 2, mListImageRect.top)
            mMatrix.postScale(targetScale, targetScale, tempWidth/2, mListImageRect.top)

            // Full-size end state: the band, starting at the view's top and as tall as the
            // drawable at `scale`.
            mTargetImageRect = RectF(offset, 0f, tempWidth + offset, scale * height)

            setImageMatrix(mMatrix)
        }
    }

    private fun setupScaleMatrix() {
        val drawable = drawable ?: return

        val width = drawable.intrinsicWidth.toFloat()
        val parentWidth = measuredWidth.toFloat()

        // interpolate from the list scale towards the full scale by the current progress
        val scale = targetScale + (scale - targetScale) * mOffset

        // At progress 0 the image sits at the list rect's top; at progress 1 it sits at 0.
        val top = mListImageRect.top * (1-mOffset)

        mMatrix.reset()
        mMatrix.postTranslate((parentWidth- width) / 2, top)
        mMatrix.postScale(scale, scale, parentWidth/2, top)

        setImageMatrix(mMatrix)
    }

    /**
     * Stores the caller's rect object itself. Later layout passes write its left and right edges,
     * so the caller sees those changes.
     */
    fun initialize(listImageRect: RectF, maxImageWidth : Float) {
        this.isInit = true

        setBackgroundColor(Color.TRANSPARENT)

        mListImageRect = listImageRect
        mMaxImageWidth = maxImageWidth
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        addOnLayoutChangeListener(onLayoutChangeListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeOnLayoutChangeListener(onLayoutChangeListener)
    }

    /**
     * `mDrawImageRect` starts empty, so nothing of the image is drawn until `setProgress` has run.
     */
    override fun onDraw(canvas: Canvas) {
        canvas.save()
        canvas.clipRect(mDrawImageRect)
        super.onDraw(canvas)
        canvas.restore()
    }

    /**
     * Restores the list rect and max width through `initialize`. An empty rect is used when none
     * was saved.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        val ss = state as SavedState
        super.onRestoreInstanceState(ss.getSuperState())

        initialize(ss.listImageRect ?: RectF(), ss.maxImageWidth)
    }

    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        val ss = SavedState(superState)
        ss.listImageRect = mListImageRect
        ss.maxImageWidth = mMaxImageWidth

        return ss
    }

    /**
     * Edges move linearly from the list rect at 0 to the target rect at 1. Each edge delta is
     * rounded to whole pixels: with a list top of 300, a target top of 0 and progress 0.5, the
     * clip top becomes 300 - 150 = 150.
     */
    fun setProgress(offset: Float) {
        mOffset = offset

        val top = mListImageRect.top - mTargetImageRect.top
        val left = mListImageRect.left - mTargetImageRect.left
        val right = mListImageRect.right - mTargetImageRect.right
        val bottom = mListImageRect.bottom - mTargetImageRect.bottom

        mDrawImageRect.top = mListImageRect.top - (top * offset).roundToInt()
        mDrawImageRect.left = mListImageRect.left - (left * offset).roundToInt()
        mDrawImageRect.right = mListImageRect.right - (right * offset).roundToInt()
        mDrawImageRect.bottom = mListImageRect.bottom - (bottom * offset).roundToInt()

        setupScaleMatrix()
    }

    class SavedState : View.BaseSavedState {
        var listImageRect: RectF? = null
        var maxImageWidth: Float = Float.MAX_VALUE

        constructor(source: Parcel) : super(source) {
            listImageRect = source.readParcelable(Rect::class.java.classLoader)
            maxImageWidth = source.readFloat()
        }

        constructor(superState: Parcelable?) : super(superState)

        override fun describeContents(): Int = 0

        /**
         * Field order here must match the `Parcel` constructor, which reads the rect first, then
         * the float.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)

            out.writeParcelable(listImageRect, flags)
            out.writeFloat(maxImageWidth)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(parcel: Parcel): SavedState {
                    return SavedState(parcel)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
