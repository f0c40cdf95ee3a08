/*
 * A TextureView plays a looping local video file and starts or pauses it as the hosting list
 * scrolls. setVideoData sets two guide lines from the RecyclerView height and installs a surface
 * listener. Once the texture is available, that listener builds a MediaPlayer on it and forwards
 * frame updates through ScrollVideoViewListener. onScrolled compares the item's edges with the
 * guide lines to play or pause. onPause and onResume follow the host lifecycle, and onResume
 * restarts playback only when the scroll logic last left shouldPlay true. destroy releases the
 * player and the surface, and it also runs when the texture is destroyed.
 */
package com.obnevik.kakaowebtoon.customview.widget

import android.content.Context
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.net.Uri
import android.util.AttributeSet
import android.util.Log
import android.view.Surface
import android.view.TextureView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ScrollHelperStaggeredRecyclerView
import java.io.File

class ScrollableVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : TextureView(context, attrs, defStyleAttr),
    ScrollHelperStaggeredRecyclerView.ScrollListener {

    private val DEBUG = false

    private var mPlayer: MediaPlayer? = null
    private var mVideoSurface: Surface? = null
    /**
     * Pixel offsets within the RecyclerView, set to 20% and 80% of its height by setVideoData;
     * both are 0 before that and after destroy.
     */
    private var mTopGuideLine = 0
    private var mBottomGuideLine = 0
    /**
     * Records whether scrolling last started or paused playback, so onResume restarts only a video
     * the scroll logic wanted playing; onPause leaves it unchanged.
     */
    private var shouldPlay = false
    private var scrollVideoViewListener: ScrollVideoViewListener? = null

    override fun onScrolled(dy: Int, top: Int, bottom: Int, isScrollUp: Boolean) {
        if (DEBUG) {
            Log.e("ScrollableVideoView", "onScrolled dy : $dy, isScrollUp : $isScrollUp")
        }
        if (isScrollUp) {
            if (mBottomGuideLine < top) {
                play()
            }
            if (mTopGuideLine > bottom) {
                pause()
            }
        } else {
            if (mTopGuideLine < bottom) {
                play()
            }
            if (mBottomGuideLine < top) {
                pause()
            }
        }
    }

    private fun play() {
        mPlayer?.let {
            try {
                // isPlaying and start can throw IllegalStateException when the player is
                // uninitialized or released; the exception is swallowed so a scroll callback
                // cannot crash the view.
                if (!it.isPlaying) {
                    mPlayer?.start()
                    shouldPlay = true

                    if (DEBUG) {
                        Log.e("ScrollableVideoView", "play()")
                    }
                }
            } catch (e: IllegalStateException) {
            }
        }
    }

    private fun pause() {
        mPlayer?.let {
            try {
                if (it.isPlaying) {
                    mPlayer?.pause()
                    shouldPlay = false

                    if (DEBUG) {
                        Log.e("ScrollableVideoView", "pause()")
                    }
                }
            } catch (e: IllegalStateException) {
            }
        }
    }

    /**
     * Detaches the surface listener so no new player is created, then resets the guide lines. stop
     * is guarded because it throws in some player states, and release and the Surface release run
     * either way.
     */
    fun destroy() {
        surfaceTextureListener = null

        mTopGuideLine = 0
        mBottomGuideLine = 0

        shouldPlay = false

        mPlayer?.let {
            try {
                it.stop()
            } catch (e: IllegalStateException) {
            }
            it.release()
        }
        mVideoSurface?.release()
        mVideoSurface = null
    }

    /**
     * Unlike pause, this leaves shouldPlay untouched so the next onResume can restart the video.
     */
    fun onPause() {
        mPlayer?.let {
            try {
                if (it.isPlaying) {
                    mPlayer?.pause()

                    if (DEBUG) {
                        Log.e("ScrollableVideoView", "onPause()")
                    }
                }
            } catch (e: IllegalStateException) {
            }
        }
    }

    fun onResume() {
        if (shouldPlay) {
            mPlayer?.let {
                try {
                    if (!it.isPlaying) {
                        mPlayer?.start()

                        if (DEBUG) {
                            Log.e("ScrollableVideoView", "onResume()")
                        }
                    }
                } catch (e: IllegalStateException) {
                }
            }
        }
    }

    /**
     * A null or not-yet-laid-out RecyclerView gives height 0, so both guide lines become 0; height
     * 1500 gives 300 and 1200. Nothing plays until the TextureView's surface becomes available,
     * because the player is only built in the listener.
     */
    fun setVideoData(videoPath: String, recyclerView: RecyclerView?, position: Int, listener: ScrollVideoViewListener) {
        val height = recyclerView?.height ?: 0

        mTopGuideLine = (height * 0.2).toInt()
        mBottomGuideLine = (height * 0.8).toInt()

        // videoPath is read as a local file path and wrapped as a file Uri.
        val mVideoUri = Uri.fromFile(File(videoPath))

        scrollVideoViewListener = listener
        surfaceTextureListener = ScrollableVideoViewListener(context, mVideoUri, scrollVideoViewListener)
    }

    /**
     * Both callbacks have empty bodies, so a caller overrides only the one it needs.
     */
    abstract class ScrollVideoViewListener {
        open fun onPrepared() {

        }

        open fun onSurfaceTextureUpdated() {

        }
    }

    inner class ScrollableVideoViewListener(
        private val mContext: Context,
        private val mVideoUri: Uri,
        private val scrollVideoViewListener: ScrollVideoViewListener?
    ) : SurfaceTextureListener {

        /**
         * A new player is built every time the surface becomes available. prepare() is synchronous
         * and runs on the thread delivering this callback, and it throws if the file cannot be
         * read.
         */
        override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
            mPlayer = MediaPlayer()
            val mSurface = Surface(surface)
            mVideoSurface = mSurface
            mPlayer?.setSurface(mSurface)
            mPlayer?.setDataSource(mContext, mVideoUri)
            mPlayer?.isLooping = true
            mPlayer?.prepare()

            mPlayer?.setOnPreparedListener {
                scrollVideoViewListener?.onPrepared()
                mPlayer?.start()
                shouldPlay = true
            }
        }

        override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {

        }

        override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
            scrollVideoViewListener?.onSurfaceTextureUpdated()
        }

        /**
         * Returning true lets TextureView release the SurfaceTexture itself after destroy has
         * released the player and the Surface wrapper.
         */
        override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
            destroy()

            return true
        }
    }
}
