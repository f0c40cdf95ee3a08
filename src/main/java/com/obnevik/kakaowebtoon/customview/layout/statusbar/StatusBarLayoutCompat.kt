/*
 * Holds the status-bar inset state for a host ViewGroup that forwards its own calls here. init
 * installs the insets listener and reads the styled attributes, and setChildInsets stores each new
 * WindowInsetsCompat. onMeasure then uses those insets to pad the host and pass insets to
 * children, and onDraw paints a background strip over the top inset. The host is held weakly, and
 * before init the reference is null, so the other methods quietly do nothing in that state. All
 * platform work goes through IMPL, which is always the API 21 implementation.
 */
package com.obnevik.kakaowebtoon.customview.layout.statusbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.obnevik.kakaowebtoon.customview.R
import java.lang.ref.WeakReference

class StatusBarLayoutCompat {
    /**
     * This stays null until the first insets pass, which keeps onDraw and the per-child inset
     * handling in onMeasure inactive.
     */
    private var mLastInsets: WindowInsetsCompat? = null
    private var mDrawStatusBarBackground: Boolean = false
    private var mStatusBarBackground: Drawable? = null
    private var mStatusBarLayout: WeakReference<ViewGroup>? = null
    private var mTopInset = 0

    /**
     * When this is true, onMeasure copies the left and right status-bar and display-cutout insets
     * into the host's horizontal padding.
     */
    private var applyInsetToHorizontalPadding = false

    companion object{
        val IMPL: StatusBarLayoutCompatImpl

        init {
            IMPL = getInstance()
        }

        fun getInstance():StatusBarLayoutCompatImpl = StatusBarLayoutCompatImplApi21()
    }

    /**
     * Insets are passed as Any, and the API 21 implementation casts them to WindowInsetsCompat;
     * the Int argument is a Gravity side.
     */
    interface StatusBarLayoutCompatImpl{
        fun applyMarginInsets(lp: ViewGroup.MarginLayoutParams, insets: Any, i: Int)
        fun configureApplyInsets(drawerLayout: View)
        fun dispatchChildInsets(child: View, insets: Any, i: Int)
        fun getDefaultStatusBarBackground(context: Context): Drawable?
        fun getTopInset(lastInsets: Any): Int
    }

    class StatusBarLayoutCompatImplApi21 : StatusBarLayoutCompatImpl {
        override fun applyMarginInsets(lp: ViewGroup.MarginLayoutParams, insets: Any, i: Int) {
            StatusBarLayoutCompatApi21.applyMarginInsets(lp, insets, i)
        }

        override fun configureApplyInsets(drawerLayout: View) {
            StatusBarLayoutCompatApi21.configureApplyInsets(drawerLayout)
        }

        override fun dispatchChildInsets(child: View, insets: Any, i: Int) {
            StatusBarLayoutCompatApi21.dispatchChildInsets(child, insets, i)
        }

        override fun getDefaultStatusBarBackground(context: Context): Drawable? {
            return StatusBarLayoutCompatApi21.getDefaultStatusBarBackground(context)
        }

        override fun getTopInset(lastInsets: Any): Int {
            return StatusBarLayoutCompatApi21.getTopInset(lastInsets)
        }

    }

    /**
     * Only hosts with fitsSystemWindows get the listener, background and padding flag. For any
     * other host just the weak reference is stored, so no background exists and onDraw paints
     * nothing.
     */
    fun init(context: Context, attrs: AttributeSet?, viewGroup: ViewGroup){
        mStatusBarLayout = WeakReference(viewGroup)

        if(ViewCompat.getFitsSystemWindows(viewGroup)) {
            IMPL.configureApplyInsets(viewGroup)
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.StatusBarLayout)
            // A missing attribute gives a fully transparent ColorDrawable.
            val color: Int = typedArray.getColor(R.styleable.StatusBarLayout_statusbar_background, Color.TRANSPARENT)

            mStatusBarBackground = ColorDrawable(color)
            applyInsetToHorizontalPadding =
                typedArray.getBoolean(R.styleable.StatusBarLayout_sbl_apply_inset_to_horizontal_padding, false)

            typedArray.recycle()
        }
    }

    fun onDraw(canvas: Canvas?) {
        // Each missing piece, whether a collected host, no insets yet, no background or a null
        // canvas, ends the drawing early.
        if (mDrawStatusBarBackground && mStatusBarLayout != null) {
            val v = mStatusBarLayout?.get() ?: return
            val insetTop = IMPL.getTopInset(mLastInsets ?: return)
            if (this.mTopInset > 0 || insetTop > 0) {
                val background = mStatusBarBackground ?: return
                // With mTopInset at 0, the strip height equals the live top inset; for example, a
                // 63 px inset gives bounds (0, 0, width, 63).
                background.setBounds(0, 0, v.getWidth(), Math.max(mTopInset, insetTop))
                background.draw(canvas ?: return)
            }
        }
    }

    fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        mStatusBarLayout?.get()?.let { statusBarLayout ->
            val lastInsets = mLastInsets

            // Only the left and right padding are replaced, and the host's existing top and bottom
            // padding are kept.
            if(applyInsetToHorizontalPadding && lastInsets != null){
                val newInsets = lastInsets.getInsets(WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.displayCutout())
                statusBarLayout.setPadding(newInsets.left, statusBarLayout.paddingTop, newInsets.right, statusBarLayout.paddingBottom)
            }

            val childCount = statusBarLayout.childCount
            for (i in 0 until childCount) {
                val child = statusBarLayout.getChildAt(i)
                if (child.visibility != View.GONE) {
                    // The cast requires every visible child to use margin layout params, and any
                    // other kind throws ClassCastException.
                    val lp = child.layoutParams as ViewGroup.MarginLayoutParams
                    if (ViewCompat.getFitsSystemWindows(statusBarLayout)) {
                        mLastInsets?.let { lastInsets ->
                            if (ViewCompat.getFitsSystemWindows(child)) {
                                // Children that fit system windows receive the insets themselves,
                                // trimmed to the left side, while the rest go through the margin
                                // path.
                                IMPL.dispatchChildInsets(child, lastInsets, Gravity.LEFT)
                            } else {
                                IMPL.applyMarginInsets(lp, lastInsets, Gravity.LEFT)
                            }
                        }
                    }
                }
            }
        }
    }

    fun setChildInsets(insets: WindowInsetsCompat, drawStatusBarBackground: Boolean) {
        mStatusBarLayout?.get()?.let {v ->
            mLastInsets = insets
            mDrawStatusBarBackground = drawStatusBarBackground
            // Drawing is skipped only when there is neither a status-bar strip nor a view
            // background to paint.
            v.setWillNotDraw(!drawStatusBarBackground && v.background == null)
        }
    }

}
