/*
 * Models the rows of a list of new webtoons in a schedule: a header, a content card and a
 * company-info footer. Each row passes its view-holder type up through the sealed base and uses
 * dataSourceKey as its identity. The content card also implements HomeTransitionInfo, mapping its
 * own fields onto the transition values.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.schedule.webtoon

import androidx.annotation.ColorInt
import com.obnevik.kakaowebtoon.framework.base.BaseViewHolderData
import com.obnevik.kakaowebtoon.framework.constants.BadgeType
import com.obnevik.kakaowebtoon.framework.repository.HomeTransitionInfo

sealed class MainScheduleWebtoonNewViewData(val type: MainScheduleNewViewHolderType) : BaseViewHolderData<MainScheduleNewViewHolderType>() {

    /**
     * Each subclass fixes its holder kind only through the type argument it passes to this
     * constructor.
     */
    override val viewHolderType: MainScheduleNewViewHolderType = type

    override fun equals(other: Any?): Boolean {
        if (other !is MainScheduleWebtoonNewViewData) return false

        // No else branch is needed because the sealed class has exactly these three subclasses.
        return when (other) {
            is ScheduleWebtoonNewHeaderData -> other == this
            is ScheduleWebtoonNewData -> other == this
            is ScheduleWebtoonNewCompanyInfo -> other == this
        }
    }

    override fun hashCode(): Int {
        return when (this) {
            is ScheduleWebtoonNewHeaderData -> this.hashCode()
            is ScheduleWebtoonNewData -> this.hashCode()
            is ScheduleWebtoonNewCompanyInfo -> this.hashCode()
        }
    }

    /**
     * Every header built without arguments gets the same default headerId, so two such headers are
     * equal as data class instances.
     */
    data class ScheduleWebtoonNewHeaderData(val headerId: String = "main.schedule.webtoon.new.header"): MainScheduleWebtoonNewViewData(MainScheduleNewViewHolderType.Header) {
        override val dataSourceKey: String
            get() = headerId
    }

    /**
     * backgroundColor defaults to opaque black in ARGB; the literal is a Long because it exceeds
     * Int range, so toInt() is needed.
     */
    data class ScheduleWebtoonNewData(
        val itemId: String,
        val contentId: Long? = 0,
        val titleImageUrl: String? = null,
        val titleImageHeight: Int = 0,
        val featuredCharacterImageA: String? = null,
        val featuredCharacterImageB: String? = null,
        val backgroundImageUrl: String? = null,
        val spanPosition: Int = 0,
        val description : String?  = null,
        val tag: String? = null,
        val artistsName: String? = null,
        val isAdult: Boolean = false,
        val badgeTypeList : List<BadgeType>? = null,
        val adultBadgeTypeList : List<BadgeType>? = null,
        val characterMovieUrl: String? = null,
        val characterMovieFirstFrame: String? = null, // 동영상의 첫 프레임 이미지
        val characterMovieLastFrame: String? = null, // 동영상의 마지막 프레임 이미지
        @ColorInt val backgroundColor: Int = 0xFF000000.toInt(),
        val cardId: String? = null
    ) : MainScheduleWebtoonNewViewData(MainScheduleNewViewHolderType.Normal), HomeTransitionInfo {
        override val dataSourceKey: String
            get() = itemId

        /**
         * Null and empty adultBadgeTypeList both give false.
         */
        val isAdultBadgeVisible: Boolean
            get() = !adultBadgeTypeList.isNullOrEmpty()

        /**
         * A null contentId is rendered by the string template as "null", and the default 0 as "0".
         */
        override val transitionInfoContentId: String
            get() = "$contentId"

        override val transitionInfoBackgroundImageUrl: String?
            get() = backgroundImageUrl

        override val transitionInfoBackgroundColor: Int
            get() = backgroundColor

        /**
         * With a non-empty characterMovieUrl this returns characterMovieFirstFrame, which may
         * itself be null; otherwise it returns featuredCharacterImageA.
         */
        override val transitionInfoCharactorImageUrl: String?
            get() = if (characterMovieUrl.isNullOrEmpty()) featuredCharacterImageA else characterMovieFirstFrame
    }

    /**
     * As with the header, the default itemId gives every company-info row built without arguments
     * the same key.
     */
    data class ScheduleWebtoonNewCompanyInfo(val itemId: String = "main.schedule.webtoon.new.company.info")
        : MainScheduleWebtoonNewViewData(MainScheduleNewViewHolderType.CompanyInfo) {
        override val dataSourceKey: String
            get() = itemId
    }
}
