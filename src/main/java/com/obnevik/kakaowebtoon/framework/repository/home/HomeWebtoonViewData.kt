/*
 * Models the rows of a list as one sealed hierarchy. Each nested data class holds the fields one
 * kind of row shows, passes its fixed HomeWebtoonViewHolderType up to the base constructor, and
 * overrides dataSourceKey with a string that names the item. The companion constants give several
 * of these keys, so code outside the class can match them. Because the base is sealed, a when over
 * its subclasses is exhaustive, which equals and hashCode rely on.
 */
package com.obnevik.kakaowebtoon.framework.repository.home

import android.graphics.Color
import androidx.annotation.ColorInt

import com.obnevik.kakaowebtoon.framework.advertisement.adfit.AdType
import com.obnevik.kakaowebtoon.framework.base.BaseViewHolderData
import com.obnevik.kakaowebtoon.framework.constants.BadgeType
import com.obnevik.kakaowebtoon.framework.repository.ViewData

sealed class HomeWebtoonViewData(
    override val viewHolderType: HomeWebtoonViewHolderType
) : BaseViewHolderData<HomeWebtoonViewHolderType>() {


    data class WebtoonInfo(
        val webtoonId: String,
        val seoId: String? = null,
        val characterImageUrl: String? = null,
        val characterVideoUrl: String? = null, // 영상 재생
        val characterVideoFirstFrameUrl: String? = null,
        val characterVideoLastFrameUrl: String? = null,
        val backgroundImageUrl: String? = null, // 뒷 배경 이미지
        @ColorInt val backgroundColor: Int = Color.BLACK,
        val webtoonTitle: String? = null, // 제목
        val artistName: String? = null, // 아티스트 명
        val genre: String? = null, // 장르
        val viewCount: String? = null, // 조회수
        val likeCount: String? = null, // 좋아요 수
        val characterImageBUrl: String? = null,
        val titleImageBUrl: String? = null,
        val universeImageUrl: String? = null,
        val adult: Boolean = false, // 미성년자 관람 불가 표시 유무
        val isSelling: Boolean = true, // 판매 여부
    ) : HomeWebtoonViewData(HomeWebtoonViewHolderType.WebtoonInfo) {
        /**
         * The key includes webtoonId, so two entries for different webtoons get different keys
         * even when all their other fields match.
         */
        override val dataSourceKey: String
            get() = "WebtoonInfo#$webtoonId"
    }


    data class PromotionInfo(
        val title: String? = null,
        val subtitle: String? = null,
        val verticalVideo: String? = null,
        val horizontalVideo: String? = null,
        val thumbnailImage: String? = null
    ) : HomeWebtoonViewData(HomeWebtoonViewHolderType.PromotionInfo) {
        /**
         * The key is a constant, so every PromotionInfo instance has the same key whatever its
         * content.
         */
        override val dataSourceKey: String
            get() = "PromotionInfo"
    }

    /**
     * Implements ViewData directly rather than extending HomeWebtoonViewData, so it has no view
     * holder type and does not take part in the base class's equals and hashCode.
     */
    data class PreviewViewData(
        val contentId: String,
        val episodeId: String? = null,
        val readDataTime: String? = null,
        val isFirstPreview: Boolean = true,
        val episodeTitle: String? = null
    ) : ViewData {
        /**
         * The key depends only on contentId, so two previews of the same content share a key even
         * if their episode fields differ.
         */
        override val dataSourceKey: String
            get() = "HomePreviewViewData#$contentId"
    }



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
        val contentId: String? = null,
    ) : HomeWebtoonViewData(HomeWebtoonViewHolderType.Advertisement) {
        /**
         * All advertisements share one constant key, whatever their itemId.
         */
        override val dataSourceKey: String
            get() = ADVERTISEMENT

        /**
         * The branches are checked in order, so the first match wins. For example, title "Sale"
         * with moment true gives OPERATION, because title is checked first. An empty title with
         * moment false and defaultAdTitle "X" gives DEFAULT. If none of the three checks matches,
         * the result is NONE.
         */
        val adType: AdType
            get() = when {
                !title.isNullOrEmpty() -> AdType.OPERATION
                moment -> AdType.ADFIT
                !defaultAdTitle.isNullOrEmpty() -> AdType.DEFAULT
                else -> AdType.NONE
            }
    }




    data class TicketInfo(
        val ticketCount: Int,
        val ticketDisplayText: String? = null,
        val ticketDescDisplayText: String? = null,
        val welcomeGiftTicketCount: Int = 0,
        val earlyAccessEpisodeCount: Int = 0,
        val gidamooProgressOffset: Int = 0, // 기다무 진행 오프셋
        val interval: String? = null,
        val intervalDescription: String? = null,
        val isAllFree: Boolean = false,
        val isGidamooStated: Boolean = false,
        val isGidamooCharged: Boolean = false,
        val startDate: String? = null,
        val responseDateTime: String? = null,
        val badgeTypeList: List<BadgeType>? = null

    ) : HomeWebtoonViewData(HomeWebtoonViewHolderType.TicketInfo) {
        /**
         * Every TicketInfo uses the same constant key, so its counts and flags do not affect the
         * key.
         */
        override val dataSourceKey: String
            get() = TICKET_INFO
    }


    data class HelixGiftTicketInfo(
        val ticketId: String? = null,
        val ticketCount: Int = 0,
        val expireDateTime: String? = null
    ) : HomeWebtoonViewData(HomeWebtoonViewHolderType.HelixGiftTicketInfo) {
        /**
         * The key is built from expireDateTime alone, so tickets with the same expiry share a key.
         * A null expiry is written into the string template as "null".
         */
        override val dataSourceKey: String
            get() = "$HELIX_GIFT_TICKET_INFO#$expireDateTime"
    }
    data class HelixGiftData(
        val freeTicketList: List<HelixGiftTicketInfo>? = null,
        val received: Boolean = false,
        val totalTicketCount: Int = 0
    ): HomeWebtoonViewData(HomeWebtoonViewHolderType.HelixGiftData) {
        /**
         * The key is constant, so the key alone does not separate two HelixGiftData values whose
         * ticket lists differ.
         */
        override val dataSourceKey: String
            get() = HELIX_GIFT_DATA
    }


    companion object {
        const val TICKET_INFO: String = "TicketInfo"
        const val HELIX_GIFT_TICKET_INFO: String = "HelixGiftTicketInfo"
        const val ADVERTISEMENT: String = "Advertisement"
        const val HELIX_GIFT_DATA: String = "HelixGiftData"
    }

    abstract override val dataSourceKey: String
    /**
     * Only another HomeWebtoonViewData can match. Any other object, including null, skips the when
     * block and returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (other is HomeWebtoonViewData) {
            return when (other) {
                is WebtoonInfo,
                is PromotionInfo,
                is TicketInfo,
                is Advertisement,
                is HelixGiftData,

                is HelixGiftTicketInfo -> other == this

            }
        }
        return false
    }


    override fun hashCode(): Int {
        return when (this) {
            is WebtoonInfo,
            is PromotionInfo,
            is TicketInfo,
            is Advertisement,
            is HelixGiftData -> { hashCode() }
            is HelixGiftTicketInfo -> { hashCode() }

        }
    }

}
