/*
 * Builds the renderer for a native ad's expandable part. It first creates a tracker manager and
 * wires it to the disk cache, then hands it to a video, image or carousel renderer chosen by the
 * expandable's subtype. When the rendered, expose or viewable trackers fire, the ad id is marked
 * in that ad unit's cache.
 */
package com.kakao.adfit.nativead

import android.content.Context
import com.kakao.adfit.policy.AdEventTimestamps
import com.kakao.adfit.policy.AdEventTrackers
import com.kakao.adfit.policy.AdTrackerManager

internal object AdRendererFactory {

    /**
     * House ads and other ads are marked in different caches, chosen once here by isHouseAd. Each
     * callback opens its cache again when its tracker fires.
     */
    private fun buildEvent(
        context: Context,
        adUnitId: String,
        id: String,
        nativeAd: NativeAd2,
        trackers: AdEventTrackers,
        timestamps: AdEventTimestamps?
    ): AdTrackerManager {
        val event = AdTrackerManager(context, trackers, timestamps)
        if (!nativeAd.isHouseAd) {
            event.renderedTrackers.subscribe {
                AdDiskCache.create(context, adUnitId).markExpandableRendered(id)
            }
            event.exposeTrackers.subscribe {
                AdDiskCache.create(context, adUnitId).markExpandableExposed(id)
            }
            event.viewableTrackers.subscribe {
                AdDiskCache.create(context, adUnitId).markExpandableViewable(id)
            }
        } else {
            event.renderedTrackers.subscribe {
                AdDiskCache.createHouseAd(context, adUnitId).markExpandableRendered(id)
            }
            event.exposeTrackers.subscribe {
                AdDiskCache.createHouseAd(context, adUnitId).markExpandableExposed(id)
            }
            event.viewableTrackers.subscribe {
                AdDiskCache.createHouseAd(context, adUnitId).markExpandableViewable(id)
            }
        }
        return event
    }

    fun createRenderer(
        context: Context,
        adUnitId: String,
        id: String,
        nativeAd: NativeAd2,
        expandable: NativeAd2.Expandable?,
        timestamps: AdEventTimestamps?
    ): ExpandableAd? {
        // With no expandable, no tracker manager is built and no cache callback is subscribed.
        if (expandable == null) {
            return null
        }
        val event = buildEvent(
            context,
            adUnitId,
            id,
            nativeAd,
            expandable.trackers,
            timestamps
        )
        // Every known subtype receives the same event; any other subtype returns null.
        return when (expandable) {
            is NativeAd2.VideoExpandable -> {
                VideoAd(context, expandable, event)
            }
            is NativeAd2.ImageExpandable -> {
                ImageNativeAd(context, expandable, event)
            }
            is NativeAd2.CatalogExpandable -> {
                CarouselAd(context, expandable, event)
            }
            else -> {
                null
            }
        }
    }
}
