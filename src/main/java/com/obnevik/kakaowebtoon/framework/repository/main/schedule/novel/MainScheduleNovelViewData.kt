/*
 * Models the rows of a novel schedule list as a sealed family of view-holder data: a header,
 * per-weekday novel cells and per-weekday counts. Each subclass passes a
 * MainScheduleNovelViewHolderType to the base constructor, and viewHolderType exposes it, so a
 * layout can be chosen from the data alone. ScheduleNovelData works out that type from itemType
 * and isColSpan when it is built. It also builds a dataSourceKey from weekday, id, type and span,
 * and answers transition and ad queries from its own fields. The Weekday enum maps placement
 * strings to days and wraps from Sunday back to Monday.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.schedule.novel

import android.graphics.Color

import androidx.annotation.ColorInt

import com.obnevik.kakaowebtoon.framework.R
import com.obnevik.kakaowebtoon.framework.advertisement.adfit.AdType
import com.obnevik.kakaowebtoon.framework.base.BaseViewHolderData
import com.obnevik.kakaowebtoon.framework.constants.BadgeType
import com.obnevik.kakaowebtoon.framework.repository.HomeTransitionInfo
import com.obnevik.kakaowebtoon.util.AppContextHolder

/**
 * The view-holder type is fixed when an object is built. A copy() of a data subclass runs the
 * constructor again, so the copy gets a type worked out from its own fields.
 */
sealed class MainScheduleNovelViewData constructor(val type: MainScheduleNovelViewHolderType) :
    BaseViewHolderData<MainScheduleNovelViewHolderType>() {

    override val viewHolderType: MainScheduleNovelViewHolderType
        get() = type

    override fun equals(other: Any?): Boolean {
        if (other !is MainScheduleNovelViewData) return false

        return when (other) {
            is ScheduleNovelHeaderData -> other == this
            is ScheduleNovelData -> other == this
            is ScheduleNovelCountData -> other == this
        }
    }

    override fun hashCode(): Int {
        return when (this) {
            is ScheduleNovelHeaderData -> hashCode()
            is ScheduleNovelData -> hashCode()
            is ScheduleNovelCountData -> hashCode()
        }
    }

    data class ScheduleNovelHeaderData(
        val headerId: String = "main.schedule.novel.header",
        val scheduleCountData: List<ScheduleNovelCountData>? = null,
        val spanIndexList: List<Int>? = null
    ) : MainScheduleNovelViewData(type = MainScheduleNovelViewHolderType.Header) {

        /**
         * The id has a default, so every header built with defaults shares the same key.
         */
        override val dataSourceKey: String get() = headerId
    }

    /**
     * One schedule cell. spanPosition is the only var field, so it can change after construction,
     * but the view-holder type passed to the base stays as it was computed when the object was
     * built.
     */
    data class ScheduleNovelData(
        val itemId: String,
        val itemType: ItemType = ItemType.IMAGE,
        val contentId: Long = 0L,
        val titleImageUrl: String? = null,
        val weekday: Weekday = Weekday.MON,
        val isUp: Boolean = false,
        val isAdult: Boolean = false, // 성인여부
        val isNew: Boolean = false,
        val isRest: Boolean = false, //휴재
        val isFirstRow: Boolean = false,
        val isColSpan: Boolean = false,
        var spanPosition: Int = 0,
        val isSkip: Boolean = false,
        val thumbnailUrl: String? = null,
        val backgroundImageUrl: String? = null,
        val characterImageUrl: String? = null,
        val previewImage: String? = null,
        val badgeTypeList: List<BadgeType>? = null,
        val bottomBadgeTypeList: List<BadgeType>? = null,
        val clipUrl: String? = null,
        val clipFirstImageUrl: String? = null,
        val clipLastImageUrl: String? = null,
        val featuredCharacterAnimation: String? = null,
        val featuredCharacterAnimationFirstFrame: String? = null,
        @ColorInt val backgroundColor: Int = Color.BLACK,
        val moment: Boolean = false, // 광고데이터 여부 확인 ( 광고, 광고 아님)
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
    ) : MainScheduleNovelViewData(
        type = run {
            // Only IMAGE looks at isColSpan: IMAGE with isColSpan true gives LongImage, and with
            // false gives NormalImage. Every other item type ignores the flag.
            when (itemType) {
                ItemType.IMAGE -> if (isColSpan) MainScheduleNovelViewHolderType.LongImage else MainScheduleNovelViewHolderType.NormalImage
                ItemType.ALIVE -> MainScheduleNovelViewHolderType.Alive
                ItemType.VIDEO -> MainScheduleNovelViewHolderType.Video
                ItemType.AD -> MainScheduleNovelViewHolderType.AD
                ItemType.EMPTY -> MainScheduleNovelViewHolderType.Empty
                ItemType.DAY_HEADER -> MainScheduleNovelViewHolderType.DayHeader
                ItemType.NEXT_DAY_TITLE -> MainScheduleNovelViewHolderType.NextDayTitle
            }
        }
    ), HomeTransitionInfo {

        // For example, weekday TUE, itemId "42", itemType IMAGE and isColSpan true give
        // "TUE:42:IMAGE:true". The same item on another day, or in its long and normal forms,
        // therefore gets a separate key.
        override val dataSourceKey: String get() = "${weekday}:${itemId}:${itemType}:$isColSpan"

        override fun getTransitionInfoContentId(): String = contentId.toString()
        override fun getTransitionInfoBackgroundImageUrl(): String? = backgroundImageUrl
        override fun getTransitionInfoBackgroundColor(): Int = backgroundColor
        // If a featured animation is set, this returns its first-frame URL, even when that field
        // is null. Otherwise it returns the static character image.
        override fun getTransitionInfoCharactorImageUrl(): String? = if (featuredCharacterAnimation.isNullOrEmpty()) characterImageUrl else featuredCharacterAnimationFirstFrame

        fun isBottomBadgeVisible(): Boolean = !bottomBadgeTypeList.isNullOrEmpty()

        // The checks run in order, so a non-empty adTitle gives OPERATION even when moment is
        // true. moment alone gives ADFIT. With neither, a non-empty defaultAdTitle gives DEFAULT,
        // and anything else gives NONE.
        fun getAdType(): AdType {
            return when {
                !adTitle.isNullOrEmpty() -> AdType.OPERATION
                moment -> AdType.ADFIT
                defaultAdTitle.isNullOrEmpty() -> AdType.NONE
                else -> AdType.DEFAULT
            }
        }

        // Looks up the day name as a string resource through the context held by AppContextHolder.
        // The parameter defaults to this item's weekday, which lets getNextWeekdayStr reuse the
        // method for another day.
        fun getWeekdayStr(day: Weekday = weekday): String {
            return AppContextHolder.context.resources.getString(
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
        }

        // For a SUN item this returns the Monday string, because next() wraps around.
        fun getNextWeekdayStr(): String = getWeekdayStr(weekday.next())
    }

    /**
     * Holds a count for one weekday and uses view-holder type None. Its key is the weekday name,
     * so two counts for the same day share a key.
     */
    data class ScheduleNovelCountData(
        val weekday: Weekday = Weekday.MON,
        val count: Int = 0
    ) : MainScheduleNovelViewData(type = MainScheduleNovelViewHolderType.None) {

        override val dataSourceKey: String get() = weekday.name
    }

    /**
     * placement is the string that from() matches against to find a day.
     */
    enum class Weekday(val placement: String) {
        MON("novel_mon"),
        TUE("novel_tue"),
        WED("novel_wed"),
        THU("novel_thu"),
        FRI("novel_fri"),
        SAT("novel_sat"),
        SUN("novel_sun");

        fun next(): Weekday = values().let {
            // Wraps by taking the next index modulo the seven values. For SUN, ordinal 6 gives (6
            // + 1) % 7 = 0, which is MON.
            return it[(ordinal + 1) % it.size]
        }

        companion object {
            /**
             * A null or unmatched placement falls back to MON instead of failing, so unknown input
             * cannot be told apart from Monday.
             */
            fun from(placement: String?): Weekday = values().firstOrNull { return@firstOrNull placement == it.placement } ?: Weekday.MON
        }
    }

    /**
     * Adding a value here needs a new branch in the when that picks the view-holder type. That
     * when is used as a value, so it must cover every case.
     */
    enum class ItemType {
        IMAGE, ALIVE, VIDEO, AD, EMPTY, DAY_HEADER, NEXT_DAY_TITLE
    }
}
