/*
 * Plays a list of bitmaps as a chain of drops, with a GL image view sliding down from one
 * view-height above onto a plain base image view and a motion blur that fades as it lands.
 * Children are built only once the view has a size and a non-empty list, whichever of onLayout or
 * addBitmapList supplies the last of these. flip starts the animator, and each animation end calls
 * prepareNext. prepareNext puts the landed frame on the base view, waits for that view to draw,
 * then loads the next frame into the GL view and starts again. The chain stops at the last frame,
 * or at the next animation end after cancelFlip.
 */
package com.obnevik.kakaowebtoon.customview.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.Keep
import com.obnevik.kakaowebtoon.customview.widget.gl.GLImageMotionBlurFilter
import com.obnevik.kakaowebtoon.customview.widget.gl.GLImageView

class FlipView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {
    //////////////////////////////////////////////////////////////////////////////
    //  Properties
    //  ____________________________________________________________________________
    //
    private var DEBUG = false
    //表示・アニメーションさせるViewController
    var animationImageView: GLImageView? = null
    //アニメーションする親Image
    private var baseImageView: FlipBaseImageView? = null
    //表示ImageList
    private var bitmapList: ArrayList<Bitmap>? = null
    private var childViewHeight: Float = 0.toFloat()
    private var childViewWidth: Float = 0.toFloat()
    //アニメーション状態
    private var flipping: Boolean = false
    private var isAnimating: Boolean = false //false:アニメーション中ではない  true:アニメーション中
    internal var isCanceledAnimation: Boolean = false
    private var isWantStop: Boolean = false  //アニメーションストップの願いすることstateフラグ
    //ImageList Index
    private var visibleIndex: Int = 0
    //アニメーション時間
    private var duration:Int = 400
    //アニメーション
    private var animator: ObjectAnimator
    //サブ　スレッド　安防
    private val animHandler = Handler(Looper.getMainLooper())
    private val interpolator = DecelerateInterpolator(1.5f)

    init {

        // ObjectAnimator calls setAnimateOffset by name with values going from 1 to 0 over 400 ms,
        // which is why that setter carries @Keep.
        animator = ObjectAnimator.ofFloat(this, "animateOffset", *floatArrayOf(1F, 0F))
        animator.interpolator = interpolator
        animator.setDuration(duration.toLong())
        animator.addListener(object : AnimatorListenerAdapter() {

            override fun onAnimationEnd(animation: Animator) {
                // A stop requested through cancelFlip takes effect only here, once the running
                // drop has ended, and it clears flipping so that flip can start a new chain.
                if (isWantStop) {
                    isAnimating = false
                    isWantStop = false
                    flipping = false
                    return
                }
                prepareNext()
            }

            override fun onAnimationStart(animation: Animator) {
                isAnimating = true
                if (animationImageView != null) {
                    // The GL view starts one full height above the frame, matching offset 1.
                    animationImageView!!.translationY = childViewHeight * -1f
                }
                if (animationImageView != null && animationImageView!!.visibility != View.VISIBLE) {
                    animationImageView!!.visibility = View.VISIBLE
                }
            }
        })


    }

    //////////////////////////////////////////////////////////////////////////////
    //  method
    //  ____________________________________________________________________________
    //

    private fun createChildView() {
        //親Imageが存在なら
        if (childCount != 0) {
            // When children already exist, only the blur filter is reset to strength 0; the
            // existing views and visibleIndex are kept.
            animationImageView?.setFilter(
                GLImageMotionBlurFilter(
                    0f
                )
            )
            if (DEBUG) Log.e(TAG, "createChildView already have child return")
            return
        }

        //Viewのサイズが決まっていなければ
        if (childViewWidth == 0f || childViewHeight == 0f) {
            return
        }

        val list = bitmapList
        if (list == null || list.isEmpty()) {
            return
        }

        if (DEBUG)
            Log.e(TAG, "createChildView")
        // Index 0 is loaded into the GL view and the base view stays empty until prepareNext fills
        // it.
        visibleIndex = 0
        val params = LayoutParams(childViewWidth.toInt(), childViewHeight.toInt())
        //親Image
        baseImageView = FlipBaseImageView(context)
            .apply {
                layoutParams = params
                scaleType = ImageView.ScaleType.FIT_XY
                // The base view is added first, so the GL view added after it draws on top.
                this@FlipView.addView(this)
            }
        //アニメーション
        animationImageView = GLImageView(context)
            .apply {
                layoutParams = params
                setFilter(
                    GLImageMotionBlurFilter(
                        0f
                    )
                )
                setImage(bitmap = list[visibleIndex])
                this@FlipView.addView(this)
            }
    }

    private fun prepareNext () {
        val list = bitmapList

        if (list == null) {
            return
        } else if (visibleIndex >= list.size - 1) {
            flipping = false
            resetChildView()

            return
        }

        val currentIndex = visibleIndex
        val nextIndex = visibleIndex + 1
        // The base view takes the frame the GL view has just landed on, so the GL view can be
        // lifted away and refilled behind it. The following steps run only after the base view
        // reports a draw.
        baseImageView?.setImage(list[currentIndex], object : FlipBaseImageView.OnImageChangeListener {
            override fun imageChangedInView() {
                animator.cancel()
                visibleIndex += 1
                if (animationImageView != null) {
                    animationImageView!!.translationY = childViewHeight * -1f
                }

                // This flag makes setAnimateOffset ignore calls while the GL view is parked above
                // the frame and reloaded.
                isCanceledAnimation = true
                // This runs 40 ms later on the main looper. nextIndex was captured earlier, so
                // later changes to visibleIndex do not change which frame is loaded.
                animHandler.postDelayed({ animationImageView?.setImage(list[nextIndex], object : ImageLoadListener {
                    override fun onLoaded() {
                        if (DEBUG) Log.e(TAG, "animatorListener start")
                        isCanceledAnimation = false
                        // Offset 1 is applied after the flag is cleared, placing the GL view at
                        // its start position with blur delta 0.7 before the next drop begins.
                        animSetOffset(1f)
                        animStart()
                    }
                }) }, 40)
            }
        })
    }


    private fun resetChildView() {
        visibleIndex = 0

        // Passing a null listener also stops the draw callbacks, so no further chain step is
        // triggered.
        baseImageView?.setImage(null, null)
    }


    fun addBitmapList(bitmapList: ArrayList<Bitmap>?) {
        if (DEBUG) Log.e(TAG, "addBitmapList")
        this.bitmapList = bitmapList
        // With children already present, the new list is only stored and is used from the next
        // prepareNext; visibleIndex is not reset.
        if (childCount == 0) {
            createChildView()
        }
    }

    fun animStart() {
        // Posting to the main looper runs the start on that thread, even when animStart is called
        // from the image-load callback.
        animHandler.post { animator.start() }
    }

    fun cancelFlip() {
        if (isAnimating) {
            // A request while idle is ignored; during a drop it is honored at onAnimationEnd, so
            // the drop in progress finishes first.
            isWantStop = true
        }
    }

    fun destroy() {
        bitmapList = null
        flipping = false
        if (animationImageView != null) {
            animationImageView!!.destroy()
        }
        isWantStop = false
        // Removing all children lets a later addBitmapList and layout build new ones through
        // createChildView.
        removeAllViews()
    }

    fun flip(animatorListener: AnimatorListener?) {
        if (DEBUG)
            Log.e(TAG, "flip")

        // Ignores repeat calls while a chain runs; flipping is cleared at the list end, after a
        // cancelled chain stops, or in destroy.
        if (!flipping) {
            // The first drop animates the bitmap that createChildView already placed in the GL
            // view.
            animator.start()
            flipping = true
        }
    }


    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        childViewWidth = width.toFloat()
        childViewHeight = height.toFloat()

        if (DEBUG) Log.e(TAG, "onLayout height : " + height)
        // Every layout records the size and retries child creation, which only resets the blur
        // once children exist.
        createChildView()
    }
    //////////////////////////////////////////////////////////////////////////////
    //  animation method
    //  ____________________________________________________________________________
    //
    @Keep
    fun setAnimateOffset(animateOffset: Float) {
        // This ignores the animator while the GL view is being refilled between drops.
        if (isCanceledAnimation) {
            return
        }

        if (animationImageView != null) {
            animationImageView!!.setTranslationY(childViewHeight * -1 * animateOffset)
        }
        if (animationImageView != null) {
            // Example: a height of 800 and an offset of 0.5 give a translation of −400 and a blur
            // delta of 0.35; at offset 0 the view rests in place with no blur.
            animationImageView!!.setDelta(animateOffset * 0.7f)
        }
    }

    private fun animSetOffset(vararg animSet: Float) {
        if (DEBUG) Log.e(TAG, "animSetOffset")
        for (f in animSet) {
            setAnimateOffset(f)
        }
    }
    //////////////////////////////////////////////////////////////////////////////
    //  interface & enum
    //  ____________________________________________________________________________
    //
    interface AnimatorListener

    interface ImageLoadListener {
        fun onLoaded()
    }

//////////////////////////////////////////////////////////////////////////////
//  static variable
//  ____________________________________________________________________________
//
companion object {
    private val TAG = "FlipView"
}
}
