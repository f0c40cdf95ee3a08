/*
 * Renders a catalog expandable as a carousel. Each catalog item becomes a CarouselItem, the item
 * images go to one ImageLoader in item order, and getEvent exposes the shared tracker manager.
 */
package com.kakao.adfit.nativead

import android.content.Context
import com.kakao.adfit.policy.AdTrackerManager

internal class CarouselAd(
    context: Context,
    val items: List<CarouselItem>,
    private val tracker: AdTrackerManager
) : ExpandableAd() {

    /**
     * Maps catalog items one to one and keeps their order, so item indexes line up with the image
     * loader's URLs.
     */
    constructor(
        context: Context,
        expandable: NativeAd2.CatalogExpandable,
        tracker: AdTrackerManager
    ) : this(context, expandable.items.map { CarouselItem(it) }, tracker)

    override fun getEvent(): AdTrackerManager {
        return tracker
    }

    val carousel: ImageLoader = ImageLoader(context, items.map { it.image.url })

    /**
     * Runs after carousel is assigned, because Kotlin runs initializers and init blocks in
     * declaration order.
     */
    init {
        carousel.setListener(CarouselListener())
    }

    class CarouselItem(
        val image: NativeAd2.ImageAsset,
        val title: String?,
        val price: String?,
        val discountPrice: String?,
        val callToAction: NativeAd2.CallToAction?,
        val link: NativeAd2.Link,
        val exposeTrackers: List<String>
    ) {

        /**
         * landingUrl and trackers.url are joined into one Link, and trackers.trackers becomes the
         * item's expose tracker list.
         */
        constructor(item: NativeAd2.CatalogExpandable.CatalogItem) : this(
            item.image,
            item.title,
            item.price,
            item.discountPrice,
            item.callToAction,
            NativeAd2.Link(item.landingUrl, item.trackers.url),
            item.trackers.trackers
        )
    }

    class CarouselListener : ImageLoader.CarouselEvents {
        override fun onLoadFailed() {
        }

        override fun onLoadCanceled() {
        }
    }
}
