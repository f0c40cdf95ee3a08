/*
 * Models the rows of a completed-webtoon schedule list as one sealed hierarchy: a header, content
 * cards and a company-info row. Each subtype passes its view holder type up to the base
 * constructor, which exposes it as viewHolderType, and supplies a dataSourceKey. Content cards
 * also implement HomeTransitionInfo, supplying the content id, background and character image for
 * a transition.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.schedule.webtoon

import android.graphics.Color
import androidx.annotation.ColorInt
import com.obnevik.kakaowebtoon.framework.base.BaseViewHolderData
import com.obnevik.kakaowebtoon.framework.constants.BadgeType
import com.obnevik.kakaowebtoon.framework.repository.HomeTransitionInfo

sealed class MainScheduleWebtoonCompleteViewData(val type: MainScheduleCompleteViewHolderType) :
    BaseViewHolderData<MainScheduleCompleteViewHolderType>() {

    enum class ItemType {
        WIDE,
        NORMAL,
        EMPTY
    }

    override val viewHolderType: MainScheduleCompleteViewHolderType get() {
        return type
    }

    /**
     * Returns false for any object outside this hierarchy, then defers to other == this, which
     * runs the matched subtype's equals; the when needs no else branch because the class is
     * sealed.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is MainScheduleWebtoonCompleteViewData) return false

        return when (other) {
            is ScheduleWebtoonCompleteHeaderData -> (other == this)
            is ScheduleWebtoonCompleteData -> (other == this)
            is ScheduleWebtoonCompleteCompanyInfo -> (other == this)
        }
    }

    override fun hashCode(): Int {
        return when (this) {
            is ScheduleWebtoonCompleteHeaderData -> hashCode()
            is ScheduleWebtoonCompleteData -> hashCode()
            is ScheduleWebtoonCompleteCompanyInfo -> hashCode()
        }
    }

    /**
     * The itemType argument decides which view holder type is passed to the base class, so an item
     * left at the default NORMAL binds as Normal, and EMPTY binds as Empty.
     */
    data class ScheduleWebtoonCompleteData(
        val itemId: String,
        val itemType: ItemType = ItemType.NORMAL,
        val contentId: Long? = 0,
        val titleImageUrl: String? = null,
        val anchorTitleImageUrl: String? = null,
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
        val previewImage: String? = null,
        val characterMovieUrl: String? = null,
        val characterMovieFirstFrame: String? = null,
        val characterMovieLastFrame: String? = null,
        @ColorInt val backgroundColor: Int = Color.BLACK,
        val cardId: String? = null,
    ) : MainScheduleWebtoonCompleteViewData(
        when (itemType) {
            ItemType.WIDE -> MainScheduleCompleteViewHolderType.Wide
            ItemType.EMPTY -> MainScheduleCompleteViewHolderType.Empty
            ItemType.NORMAL -> MainScheduleCompleteViewHolderType.Normal
        }
    ), HomeTransitionInfo {
        // The list key is itemId, so two cards with the same itemId share a key even if their
        // other fields differ.
        override val dataSourceKey: String get() {
            return itemId
        }

        // True only when the list holds at least one badge; a null list and an empty list both
        // give false.
        fun isAdultBadgeVisible(): Boolean {
            return !(adultBadgeTypeList.isNullOrEmpty())
        }

        // Because contentId is nullable, a null id becomes the text "null", while the default
        // gives "0".
        override fun getTransitionInfoContentId(): String {
            return contentId.toString()
        }

        override fun getTransitionInfoBackgroundImageUrl(): String? {
            return backgroundImageUrl
        }

        override fun getTransitionInfoBackgroundColor(): Int {
            return backgroundColor
        }

        // With a non-empty character movie URL, this returns the movie's first frame even if that
        // is null; otherwise it returns featured image A.
        override fun getTransitionInfoCharactorImageUrl(): String? {
            return if (!characterMovieUrl.isNullOrEmpty()) characterMovieFirstFrame else featuredCharacterImageA
        }
    }

    /**
     * Every header built with the default id has the same key and, as a data class, equals every
     * other such header.
     */
    data class ScheduleWebtoonCompleteHeaderData(
        val headerId: String = "main.schedule.webtoon.complete.header",
    ) : MainScheduleWebtoonCompleteViewData(MainScheduleCompleteViewHolderType.Header) {
        override val dataSourceKey: String get() {
            return headerId
        }
    }

    data class ScheduleWebtoonCompleteCompanyInfo(
        val itemId: String = "main.schedule.webtoon.complete.company.info",
    ) : MainScheduleWebtoonCompleteViewData(MainScheduleCompleteViewHolderType.CompanyInfo) {
        override val dataSourceKey: String get() {
            return itemId
        }
    }
}
