/*
 * Turns one NativeAd2 response object into a NativeAdModel, whose fields hold ready-made text,
 * image and video assets built by the companion NativeAdFactory. Each field is computed once, at
 * construction, from a matching NativeAd2 property. A link becomes a ClickLink only when it
 * carries a url, and JSON ext objects are converted to maps through JsonMapUtils. The model also
 * derives a ViewabilityRule from the AdPolicy and creates an AdTrackerManager from the context and
 * the raw ad.
 */
package com.kakao.adfit.nativead

import android.content.Context
import com.kakao.adfit.util.JsonMapUtils
import com.kakao.adfit.vast.VastDocument
import com.kakao.adfit.vast.VastTimeParser
import com.kakao.adfit.policy.AdPolicy
import com.kakao.adfit.policy.AdTrackerManager
import com.kakao.adfit.policy.ViewabilityRule
import org.json.JSONObject

/**
 * Only adUnitId and isTestAd are kept as properties; context, responseId, index, nativeAd and
 * options are read only while the fields below are initialized.
 */
internal class NativeAdModel(
    context: Context,
    val adUnitId: String,
    responseId: String,
    index: Int,
    nativeAd: NativeAd2,
    options: AdPolicy?,
    val isTestAd: Boolean,
) {

    interface MediaAsset

    class ClickLink(val url: String, val trackers: List<String>)

    class TextAsset(val text: String?, val link: ClickLink?, val ext: Map<String, Any>)

    class ImageAsset(val url: String, val width: Int, val height: Int, val link: ClickLink?) :
        MediaAsset

    class VideoAsset(val vast: VastDocument, val image: ImageAsset?) : MediaAsset {
        /**
         * position starts at 0. duration starts at the value parsed from the VAST duration, cut
         * to Int by toInt(), and autoPlay at true, and all three can be changed later.
         */
        var position: Int = 0
        var duration: Int = VastTimeParser.parseTime(vast.duration()).toInt()
        var autoPlay: Boolean = true
    }

    /**
     * Builds a readable label, e.g. unit "u1", response "r9" and index 2 give "NativeAd(u1/r9/2)".
     */
    val description: String = "NativeAd($adUnitId/$responseId/$index)"

    val title: String = nativeAd.dspId

    val position: Int = nativeAd.mediaType

    /**
     * createText already returns null when every input is null, so this guard and the null branch
     * give the same result as calling it directly.
     */
    val titleLink: TextAsset? = when {
        nativeAd.title != null || nativeAd.titleLink != null -> {
            NativeAdFactory.createText(nativeAd.title, nativeAd.titleLink, null)
        }
        else -> null
    }

    val mainText: TextAsset? = when {
        // Unlike the title and subText, the body text also keeps its JSON ext, so a body with only
        // ext data still yields a TextAsset.
        nativeAd.body != null || nativeAd.bodyLink != null || nativeAd.bodyExt != null -> {
            NativeAdFactory.createText(nativeAd.body, nativeAd.bodyLink, nativeAd.bodyExt)
        }
        else -> null
    }

    val mainImage: ImageAsset? = NativeAdFactory.createImageOrNull(nativeAd.profileIcon)

    val subText: TextAsset? = when {
        nativeAd.profileName != null || nativeAd.profileNameLink != null -> {
            NativeAdFactory.createText(nativeAd.profileName, nativeAd.profileNameLink, null)
        }
        else -> null
    }

    val iconImage: MediaAsset? = NativeAdFactory.createMedia(nativeAd.media)

    val callToAction: String? = nativeAd.altText

    val buttonText: TextAsset? = when {
        nativeAd.callToAction != null -> {
            NativeAdFactory.createText(nativeAd.callToAction, null, null)
        }
        else -> null
    }

    /**
     * Each CallToAction becomes a TextAsset and null entries are dropped. The list is null only
     * when callToActions itself is null.
     */
    val extraTexts: List<TextAsset>? = nativeAd.callToActions?.map { cta ->
        NativeAdFactory.createTextOrNull(cta)
    }?.filterNotNull()

    val advertiserName: String = nativeAd.landingUrl

    val logoImage: ImageAsset? = NativeAdFactory.createImageOrNull(nativeAd.adInfoIcon)

    val landingUrl: String = nativeAd.adInfoUrl

    val hasVideo: Boolean = nativeAd.useAdInfoIcon

    val isPreview: Boolean = nativeAd.useAdInfoUrl

    val extraText: TextAsset? = NativeAdFactory.createTextOrNull(nativeAd.plusFriend)

    // mainText 의 ext 에 담긴 "text" 값만 별도 필드로 제공.
    val primaryText: String? = mainText?.ext?.get("text") as? String

    val sponsorLabel: String? = nativeAd.displayUrl

    val shortDescription: String? = nativeAd.ckeywords

    val categoryName: String? = nativeAd.feedbackUrl

    /**
     * In this initializer, options refers to the constructor's AdPolicy parameter rather than to
     * this property.
     */
    val options: ViewabilityRule? = ViewabilityRule.fromPolicy(options)

    val tracker: AdTrackerManager = AdTrackerManager(context, nativeAd)

    companion object NativeAdFactory {

        fun createNativeAd(
            context: Context,
            adUnitId: String,
            responseId: String,
            index: Int,
            nativeAd: NativeAd2,
            options: AdPolicy?,
            isTestAd: Boolean,
        ): NativeAdModel {
            return NativeAdModel(
                context,
                adUnitId,
                responseId,
                index,
                nativeAd,
                options,
                isTestAd
            )
        }

        // Picks the asset type from the runtime subtype; a null media, or one that is neither a
        // video nor an image, gives null.
        fun createMedia(media: NativeAd2.MediaAsset?): MediaAsset? {
            return when (media) {
                is NativeAd2.VideoAsset -> createVideoOrNull(media)
                is NativeAd2.ImageAsset -> createImageOrNull(media)
                else -> null
            }
        }

        fun createImage(image: NativeAd2.ImageAsset): ImageAsset {
            return ImageAsset(image.url, image.width, image.height, createLink(image.link))
        }

        fun createVideo(video: NativeAd2.VideoAsset): VideoAsset {
            return VideoAsset(video.vast, createImageOrNull(video.image))
        }

        // Always returns a TextAsset; a missing ext becomes an empty map, never null.
        fun createText(text: NativeAd2.CallToAction): TextAsset {
            return TextAsset(
                text.text,
                createLink(text.link),
                text.ext?.let { json -> JsonMapUtils.toMap(json) } ?: emptyMap()
            )
        }
        // Returns null only when text, link and ext are all null.
        fun createText(text: String?, link: NativeAd2.Link?, ext: JSONObject?): TextAsset? {
            return if (text != null || link != null || ext != null) {
                TextAsset(text, createLink(link), ext?.let { json -> JsonMapUtils.toMap(json) } ?: emptyMap())
            } else null

        }

        fun createLink(link: NativeAd2.Link?): ClickLink? {
            return link?.let {
                // This return exits createLink itself, because let is inline, so a Link with no
                // url gives a null ClickLink instead of a ClickLink with an empty url.
                val url = it.url ?: return null
                ClickLink(url, it.trackers)
            }
        }

        fun createImageOrNull(image: NativeAd2.ImageAsset?): ImageAsset? {
            return if (image != null) createImage(image) else null
        }

        fun createVideoOrNull(videoAsset: NativeAd2.VideoAsset?): VideoAsset? {
            return if (videoAsset != null) createVideo(videoAsset) else null
        }

        fun createTextOrNull(text: NativeAd2.CallToAction?): TextAsset? {
            return if (text != null) createText(text) else null
        }

    }
}
