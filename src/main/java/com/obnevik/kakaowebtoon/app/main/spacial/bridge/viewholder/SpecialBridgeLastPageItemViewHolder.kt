/*
 * Binds the last page of a special bridge pager, drawing a front and a back layer that are each an
 * image, a plain video or an alpha video, chosen by the data's resource types. onBind sets the
 * chosen view in each layer visible, then downloads video files through WebtoonDownloadManager and
 * starts them through playMedia, which plays only while the holder is attached to the window. The
 * host Lifecycle observer and the ViewPager2 scroll callbacks pause, detach, reattach, stop and
 * release the video views. onBind must run first, because it registers the observer and records
 * backResourceType for later detaches.
 */
package com.obnevik.kakaowebtoon.app.main.spacial.bridge.viewholder

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ScrollHelperViewPager2
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.SpecialBridgeLastPageItemViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.app.ext.loadImageWebp
import com.obnevik.kakaowebtoon.app.main.spacial.bridge.SpecialBridgeClickHolder
import com.obnevik.kakaowebtoon.framework.constants.ResourceType
import com.obnevik.kakaowebtoon.framework.download.WebtoonDownloadManager
import com.obnevik.kakaowebtoon.framework.event.EventBus
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.image.ImageManager
import com.obnevik.kakaowebtoon.framework.repository.ViewData
import com.obnevik.kakaowebtoon.framework.repository.main.bridge.MainSpecialBridgeLastPageViewData
import java.lang.ref.WeakReference

/**
 * The Lifecycle is held weakly, so if it has been collected, onBind registers no observer and the
 * plain video views are given a null lifecycle.
 */
class SpecialBridgeLastPageItemViewHolder(
    parent: ViewGroup,
    private val lifecycleRef: WeakReference<Lifecycle>,
    val clickHolder: SpecialBridgeClickHolder,
) : BaseDataBindingViewHolder<SpecialBridgeLastPageItemViewHolderBinding, ViewData>(parent, R.layout.special_bridge_last_page_item_view_holder),
    ScrollHelperViewPager2.PageScrollStateChangedListener {

    /**
     * Set by the window attach and detach callbacks and checked by playMedia, so a download that
     * finishes while the page is off screen does not start playback through that path.
     */
    private var isAttached = false

    /**
     * Local file path of the front alpha video, kept so that playMedia can restart it; it stays
     * null until a download succeeds.
     */
    private var curFrontUrl: String? = null

    private var curBackUrl: String? = null

    /**
     * Set only by onPause and cleared in onBind, so onResume reattaches and replays only after a
     * real pause.
     */
    private var isPause = false

    /**
     * In each layer the plain video view wins over the alpha view if both are visible; onBind
     * makes at most one of them visible, so visibility alone picks what to play.
     */
    private fun playMedia() {
        if (isAttached) {
            if (binding.frontVideoView.isVisible) {
                binding.frontVideoView.playVideo()
            } else if (binding.frontAlphaVideoView.isVisible) {
                binding.frontAlphaVideoView.playVideo(curFrontUrl)
            }

            if (binding.backVideoView.isVisible) {
                binding.backVideoView.playVideo()
            } else if (binding.backAlphaVideoView.isVisible) {
                binding.backAlphaVideoView.playVideo(curBackUrl)
            }
        }
    }

    /**
     * The same instance is added on every bind, and Lifecycle ignores an observer that is already
     * registered, so it is not added twice.
     */
    private val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onResume(owner: LifecycleOwner) {
            if (isPause) {
                isPause = false

                binding.frontAlphaVideoView.attachVideoView()
                binding.backAlphaVideoView.attachVideoView()
                playMedia()
            }
        }

        override fun onPause(owner: LifecycleOwner) {
            isPause = true

            binding.frontAlphaVideoView.detachVideoView()
            binding.backAlphaVideoView.detachVideoView()
        }

        override fun onStop(owner: LifecycleOwner) {
            binding.frontAlphaVideoView.stop()
            binding.backAlphaVideoView.stop()
        }

        // Releases only the plain video views, then unregisters itself so the observer ends with
        // the lifecycle.
        override fun onDestroy(owner: LifecycleOwner) {
            releaseView()
            owner.lifecycle.removeObserver(this)
        }
    }

    private fun releaseView() {
        binding.frontVideoView.release()
        binding.frontVideoView.visibility = View.GONE
        binding.backVideoView.release()
        binding.backVideoView.visibility = View.GONE
    }

    /**
     * Throws ClassCastException if the adapter passes any other ViewData type.
     */
    override fun onBind(adapter: BaseAdapter, data: ViewData, position: Int) = onBind(adapter, data as MainSpecialBridgeLastPageViewData, position)

    fun onBind(adapter: BaseAdapter, data: MainSpecialBridgeLastPageViewData, position: Int) {
        isPause = false
        binding.data = data
        // Stored so that onViewDetachedFromWindow can restore the back placeholder without reading
        // binding.data.
        backResourceType = data.backResourceType
        lifecycleRef.get()?.addObserver(lifecycleObserver)

        binding.frontImageView.run {
            if (data.frontResourceType == ResourceType.IMAGE) {
                visibility = View.VISIBLE
                loadImageWebp(data.frontImage)
            } else {
                visibility = View.GONE
            }
        }

        binding.frontAlphaVideoView.run {
            if (data.frontResourceType == ResourceType.ALPHA_VIDEO) {
                visibility = View.VISIBLE
                ImageManager.getInstance().loadImageIntoImageView(data.frontVideoFirstFrame, this.imageView, ImageManager.Type.WEBP)
                initView()
                initVideo(data.frontVideoLoop)
                playable = true
                // On success this plays the path directly instead of through playMedia, so this
                // call does not check isAttached.
                WebtoonDownloadManager.getInstance().requestDownload(data.frontVideo) { path, e ->
                    if (e == null) {
                        playable = true
                        curFrontUrl = path
                        playVideo(path)
                    }
                }
            } else {
                visibility = View.GONE
            }
        }

        binding.frontVideoView.run {
            if (data.frontResourceType == ResourceType.VIDEO) {
                visibility = View.VISIBLE
                setLifecycle(lifecycleRef.get())
                setLooping(data.frontVideoLoop)
                WebtoonDownloadManager.getInstance().requestDownload(data.frontVideo) { path, e ->
                    if (e == null && binding.data === data) {
                        setVideoFilePath(path)
                        playMedia()
                    }
                }
            } else {
                visibility = View.GONE
            }
        }

        // For VIDEO the back image view shows the first frame as a placeholder until the video
        // draws its first frame.
        binding.backImageView.run {
            when (data.backResourceType) {
                ResourceType.IMAGE -> {
                    loadImageWebp(data.backImage)
                    visibility = View.VISIBLE
                }

                ResourceType.VIDEO -> {
                    loadImageWebp(data.backVideoFirstFrame)
                    visibility = View.VISIBLE
                }

                else -> {
                    visibility = View.GONE
                }
            }
        }

        binding.backAlphaVideoView.run {
            if (data.backResourceType == ResourceType.ALPHA_VIDEO) {
                visibility = View.VISIBLE
                ImageManager.getInstance().loadImageIntoImageView(data.backVideoFirstFrame, this.imageView, ImageManager.Type.WEBP)
                initView()
                initVideo(data.backVideoLoop)
                playable = true
                WebtoonDownloadManager.getInstance().requestDownload(data.backVideo) { path, e ->
                    if (e == null) {
                        playable = true
                        curBackUrl = path
                        playMedia()
                    }
                }
            } else {
                visibility = View.GONE
            }
        }

        binding.backVideoView.run {
            if (data.backResourceType == ResourceType.VIDEO) {
                visibility = View.VISIBLE
                setLifecycle(lifecycleRef.get())
                // Hide the first-frame placeholder once the video has drawn its first frame.
                setOnFirstSurfaceUpdateListener {
                    // Posting to the main Looper makes the visibility change on the UI thread,
                    // whatever thread the listener is called on.
                    Handler(Looper.getMainLooper()).post {
                        binding.backImageView.visibility = View.GONE
                    }
                }
                setLooping(data.backVideoLoop)
                WebtoonDownloadManager.getInstance().requestDownload(data.backVideo) { path, e ->
                    if (e == null) {
                        setVideoFilePath(path)
                        playMedia()
                    }
                }
            } else {
                visibility = View.GONE
            }
        }

        // A tap anywhere on the page posts a menu toggle event with true.
        binding.root.setOnClickListener {
            EventBus.post(KWEvent.SpecialMenuToggle(true))
        }
    }

    /**
     * Clears the images and recycles both alpha views, releases both plain videos and hides all
     * four video views, so the next bind starts from blank views.
     */
    override fun onRecycled() {
        binding.frontAlphaVideoView.run {
            imageView.setImageResource(0)
            ImageManager.getInstance().clear(imageView)
            recycled()
            visibility = View.GONE
        }
        binding.frontVideoView.run {
            release()
            visibility = View.GONE
        }
        binding.backVideoView.run {
            release()
            visibility = View.GONE
        }
        binding.backAlphaVideoView.run {
            imageView.setImageResource(0)
            ImageManager.getInstance().clear(imageView)
            recycled()
            visibility = View.GONE
        }
        binding.frontImageView.setImageResource(0)
        binding.backImageView.setImageResource(0)
        ImageManager.getInstance().clear(binding.frontImageView)
        ImageManager.getInstance().clear(binding.backImageView)
    }

    /**
     * Pauses whichever view in each layer playMedia would have started, using the same precedence.
     */
    override fun onStateDragging() {
        if (binding.frontVideoView.isVisible) {
            binding.frontVideoView.pause()
        } else if (binding.frontAlphaVideoView.isVisible) {
            binding.frontAlphaVideoView.pause()
        }
        if (binding.backVideoView.isVisible) {
            binding.backVideoView.pause()
        } else if (binding.backAlphaVideoView.isVisible) {
            binding.backAlphaVideoView.pause()
        }
    }

    /**
     * Resumes through playMedia, so a page that is not attached stays silent when scrolling
     * settles.
     */
    override fun onStateIdle() {
        playMedia()
    }

    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()
        isAttached = true
        // Reports an impression on every attach, using the current absolute adapter position;
        // attaching does not itself start playback.
        clickHolder.onViewImp(binding.data, absoluteAdapterPosition)
    }

    /**
     * Defaults to IMAGE until the first bind, so a detach before any bind shows the back image
     * view.
     */
    private var backResourceType: ResourceType = ResourceType.IMAGE

    override fun onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow()
        isAttached = false
        // Restore the back placeholder image so it shows again when the page comes back.
        binding.backImageView.visibility = when (backResourceType) {
            ResourceType.IMAGE,
            ResourceType.VIDEO -> View.VISIBLE

            else -> View.GONE
        }
        // Recycles both alpha views on every detach, even if they are hidden.
        binding.frontAlphaVideoView.recycled()
        binding.backAlphaVideoView.recycled()
    }
}
