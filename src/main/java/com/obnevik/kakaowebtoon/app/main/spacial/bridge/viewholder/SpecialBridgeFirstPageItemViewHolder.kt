/*
 * Binds one first page of a special bridge pager: a background, a title and a front layer that is
 * an image, an alpha video or a plain video, chosen by the data's front resource type. Each video
 * is downloaded first and starts in its download callback. After that, playMediaImp restarts
 * playback when the pager goes idle or the lifecycle resumes after a pause, and a drag pauses it.
 * isAttached limits playMediaImp to a holder attached to the window, and isPause makes only a
 * resume that follows an observed pause restart media.
 */
package com.obnevik.kakaowebtoon.app.main.spacial.bridge.viewholder

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewpager2.widget.ScrollHelperViewPager2
import com.jalvania.kakaowebtoon.R
import com.jalvania.kakaowebtoon.databinding.SpecialBridgeFirstPageItemViewHolderBinding
import com.obnevik.kakaowebtoon.app.base.BaseAdapter
import com.obnevik.kakaowebtoon.app.base.BaseDataBindingViewHolder
import com.obnevik.kakaowebtoon.app.ext.loadImageWebp
import com.obnevik.kakaowebtoon.app.main.spacial.bridge.SpecialBridgeClickHolder
import com.obnevik.kakaowebtoon.framework.constants.ResourceType
import com.obnevik.kakaowebtoon.framework.download.WebtoonDownloadManager
import com.obnevik.kakaowebtoon.framework.event.EventBus
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.image.ImageManager
import com.obnevik.kakaowebtoon.framework.repository.main.bridge.MainSpecialBridgeFirstPageViewData
import java.lang.ref.WeakReference

class SpecialBridgeFirstPageItemViewHolder(
    parent : ViewGroup,
    private val lifecycleRef: WeakReference<Lifecycle>,
    val clickHolder: SpecialBridgeClickHolder
) : BaseDataBindingViewHolder<SpecialBridgeFirstPageItemViewHolderBinding, MainSpecialBridgeFirstPageViewData>(parent, R.layout.special_bridge_first_page_item_view_holder),
    ScrollHelperViewPager2.PageScrollStateChangedListener {
    private var isAttached = false
    private var isPause = false

    /**
     * Plays whichever front video view is visible, checking the plain video first. If neither is
     * visible or the holder is detached, it does nothing. The alpha view replays curUrl, which
     * stays null until its download succeeds.
     */
    private fun playMediaImp() {
        if (!isAttached) {
            return
        }

        if (binding.frontVideoView.visibility == View.VISIBLE) {
            binding.frontVideoView.playVideo()
        } else if (binding.frontAlphaVideoView.visibility == View.VISIBLE) {
            binding.frontAlphaVideoView.playVideo(curUrl)
        }
    }

    /**
     * Local URI of the downloaded alpha video, cleared on every bind so a URI from an earlier item
     * is not replayed.
     */
    var curUrl: String? = null
    override fun onBind(adapter: BaseAdapter, data: MainSpecialBridgeFirstPageViewData, position: Int) {
        // Clearing isPause means a resume that arrives before any new pause does not restart
        // playback.
        isPause = false
        curUrl = null

        binding.data = data

        binding.backgroundImageView.loadImageWebp(data.backgroundImage)
        // The observer is added on every bind and removed again in onRecycled or onDestroy.
        // Nothing is added if the weakly held lifecycle is gone.
        lifecycleRef.get()?.addObserver(lifecycleObserver)

        ImageManager.getInstance().loadImageIntoImageView(data.titleImageUrl, binding.titleImageView, ImageManager.Type.WEBP)


        //Front image
        binding.frontImageView.apply {
            if (data.frontResourceType == ResourceType.IMAGE) {
                visibility = View.VISIBLE
                loadImageWebp(data.frontImage)
            } else {
                visibility = View.GONE
            }
        }

        //Front alpha
        binding.frontAlphaVideoView.apply {
            if (data.frontResourceType == ResourceType.ALPHA_VIDEO) {
                visibility = View.VISIBLE

                // The first frame is shown while the video downloads and stays visible if the
                // download fails.
                ImageManager.getInstance().loadImageIntoImageView(data.frontVideoFirstFrame, imageView, ImageManager.Type.WEBP)
                keepEndState = true
                initView()
                initVideo(data.frontVideoLoop)

                // Playback starts only when the download reports no error. On an error, curUrl
                // stays null.
                WebtoonDownloadManager.getInstance().requestDownload(data.frontVideo) { uri, error ->

                    if(error == null){
                        playable = true

                        curUrl = uri
                        playVideo(uri)
                    }
                }
            } else {
                visibility = View.GONE
            }
        }

        //Front video
        binding.frontVideoView.apply {
            if (data.frontResourceType == ResourceType.VIDEO) {
                visibility = View.VISIBLE
                // Passes the lifecycle as it stands, which is null if the weak reference has been
                // cleared.
                setLifecycle(lifecycleRef.get())
                setLooping(data.frontVideoLoop)

                // Like the alpha branch, the path is set and playback starts only on a download
                // with no error.
                WebtoonDownloadManager.getInstance().requestDownload(data.frontVideo) { uri, error ->
                    if(error == null){
                        setVideoFilePath(uri)
                        playVideo(uri)
                    }
                }
            } else {
                visibility = View.GONE
            }
        }

        binding.root.setOnClickListener {
            EventBus.post(KWEvent.SpecialMenuToggle())
        }
    }

    /**
     * onPause detaches the alpha video view. onResume acts only after a pause this observer saw,
     * reattaching that view and replaying through playMediaImp.
     */
    private val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onPause(owner: LifecycleOwner) {
            isPause = true
            binding.frontAlphaVideoView.detachVideoView()
        }

        override fun onResume(owner: LifecycleOwner) {
            if (isPause) {
                isPause = false
                binding.frontAlphaVideoView.attachVideoView()
                playMediaImp()
            }
        }

        override fun onStop(owner: LifecycleOwner) {
        }

        // Runs the recycle cleanup and removes the observer through the owner's own lifecycle,
        // which still works when lifecycleRef no longer holds it.
        override fun onDestroy(owner: LifecycleOwner) {
            onRecycled()

            owner.lifecycle.removeObserver(this)
        }
    }

    /**
     * Releases the plain video and hides it, so a later playMediaImp skips it until a rebind or
     * reattach shows it again.
     */
    override fun onRecycled() {
        lifecycleRef.get()?.removeObserver(lifecycleObserver)

        binding.frontVideoView.release()
        binding.frontVideoView.visibility = View.GONE

        binding.frontAlphaVideoView.recycled()
    }

    /**
     * A drag pauses only the visible video, and onStateIdle resumes it through playMediaImp.
     */
    override fun onStateDragging() {
        if (binding.frontVideoView.visibility == View.VISIBLE) {
            binding.frontVideoView.pause()
        } else if (binding.frontAlphaVideoView.visibility == View.VISIBLE) {
            binding.frontAlphaVideoView.pause()
        }
    }

    override fun onStateIdle() {
        playMediaImp()
    }

    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()

        // Set before any replay, because playMediaImp returns early while this is false.
        isAttached = true
        // Shows the plain video view again, since detaching hid it, so that playMediaImp can find
        // it.
        if (binding.data?.frontResourceType == ResourceType.VIDEO) {
            binding.frontVideoView.visibility = View.VISIBLE
        }
        // Reports the shown item and its absolute position to the click holder each time the view
        // attaches.
        clickHolder.onViewImp(binding.data, absoluteAdapterPosition)
    }

    override fun onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow()

        isAttached = false
        // With the plain video view hidden, playMediaImp skips it until it is attached or bound
        // again.
        binding.frontVideoView.visibility = View.GONE
    }
}
