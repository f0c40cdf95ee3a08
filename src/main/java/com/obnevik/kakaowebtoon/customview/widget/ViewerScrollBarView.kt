/*
 * Draws a draggable scroll thumb over a track and turns drags into scroll ratios for a listener.
 * show() and hide() slide the thumb in from, or out to, half the view's width on the right. A
 * press inside the thumb starts a drag and fades the track in. Each move clamps the thumb to the
 * track and reports its position as a ratio; release reports a final ratio and fades the track
 * out. The host can also position the thumb from a list position, posted so that measured heights
 * are used.
 */
package com.obnevik.kakaowebtoon.customview.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout

import com.obnevik.kakaowebtoon.customview.R

class ViewerScrollBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Must be set through setViewerScrollBarViewListener before the first drag, because
     * onTouchEvent calls it without a check.
     */
    private lateinit var viewerScrollBarViewListener: ViewerScrollBarViewListener

    private val scrollTrack: View
    private val scrollBar: View

    /**
     * These flags block a second show/hide or track fade from starting while one is still running.
     */
    private var isAnimated = false
    private var isTrackAnimated = false

    init {
        // The layout is inflated with attachToRoot true, so the track and thumb become children of
        // this FrameLayout.
        val view = LayoutInflater.from(context).inflate(R.layout.viewer_scroll_bar_view, this, true)

        scrollTrack = view.findViewById<View>(R.id.id_scroll_track).also {
            it.visibility = View.INVISIBLE
        }
        scrollBar = view.findViewById<View>(R.id.id_scroll_bar).also {
            it.visibility = View.INVISIBLE
        }
    }

    private var isDragging = false
    /**
     * Offset from the thumb's y to the touch point at press time, so the thumb keeps the same grab
     * point while dragging.
     */
    private var mInitialY = 0f

    private fun hideTrack() {
        val scrollTrack = scrollTrack
        // Only a visible track fades; at the end it becomes INVISIBLE, which keeps its layout
        // space.
        if (scrollTrack.isShown) {
            isTrackAnimated = true
            scrollTrack.alpha = 1f
            scrollTrack.animate().alpha(0f)
                .setInterpolator(AccelerateInterpolator())
                .setDuration(200)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        scrollTrack.visibility = View.INVISIBLE
                        isTrackAnimated = false
                    }
                })
                .start()
        }
    }

    private fun showTrack() {
        val scrollTrack = scrollTrack
        // The track is made VISIBLE before the fade so that the alpha animation from 0 to 1 can be
        // seen.
        if (!scrollTrack.isShown && !isTrackAnimated) {
            scrollTrack.visibility = View.VISIBLE
            isTrackAnimated = true
            scrollTrack.alpha = 0f
            scrollTrack.animate().alpha(1f)
                .setInterpolator(DecelerateInterpolator())
                .setDuration(200)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        isTrackAnimated = false
                    }
                })
                .start()
        }
    }

    fun hide() {
        val scrollBar = scrollBar
        if (scrollBar.isShown && !isAnimated) {
            // The slide distance is half of this view's measured width, so hide() does nothing
            // useful before the first layout.
            val width = measuredWidth / 2f
            isAnimated = true
            scrollBar.translationX = 0f
            scrollBar.animate().translationX(width)
                .setInterpolator(AccelerateInterpolator())
                .setDuration(200)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // The track is hidden together with the thumb, even if its own fade-out
                        // has not run.
                        scrollBar.visibility = View.GONE
                        scrollTrack.visibility = View.INVISIBLE
                        isAnimated = false
                    }
                })
                .start()
        }
    }

    fun isShownScrollBar(): Boolean = scrollBar.isShown

    fun isShownScrollTrack(): Boolean = scrollTrack.isShown

    fun isDragging(): Boolean = isDragging

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val scrollTrack = scrollTrack
        val scrollBar = scrollBar
        // While the thumb is hidden, touches are not consumed and go on to other views.
        if (!scrollBar.isShown) {
            return false
        }
        val y = event.y
        when(event.action) {
            MotionEvent.ACTION_DOWN -> {
                // For example, with the thumb laid out at top 0 and bottom 100 and moved to y 300,
                // a touch at y 350 gives 50, which falls inside the thumb and starts a drag.
                mInitialY = y - scrollBar.y
                if (mInitialY > scrollBar.top && mInitialY < scrollBar.bottom) {
                    scrollBar.isPressed = true
                    isDragging = true
                    showTrack()
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (isDragging) {
                    var destY = y - mInitialY
                    // Past the top the thumb is pinned to 0; past the bottom it stops at the track
                    // bottom minus the thumb height. Between these limits, onScroll is reported.
                    if (destY < scrollTrack.top) {
                        viewerScrollBarViewListener.onScrollTop()
                        destY = 0f
                    } else if (destY > scrollTrack.bottom - scrollBar.height) {
                        destY = (scrollTrack.bottom - scrollBar.height).toFloat()
                        viewerScrollBarViewListener.onScrollBottom()
                    } else {
                        viewerScrollBarViewListener.onScroll()
                    }
                    scrollBar.y = destY
                    // The ratio is thumb travel over free track length. For example, with a track
                    // 1000 high, a thumb 100 high and destY 450, the ratio is 450 / 900 = 0.5.
                    viewerScrollBarViewListener.onScrollByScrollBar(destY / (scrollTrack.height - scrollBar.height))
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (isDragging) {
                    isDragging = false
                    scrollBar.isPressed = false
                    // The release position uses the same grab offset as the move events.
                    val destY = y - mInitialY
                    viewerScrollBarViewListener.onScrollStop(destY / (scrollTrack.height - scrollBar.height))
                    hideTrack()
                }
            }
        }
        return true
    }

    fun setScrollBarTop() {
        val scrollTrack = scrollTrack
        val scrollBar = scrollBar
        // Posting defers the change until after the next layout pass, so it also works when called
        // before the view is measured.
        scrollTrack.post {
            scrollBar.y = 0f
        }
    }

    fun setScrollBarYWithPosition(position: Int, itemCount: Int) {
        val scrollTrack = scrollTrack
        val scrollBar = scrollBar

        scrollTrack.post {
            // A negative position or an empty list leaves the thumb where it is; the itemCount
            // check also avoids dividing by zero.
            if (position < 0) {
                return@post
            }

            if (itemCount < 1) {
                return@post
            }
            // For example, position 25 of 100 items on a 1000-high track with a 100-high thumb
            // gives 25% of 900, which is 225.
            scrollBar.y = (100.0f * position / itemCount) * (scrollTrack.height - scrollBar.height) / 100f
        }
    }

    fun setViewerScrollBarViewListener(viewerScrollBarViewListener: ViewerScrollBarViewListener) {
        this.viewerScrollBarViewListener = viewerScrollBarViewListener
    }

    fun show() {
        val scrollBar = scrollBar
        if (!scrollBar.isShown && !isAnimated) {
            scrollBar.visibility = View.VISIBLE
            // The thumb starts half the view's width to the right and slides back to translationX
            // 0.
            val width = measuredWidth / 2f
            isAnimated = true
            scrollBar.translationX = width
            scrollBar.animate().translationX(0f)
                .setInterpolator(DecelerateInterpolator())
                .setDuration(200)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        isAnimated = false
                    }
                })
                .start()
        }
    }

    companion object

    /**
     * onScroll, onScrollTop and onScrollBottom report which clamp case a move hit,
     * onScrollByScrollBar gets the live ratio, and onScrollStop gets the ratio at release.
     */
    interface ViewerScrollBarViewListener {
        fun onScroll()

        fun onScrollByScrollBar(dy: Float)

        fun onScrollStop(ratio: Float)

        fun onScrollBottom()

        fun onScrollTop()
    }
}
