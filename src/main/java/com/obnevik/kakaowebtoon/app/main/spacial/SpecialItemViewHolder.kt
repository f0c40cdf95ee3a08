/*
 * Binds a MainSpecialViewData into a list row made of a title image, a background image, rotating
 * labels, a character image or alpha video, and a decoration image. onBind loads the images and
 * registers a lifecycle observer that detaches the character video on pause and reattaches it on
 * resume. onRecycled undoes that registration and clears the four image views. The rest is driven
 * by ScrollHelperRecyclerView callbacks: onScrolled fades the title and labels, onStateScrolled
 * stops playback and label animation, and onVisibleFirstChildAtStateIdle restarts the labels and,
 * for alpha video, downloads and plays the clip.
 */
package com.obnevik.kakaowebtoon.app.main.spacial

import android.graphics.drawable.Drawable
import android.util.Log
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ScrollHelperRecyclerView
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.MainSpecialItemViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.customview.widget.SideBySideView
import com.obnevik.kakaowebtoon.framework.constants.ResourceType
import com.obnevik.kakaowebtoon.framework.download.WebtoonDownloadManager
import com.obnevik.kakaowebtoon.framework.image.ImageManager
import com.obnevik.kakaowebtoon.framework.repository.ViewData
import com.obnevik.kakaowebtoon.framework.repository.main.special.MainSpecialViewData
import com.obnevik.kakaowebtoon.log.Logger
import com.obnevik.kakaowebtoon.util.AppContextHolder
import java.lang.ref.WeakReference

/**
 * The lifecycle and recycler view are held weakly, so each get() may return null. Lifecycle calls
 * are then skipped, while resetScroll is handed the null recycler view as it is.
 */
class SpecialItemViewHolder(
    parent: ViewGroup,
    private val lifecycleRef: WeakReference<Lifecycle?>,
    private val recyclerViewRef: WeakReference<ScrollHelperRecyclerView?>
) : BaseDataBindingViewHolder<MainSpecialItemViewHolderBinding, ViewData>(
    parent, R.layout.main_special_item_view_holder
), ScrollHelperRecyclerView.ScrollStateListener, ScrollHelperRecyclerView.HolderScrollListener {

    private var DEBUG = false

    /**
     * Scroll distance in pixels over which onScrolled fades the title and labels. It is read once
     * per holder.
     */
    private val alphaGuideLineTop = AppContextHolder.context.resources.getDimensionPixelSize(com.obnevik.kakaowebtoon.env.R.dimen.main_header_alpha_guide_line)
    /**
     * One observer instance per holder. It is added in onBind and removed either in onRecycled or
     * when its owner is destroyed.
     */
    private val lifecycleObserver: DefaultLifecycleObserver = object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            // Unregistering on destroy stops the lifecycle from keeping a reference to this
            // holder.
            owner.lifecycle.removeObserver(this)
        }

        override fun onPause(owner: LifecycleOwner) {
            // Pause stops both the video and the label animation, but resume only reattaches the
            // video. The labels start again only from onVisibleFirstChildAtStateIdle.
            binding.characterView.detachVideoView()
            binding.labelTextView.stopAnimate()
        }

        override fun onResume(owner: LifecycleOwner) {
            binding.characterView.attachVideoView()
        }
    }

    override fun onBind(adapter: BaseAdapter, data: ViewData, position: Int) {
        onBind(adapter, data as MainSpecialViewData, position)
    }

    fun onBind(adapter: BaseAdapter, data: MainSpecialViewData, position: Int) {
        // For any other adapter type the bind ends here, before the observer is registered and
        // before any view is updated.
        val adapter = adapter as? MainSpecialAdapter ?: return

        lifecycleRef.get()?.addObserver(lifecycleObserver)

        binding.data = data
        binding.position = position
        // Both callbacks start the same background load, so the background is requested only after
        // the title image has either loaded or failed.
        binding.titleImageView.also { imageView ->
            ImageManager.getInstance().loadImageIntoImageView(
                data.titleImageUrl, imageView,
                ImageManager.Type.WEBP,
                onResourceLoaded = { _: Drawable? ->
                    ImageManager.getInstance().loadImageIntoImageView(
                        data.bgImageUrl, binding.bgImageView,
                        ImageManager.Type.WEBP
                    )
                },
                onLoadFailed = { _: Drawable? ->
                    ImageManager.getInstance().loadImageIntoImageView(
                        data.bgImageUrl, binding.bgImageView,
                        ImageManager.Type.WEBP
                    )
                })
        }

        binding.bgImageView.resetScroll(recyclerViewRef.get(), position, 0.5f, 1)
        binding.labelTextView.setTextList(data.labels, data.labelEmphasizedIndex)

        binding.characterView.also { characterView ->
            characterView.useParallax = false

            // Only the first resource type decides what is loaded. A null or empty list skips
            // initView and initVideo entirely, while any other non-empty list still runs them.
            data.characterResourceTypes?.apply {
                if(isNotEmpty()) {
                    when(get(0)) {
                        ResourceType.IMAGE -> {
                            ImageManager.getInstance().loadImageIntoImageView(
                                data.characterImageUrls?.get(0),
                                characterView.imageView,
                                ImageManager.Type.WEBP
                            )
                        }
                        ResourceType.ALPHA_VIDEO -> {
                            ImageManager.getInstance().loadImageIntoImageView(
                                imageUrl = data.characterImageUrls?.get(0),
                                imageView = characterView.imageView,
                                type = ImageManager.Type.WEBP
                            )
                            // A new listener is installed on every bind that shows alpha video;
                            // the image branch leaves whatever listener was set before.
                            characterView.videoControlListener = CharacterVideoControlListener()
                        }
                        else -> Unit
                    }
                    characterView.initView()
                    characterView.initVideo(true)
                }
            }
        }

        binding.decoImageView.also { decoImageView ->
            if(data.decoImageUrls?.isNotEmpty() == true) {
                ImageManager.getInstance().loadImageIntoImageView(
                    imageUrl = data.decoImageUrls?.get(0),
                    imageView = decoImageView,
                    type = ImageManager.Type.WEBP
                )
            }
        }

        // The click reports the data and position captured at bind time, not the holder's current
        // position.
        binding.root.setOnClickListener {
            adapter.clickHolder.onImageClick(data, position)
        }
    }



    override fun onRecycled() {
        if(DEBUG) Log.e("test","onRecycled")
        // The observer is removed first, so a later pause or resume cannot touch a view that is
        // being recycled.
        lifecycleRef.get()?.removeObserver(lifecycleObserver)
        binding.characterView.recycled()
        binding.labelTextView.stopAnimate()

        binding.titleImageView.setImageResource(0)
        binding.characterView.imageView.setImageResource(0)
        binding.bgImageView.setImageResource(0)
        binding.decoImageView.setImageResource(0)

        // Clearing the image loader's requests keeps late loads from landing in a view after it
        // has been rebound to other data.
        ImageManager.getInstance().apply {
            clear(binding.titleImageView)
            clear(binding.characterView.imageView)
            clear(binding.bgImageView)
            clear(binding.decoImageView)
        }
    }

    /**
     * Example: with a root height of 1000 and scrollY of 600, targetY is 200. Against a guideline
     * of 300, that gives an alpha of about 0.67. At or above the guideline both views are fully
     * opaque. The division is done in Double, so the value is not cut to an integer.
     */
    override fun onScrolled(dx: Int, dy: Int, scrollY: Int, oldScrollY: Int, isProgramScroll: Boolean) {
        (scrollY - (binding.root.height * 0.4)).let { targetY ->
            if(targetY <= alphaGuideLineTop) {
                (targetY / alphaGuideLineTop).toFloat().apply {
                    binding.titleImageView.alpha = this
                    binding.labelTextView.alpha = this
                }
            } else {
                binding.titleImageView.alpha = 1f
                binding.labelTextView.alpha = 1f
            }
        }
    }

    override fun onStateScrolled() {
        if(DEBUG) Log.w("test","onStateScrolled")
        // Clearing playable stops a download that finishes during the scroll from playing the
        // video.
        binding.characterView.playable = false
        binding.labelTextView.stopAnimate()
    }

    override fun onVisibleFirstChildAtStateIdle(data: Any, isProgramScroll: Boolean) {
        (data as? MainSpecialViewData ?: return).also {
            binding.labelTextView.startAnimate()

            // Rows without alpha video only get their label animation back.
            if(it.characterResourceTypes?.firstOrNull() != ResourceType.ALPHA_VIDEO) {
                return
            }

            binding.characterView.also { characterView ->
                it.characterVideoUrls?.get(0)?.apply {
                    // Playback is set up only on an initialized view. playable is set before the
                    // download so that the callback can play once the file is ready.
                    if(characterView.isInit == true) {
                        characterView.playable = true
                        WebtoonDownloadManager.getInstance().requestDownload(this) { path, error ->
                            if(DEBUG) Logger.debug("processDownloadComplete : ${it.linkUrl}, $path / $error")
                            // The video plays only when the download reports no error and the clip
                            // has not already played to its end.
                            if(null == error && !characterView.isPlayEnd()) {
                                characterView.playVideo(path)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The character video's playback callbacks; they only log, and only when DEBUG is set.
     */
    private inner class CharacterVideoControlListener : SideBySideView.VideoControlListener {
        override fun onVideoPreStart() {
            if (DEBUG) Log.e("test", "onVideoPreStart")
        }

        override fun onVideoStarted() {
            if (DEBUG) Log.e("test", "onVideoStarted")
        }

        override fun onVideoEnded() {
            if (DEBUG) Log.e("test", "onVideoEnded")
        }

        override fun onVideoStopped() {
            if (DEBUG) Log.e("test", "onVideoStopped")
        }
    }
}
