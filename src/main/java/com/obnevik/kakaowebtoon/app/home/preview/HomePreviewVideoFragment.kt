/*
 * Plays one video, whose URL comes in through the fragment arguments built by newInstance, with a
 * loading spinner that stays up until the first frame renders. onCreate reads the URL and
 * onViewCreated hands it to the VideoView and wires the listeners. The prepared listener sizes the
 * view to the video's shape and then starts playback. onPause only pauses, while the back key and
 * the close button both go through closeVideo before the base class's back handling runs. Every
 * step reads binding null-safely, so nothing happens when no view exists.
 */
package com.obnevik.kakaowebtoon.app.home.preview

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.core.graphics.ColorUtils
import androidx.core.net.toUri

import com.jalvania.kakaowebtoon.databinding.HomePreviewVideoFragmentBinding
import com.obnevik.kakaowebtoon.app.base.BaseViewFragment

class HomePreviewVideoFragment : BaseViewFragment<HomePreviewVideoFragmentBinding>() {

    /**
     * Set once in onCreate and read later in onViewCreated, so the URI is in place before
     * setVideoURI.
     */
    private var videoUrl: String = ""

    companion object {
        private const val ARGS_HOME_PREVIEW_VIDEO_URL = "ARGS_HOME_PREVIEW_VIDEO_URL"

        fun newInstance(videoUrl: String): HomePreviewVideoFragment {
            return HomePreviewVideoFragment().apply {
                arguments = Bundle().apply {
                    putString(
                        ARGS_HOME_PREVIEW_VIDEO_URL,
                        videoUrl
                    )
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        useBackPressed()

        arguments?.run {
            // Falls back to an empty string when the key is missing or holds null.
            videoUrl = getString(ARGS_HOME_PREVIEW_VIDEO_URL, "")
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): HomePreviewVideoFragmentBinding = HomePreviewVideoFragmentBinding.inflate(inflater)

    override fun onPause() {
        super.onPause()
        binding?.run {
            if (videoView.isPlaying)
                videoView.pause()
        }
    }

    override fun onBackPressed() {
        closeVideo()
    }

    private fun closeVideo() {
        binding?.run {
            // Playback is stopped and both views are hidden only while the video is playing, but
            // super.onBackPressed runs in every case, even when binding is null.
            if (videoView?.isPlaying == true) {
                videoView.stopPlayback()
                videoView.visibility = View.GONE
                videoLayout?.visibility = View.GONE
            }
        }
        super.onBackPressed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            activity?.window?.run {
                // The flag goes on the host activity's window, so it affects more than this
                // fragment and lets content draw outside the screen bounds.
                addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            }

            videoView.run {
                setVideoURI(videoUrl.toUri())
                setOnInfoListener { _, what, _ ->
                    when (what) {
                        // Hides the spinner that onViewCreated showed, on the first rendered frame
                        // rather than when the player is prepared.
                        MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START -> {
                            loadingProgress.visibility = View.GONE
                        }
                        else -> {
                            // nothing to do.
                        }
                    }
                    false
                }
                setOnCompletionListener {
                    // nothing to do.
                }
                setOnPreparedListener { mediaPlayer ->
                    val videoRatio = mediaPlayer.videoWidth.toFloat() / mediaPlayer.videoHeight
                    val screenRatio = width.toFloat() / height

                    //영상 비율에 맞춰 뷰 크기 조정
                    this@run.layoutParams.run {
                        // With the numbers above the video is wider than the view (1.78 > 0.5625),
                        // so the else branch fills the width and lets the height wrap. A video
                        // narrower than the view fills the height and wraps the width instead.
                        if (videoRatio < screenRatio) {
                            width = ViewGroup.LayoutParams.WRAP_CONTENT
                            height = ViewGroup.LayoutParams.MATCH_PARENT
                        } else {
                            width = ViewGroup.LayoutParams.MATCH_PARENT
                            height = ViewGroup.LayoutParams.WRAP_CONTENT
                        }
                    }

                    //가로세로비
                    mediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)
                    mediaPlayer.start()
                }
            }

            closeButton.setOnClickListener { onBackPressed() }
            // An alpha of 51 out of 255 is about 20% black, fading to transparent downward from
            // the top. The progress gradient below mirrors it upward from the bottom.
            closeGradientView.background = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(
                    ColorUtils.setAlphaComponent(Color.BLACK, 51),
                    ColorUtils.setAlphaComponent(Color.BLACK, 0)
                )
            )
            progressGradientView.background = GradientDrawable(
                GradientDrawable.Orientation.BOTTOM_TOP,
                intArrayOf(
                    ColorUtils.setAlphaComponent(Color.BLACK, 51),
                    ColorUtils.setAlphaComponent(Color.BLACK, 0)
                )

            )
            loadingProgress.run {
                visibility = View.VISIBLE
            }
        }
    }
}
