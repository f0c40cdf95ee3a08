/*
 * Presents a carousel ad as a list of items, each wrapping one carousel entry and loading its
 * image as soon as the list is built. Image load progress is pushed back to the carousel view
 * through updateMultiAdImage. Every item interaction goes into one handler, which either scrolls
 * the carousel or forwards the link to the subclass. Subclasses supply refresh, which runs on a
 * lifecycle reload, and onLinkClicked. Start, resume, pause and clear do nothing here.
 */
package com.kakao.adfit.nativead

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import com.kakao.adfit.util.Disposer

abstract class MultiAdPresenter(
    private val context: Context,
    private val view: CarouselView,
    private val multiAd: CarouselAd
) : NativeAdList {
    /**
     * Built once at construction in the same order as multiAd.items, so the index from
     * view.getPositionOf can be used directly on this list.
     */
    override val items: List<NativeAdItem> = multiAd.items.map { item ->
        MultiAdItemImpl(
            context = context,
            multiAd = multiAd,
            item = item,
            onItemViewStateChanged = view::updateMultiAdImage,
            onItemClick = this::onExpandableAdClick
        ).apply {
            // Starts each image load right away instead of waiting for the item to come into view.
            markShown()
        }
    }

    // A click on an item that is not the current one only scrolls to it.
    private fun onExpandableAdClick(position: Int, link: NativeAd2.Link) {
        if (view.currentItemPosition != position) {
            view.currentItemPosition = position
            return
        }
        // Reached only when the clicked item is already the current one.
        onLinkClicked(link)
    }

    override fun onStart() {
    }

    override fun onResume() {
    }

    override fun onPause() {
    }

    override fun onReload() {
        refresh()
    }

    // Retries the image of the settled item if it failed to load.
    override fun reload() {
        val currentPosition = view.currentItemPosition
        // Returns without retrying while the current position still equals the position where the
        // drag started.
        if (currentPosition == view.draggingStartPosition) {
            return
        }
        val currentAdPosition = view.getPositionOf(currentPosition)
        // getOrNull turns an out-of-range mapped position into a silent return instead of an
        // exception.
        val ad = items.getOrNull(currentAdPosition) ?: return
        // advertiser exposes the image state, and only a failed load is retried; markShown itself
        // also ignores items that already have a drawable or are loading.
        if (ad.advertiser == ImageAdState.ERROR) {
            ad.markShown()
        }
    }

    override fun clear() {
    }

    abstract fun refresh()
    protected abstract fun onLinkClicked(link: NativeAd2.Link)

    private class MultiAdItemImpl(
        private val context: Context,
        multiAd: CarouselAd,
        item: CarouselAd.CarouselItem,
        private val onItemViewStateChanged: () -> Unit,
        private val onItemClick: (position: Int, link: NativeAd2.Link) -> Unit
    ) : NativeAdItem {
        // Set only by a successful load; once it is non-null, later failures and further markShown
        // calls are ignored.
        override var drawable: Drawable? = null
            private set
        private var state: ImageAdState = ImageAdState.IDLE
        override val advertiser: ImageAdState
            get() = state

        private val width = item.image.width
        private val height = item.image.height
        // spaces become non-breaking spaces
        override val title: String = item.title?.replace(" ", "\u00A0") ?: ""
        override val description: String = item.discountPrice ?: ""
        override val callToAction: String = item.price ?: ""
        override val clickUrl: String = item.callToAction?.text ?: ""
        // Holds a colour int parsed from the call-to-action ext "color" string; a missing value or
        // one that Color.parseColor rejects falls back to white.
        override val count: Int = item.callToAction?.ext?.optString("color")?.parseColor() ?: Color.WHITE
        private val imageUrl: String = item.image.url
        private val imageLoader: ImageLoader = multiAd.carousel
        private val landingLink: NativeAd2.Link = item.link
        private val imageLink: NativeAd2.Link? = item.image.link
        private val ctaLink: NativeAd2.Link? = item.callToAction?.link

        override fun markShown() {
            // Stops a finished load from being restarted and a second request from being stacked
            // on one in flight; only IDLE and ERROR get past this check.
            if (drawable != null || advertiser == ImageAdState.LOADING) {
                return
            }

            imageLoader.load(imageUrl, object : ImageLoader.ImageLoadListener {
                override fun onLoading(url: String, loadingDisposer: Disposer) {
                    state = ImageAdState.LOADING
                    onItemViewStateChanged.invoke()
                }

                override fun onImageLoaded(url: String, image: Bitmap) {
                    val prevState = advertiser
                    drawable = BitmapDrawable(context.resources, image)
                    state = ImageAdState.INITIALIZED
                    // If onLoading never ran, the state is still IDLE and the view is not
                    // notified.
                    if (prevState != ImageAdState.IDLE) {
                        onItemViewStateChanged.invoke()
                    }
                }

                override fun onLoadFailed(url: String, e: Exception) {
                    // A late failure does not replace an image that is already loaded.
                    if (drawable != null) {
                        return
                    }
                    val prevState = advertiser
                    state = ImageAdState.ERROR
                    if (prevState != ImageAdState.IDLE) {
                        onItemViewStateChanged.invoke()
                    }
                }

            })
        }

        // All three item callbacks pass through the same handler, so each follows its link only
        // when the item is current; they differ in which link they prefer, and each falls back to
        // the landing link.
        override fun onItemClick(position: Int) {
            onItemClick.invoke(position, imageLink ?: landingLink)
        }

        override fun onItemImpression(position: Int) {
            onItemClick.invoke(position, ctaLink ?: landingLink)
        }

        override fun onItemLoaded(position: Int) {
            onItemClick.invoke(position, landingLink)
        }

        @ColorInt
        private fun String.parseColor(): Int? {
            // Any exception from parsing, not just one kind, turns into null.
            return try {
                Color.parseColor(this)
            } catch (e: Exception) {
                null
            }
        }
    }
}
