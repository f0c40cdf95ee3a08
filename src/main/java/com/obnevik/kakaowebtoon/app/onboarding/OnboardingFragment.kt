/*
 * Shows one onboarding page chosen by a position argument: a still image with a text image on top,
 * and a looping video behind them on devices that UiUtils.playerDeviceBlackList does not flag.
 * onCreate reads the position, and onViewCreated picks the images for it and starts downloading
 * the page's video. Both the download callback and visibleToUser go through startVideo. startVideo
 * keeps the last downloaded path in videoFilePath and plays it only while the page is visible.
 * When the video's first surface update arrives, the still image is hidden so the video shows
 * through.
 */
package com.obnevik.kakaowebtoon.app.onboarding

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.OnboardingFragmentBinding
import com.obnevik.kakaowebtoon.app.base.BaseViewFragment
import com.obnevik.kakaowebtoon.env.common.KWHostInfo
import com.obnevik.kakaowebtoon.framework.bi.UserEventLog
import com.obnevik.kakaowebtoon.framework.download.WebtoonDownloadManager
import com.obnevik.kakaowebtoon.framework.image.ImageManager
import com.obnevik.kakaowebtoon.log.Logger
import com.obnevik.kakaowebtoon.util.UiUtils

/**
 * 온보딩 Page
 */
class OnboardingFragment : BaseViewFragment<OnboardingFragmentBinding>() {

    companion object {
        private const val ARGS_POSITION = "args.position"

        /**
         * Stores the page index in the arguments bundle so onCreate can read it again after the
         * system recreates the fragment.
         */
        fun newInstance(position: Int) = OnboardingFragment().apply {
            arguments = Bundle().also { it.putInt(ARGS_POSITION, position) }
        }
    }

    private val TAG = "OnboardingFragment"
    private var DEBUG = false

    override val section: String get() = "onboarding"
    /**
     * Both format strings take the one-based page number in pageTrackEvent and pageViewEvent, so
     * position 2 is reported as "onboarding_3".
     */
    override val page: String get() = "onboarding_%s"
    override val actionName: String get() = "onboarding_%s"

    /**
     * Zero-based page index read from the arguments. Any value outside 0 to 3, including
     * negatives, selects the fifth page's assets in every lookup below.
     */
    private var position = 0
    /**
     * Set only for page 0 on flagged devices, and recycled in onDestroyView.
     */
    private var bitmap: Bitmap? = null
    /**
     * Last downloaded video path, kept so that a page which becomes visible after its download
     * finished can still start playback.
     */
    private var videoFilePath: String? = null

    /**
     * CDN Host
     */
    private val cdnHost get() = KWHostInfo.cdnServer ?: ""

    /**
     * image url
     */
    private fun getFirstImageUrl(position: Int): String {
        // Only pages other than 0 load this remote image, since page 0 shows a bundled drawable,
        // so the first branch is not reached from onViewCreated.
        return when (position) {
            0 -> "/P/Z/2021-05-28/1x/onboarding1_f~os.a"
            1 -> "/P/Z/2021-05-28/1x/onboarding2_f~os.a"
            2 -> "/P/Z/2021-05-28/1x/onboarding3_f~os.a"
            3 -> "/P/Z/2021-05-28/1x/onboarding4_f~os.a"
            else -> "/P/Z/2021-05-28/1x/onboarding5_f~os.a"
        }
    }

    /**
     * video url
     */
    private fun getVideoUrl(position: Int): String {
        // Requested for every page, page 0 included, unless the device is flagged.
        return when (position) {
            0 -> "/P/Z/2021-05-28/onboarding1.mp4"
            1 -> "/P/Z/2021-05-28/onboarding2.mp4"
            2 -> "/P/Z/2021-05-28/onboarding3.mp4"
            3 -> "/P/Z/2021-05-28/onboarding4.mp4"
            else -> "/P/Z/2021-05-28/onboarding5.mp4"
        }
    }

    /**
     * start video play
     */
    private fun startVideo(filePath: String? = null) {

        // A null or empty path keeps the stored one, so the argument-less call from visibleToUser
        // replays the already downloaded file.
        if (!filePath.isNullOrEmpty()) {
            videoFilePath = filePath
        }

        videoFilePath?.let {
            // While the page is hidden the path is kept but nothing plays, and the next
            // visibleToUser(true) tries again.
            if (isVisibleToUser.not()) return
            binding?.run {
                movieView.playVideo(it)
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): OnboardingFragmentBinding {
        return OnboardingFragmentBinding.inflate(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to the first page when the fragment was created without arguments.
        position = arguments?.getInt(ARGS_POSITION) ?: 0
    }

    override fun onDestroyView() {
        // Frees the downsampled first image before the view goes away, and clears the field so a
        // later view creation starts empty.
        bitmap?.recycle()
        bitmap = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.run {
            val firstImageView = firstImageView
            val imageManager = ImageManager.getInstance()

            if (position == 0) {
                // Flagged devices decode with inSampleSize 4, which gives a bitmap a quarter as
                // wide and high: for example, 1080 by 1920 pixels becomes 270 by 480. The video
                // setup below is skipped for them.
                if (UiUtils.playerDeviceBlackList()) {
                    bitmap = BitmapFactory.decodeResource(
                        firstImageView.resources,
                        R.drawable.onboarding1,
                        BitmapFactory.Options().also { it.inSampleSize = 4 }
                    )

                    firstImageView.setImageBitmap(bitmap)
                } else {
                    firstImageView.setImageResource(
                        R.drawable.onboarding1
                    )
                }
            } else {
                // The CDN host is prepended to the relative path, and a null host leaves only the
                // path.
                imageManager.loadImageIntoImageView(
                    cdnHost + getFirstImageUrl(position),
                    firstImageView,
                    ImageManager.Type.WEBP
                )
            }

            // Flagged devices never get a video, so their still image stays visible.
            if (UiUtils.playerDeviceBlackList().not()) {
                movieView.run {
                    scaleType = 1
                    setOnFirstSurfaceUpdateListener {
                        if (DEBUG) Log.e(TAG, "OnVideoStarted")
                        // The view change is posted to the main looper so that it runs on the UI
                        // thread, whichever thread delivers the callback.
                        val handler = Handler(Looper.getMainLooper())
                        handler.post {
                            // By the time the post runs, the state may be saved or the binding
                            // released, and in that case the image is left as it is.
                            if (isStateSaved() || checkBinding().not()) return@post

                            // INVISIBLE rather than GONE keeps the image's layout space while the
                            // video shows.
                            firstImageView.visibility = View.INVISIBLE
                        }
                    }
                    setLooping(true)
                    setLifecycle(this@OnboardingFragment.lifecycle)
                    WebtoonDownloadManager.getInstance().requestDownload(
                        cdnHost + getVideoUrl(position)
                    ) { file, exception ->
                        Logger.debug("processDownloadComplete : $file / $exception")
                        // On a failed download no path is stored and the still image remains.
                        if (exception != null) return@requestDownload
                        startVideo(file)
                    }
                }
            }

            // Same position mapping as the URLs: position 4 or any out-of-range value gets the
            // fifth text.
            val textResId = when (position) {
                0 -> R.drawable.front_text01
                1 -> R.drawable.front_text02
                2 -> R.drawable.front_text03
                3 -> R.drawable.front_text04
                else -> R.drawable.front_text05
            }

            val textImageView = textImageView
            // Text images are downsampled on flagged devices with the same factor as the first
            // image.
            if (UiUtils.playerDeviceBlackList()) {
                textImageView.setImageBitmap(
                    BitmapFactory.decodeResource(
                        textImageView.resources,
                        textResId,
                        BitmapFactory.Options().also { it.inSampleSize = 4 }
                    )
                )
            } else {
                textImageView.setImageResource(
                    textResId
                )
            }
        }
    }

    override fun pageTrackEvent() {
        UserEventLog.trackExtra(
            section,
            String.format(page, (position + 1)),
            String.format(actionName, (position + 1))
        )
    }

    override fun pageViewEvent() {
        UserEventLog.pageView(
            section,
            String.format(page, (position + 1)),
            String.format(actionName, (position + 1))
        )

        // Each page view is also sent as a track event with the same three values.
        pageTrackEvent()
    }

    override fun visibleToUser(isVisibleToUser: Boolean) {
        super.visibleToUser(isVisibleToUser)

        if (isVisibleToUser) {
            // Becoming visible starts an already downloaded video, and becoming hidden does not
            // stop it here.
            startVideo()
        }
    }
}
