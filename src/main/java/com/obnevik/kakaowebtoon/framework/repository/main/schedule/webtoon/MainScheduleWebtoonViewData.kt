/*
 * Models the rows of a weekday webtoon schedule list, where each row carries the view holder type
 * that decides how it is drawn. ScheduleWebtoonData works out its holder type from itemType and
 * isColSpan when it is built. It also supplies the values used for the home transition, a stable
 * data source key, the choice of ad source and localized weekday labels. ScheduleWebtoonCountData
 * holds a per-weekday count, and ScheduleWebtoonHeaderData holds a list of those counts. Weekday
 * links each day to a placement string and can step to the following day.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.schedule.webtoon

import android.graphics.Color

import androidx.annotation.ColorInt

import com.obnevik.kakaowebtoon.framework.R
import com.obnevik.kakaowebtoon.framework.advertisement.adfit.AdType
import com.obnevik.kakaowebtoon.framework.base.BaseViewHolderData
import com.obnevik.kakaowebtoon.framework.constants.BadgeType
import com.obnevik.kakaowebtoon.framework.repository.HomeTransitionInfo
import com.obnevik.kakaowebtoon.util.AppContextHolder

/**
 * Each subclass passes its holder type to this constructor, and viewHolderType returns that stored
 * value unchanged.
 */
sealed class MainScheduleWebtoonViewData(val type : MainScheduleWebtoonViewHolderType) : BaseViewHolderData<MainScheduleWebtoonViewHolderType>() {

    override val viewHolderType: MainScheduleWebtoonViewHolderType
        get() = type

    override fun equals(other: Any?): Boolean {
        if (other !is MainScheduleWebtoonViewData) return false
        return when (this) {
            is ScheduleWebtoonHeaderData -> {other == this}
            is ScheduleWebtoonData -> {other == this}
            is ScheduleWebtoonCountData -> {other == this}
        }
    }

    override fun hashCode(): Int {
        return when (this) {
            is ScheduleWebtoonHeaderData -> {hashCode()}
            is ScheduleWebtoonData -> {hashCode()}
            is ScheduleWebtoonCountData -> {hashCode()}
        }
    }

    /**
     * Only ScheduleWebtoonData uses this value; the mapping in its constructor turns it into a
     * view holder type.
     */
    enum class ItemType {
        IMAGE,
        ALIVE,
        VIDEO,
        AD,
        EMPTY,
        DAY_HEADER,
        NEXT_DAY_TITLE,
    }

    /**
     * All fields except itemId have defaults, so a row can be built from partial data;
     * spanPosition is the only mutable field, so it can be set after construction without making a
     * copy.
     */
    data class ScheduleWebtoonData constructor(
        val itemId: String,
        val itemType: ItemType = ItemType.IMAGE,
        val contentId: Long = 0L,
        val titleImageUrl: String? = null,
        val weekday: Weekday = Weekday.MON,
        val isUp: Boolean = false,
        val isAdult: Boolean = false,
        val isNew: Boolean = false,
        val isRest: Boolean = false,
        val isFirstRow: Boolean = false,
        val isColSpan: Boolean = false, // 2칸 콘텐츠 또는 1칸 콘텐츠
        var spanPosition : Int = 0, //현재 열에서의 아이템의 위치
        val isSkip: Boolean = false,
        val thumbnailUrl: String? = null,
        val backgroundImageUrl: String? = null,
        val characterImageUrl: String? = null,
        val previewImage: String? = null,
        val badgeTypeList: List<BadgeType>? = null,
        val adultBadgeTypeList: List<BadgeType>? = null,

        val clipUrl: String? = null,
        val clipFirstImageUrl: String? = null,
        val clipLastImageUrl: String? = null,
        val featuredCharacterAnimation: String? = null,
        val featuredCharacterAnimationFirstFrame: String? = null,
        @ColorInt val backgroundColor: Int = Color.BLACK,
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
        val sectionId: String? = null,
        val cardGroupId: String? = null,
        val index: Int = 0,
    ) : MainScheduleWebtoonViewData(
        when (itemType) {
            // IMAGE is the only item type whose holder depends on another field: isColSpan true
            // gives LongImage and false gives NormalImage. Every other item type maps to exactly
            // one holder.
            ItemType.IMAGE -> if (isColSpan) MainScheduleWebtoonViewHolderType.LongImage else MainScheduleWebtoonViewHolderType.NormalImage
            ItemType.ALIVE -> MainScheduleWebtoonViewHolderType.Alive
            ItemType.VIDEO -> MainScheduleWebtoonViewHolderType.Video
            ItemType.AD -> MainScheduleWebtoonViewHolderType.AD
            ItemType.EMPTY -> MainScheduleWebtoonViewHolderType.Empty
            ItemType.DAY_HEADER -> MainScheduleWebtoonViewHolderType.DayHeader
            ItemType.NEXT_DAY_TITLE -> MainScheduleWebtoonViewHolderType.NextDayTitle
        }
    ), HomeTransitionInfo {

        override val transitionInfoContentId: String
            get() = contentId.toString()

        override val transitionInfoBackgroundImageUrl: String?
            get() = backgroundImageUrl

        override val transitionInfoBackgroundColor: Int
            get() = backgroundColor

        override val transitionInfoCharactorImageUrl: String?
            get() = if (featuredCharacterAnimation.isNullOrEmpty()) {
                characterImageUrl
            } else {
                featuredCharacterAnimationFirstFrame
            }

        // The key joins four fields, for example "MON:42:IMAGE:false", so the same itemId on
        // another day, with another item type or with another span width yields a different key.
        override val dataSourceKey: String get() = "$weekday:$itemId:$itemType:$isColSpan"

        fun isAdultBadgeVisible(): Boolean = !(adultBadgeTypeList.isNullOrEmpty())

        fun getAdType(): AdType {
            // Conditions are checked in order, so a non-empty adTitle gives OPERATION even when
            // moment is true. With adTitle empty and moment true the result is ADFIT, and with
            // nothing set it is NONE.
            return when {
                !adTitle.isNullOrEmpty() -> AdType.OPERATION
                moment -> AdType.ADFIT
                !defaultAdTitle.isNullOrEmpty() -> AdType.DEFAULT
                else -> AdType.NONE
            }
        }

        // The label is read through the global application context; without an argument it uses
        // this row's own weekday.
        fun getWeekdayStr(day: Weekday = weekday): String = AppContextHolder.context.resources.getString(
            when (day) {
                Weekday.MON -> R.string.schedule_monday
                Weekday.TUE -> R.string.schedule_tuesday
                Weekday.WED -> R.string.schedule_wednesday
                Weekday.THU -> R.string.schedule_thursday
                Weekday.FRI -> R.string.schedule_friday
                Weekday.SAT -> R.string.schedule_saturday
                Weekday.SUN -> R.string.schedule_sunday
            }
        )

        // Uses Weekday.next, so a Sunday row returns the Monday label.
        fun getNextWeekdayStr() = getWeekdayStr(weekday.next())
    }

    data class ScheduleWebtoonCountData constructor(
        val weekday: Weekday = Weekday.MON,
        val count : Int = 0
    ) : MainScheduleWebtoonViewData(MainScheduleWebtoonViewHolderType.None) {

        /**
         * The key is only the weekday name, so two count rows for the same day share one key
         * whatever their count.
         */
        override val dataSourceKey: String get() = weekday.name
    }

    data class ScheduleWebtoonHeaderData(
        val headerId: String = "main.schedule.webtoon.header",
        val scheduleCountData : List<ScheduleWebtoonCountData>? = null,
        val spanIndexList : List<Int>? = null
    ) : MainScheduleWebtoonViewData(MainScheduleWebtoonViewHolderType.Header) {

        /**
         * Header rows built with the default headerId all share one key.
         */
        override val dataSourceKey: String get() = headerId
    }

    enum class Weekday(val placement: String) {
        MON("channel_mon"), TUE("channel_tue"), WED("channel_wed"), THU("channel_thu"), FRI("channel_fri"), SAT("channel_sat"), SUN("channel_sun");

        fun next(): Weekday {
            val values = values()
            // The modulo wraps the last day: SUN has ordinal 6, (6 + 1) % 7 = 0, which gives MON.
            return values[(ordinal + 1) % values.size]
        }

        companion object {
            fun from(placement: String?): Weekday {
                // A null or unmatched placement falls back to MON instead of failing.
                return values().firstOrNull { it.placement == placement } ?: MON
            }
        }
    }
}
