/*
 * Binds one native ad model to the views of a layout by creating a binding object for each view
 * role and keeping them all in one list until disposal. The init block builds the bindings in a
 * fixed order. The container's impression tracker comes first, because its viewable tracker is
 * later passed to any video binding. Shared click and URL handlers send view events to the
 * listeners on the owning binder, and a lifecycle binding unbinds that binder on destroy. Calling
 * dispose detaches the lifecycle binding and then disposes and drops every binding.
 */
package com.kakao.adfit.nativead

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.kakao.adfit.ads.media.MediaAdView
import com.kakao.adfit.ads.media.NativeAdBinder
import com.kakao.adfit.ads.media.NativeAdLayout
import com.kakao.adfit.ads.media.NativeAdLayout.ImageResIds
import com.kakao.adfit.ads.media.NativeAdVideoPlayPolicy
import com.kakao.adfit.common.lifecycle.bindLifecycle
import com.kakao.adfit.nativead.ImageLoader.ImageLoadListener
import com.kakao.adfit.nativead.NativeAdModel.ImageAsset
import com.kakao.adfit.nativead.NativeAdModel.TextAsset
import com.kakao.adfit.nativead.NativeAdModel.VideoAsset
import com.kakao.adfit.policy.AdTrackerManager
import com.kakao.adfit.util.Disposable
import com.kakao.adfit.util.LifecycleCallback
import com.kakao.adfit.util.ViewableTracker

internal class NativeAdViewBinder(
    val binder: NativeAdBinder,
    val layout: NativeAdLayout,
    private val lifecycle: Lifecycle,
    private val ad: NativeAdModel,
    imageLoader: ImageLoader,
) {

    /**
     * Holds every binding created in init, in creation order. dispose releases them all and then
     * empties the list.
     */
    private val items = arrayListOf<TextBaseView>()
    /**
     * One instance is shared by every ClickableBinder and ViewClickBinder built here.
     */
    private val helper: TimeHolder = TimeHolder()
    /**
     * Passed to bindings as onUrlOpen. It gives the URL to the binder's private event listener and
     * returns true, or returns false when no such listener is set.
     */
    private val urlHandler: (String) -> Boolean = {
        val listener = binder.privateAdEventListener
        if (listener != null) {
            listener.onPrivateAdEvent(it)
            true
        } else {
            false
        }
    }
    /**
     * Shared by every clickable binding. It fires the observer trackers first and then notifies
     * the binder's click listener.
     */
    private val clickHandler: (View) -> Unit = {
        ad.tracker.observers.track()
        binder.adClickListener?.onAdClicked(binder)
    }
    /**
     * Only ON_DESTROY has an effect. It calls binder.unbind rather than dispose directly.
     */
    private val lifecycleBinding = lifecycle.bindLifecycle(object : LifecycleCallback<Lifecycle.Event> {
        override fun onChanged(next: Lifecycle.Event) {
            if (next == Lifecycle.Event.ON_DESTROY) {
                binder.unbind()
            }
        }
    })
    /**
     * Assigned once in init from the container binding. It must be set before
     * createMediaVideoBinding runs, because that method reads it.
     */
    private val viewableTracker: ViewableTracker

    init {
        // The container binding is created before any other binding, so viewableTracker is ready
        // for the media video branch below.
        val containerBinding = layout.containerView.createContainerBinding()
        viewableTracker = containerBinding.impressionTracker
        items.add(containerBinding)
        if (layout.containerViewClickable) {
            items.add(layout.containerView.createClickableBinding())
        }
        layout.titleView?.also {
            items.add(it.createTextBinding(ad.titleLink))
            if (layout.titleViewClickable) {
                items.add(it.createClickableBinding())
            }
        }
        layout.bodyView?.also {
            items.add(it.createTextBinding(ad.mainText))
            if (layout.bodyViewClickable) {
                items.add(it.createClickableBinding())
            }
        }
        // The call-to-action button always gets a click binding, unlike the title and body, which
        // depend on layout flags.
        layout.callToActionButton?.also {
            items.add(it.createTextBinding(ad.buttonText))
            items.add(it.createClickableBinding())
        }
        layout.adInfoIconView?.also {
            // The ad info icon image is bound only for video ads. In that case adInfoIconResIds
            // must be non-null, or the !! throws.
            if (ad.hasVideo()) {
                items.add(
                    it.createImageBinding(
                        ad.logoImage,
                        layout.adInfoIconResIds!!,
                        imageLoader
                    )
                )
            }

            // For preview ads the icon opens landingUrl through urlHandler. Otherwise it gets a
            // normal clickable binding that fires click trackers.
            items.add(
                if (ad.isPreview)
                    it.createViewClickBinding()
                else
                    it.createClickableBinding()
            )
        }
        layout.profileIconView?.also {
            // The profile icon shows the ad's main image. profileIconResIds must be non-null
            // whenever profileIconView is set.
            items.add(it.createProfileIconBinding(ad.mainImage, layout.profileIconResIds!!, imageLoader))
            if (layout.profileIconViewClickable) {
                items.add(it.createClickableBinding())
            }
        }
        layout.profileNameView?.also {
            items.add(it.createTextBinding(ad.subText))
            if (layout.profileNameViewClickable) {
                items.add(it.createClickableBinding())
            }
        }
        layout.mediaAdView?.also {
            // The runtime type of iconImage decides the media binding. A video asset never gets a
            // clickable binding, even when mediaAdViewClickable is true. A null icon adds nothing.
            when (val icon = ad.iconImage) {
                is ImageAsset -> {
                    items.add(it.createMediaImageBinding(icon, imageLoader))
                    if (layout.mediaAdViewClickable) {
                        items.add(it.createClickableBinding())
                    }
                }

                is VideoAsset -> {
                    items.add(it.createMediaVideoBinding(icon, imageLoader))
                }
            }
        }
        // Rendered trackers fire only after all bindings have been created.
        ad.tracker.renderedTrackers.track()
    }

    private fun ImageView.createImageBinding(
        image: ImageAsset?,
        resIds: ImageResIds,
        imageLoader: ImageLoader
    ): ImageLoadingTarget {
        return ImageLoadingTarget(
            view = this,
            imageAsset = image,
            defaultResId = resIds.defaultResId,
            errorResId = resIds.errorResId,
            imageLoader = imageLoader,
        )
    }

    private fun View.createViewClickBinding() = ViewClickBinder(
        view = this,
        url = ad.landingUrl,
        helper = helper,
        onUrlOpen = urlHandler
    )

    private fun TextView.createTextBinding(textAsset: TextAsset?) = TextAdBinder(this, textAsset)

    private fun MediaAdView.createMediaImageBinding(
        asset: ImageAsset,
        imageLoader: ImageLoader
    ) = MediaImageBinding(this, asset, ad.callToAction, imageLoader)

    /**
     * binder.videoPlayPolicy must be non-null whenever the ad's icon is a video asset, or the !!
     * throws.
     */
    private fun MediaAdView.createMediaVideoBinding(asset: VideoAsset, imageLoader: ImageLoader) =
        MediaVideoBinding(
            view = this,
            video = asset,
            description = ad.callToAction,
            policy = binder.videoPlayPolicy!!,
            event = ad.tracker,
            viewableTracker = viewableTracker,
            imageLoader = imageLoader
        )

    private fun ImageView.createProfileIconBinding(
        image: ImageAsset?,
        resId: ImageResIds,
        imageLoader: ImageLoader
    ) = ProfileIconBinder(
        view = this,
        imageAsset = image,
        defaultResId = resId.defaultResId,
        errorResId = resId.errorResId,
        imageLoader = imageLoader
    )

    private fun View.createClickableBinding() = ClickableBinder(
        view = this,
        advertiserName = ad.advertiserName,
        tracker = ad.tracker.clickTrackers,
        onClick = clickHandler,
        onUrlOpen = urlHandler,
        helper = helper
    )

    private fun View.createContainerBinding() = ViewImpressionTracker(
        view = this,
        name = layout.name,
        lifecycle = lifecycle,
        url = ad.tracker,
        options = ad.options,
        isTestMode = ad.isTestAd
    )

    /**
     * The lifecycle binding is released first, so a later destroy event no longer calls unbind.
     * Then each binding is disposed, and the list is cleared.
     */
    fun dispose() {
        lifecycleBinding.dispose()
        items.forEach { it.dispose() }
        items.clear()
    }

    /**
     * Drives a MediaAdView for a video asset. It loads the preview image, installs a video view
     * model, and feeds viewability changes into that model.
     */
    private class MediaVideoBinding(
        private val view: MediaAdView,
        video: VideoAsset,
        description: String?,
        policy: NativeAdVideoPlayPolicy,
        event: AdTrackerManager,
        viewableTracker: ViewableTracker,
        imageLoader: ImageLoader
    ) : TextBaseView(), ImageLoadListener {
        private val videoModel = MediaVideoViewModel(view.context, view, video, policy)
        /**
         * Non-null from init until onUnbind, which disposes it and clears it.
         */
        private var trackingDisposable: Disposable?

        init {
            // The preview image is loaded only when the video asset has an image with a URL.
            // Otherwise the view model never gets a drawable from here.
            video.image?.url?.also {
                imageLoader.load(it, this)
            }
            view.viewModel = videoModel
            view.contentDescription = description
            // Updates the video's viewable state whenever the visible ratio changes
            trackingDisposable = viewableTracker.observe { ratio ->
                val viewable = (ratio >= viewableTracker.getViewableRatio())
                // For example, if getViewableRatio returns 0.5 and the observed ratio is 0.6,
                // viewable is true. The second argument reports whether viewable trackers have
                // already fired.
                videoModel.updateViewable(viewable, event.viewableTrackers.isTracked())
            }
        }

        override fun onLoadSuccess(url: String, image: Bitmap) {
            // The bitmap is wrapped with the view's resources before it is handed to the video
            // view model.
            videoModel.setDrawable(BitmapDrawable(view.resources, image))
        }

        override fun onLoadFailure(url: String, e: Exception) {
            // nothing to do
        }

        /**
         * Detaches the model from the view, releases the player model, and stops observing
         * viewability. Nulling the field keeps a repeated unbind from disposing twice.
         */
        override fun onUnbind() {
            view.viewModel = null
            videoModel.release()
            trackingDisposable?.dispose()
            trackingDisposable = null
        }
    }

    /**
     * Shows a single image asset in a MediaAdView through an ImageAdBinder view model. The content
     * description comes from the ad's call-to-action text.
     */
    private class MediaImageBinding(
        private val view: MediaAdView,
        image: ImageAsset,
        description: String?,
        imageLoader: ImageLoader
    ) : TextBaseView(), ImageLoadListener {

        /**
         * Created as a field before init runs, so a load callback always finds a model to update.
         */
        private val viewModel = ImageAdBinder(view, image)

        init {
            // The load starts before the model is attached to the view. setDrawable targets the
            // model, so the order does not matter for the result.
            imageLoader.load(image.url, this)
            view.viewModel = viewModel
            view.contentDescription = description
        }

        override fun onLoadSuccess(url: String, image: Bitmap) {
            viewModel.setDrawable(BitmapDrawable(view.resources, image))
        }

        override fun onLoadFailure(url: String, e: Exception) {
            // nothing to do
        }

        /**
         * Only detaches the model from the view.
         */
        override fun onUnbind() {
            view.viewModel = null
        }
    }
}
