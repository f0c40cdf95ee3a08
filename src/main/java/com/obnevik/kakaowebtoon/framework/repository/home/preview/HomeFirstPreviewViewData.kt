/*
 * Models the items of a first-preview list as one sealed hierarchy. Each subtype passes its own
 * HomeFirstPreviewViewHolderType to the base constructor, so the type of an item always fixes its
 * holder type. Each subtype also builds a string dataSourceKey from its own fields. Advertisement
 * works out which ad source to show from its fields. EpisodeImage turns its pixel size into a
 * ratio string. HeaderInfo limits its payload hash to the synopsis fields.
 */
package com.obnevik.kakaowebtoon.framework.repository.home.preview

import android.graphics.Color
import com.obnevik.kakaowebtoon.framework.advertisement.adfit.AdType
import com.obnevik.kakaowebtoon.framework.base.BaseViewHolderData
import com.obnevik.kakaowebtoon.framework.constants.BadgeType
import com.obnevik.kakaowebtoon.framework.constants.EpisodeUseType
import com.obnevik.kakaowebtoon.framework.repository.home.episode.EpisodeStatus
import org.apache.commons.lang.builder.HashCodeBuilder

sealed class HomeFirstPreviewViewData (override val viewHolderType: HomeFirstPreviewViewHolderType) :
    BaseViewHolderData<HomeFirstPreviewViewHolderType>() {


    abstract override val dataSourceKey: String

    override fun hashCode(): Int {
        return when (this) {
            is EpisodeImage,
            is EpisodeMessage,
            is HeaderInfo,
            is Advertisement ->  hashCode()
            is FooterInfo -> try {
                hashCode()
            } catch (ex : Throwable) {
                throw ex
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other !is HomeFirstPreviewViewData){
            return false
        }

        return when (other) {
            is EpisodeImage,
            is EpisodeMessage,
            is HeaderInfo,
            is Advertisement,
            is FooterInfo ->  other == this
        }
    }

    /**
     * All colour fields default to Color.BLACK except defaultAdTitleColor, which defaults to
     * Color.WHITE. The default* fields are a second set of content that getAdType checks after
     * title and moment.
     */
    data class Advertisement(
        val itemId: String,
        val moment: Boolean = false,
        val backgroundColor: Int = Color.BLACK,
        val titleColor: Int = Color.BLACK,
        val subtitle: String? = null,
        val title: String? = null,
        val thumbnailImage: String? = null,
        val url: String? = null,
        val status: Boolean = false,
        val defaultAdBackgroundColor: Int = Color.BLACK,
        val defaultAdTitleColor: Int = Color.WHITE,
        val defaultAdSubtitle: String? = null,
        val defaultAdTitle: String? = null,
        val defaultAdThumbnailImage: String? = null,
        val defaultAdUrl: String? = null,
        val cardGroupId: String? = null,
        val contentId: String? = null
    ) : HomeFirstPreviewViewData(HomeFirstPreviewViewHolderType.FirstPreviewAdvertisement) {
        /**
         * The key includes itemId, so two ads with different itemId values get different keys even
         * when all their other fields match.
         */
        override val dataSourceKey: String get() {
            return "Advertisement:$itemId:ad"
        }

        /**
         * The branches are tested in order, so the first match wins. A non-empty title gives
         * OPERATION even when moment is true. With title null or "", moment true gives ADFIT. With
         * title empty, moment false and defaultAdTitle "x", the result is DEFAULT. If none of
         * these hold, the result is NONE.
         */
        fun getAdType(): AdType {
            return when {
                title.isNullOrEmpty().not() -> AdType.OPERATION
                moment -> AdType.ADFIT
                defaultAdTitle.isNullOrEmpty().not() -> AdType.DEFAULT
                else -> AdType.NONE
            }
        }
    }

    data class EpisodeImage(
        val episodeId: Long = 0,
        val contentId: Long = 0,
        val imageId: String,
        val imageWidth: Int = 0,
        val imageHeight: Int = 0,
        val aid: String,
        val zid: String,
        val url: String,
        val isFirst: Boolean = false,
        val isLast: Boolean = false,
        val useType: String
    ) : HomeFirstPreviewViewData(HomeFirstPreviewViewHolderType.FirstPreviewEpisodeImage) {

        /**
         * The key depends only on imageId. Two images with the same imageId but different url or
         * size therefore share a key.
         */
        override val dataSourceKey: String get() {
            return "EpisodeImage:$imageId"
        }

        /**
         * Builds the ratio from the raw width and height. For example, imageWidth 720 and
         * imageHeight 1280 give "H,720:1280". With the default sizes of 0 the result is "H,0:0".
         */
        val dimensionRatio: String
            get() = "H,$imageWidth:$imageHeight"

    }

    data class FooterInfo(
        val episodeId: Long = 0
    ) : HomeFirstPreviewViewData(HomeFirstPreviewViewHolderType.FirstPreviewFooterInfo) {

        /**
         * The key is a constant, so every FooterInfo has the same key whatever its episodeId.
         */
        override val dataSourceKey: String get() {
            return "FooterInfo"
        }

    }

    data class HeaderInfo(
        val synopsis: String?,
        val synopsisShowFlag: Boolean = false,
        val bmDescription: String?,
        val isGidamoo: Boolean,
        val badgeTypeList: List<BadgeType>? = null,
        val title: String? = null,
        val verticalVideo: String? = null,
        val horizontalVideo: String? = null,
        val thumbnailImage: String? = null,
        val episodeId: String? = null,
        val episodeTitle: String? = null,
        val nextEpisodeId: String? = null,
        val nextEpisodeTitle: String? = null,
        val nextEpisodeThumbnailUrl: String? = null,
        val nextUseType: EpisodeUseType?,
        val nextEpisodeStatus: EpisodeStatus = EpisodeStatus.None,
        val nextUseTypeDescription: String?,
        val isWaitingGidamoo: Boolean = false
    ) : HomeFirstPreviewViewData(HomeFirstPreviewViewHolderType.FirstPreviewHeaderInfo) {

        /**
         * The key is a constant, so every HeaderInfo has the same key.
         */
        override val dataSourceKey: String get() {
            return "HeaderInfo"
        }

        /**
         * Only synopsis and synopsisShowFlag go into the hash. Two headers that differ only in
         * title, video or next-episode fields therefore give equal payload hashes.
         */
        override fun getPayloadHash(): Int {
            return HashCodeBuilder().append(synopsis).append(synopsisShowFlag).hashCode()
        }

    }

    data class EpisodeMessage(
        val episodeId: Long = 0,
        val contentId: Long = 0,
        val messageType: EpisodeMessageType,
        val message : String,
        val useType: String
    ) : HomeFirstPreviewViewData(HomeFirstPreviewViewHolderType.FirstPreviewEpisodeMessage) {

        /**
         * The key is a constant and ignores messageType and message. Two EpisodeMessage items with
         * different text therefore share a key.
         */
        override val dataSourceKey: String get() {
            return "EpisodeMessage"
        }
    }

    enum class EpisodeMessageType {
        NotFree, NotScrollView, NotSelling, None
    }
}
