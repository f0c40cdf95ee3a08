/*
 * Models the rows of a weekday schedule list as one sealed family, where each subclass fixes the
 * view-holder type it renders with by passing it to the MainScheduleViewData constructor. Every
 * row carries a Weekday and builds its dataSourceKey from weekday, itemId and a suffix unique to
 * its variant. ScheduleGridData holds paired A/B images and two subtitles, and it is turned on
 * demand into normal, big or wide card data. Those three card variants share ScheduleData, which
 * maps their fields onto HomeTransitionInfo, while ScheduleAdData decides which advert source to
 * show from its own fields.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.schedule

import android.graphics.Color
import com.obnevik.kakaowebtoon.framework.advertisement.adfit.AdType
import com.obnevik.kakaowebtoon.framework.base.BaseViewHolderData
import com.obnevik.kakaowebtoon.framework.constants.BadgeType
import com.obnevik.kakaowebtoon.framework.repository.HomeTransitionInfo
import com.obnevik.kakaowebtoon.framework.repository.common.CommonContentBigViewHolderData
import com.obnevik.kakaowebtoon.framework.repository.common.CommonContentViewHolderData
import com.obnevik.kakaowebtoon.framework.repository.common.CommonContentWideViewHolderData

/**
 * The view-holder type is stored once per instance and handed back unchanged by viewHolderType, so
 * a subclass's layout is decided solely by the constructor argument it passes here.
 */
sealed class MainScheduleViewData (
    val type: MainScheduleViewHolderType
) : BaseViewHolderData<MainScheduleViewHolderType>() {

    /**
     * Each weekday carries a placement string, and declaration order matters because next() relies
     * on ordinal position from MON to SUN.
     */
    enum class Weekday (val placement: String) {
        MON("timetable_mon"), TUE("timetable_tue"), WED("timetable_wed"), THU("timetable_thu"), FRI("timetable_fri"), SAT("timetable_sat"), SUN("timetable_sun");

        /**
         * Wraps around the week by taking the ordinal modulo the number of days, e.g. SUN has
         * ordinal 6, (6 + 1) % 7 = 0, so the result is MON.
         */
        fun next() = values().let { values -> values[(ordinal + 1) % values.size] }

        companion object {
            /**
             * Matching is exact and case-sensitive. A null or unknown placement falls back to MON
             * rather than failing.
             */
            fun from(placement: String?) = values().firstOrNull{ it.placement == placement } ?: MON
        }
    }

    /**
     * Rendered as NormalImage. Omitted arguments leave weekday as MON, contentId as 0 and isAdult
     * false, but transitionCharacterImageUrl has no default and must always be passed.
     */
    data class ScheduleNormalData(
        val itemId: String,
        override val titleImageUrl: String?,
        override val characterImageUrl: String?,
        override val characterMovieUrl: String?,
        override val characterMovieFirstFrame: String?,
        override val bgImageUrl: String?,
        override val bgColor: Int,
        override val topBadgeTypeList: List<BadgeType>?,
        override val bottomBadgeTypeList: List<BadgeType>?,
        override val weekday: Weekday = Weekday.MON,
        override val sectionId: String? = null,
        override val contentId: Long = 0L,
        override val cardGroupId: String? = null,
        override val isAdult: Boolean = false,
        override val index: Int = 0,
        override val transitionCharacterImageUrl: String?
    ) : MainScheduleViewData(MainScheduleViewHolderType.NormalImage),
        CommonContentViewHolderData,
        ScheduleData {
        /**
         * An enum interpolates as its name, so weekday WED with itemId "a1" gives "WED:a1:normal".
         * The suffix keeps keys distinct when one itemId appears as several variants on the same
         * day.
         */
        override val dataSourceKey: String
            get() = "$weekday:${itemId}:normal"
    }

    /**
     * Adds subInfo to the normal card fields and renders as BigImage.
     */
    data class ScheduleBigData (
        val itemId: String,
        override val titleImageUrl: String?,
        override val characterImageUrl: String?,
        override val characterMovieUrl: String?,
        override val characterMovieFirstFrame: String?,
        override val bgImageUrl: String?,
        override val bgColor: Int,
        override val topBadgeTypeList: List<BadgeType>?,
        override val bottomBadgeTypeList: List<BadgeType>?,
        override val weekday: Weekday = Weekday.MON,
        override val subInfo: String?,
        override val sectionId: String? = null,
        override val contentId: Long = 0L,
        override val cardGroupId: String? = null,
        override val isAdult: Boolean = false,
        override val index: Int = 0,
        override val transitionCharacterImageUrl: String?,
    ) : MainScheduleViewData(MainScheduleViewHolderType.BigImage),
        CommonContentBigViewHolderData,
        ScheduleData {

        override val dataSourceKey: String
            get() = "$weekday:${itemId}:big"
    }

    /**
     * Declares the NormalImage type but does not implement ScheduleData, so it offers no
     * transition info itself. Instead, the to* functions build the card variants that do, and each
     * one picks a different mix of the A and B images.
     */
    data class ScheduleGridData (
        val itemId: String,
        val titleImageUrlA: String?,
        val titleImageUrlB: String?,
        val characterImageUrlA: String?,
        val characterImageUrlB: String?,
        val characterMovieUrl: String?,
        val characterMovieFirstFrame: String?,
        val characterMovieLastFrame: String?,
        val bgImageUrl: String?,
        val bgColor: Int,
        val badgeTypeList: List<BadgeType>?,
        override val weekday: Weekday = Weekday.MON,
        val subInfo: String?,
        val subInfoForBig: String?,
        val sectionId: String? = null,
        val contentId: Long = 0L,
        val cardGroupId: String? = null,
        val isAdult: Boolean = false,
        val index: Int = 0,
        val transitionCharacterImageUrl: String?,
        val gidamooInterval: Long,
    ) : MainScheduleViewData(MainScheduleViewHolderType.NormalImage) {

        /**
         * The grid suffix differs from the suffixes of the converted cards, so a conversion
         * changes the key, e.g. "MON:x:grid" becomes "MON:x:normal" after toNormalData.
         */
        override val dataSourceKey: String
            get() = "$weekday:${itemId}:grid"

        // Adult badges go to the bottom list, all other badges to the top list.
        fun toNormalData(): ScheduleNormalData =
            ScheduleNormalData(
                itemId = itemId,
                titleImageUrl = titleImageUrlB,
                characterImageUrl = characterImageUrlB,
                characterMovieUrl = characterMovieUrl,
                characterMovieFirstFrame = characterMovieFirstFrame,
                bgImageUrl = bgImageUrl,
                bgColor = bgColor,
                topBadgeTypeList = badgeTypeList?.filter { it !is BadgeType.Adult },
                bottomBadgeTypeList = badgeTypeList?.filter { it is BadgeType.Adult },
                weekday = weekday,
                sectionId = sectionId,
                contentId = contentId,
                cardGroupId = cardGroupId,
                isAdult = isAdult,
                index = index,
                transitionCharacterImageUrl = transitionCharacterImageUrl
            )

        /**
         * Takes the title from B, the character from A and the subtitle from subInfoForBig. The
         * whole badge list goes on top with no bottom list, so adult badges are not split out
         * here, unlike in toNormalData.
         */
        fun toBigData(): ScheduleBigData =
            ScheduleBigData(
                itemId = itemId,
                titleImageUrl = titleImageUrlB,
                characterImageUrl = characterImageUrlA,
                characterMovieUrl = characterMovieUrl,
                characterMovieFirstFrame = characterMovieFirstFrame,
                bgImageUrl = bgImageUrl,
                bgColor = bgColor,
                topBadgeTypeList = badgeTypeList,
                bottomBadgeTypeList = null,
                weekday = weekday,
                subInfo = subInfoForBig,
                sectionId = sectionId,
                contentId = contentId,
                cardGroupId = cardGroupId,
                isAdult = isAdult,
                index = index,
                transitionCharacterImageUrl = transitionCharacterImageUrl
            )


        /**
         * Uses the A title and A character with the plain subInfo. Of the three conversions, only
         * this one carries characterMovieLastFrame.
         */
        fun toWideData(): ScheduleWideData =
            ScheduleWideData(
                itemId = itemId,
                titleImageUrl = titleImageUrlA,
                characterImageUrl = characterImageUrlA,
                bgColor = bgColor,
                bgImageUrl = bgImageUrl,
                topBadgeTypeList = badgeTypeList,
                bottomBadgeTypeList = null,
                subInfo = subInfo,
                characterMovieUrl = characterMovieUrl,
                characterMovieFirstFrame = characterMovieFirstFrame,
                characterMovieLastFrame = characterMovieLastFrame,
                weekday = weekday,
                sectionId = sectionId,
                contentId = contentId,
                cardGroupId = cardGroupId,
                isAdult = isAdult,
                index = index,
                transitionCharacterImageUrl = transitionCharacterImageUrl
            )
    }

    /**
     * Rendered as WideImage, and unlike the normal and big cards it also keeps the last frame of
     * the character movie.
     */
    data class ScheduleWideData(
        val itemId: String,
        override val titleImageUrl: String?,
        override val characterImageUrl: String?,
        override val bgImageUrl: String?,
        override val bgColor: Int,
        override val topBadgeTypeList: List<BadgeType>?,
        override val bottomBadgeTypeList: List<BadgeType>?,
        override val subInfo: String?,
        override val characterMovieUrl: String?,
        override val characterMovieFirstFrame: String?,
        override val characterMovieLastFrame: String?,
        override val weekday: Weekday = Weekday.MON,
        override val sectionId: String? = null,
        override val contentId: Long = 0L,
        override val cardGroupId: String? = null,
        override val isAdult: Boolean = false,
        override val index: Int = 0,
        override val transitionCharacterImageUrl: String?
    ) : MainScheduleViewData(MainScheduleViewHolderType.WideImage),
        CommonContentWideViewHolderData,
        ScheduleData {

        override val dataSourceKey: String
            get() = "$weekday:${itemId}:wide"
    }

    /**
     * Holds no content, only the day it heads and an id for its key.
     */
    data class ScheduleDayHeaderData (
        val itemId: String,
        override val weekday: Weekday = Weekday.MON
    ) : MainScheduleViewData(MainScheduleViewHolderType.DayHeader) {

        override val dataSourceKey: String
            get() = "$weekday:${itemId}:day_header"
    }

    /**
     * Holds two sets of advert fields, the operated advert and a default fallback, with both
     * colour pairs defaulting to black. getAdType reads moment, adTitle and defaultAdTitle to
     * choose between them.
     */
    data class ScheduleAdData (
        val itemId: String,
        val titleImageUrl: String? = null,
        override val weekday: Weekday = Weekday.MON,
        val moment: Boolean = false,

        val adBackgroundColor: Int = Color.BLACK,
        val adTitleColor: Int = Color.BLACK,
        val adSubTitle: String? = null,
        val adDecorationImage: String? = null,
        val adTitle: String? = null,
        val adThumbnailImage: String? = null,
        val adUrl: String? = null,

        val defaultAdBackgroundColor: Int = Color.BLACK,
        val defaultAdTitleColor: Int = Color.BLACK,
        val defaultAdSubtitle: String? = null,
        val defaultAdTitle: String? = null,
        val defaultAdThumbnailImage: String? = null,
        val defaultAdUrl: String? = null,
        val cardGroupId: String? = null
    ) : MainScheduleViewData(MainScheduleViewHolderType.AD) {
        override val dataSourceKey: String
            get() = "$weekday:${itemId}:ad"

        /**
         * Checks run in order, and an empty string counts as absent. For example, adTitle "Sale"
         * with moment true gives OPERATION, while adTitle null, moment false and defaultAdTitle
         * "X" gives DEFAULT.
         */
        fun getAdType() =
            when {
                !adTitle.isNullOrEmpty() -> AdType.OPERATION
                moment -> AdType.ADFIT
                !defaultAdTitle.isNullOrEmpty() -> AdType.DEFAULT
                else -> AdType.NONE
            }
    }

    /**
     * A placeholder row keyed by weekday and id, rendered with the Empty view holder.
     */
    data class ScheduleEmptyData (
        val itemId: String,
        override val weekday: Weekday = Weekday.MON,
    ) : MainScheduleViewData(MainScheduleViewHolderType.Empty) {
        override val dataSourceKey: String
            get() = "$weekday:${itemId}:empty"
    }

    /**
     * Same as ScheduleEmptyData but rendered with the BigEmpty view holder and keyed with a
     * distinct suffix.
     */
    data class ScheduleBigEmptyData (
        val itemId: String,
        override val weekday: Weekday = Weekday.MON
    ) : MainScheduleViewData(MainScheduleViewHolderType.BigEmpty) {
        override val dataSourceKey: String
            get() = "$weekday:${itemId}:big_empty"
    }

    /**
     * A row rendered by the CompanyInfo view holder, carrying only its id and weekday.
     */
    data class ScheduleCompanyInfo (
        val itemId: String,
        override val weekday: Weekday = Weekday.MON
    ) : MainScheduleViewData(MainScheduleViewHolderType.CompanyInfo) {
        override val dataSourceKey: String
            get() = "$weekday:${itemId}:company_info"
    }

    /**
     * Implemented in this file by the normal, big and wide card data. Its default methods answer
     * HomeTransitionInfo straight from the card's own fields, so the implementing classes need no
     * transition code of their own.
     */
    sealed interface ScheduleData : HomeTransitionInfo {
        val bgColor: Int
        val bgImageUrl: String?
        val cardGroupId: String?
        val isAdult: Boolean

        val characterMovieUrl: String?
        val characterMovieFirstFrame: String?

        val sectionId: String?
        val contentId: Long
        val transitionCharacterImageUrl: String?
        val index: Int

        override fun getTransitionInfoBackgroundColor(): Int = bgColor

        override fun getTransitionInfoBackgroundImageUrl(): String? = bgImageUrl

        override fun getTransitionInfoIsAdultContent(): Boolean = isAdult

        /**
         * Converts the numeric id to text, so a card built without a contentId reports "0".
         */
        override fun getTransitionInfoContentId(): String = contentId.toString()

        /**
         * When a character movie is present, its first frame is used so the transition starts from
         * that still. Otherwise, for example with characterMovieUrl set to "", the static
         * transitionCharacterImageUrl is used.
         */
        override fun getTransitionInfoCharactorImageUrl(): String? = if (characterMovieUrl.isNullOrEmpty()) transitionCharacterImageUrl else characterMovieFirstFrame
    }

    override val viewHolderType: MainScheduleViewHolderType
        get() = type


    /**
     * The when covers every sealed subclass and is used as an expression, so a new subclass will
     * not compile until it is listed here. Each branch delegates to other.equals(this), and every
     * listed subclass is a data class with generated structural equality.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is MainScheduleViewData) return false
        return when (other) {
            is ScheduleNormalData,
            is ScheduleBigData,
            is ScheduleGridData,
            is ScheduleWideData,
            is ScheduleDayHeaderData,
            is ScheduleAdData,
            is ScheduleEmptyData,
            is ScheduleBigEmptyData,
            is ScheduleCompanyInfo -> other == this
        }
    }

    /**
     * Also exhaustive over the sealed subclasses, and it dispatches to the hashCode of the
     * concrete data class.
     */
    override fun hashCode(): Int {
        return when(this) {
            is ScheduleNormalData,
            is ScheduleBigData,
            is ScheduleGridData,
            is ScheduleWideData,
            is ScheduleDayHeaderData,
            is ScheduleAdData,
            is ScheduleEmptyData,
            is ScheduleBigEmptyData,
            is ScheduleCompanyInfo -> hashCode()
        }
    }

    /**
     * Every subclass builds this key from weekday and itemId plus a suffix unique to its variant.
     */
    abstract override val dataSourceKey: String

    /**
     * Every subclass declares this in its constructor, and each one defaults it to MON.
     */
    abstract val weekday: Weekday
}
