/*
 * Models three kinds of list rows (a header, a content item and a company-info row) as one sealed
 * type. Each subclass passes its own view-holder type to the parent constructor and exposes a
 * dataSourceKey. The header and company-info rows default their key to a fixed id string, while
 * content items use itemId. Content items also supply the colour, images, id and adult flag read
 * through HomeTransitionInfo.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.gidamoo

import androidx.annotation.ColorInt
import com.obnevik.kakaowebtoon.framework.base.BaseViewHolderData
import com.obnevik.kakaowebtoon.framework.constants.BadgeType
import com.obnevik.kakaowebtoon.framework.repository.HomeTransitionInfo

sealed class MainGidamooViewData(val type: MainGidamooViewHolderType) : BaseViewHolderData<MainGidamooViewHolderType>() {
    /**
     * The row kind is fixed by the constructor argument each subclass passes, so callers can
     * switch on viewHolderType without type checks.
     */
    override val viewHolderType: MainGidamooViewHolderType = type

    override fun equals(other: Any?): Boolean {
        if(other !is MainGidamooViewData) {
            return false
        }
        return when(other) {
            is GidamooHeaderData -> {
                other == this
            }
            is GidamooData -> {
                other == this
            }
            is GidamooCompanyInfo -> {
                other == this
            }
        }
    }

    /**
     * Every subclass returns one of its id fields here, so rows with equal ids share a key.
     */
    abstract override val dataSourceKey: String
    override fun hashCode(): Int {
        return when(this) {
            is GidamooData -> {
                hashCode()
            }
            is GidamooHeaderData -> {
                hashCode()
            }
            is GidamooCompanyInfo -> {
                hashCode()
            }
        }
    }

    /**
     * Unless headerId is overridden, every header row gets the same key.
     */
    data class GidamooHeaderData(
        val headerId: String = "main.schedule.webtoon.new.header",
        val period: Int,
        val availableEpisodeCount: Int
    ) : MainGidamooViewData(MainGidamooViewHolderType.Header) {
        override val dataSourceKey: String get() = headerId
    }

    data class GidamooData(
        val itemId: String,
        val contentId: Long = 0,
        val sectionId: String? = null,
        val titleImageUrl: String?,
        val titleImageHeight: Int = 0,
        val titleImageGridTypeUrl: String?,
        val featuredCharacterImageA: String? = null, /* 주력 캐릭터 A */
        val featuredCharacterImageB: String? = null, /* 주력 캐릭터 B */
        val backgroundImageUrl: String? = null,
        val spanPosition: Int = 0,
        val description: String? = null, /* 한 줄 소개 */
        val tag: String? = null,
        val artistsName: String? = null,
        val isAdult: Boolean = false,
        val characterMovieUrl: String? = null,
        val characterMovieFirstFrame: String? = null,
        val characterMovieLastFrame: String? = null,
        @ColorInt val backgroundColor: Int = 0xFF000000.toInt(),
        val cardId: String? = null,
        val badgeTypeList: List<BadgeType>? = null,
        val isAdultBadgeVisible: Boolean = false,
    ) : MainGidamooViewData(MainGidamooViewHolderType.Normal), HomeTransitionInfo  {
        /**
         * Two items with the same itemId get the same key, even when their contentId values
         * differ.
         */
        override val dataSourceKey: String get() = itemId
        override fun getTransitionInfoBackgroundColor(): Int = backgroundColor
        override fun getTransitionInfoBackgroundImageUrl(): String? = backgroundImageUrl
        /**
         * contentId defaults to 0, so an item built without one reports "0".
         */
        override fun getTransitionInfoContentId(): String = contentId.toString()
        override fun getTransitionInfoIsAdultContent(): Boolean = isAdult
        /**
         * With characterMovieUrl null or "", this returns featuredCharacterImageA; with any movie
         * URL it returns characterMovieFirstFrame, even when that frame is null.
         */
        override fun getTransitionInfoCharactorImageUrl(): String? = if(characterMovieUrl.isNullOrEmpty()) featuredCharacterImageA else characterMovieFirstFrame
    }

    /**
     * Like the header, the default itemId gives every company-info row the same key.
     */
    data class GidamooCompanyInfo(val itemId: String = "main.gidamoo.company.info") : MainGidamooViewData(MainGidamooViewHolderType.CompanyInfo) {
        override val dataSourceKey: String get() = itemId
    }
}
