/*
 * Holds the parsed content of one native ad as immutable values: text fields with optional links,
 * media, call-to-action buttons, motion, custom board, expandable variants, ad-info settings and
 * landing details. Nested classes model these pieces, and ImageAsset and VideoAsset both serve as
 * the MediaAsset held in media. The event trackers are private and reachable only through the
 * TrackerProvider property. Each instance receives a distinct sequential id.
 */
package com.kakao.adfit.nativead

import com.kakao.adfit.policy.AdEventTrackers
import com.kakao.adfit.policy.TrackerProvider
import com.kakao.adfit.vast.VastDocument
import java.util.concurrent.atomic.AtomicInteger
import org.json.JSONObject

/**
 * `네이티브 광고`
 *
 * 다음 정보를 포함하는 광고를 제공한다.
 *
 * - [제목][NativeAd2.title]
 * - [본문][NativeAd2.body]
 * - [광고주 명][NativeAd2.profileName]
 * - [프로필 이미지][NativeAd2.profileIcon]
 * - [미디어 에셋][NativeAd2.mediaType]
 *      - [이미지][NativeAd2.ImageAsset]
 *      - [동영상][NativeAd2.VideoAsset]
 * - [콜 투 액션][NativeAd2.callToAction]
 */
public class NativeAd2 internal constructor(
    public val title: String?,
    public val titleLink: Link?,
    public val body: String?,
    public val bodyLink: Link?,
    public val bodyExt: JSONObject?,
    public val profileIcon: ImageAsset?,
    public val profileName: String?,
    public val profileNameLink: Link?,
    public val media: MediaAsset?,
    public val callToAction: String?,
    public val callToActions: List<CallToAction>?,
    public val motion: Motion?,
    public val customBizBoard: ImageSet?,
    public val expandable: Expandable?,
    public val adInfoIcon: ImageAsset?,
    public val adInfoUrl: String,
    public val useAdInfoIcon: Boolean,
    public val useAdInfoUrl: Boolean,
    public val mainImageAdInfoPosition: ImageFrame?,
    public val plusFriend: CallToAction?,
    public val altText: String?,
    public val feedbackUrl: String?,
    public val ckeywords: String?,
    public val landingUrl: String,
    public val isHouseAd: Boolean,
    public val dspId: String,
    public val displayUrl: String?,
    private val tracker: AdEventTrackers
) : TrackerProvider {

    /**
     * image is nullable, so a video asset may come with no still image.
     */
    public class VideoAsset internal constructor(
        public val vast: VastDocument,
        public val image: ImageAsset?,
    ) : MediaAsset

    /**
     * link is nullable, so callers must handle an image that has no link of its own.
     */
    public class ImageAsset internal constructor(
        public val url: String,
        public val width: Int,
        public val height: Int,
        public val link: Link?
    ) : MediaAsset

    /**
     * Pairs a destination url with the tracker strings attached to it.
     */
    public class Link internal constructor(
        public val url: String,
        public val trackers: List<String>
    )

    /**
     * ext is raw JSON that consumers read keys from; it is null when absent.
     */
    public class CallToAction internal constructor(
        public val text: String,
        public val link: Link?,
        public val ext: JSONObject?
    )

    public class ImageSet internal constructor(
        public val backgroundImage: ImageAsset,
        public val textImage: ImageAsset,
        public val objectImage: ImageAsset?
    )

    /**
     * Bundles a video with layered images; objectImages may hold any number of images, including
     * none.
     */
    public class Motion internal constructor(
        public val video: VideoAsset,
        public val backgroundImage: ImageAsset,
        public val textImage: ImageAsset,
        public val objectImages: List<ImageAsset>,
        public val interval: Long,
        public val intervalKey: String?,
    )

    /**
     * A plain rectangle given by x, y, width and height; mainImageAdInfoPosition uses this type.
     */
    public class ImageFrame internal constructor(
        val x: Int,
        val y: Int,
        val width: Int,
        val height: Int
    )

    public interface MediaAsset

    /**
     * The only path from outside the class to the private tracker.
     */
    override val eventTrackers: AdEventTrackers
        get() = tracker

    /**
     * Returns 2 for a video, 1 for an image, and 0 when media is null or some other MediaAsset
     * type.
     */
    public val mediaType: Int
        get() = when (media) {
            is VideoAsset -> 2
            is ImageAsset -> 1
            else -> 0
        }

    /**
     * Null both when media is absent and when it is a video.
     */
    public val mainImage: ImageAsset?
        get() = media as? ImageAsset

    /**
     * Base class of the expandable variants; each subclass passes its trackers up, so every
     * Expandable exposes them the same way.
     */
    public abstract class Expandable internal constructor(
        val trackers: AdEventTrackers
    )

    public class VideoExpandable internal constructor(
        public val video: VideoAsset,
        public val callToAction: CallToAction?,
        trackers: AdEventTrackers,
    ) : Expandable(trackers)

    public class ImageExpandable internal constructor(
        public val image: ImageAsset,
        public val callToAction: CallToAction?,
        trackers: AdEventTrackers
    ) : Expandable(trackers)

    /**
     * Each catalog item carries its own landing url and trackers, separate from those of the
     * parent.
     */
    public class CatalogExpandable internal constructor(
        public val items: List<CatalogItem>,
        trackers: AdEventTrackers
    ) : Expandable(trackers) {

        public class CatalogItem internal constructor(
            public val image: ImageAsset,
            public val title: String?,
            public val price: String?,
            public val discountPrice: String?,
            public val callToAction: CallToAction?,
            public val landingUrl: String,
            public val trackers: AdEventTrackers
        )
    }

    /**
     * Numbers come from a counter shared by all instances, so the first instance gets NativeAd-1,
     * the next NativeAd-2, and so on.
     */
    private val id: String = "NativeAd-${idCounter.getAndIncrement()}"

    companion object {
        /**
         * getAndIncrement is atomic, so instances built on different threads still get distinct
         * numbers.
         */
        private val idCounter = AtomicInteger(1);
    }
}
