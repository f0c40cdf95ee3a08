/*
 * Shows one ViewPager2 page with a front layer and a back layer, each drawn as an image, a plain
 * video or an alpha video according to its resource type. onBind makes one view visible per
 * resource type, loads still images or first frames, and asks the download manager for any video
 * file. Download callbacks store the path and call playMedia, which starts playback only while the
 * holder is attached and the lifecycle is not paused. A lifecycle observer detaches and
 * re-attaches the alpha views on pause and resume, page-scroll callbacks pause video while
 * dragging and restart it on idle, and onRecycled releases players and clears images.
 */
package com.obnevik.kakaowebtoon.app.main.spacial.bridge.viewholder

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ScrollHelperViewPager2
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.SpecialBridgeNPageItemViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.app.main.spacial.bridge.SpecialBridgeClickHolder
import com.obnevik.kakaowebtoon.framework.constants.ResourceType
import com.obnevik.kakaowebtoon.framework.download.WebtoonDownloadManager
import com.obnevik.kakaowebtoon.framework.event.EventBus
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.image.ImageManager
import com.obnevik.kakaowebtoon.framework.repository.main.bridge.MainSpecialBridgeNPageViewData
import java.lang.ref.WeakReference

class SpecialBridgeNPageItemViewHolder(
    parent: ViewGroup,
    private val lifecycleRef: WeakReference<Lifecycle>,
    val clickHolder: SpecialBridgeClickHolder
) : BaseDataBindingViewHolder<SpecialBridgeNPageItemViewHolderBinding, MainSpecialBridgeNPageViewData>(
    parent,
    R.layout.special_bridge_n_page_item_view_holder
),
    ScrollHelperViewPager2.PageScrollStateChangedListener {

    /**
     * Set by the lifecycle onPause and cleared in onResume and at every bind; playMedia refuses to
     * start while it is true.
     */
    private var isPause = false

    /**
     * True only between window attach and detach. Downloads can finish while the page is off
     * screen, so playMedia checks this before starting anything.
     */
    private var isAttached = false

    /**
     * Local file path of the downloaded front alpha video, handed to the alpha view at play time;
     * it stays null until the download succeeds and is reset on every bind.
     */
    private var curFrontUrl: String? = null

    private var curBackUrl: String? = null

    /**
     * Copied from the last bound data so that onViewDetachedFromWindow can restore the back image
     * visibility without the data object.
     */
    private var backResourceType: ResourceType = ResourceType.IMAGE

    /**
     * Per layer, the plain video view is checked before the alpha view, and onBind leaves at most
     * one of them visible. It is called from download callbacks, onResume and onStateIdle, and the
     * last call made while attached and not paused starts playback. For example, a download that
     * finishes while detached does nothing, and the next onStateIdle after attach plays it.
     */
    fun playMedia() {
        if (isAttached && !isPause) {
            if (binding.frontVideoView.visibility == View.VISIBLE) {
                binding.frontVideoView.playVideo()
            } else if (binding.frontAlphaVideoView.visibility == View.VISIBLE) {
                binding.frontAlphaVideoView.playVideo(curFrontUrl)
            }
            if (binding.backVideoView.visibility == View.VISIBLE) {
                binding.backVideoView.playVideo()
            } else if (binding.backAlphaVideoView.visibility == View.VISIBLE) {
                binding.backAlphaVideoView.playVideo(curBackUrl)
            }
        }
    }

    /**
     * Releases and hides only the two plain video views; the alpha views are cleaned up separately
     * through recycled().
     */
    private fun releaseView() {
        Log.e("####", "releaseView")
        binding.frontVideoView.release()
        binding.frontVideoView.visibility = View.GONE
        binding.backVideoView.release()
        binding.backVideoView.visibility = View.GONE
    }

    private val lifecycleObserver = object : DefaultLifecycleObserver {

        // The observer removes itself, so the destroyed lifecycle keeps no reference to this
        // holder.
        override fun onDestroy(owner: LifecycleOwner) {
            releaseView()
            owner.lifecycle.removeObserver(this)
        }

        override fun onPause(owner: LifecycleOwner) {
            // Set before the alpha views detach, so a download callback arriving during the pause
            // cannot start playback.
            isPause = true
            binding.frontAlphaVideoView.detachVideoView()
            binding.backAlphaVideoView.detachVideoView()
        }

        override fun onResume(owner: LifecycleOwner) {
            // When the observer is added to an already resumed lifecycle, onResume is dispatched
            // right away; isPause is false after bind, so that first call is skipped.
            if (isPause) {
                isPause = false

                binding.frontAlphaVideoView.attachVideoView()
                binding.backAlphaVideoView.attachVideoView()

                playMedia()
            }
        }

        override fun onStop(owner: LifecycleOwner) {
            binding.frontAlphaVideoView.stop()
            binding.backAlphaVideoView.stop()
        }
    }

    /**
     * The holder is reused across positions, so the pause flag and both stored paths are reset
     * before anything is loaded.
     */
    override fun onBind(adapter: BaseAdapter, data: MainSpecialBridgeNPageViewData, position: Int) {
        isPause = false
        curFrontUrl = null
        curBackUrl = null
        binding.data = data
        backResourceType = data.backResourceType
        lifecycleRef.get()?.apply {
            addObserver(lifecycleObserver)
        }
        // 标准 image
        val frontImageView = binding.frontImageView
        if (data.frontResourceType == ResourceType.IMAGE) {
            frontImageView.isVisible = true
            ImageManager.getInstance().loadImageIntoImageView(
                data.frontImage,
                frontImageView,
                ImageManager.Type.WEBP,
            )
        } else {
            frontImageView.isVisible = false
        }
        // Alpha video
        val frontAlphaVideoView = binding.frontAlphaVideoView

        // The alpha view shows its first-frame image and stays unplayable until the file is on
        // disk.
        if (data.frontResourceType == ResourceType.ALPHA_VIDEO) {
            frontAlphaVideoView.isVisible = true

            ImageManager.getInstance().loadImageIntoImageView(
                data.frontVideoFirstFrame,
                frontAlphaVideoView.imageView,
                ImageManager.Type.WEBP
            )

            frontAlphaVideoView.initView()
            frontAlphaVideoView.initVideo(data.frontVideoLoop)
            frontAlphaVideoView.playable = false

            // On success, the callback marks the view playable, stores the path and tries to play.
            // On failure, the first frame stays shown.
            WebtoonDownloadManager.getInstance().requestDownload(data.frontVideo) { filePath, exception ->
                if (exception == null) {
                    frontAlphaVideoView.playable = true
                    curFrontUrl = filePath
                    playMedia()
                }
            }
        } else {
            frontAlphaVideoView.isVisible = false
        }

        val frontVideoView = binding.frontVideoView
        if (data.frontResourceType == ResourceType.VIDEO) {
            frontVideoView.isVisible = true

            // Plain video views receive the lifecycle directly, and their file path goes in
            // through setVideoFilePath rather than at play time.
            frontVideoView.setLifecycle(lifecycleRef.get())
            frontVideoView.setLooping(data.frontVideoLoop)

            WebtoonDownloadManager.getInstance().requestDownload(data.frontVideo) { filePath, exception ->
                if (exception == null) {
                    frontVideoView.setVideoFilePath(filePath)
                    playMedia()
                }
            }
        } else {
            frontVideoView.isVisible = false
        }

        // back
        val backImageView = binding.backImageView
        // For the VIDEO type, the back image holds the first frame as a placeholder under the
        // video. For ALPHA_VIDEO it is hidden because the alpha view has its own image view.
        backImageView.isVisible = when (data.backResourceType) {
            ResourceType.IMAGE -> {
                ImageManager.getInstance().loadImageIntoImageView(
                    data.backImage, backImageView, ImageManager.Type.WEBP, fitWidthClip = true
                )
                true
            }

            ResourceType.VIDEO -> {
                ImageManager.getInstance().loadImageIntoImageView(
                    data.backVideoFirstFrame, backImageView, ImageManager.Type.WEBP, fitWidthClip = true
                )
                true
            }

            else -> {
                false
            }
        }

        // back Alpha video
        val backAlphaVideoView = binding.backAlphaVideoView

        if (data.backResourceType == ResourceType.ALPHA_VIDEO) {
            backAlphaVideoView.isVisible = true

            ImageManager.getInstance().loadImageIntoImageView(
                data.backVideoFirstFrame,
                backAlphaVideoView.imageView,
                ImageManager.Type.WEBP,
                fitWidthClip = true
            )

            backAlphaVideoView.initView()
            backAlphaVideoView.initVideo(data.backVideoLoop)
            backAlphaVideoView.playable = false

            WebtoonDownloadManager.getInstance().requestDownload(data.backVideo) { filePath, exception ->
                if (exception == null) {
                    backAlphaVideoView.playable = true
                    curBackUrl = filePath
                    playMedia()
                }
            }
        } else {
            backAlphaVideoView.isVisible = false
        }

        // back video
        val backVideoView = binding.backVideoView
        if (data.backResourceType == ResourceType.VIDEO) {
            backVideoView.isVisible = true
            backVideoView.setLifecycle(lifecycleRef.get())
            // Once the first video frame reaches the surface, the placeholder is hidden. The
            // change is posted to the main looper so it runs on the UI thread whichever thread
            // calls the listener.
            backVideoView.setOnFirstSurfaceUpdateListener {
                Handler(Looper.getMainLooper()).post {
                    // 当视频首帧画面绘制到 SurfaceView 后，隐藏首帧 Image 显示 Surface
                    binding.backImageView.isVisible = false
                }
            }
            backVideoView.setLooping(data.backVideoLoop)

            WebtoonDownloadManager.getInstance().requestDownload(data.backVideo) { filePath, exception ->
                if (exception == null) {
                    backVideoView.setVideoFilePath(filePath)

                    playMedia()
                }
            }
        } else {
            backVideoView.isVisible = false
        }

        // Tapping anywhere on the page posts a menu-toggle event instead of calling a handler
        // directly.
        binding.root.setOnClickListener {
            EventBus.post(KWEvent.SpecialMenuToggle())
        }
    }

    /**
     * Runs when the view is recycled. It frees players and image memory so a reused holder starts
     * empty.
     */
    override fun onRecycled() {
        releaseView()
        val frontAlphaVideoView = binding.frontAlphaVideoView
        // The drawable is dropped before ImageManager.clear, so no stale frame shows if the view
        // is rebound before the new image loads.
        frontAlphaVideoView.imageView.setImageResource(0)
        ImageManager.getInstance().clear(frontAlphaVideoView.imageView)
        frontAlphaVideoView.recycled()
        frontAlphaVideoView.isVisible = false

        val backAlphaVideoView = binding.backAlphaVideoView
        backAlphaVideoView.imageView.setImageResource(0)
        ImageManager.getInstance().clear(backAlphaVideoView.imageView)
        backAlphaVideoView.recycled()
        backAlphaVideoView.isVisible = false

        // 回收资源，释放内存
        binding.frontImageView.setImageResource(0)
        binding.backImageView.setImageResource(0)

        ImageManager.getInstance().clear(binding.frontImageView)
        ImageManager.getInstance().clear(binding.backImageView)
    }

    /**
     * Pauses using the same front-then-back precedence as playMedia, so only the visible view of
     * each layer is touched.
     */
    override fun onStateDragging() {
        if (binding.frontVideoView.visibility == View.VISIBLE) {
            binding.frontVideoView.pause()
        } else if (binding.frontAlphaVideoView.visibility == View.VISIBLE) {
            binding.frontAlphaVideoView.pause()
        }

        if (binding.backVideoView.visibility == View.VISIBLE) {
            binding.backVideoView.pause()
        } else if (binding.backAlphaVideoView.visibility == View.VISIBLE) {
            binding.backAlphaVideoView.pause()
        }
    }

    /**
     * Restarts playback once a swipe settles. The attach and pause checks in playMedia still
     * apply.
     */
    override fun onStateIdle() {
        playMedia()
    }

    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()
        isAttached = true
        // Reports an impression with the bound data and current adapter position on every attach,
        // including re-attach of the same page.
        clickHolder.onViewImp(binding.data, absoluteAdapterPosition)
    }

    override fun onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow()
        isAttached = false
        // Because the first-surface listener hid the back image for VIDEO, it is shown again here
        // so the placeholder covers the surface when the page returns.
        binding.backImageView.isVisible = when (backResourceType) {
            ResourceType.VIDEO, ResourceType.IMAGE -> true
            else -> false
        }

        val frontVideoView = binding.frontVideoView
        // Alpha views are recycled on detach, while plain video views are released only in
        // onRecycled or on lifecycle destroy.
        binding.frontAlphaVideoView.recycled()

        val backVideoView = binding.backVideoView
        binding.backAlphaVideoView.recycled()
    }
}
