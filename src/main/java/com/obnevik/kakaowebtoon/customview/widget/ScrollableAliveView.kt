/*
 * Plays a local video on a TextureView whose playback position follows a RecyclerView's scroll
 * instead of time. setVideoData records the RecyclerView height and installs a listener; that
 * listener creates and prepares a MediaPlayer once the surface texture is available. The scroll
 * helper calls onScrolled, which turns the scrolled viewport's midpoint into
 * currentPositionPercent. Assigning seekPos then makes the observable delegate seek the player to
 * that fraction of totalDuration. destroy and onSurfaceTextureDestroyed release the player and
 * surface; useScroll gates every seek.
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

import kotlin.properties.Delegates

class ScrollableAliveView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextureView(context, attrs, defStyleAttr),
    ScrollHelperStaggeredRecyclerView.ScrollListener {

    /**
     * Created in onSurfaceTextureAvailable and released by destroy or onSurfaceTextureDestroyed;
     * every use goes through a null-safe call.
     */
    var mPlayer: MediaPlayer? = null
    private var mSurface: Surface? = null

    // 기준이 되는 RecyclerView의 높이
    private var recyclerViewHeight = 0f

    // RecyclerView에서 스크롤 되었다는 신호를 받는 변수
    internal var useScroll = true

    // 현재 영상의 재생 시간 퍼센테이지를 다루기 위한 변수
    var currentPositionPercent = 0f

    // View의 위치가 외부 view(RecyclerView)와 겹치는지 확인용 변수
    private var mTopGuideLine = 0
    private var mBottomGuideLine = 0

    /**
     * Player duration in milliseconds, filled by the prepared callback; it stays 0 until then, so
     * earlier scroll seeks target position 0.
     */
    private var totalDuration = 0

    internal var DEBUG = false // Log 제거용

    // Seeks the player to the new position while scrolling is enabled
    internal var seekPos: Float by Delegates.observable(0f) { prop, old, new ->
        if (useScroll) {
            if (DEBUG)
                Log.e("ScrollableAliveView", "seekPos : $seekPos, old : $old, new : $new")

            // The delegate runs after the assignment, so seekPos already holds the new value:
            // duration 8000 and 25 percent give seekTo(2000).
            try {
                mPlayer?.seekTo(seekPos.toInt())

            } catch (ise: IllegalStateException) {
                // View가 파괴되었을 때 발생할 수 있음; Ignore
            }
        }
    }
        private set

    fun destroy() {
        // Runs while useScroll may still be true, so the player is sought back to 0 before it is
        // stopped.
        seekPos = 0f

        // Detaching the listener means a surface that becomes available later does not create a
        // new player.
        surfaceTextureListener = null

        // Clearing useScroll makes the seekPos delegate skip seeking from here on.
        useScroll = false
        try {
            mPlayer?.stop()
        } catch (ise: IllegalStateException) {
            // View가 파괴 되었을 때, 발생할 수있음
        }
        mPlayer?.release()
        mSurface?.release()
        mSurface = null

    }

    fun setVideoData(videoPath: String, recyclerView: RecyclerView?, position: Int) {
        recyclerViewHeight = recyclerView?.height?.toFloat() ?: 0f
        // The bottom guide line is the RecyclerView height; a null RecyclerView makes both 0.
        mBottomGuideLine = recyclerViewHeight.toInt()

        val uri = Uri.fromFile(File(videoPath))
        // Playback setup waits until the texture's surface exists; this only installs the
        // listener.
        surfaceTextureListener = ScrollableVideoViewListener(context, uri)
    }


    inner class ScrollableVideoViewListener(
        private val mContext: Context,
        private val mVideoUri: Uri
    ) : TextureView.SurfaceTextureListener {

        /**
         * The order matters: the player is created, given a Surface wrapping the texture, given
         * the file URI and prepared, all before the first seek.
         */
        override fun onSurfaceTextureAvailable(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
            mPlayer = MediaPlayer()
            val surface = Surface(surfaceTexture)
            mSurface = surface
            mPlayer?.setSurface(surface)

            mPlayer?.setDataSource(mContext, mVideoUri)

            mPlayer?.prepare()

            mPlayer?.setOnPreparedListener(object : MediaPlayer.OnPreparedListener {
                override fun onPrepared(mp: MediaPlayer?) {

                    totalDuration = if (mPlayer != null) {
                        mPlayer!!.duration
                    } else {
                        0
                    }
                    if (useScroll) {
                        if (DEBUG)
                            Log.e(
                                "ScrollableAliveView",
                                "totalDuration : $totalDuration, currentPositionPercent : $currentPositionPercent"
                            )
                        // Restores the scroll-driven position as soon as the duration is known,
                        // with the same formula onScrolled uses.
                        seekPos = totalDuration * (currentPositionPercent / 100)
                    }
                }
            })
        }

        /**
         * Nulls both references so later seeks and destroy calls find no released objects.
         */
        override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
            mPlayer?.release()
            mPlayer = null
            mSurface?.release()
            mSurface = null
            return false
        }

        override fun onSurfaceTextureSizeChanged(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
        }

        override fun onSurfaceTextureUpdated(surfaceTexture: SurfaceTexture) {

        }

    }

    override fun onScrolled(dy: Int, top: Int, bottom: Int, isScrollUp: Boolean) {

        // Integer half of the visible span; adding it to top, or taking it from bottom, gives the
        // viewport midpoint.
        val recyclerViewCenter = (bottom - top)/2
        if (isScrollUp) {
            // called when RecyclerView's scrollUp trigger
            val scrollUpTargetCenter = bottom - recyclerViewCenter // 스크롤업 시 센터로 할 높이

            // Clamps to the end of the clip once the midpoint reaches or passes the bottom guide
            // line.
            if (mBottomGuideLine <= scrollUpTargetCenter) {
                currentPositionPercent = 100f
                useScroll = true

            } else {
                // Int divided by Float gives a Float: top 200 and bottom 600 give a midpoint of
                // 400, and a height of 1000 gives 40 percent.
                currentPositionPercent = (scrollUpTargetCenter / recyclerViewHeight) * 100
                useScroll = true

                if (DEBUG)
                    Log.e(
                        "ScrollableAliveView",
                        "애니메이션 동작 올라감, recyclerViewHeight : ${recyclerViewHeight}, videoCenterY : ${scrollUpTargetCenter}, Percent : ${(scrollUpTargetCenter / recyclerViewHeight) * 100}"
                    )

            }
        } else {
            // called when RecyclerView's scrollDown trigger
            val scrollDownTargetCenter = top + recyclerViewCenter


                // Clamps to the start of the clip when the midpoint is at or above the top guide
                // line, which starts at 0.
                if (mTopGuideLine >= scrollDownTargetCenter) {
                    currentPositionPercent = 0f
                    useScroll = true

                } else {
                    currentPositionPercent = (scrollDownTargetCenter / recyclerViewHeight) * 100
                    useScroll = true

                    if (DEBUG)
                        Log.e(
                            "ScrollableAliveView",
                            "애니메이션 동작 내려감, recyclerViewHeight : ${recyclerViewHeight}, videoCenterY : ${scrollDownTargetCenter}, Percent : ${(scrollDownTargetCenter / recyclerViewHeight) * 100}"
                        )

                }



        }

        if (useScroll)
            // Both branches above set useScroll to true, so every onScrolled call ends in this
            // seek.
            seekPos = totalDuration * (currentPositionPercent / 100)
    }
}
