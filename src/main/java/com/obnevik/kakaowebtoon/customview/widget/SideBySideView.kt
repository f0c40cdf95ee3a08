/*
 * Stacks a video surface beneath an image in a frame, both filling it, so the image shows until
 * the video's first surface update hides it. Window attach and detach drive attachVideoView and
 * detachVideoViewInternal, and the isInit, readyToVideo and isDetach flags keep repeated calls
 * from re-running setup or release. initVideo wires callbacks on videoView that forward events to
 * VideoControlListener, restart the clip for looping and detach the video at the end. Parallax
 * scrolling is passed to both children and pauses the video.
 */
package com.obnevik.kakaowebtoon.customview.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.ParallaxScrollListener

import com.obnevik.kakaowebtoon.customview.R
import com.obnevik.kakaowebtoon.customview.media.MediaPlayerManager
import com.obnevik.kakaowebtoon.customview.widget.gl.AlphaMovieView
import com.obnevik.kakaowebtoon.customview.widget.gl.FilterType
import com.obnevik.kakaowebtoon.util.UiUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class SideBySideView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), ParallaxScrollListener {

    private val TAG = "SideBySideView"
    private var DEBUG = false

    var isInit = false
        private set
    private var isDetach = false

    private val LOOP_COUNT = 50
    /**
     * Remaining automatic restarts; reset to LOOP_COUNT whenever initVideo runs or a loop run
     * finishes.
     */
    private var loopCount = LOOP_COUNT

    val videoView: AlphaMovieView
    val imageView: AppCompatImageView

    var playable = false
    var readyToVideo = false
        private set

    var videoControlListener: VideoControlListener? = null

    var useParallax = true
    var isScaleTop = false

    init {
        useParallax = true
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SideBySideView)
        val resId = typedArray.getResourceId(R.styleable.SideBySideView_sbs_image_src, -1)
        val imageViewType = typedArray.getInt(R.styleable.SideBySideView_sbs_image_view_type, 0)
        useParallax = typedArray.getBoolean(R.styleable.SideBySideView_sbs_use_parallax, true)
        isScaleTop = typedArray.getBoolean(R.styleable.SideBySideView_sbs_scale_top, false)
        val halfHeight = typedArray.getFloat(R.styleable.SideBySideView_sbs_half_height, 0f)
        typedArray.recycle()

        imageView = if (imageViewType == 0) {
            FitWidthScrollImageView(context).apply {
                scaleType = ImageView.ScaleType.MATRIX
                verticalScaleType = if (isScaleTop) FitWidthScrollImageView.SCALE_TYPE_TOP else FitWidthScrollImageView.SCALE_TYPE_BOTTOM
            }
        } else {
            FitHeightImageView(context).apply {
                scaleType = ImageView.ScaleType.MATRIX
            }
        }

        videoView = AlphaMovieView(context).apply {
            // When isScaleTop is false, the raw sbs_image_view_type integer is passed straight
            // through as the video's scale type.
            this.setScaleType(if(isScaleTop) FilterType.TOP_CROP else imageViewType)
            this.setHalfHeight(halfHeight)
        }

        if (resId != -1) {
            imageView.setImageResource(resId)
        }

        val lp = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        // Order matters: the video is added first, so the image is drawn above it and covers it
        // until hidden.
        addView(videoView, lp)
        addView(imageView, lp)

        // In the layout preview no window attach starts things, so the image-visible state is set
        // here.
        if (isInEditMode) {
            initView()
        }
    }

    fun recycled(){
    }

    private fun detachVideoViewInternal(remove:Boolean){
        // Main.immediate runs the block at once when already on the main thread, otherwise it is
        // queued there; isDetach makes a second detach skip the release work.
        CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate).launch {
            if(!isDetach) {
                releaseView()
                // Only an explicit detach removes the video view; a window detach keeps it as a
                // child.
                if(remove && videoView.parent !=null) {
                    removeView(videoView)
                }
                releaseVideo()
            }
            isDetach = true
        }
    }

    fun reset(){
        videoView.reset()
    }

    fun stop(){
        videoView.stop()
        videoControlListener?.onVideoStopped()
    }

    fun pause(){
        videoView.pause()
    }

    fun isPlaying():Boolean{
        return MediaPlayerManager.getInstance().isPlaying(videoView)
    }

    fun isPlayEnd():Boolean{
        return MediaPlayerManager.getInstance().isPlayEnd(videoView)
    }

    fun onResume(){
        videoView.onResume()
    }

    fun onPause(){
        videoView.onPause()
    }

    /**
     * Clears isInit so the next initView call, made from attachVideoView, applies its visibility
     * setup again.
     */
    fun releaseView(){
        isInit = false
        imageView.visibility = View.VISIBLE
        videoView.visibility = View.INVISIBLE
    }

    fun initView(){
        if(isInit){
            return
        }
        isInit = true
        imageView.visibility = View.VISIBLE
        videoView.visibility = View.INVISIBLE
    }

    fun setFirstFrame() {
        videoView.setFirstFrame()
    }

    /**
     * Runs once until releaseVideo clears readyToVideo; the isLooping value is kept in isLoop so a
     * later re-attach reuses it.
     */
    fun initVideo(isLooping:Boolean = false){
        if(readyToVideo){
            return
        }
        readyToVideo = true


        this.isLoop = isLooping
        loopCount = LOOP_COUNT
        videoView.setOnVideoStartedListener {
            if(DEBUG) Log.e(TAG, "OnVideoStarted : ${isLoop}, thread : ${Thread.currentThread()}")
            videoControlListener?.onVideoStarted()
        }

        videoView.setOnFirstSurfaceUpdateListener {
            if(DEBUG) Log.e(TAG, "OnFirstSurfaceUpdate : ${isLoop}, thread : ${Thread.currentThread()}")
            // The hide is posted to the view's queue so it runs on the UI thread whichever thread
            // delivers the callback.
            videoView.post {
                imageView.visibility = View.INVISIBLE
            }
        }

            videoView.setOnVideoEndedListener {
                if(DEBUG) Log.e(TAG, "OnVideoEnded : ${isLoop}, loopCount : ${loopCount}, thread : ${Thread.currentThread()}")
                // Post-decrement: starting from 50, the clip restarts on 50 endings and the 51st
                // ending takes the else branch, which resets the counter and reports the end.
                if(isLoop && loopCount-- > 0) {
                    videoView.start()
                } else {
                    loopCount = LOOP_COUNT
                    videoControlListener?.onVideoEnded()
                    // Unless keepEndState is set, a finished clip removes and releases the video
                    // view, leaving only the image.
                    if (!keepEndState) {
                        detachVideoView()
                    }
                }
            }

        videoControlListener?.onVideoPreStart()
    }

    private fun releaseVideo(){
        readyToVideo = false
        videoView.run {
            release()
            clearDataSource()
            setOnFirstSurfaceUpdateListener(null)
            setOnVideoStartedListener(null)
            setOnVideoEndedListener(null)
        }
    }

    fun changeImageToFirstFrame() {
        // Fires onVideoPreStart only after initVideo has run and before the video is released.
        if (readyToVideo) {
            videoControlListener?.onVideoPreStart()
        }
    }

    fun playVideo(url:String?){
        url ?:return
        // A null url, playable being false or a blacklisted device leaves the image showing and
        // the video untouched.
        if(playable && !UiUtils.playerDeviceBlackList()) {
            videoView.visibility = View.VISIBLE
            // If the player reports this view as paused, a frame already exists, so the image is
            // hidden now rather than waiting for the first surface update.
            if (MediaPlayerManager.getInstance().isPause(videoView)) {
                imageView.visibility = View.INVISIBLE
            }
            videoView.playVideo(url)
        }
    }

    fun detachVideoView(){
        detachVideoViewInternal(true)
    }

    fun attachVideoView(){
        // isDetach starts false, so the first window attach only clears the flag; setup runs again
        // only after a detach.
        if(isDetach) {
            initView()
            initVideo(isLoop)
            if(this.videoView.parent == null) {
                // Re-inserted at index 0 so it stays beneath the image view.
                addView(this.videoView, 0, this.videoView.layoutParams)
            }
        }
        isDetach = false
    }

    interface VideoControlListener {
        fun onVideoPreStart()
        fun onVideoStarted()
        fun onVideoEnded()
        fun onVideoStopped()
    }


    override fun onParallaxScrollBy(dy: Int, distance: Float) {
        if(useParallax && imageView is ParallaxScrollListener){
            imageView.onParallaxScrollBy(dy, distance)
        }
        if(useParallax) videoView.onParallaxScrollBy(dy, distance)
        // The video is paused on every scroll step, even when useParallax is false.
        videoView.pause()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attachVideoView()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Releases the player but keeps the video view as a child, so attachVideoView need not
        // re-add it.
        detachVideoViewInternal(false)
    }


    var isLoop = false
    /**
     * When true, a finished clip stays in place instead of being detached.
     */
    var keepEndState: Boolean = false
}
