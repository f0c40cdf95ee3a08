/*
 * Models the rows of a novel schedule list as a closed set of three view holder items: a header,
 * content cards and a company info footer. Each subclass passes its MainScheduleNewViewHolderType
 * to the base constructor, and viewHolderType returns it so an adapter can pick the matching
 * layout. Each subclass also supplies dataSourceKey as the row's identity. The content card
 * implements HomeTransitionInfo, handing an id, a background and a character image to a screen
 * transition.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.schedule.novel

import android.graphics.Color
import androidx.annotation.ColorInt

import com.obnevik.kakaowebtoon.framework.base.BaseViewHolderData
import com.obnevik.kakaowebtoon.framework.constants.BadgeType
import com.obnevik.kakaowebtoon.framework.repository.HomeTransitionInfo

/**
 * Because the class is sealed, the when expressions below cover all three subclasses without an
 * else branch.
 */
sealed class MainScheduleNovelNewViewData(val type: MainScheduleNewViewHolderType) : BaseViewHolderData<MainScheduleNewViewHolderType>() {
    override val viewHolderType: MainScheduleNewViewHolderType
        get() = type

    /**
     * The header and the company info row default their keys to fixed strings, so any two
     * instances built with defaults are equal and share one key.
     */
    data class ScheduleNovelNewHeaderData(val headerId: String = "main.schedule.novel.new.header") : MainScheduleNovelNewViewData(
        MainScheduleNewViewHolderType.Header) {
        override val dataSourceKey: String
            get() = headerId
    }

    /**
     * When omitted, contentId, titleImageHeight and spanPosition default to 0 and backgroundColor
     * defaults to opaque black.
     */
    data class ScheduleNovelNewData(val itemId: String,
                               val contentId: Long? = 0,
                               val titleImageUrl: String?,
                               val titleImageHeight: Int = 0,
                               val featuredCharacterImageA: String? = null,
                               val featuredCharacterImageB: String? = null,
                               val backgroundImageUrl: String? = null,
                               val spanPosition: Int = 0,
                               val description: String? = null,
                               val tag: String? = null,
                               val artistsName: String? = null,
                               val isAdult: Boolean = false,
                               val badgeTypeList: List<BadgeType>? = null,
                               val adultBadgeTypeList: List<BadgeType>? = null,
                               val characterMovieUrl: String? = null,
                               val characterMovieFirstFrame: String? = null,
                               val characterMovieLastFrame: String? = null,
                               @ColorInt val backgroundColor: Int = Color.BLACK,
                               val cardId:String? = null,
    ) : MainScheduleNovelNewViewData(MainScheduleNewViewHolderType.Normal), HomeTransitionInfo {
        /**
         * The row's identity is the item id, not contentId, so two cards for the same content
         * still count as separate rows if their item ids differ.
         */
        override val dataSourceKey: String
            get() = itemId

        /**
         * The adult badge shows only when adultBadgeTypeList is non-null and holds at least one
         * entry; isAdult is not checked here.
         */
        fun isAdultBadgeVisible() = !adultBadgeTypeList.isNullOrEmpty()

        /**
         * A null contentId becomes the string "null", because toString on a nullable Long does not
         * throw; the default of 0 gives "0".
         */
        override fun getTransitionInfoContentId(): String = contentId.toString()
        override fun getTransitionInfoBackgroundImageUrl(): String? = backgroundImageUrl
        override fun getTransitionInfoBackgroundColor(): Int = backgroundColor
        /**
         * A null or empty movie URL picks featuredCharacterImageA; otherwise the movie's first
         * frame is used, and it may itself be null.
         */
        override fun getTransitionInfoCharactorImageUrl(): String? = when {
            characterMovieUrl.isNullOrEmpty() -> featuredCharacterImageA
            else -> characterMovieFirstFrame
        }

    }

    data class ScheduleNovelNewCompanyInfo(val itemId: String = "main.schedule.novel.new.company.info") : MainScheduleNovelNewViewData(
        MainScheduleNewViewHolderType.CompanyInfo) {
        override val dataSourceKey: String
            get() = itemId
    }

    override fun equals(other: Any?): Boolean {
        return when (other) {
            is MainScheduleNovelNewViewData -> {
                when (other) {
                    is ScheduleNovelNewHeaderData -> {
                        other == this
                    }
                    is ScheduleNovelNewData -> {
                        other == this
                    }
                    is ScheduleNovelNewCompanyInfo -> {
                        other == this
                    }
                }
            }
            else -> {
                false
            }
        }
    }

    override fun hashCode(): Int {
        return when (this) {
            is ScheduleNovelNewHeaderData -> this.hashCode()
            is ScheduleNovelNewData -> this.hashCode()
            is ScheduleNovelNewCompanyInfo -> this.hashCode()
        }
    }
}
