/*
 * Holds the row data for a schedule list of completed novels: a header, item cards and a company
 * info row, each a subclass of one sealed type. Each row gives a dataSourceKey, which is its id
 * string, and a view holder type that the base class exposes through BaseViewHolderData. Item
 * cards work out their view holder type from their ItemType. They also implement
 * HomeTransitionInfo, supplying the content id, background image, colour and character image used
 * for a transition.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.schedule.novel

import androidx.annotation.ColorInt
import com.obnevik.kakaowebtoon.framework.base.BaseViewHolderData
import com.obnevik.kakaowebtoon.framework.constants.BadgeType
import com.obnevik.kakaowebtoon.framework.repository.HomeTransitionInfo

/**
 * The constructor's type picks which view holder renders the row; subclasses pass a fixed value
 * or, for item cards, one derived from ItemType.
 */
sealed class MainScheduleNovelCompleteViewData(val type: MainScheduleCompleteViewHolderType) : BaseViewHolderData<MainScheduleCompleteViewHolderType>() {

    enum class ItemType {
        WIDE, NORMAL, EMPTY
    }

    /**
     * The header's key defaults to a fixed string, so two default headers have the same key.
     */
    data class ScheduleNovelCompleteHeaderData(val headerId: String = "main.schedule.novel.complete.header") : MainScheduleNovelCompleteViewData(MainScheduleCompleteViewHolderType.Header) {
        override val dataSourceKey: String
            get() = headerId
    }

    /**
     * ItemType maps one to one onto view holder types in the superclass call: WIDE to Wide, NORMAL
     * (the default) to Normal, EMPTY to Empty.
     */
    data class ScheduleNovelCompleteData(val itemId: String,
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
                                val artistsName : String? = null,
                                val isAdult : Boolean = false,
                                val previewImage: String? = null,
                                val badgeTypeList: List<BadgeType>? = null,
                                val adultBadgeTypeList: List<BadgeType>? = null,
                                val characterMovieUrl: String? = null,
                                val characterMovieFirstFrame: String? = null,
                                val characterMovieLastFrame: String? = null,
                                @ColorInt
                                val backgroundColor: Int = 0xFF000000.toInt(),
                                val cardId:String? = null) : MainScheduleNovelCompleteViewData(type = when(itemType){
        ItemType.WIDE -> {MainScheduleCompleteViewHolderType.Wide }
        ItemType.NORMAL -> {MainScheduleCompleteViewHolderType.Normal }
        ItemType.EMPTY -> { MainScheduleCompleteViewHolderType.Empty }
    }),
            HomeTransitionInfo {
        // Rows are keyed by itemId, so two cards with the same itemId share a key even if their
        // other fields differ.
        override val dataSourceKey: String
            get() = itemId

        // This is false both when adultBadgeTypeList is null and when it is empty.
        val isAdultBadgeVisible: Boolean
            get() = !adultBadgeTypeList.isNullOrEmpty()

        // A Long? converts with toString, so the default 0 gives "0" and a null contentId gives
        // the text "null".
        override fun getTransitionInfoContentId(): String = contentId.toString()
        override fun getTransitionInfoBackgroundImageUrl(): String? = backgroundImageUrl

        // The default 0xFF000000 is opaque black in ARGB form, which is why it is converted with
        // toInt.
        override fun getTransitionInfoBackgroundColor(): Int = backgroundColor

        // Falls back to the static character image when there is no character movie
        override fun getTransitionInfoCharactorImageUrl(): String?  = if(characterMovieUrl.isNullOrEmpty()) featuredCharacterImageA else characterMovieFirstFrame
    }

    /**
     * Like the header, the company info row defaults to a fixed key string.
     */
    data class ScheduleNovelCompleteCompanyInfo(val itemId: String = "main.schedule.novel.complete.company.info") : MainScheduleNovelCompleteViewData(MainScheduleCompleteViewHolderType.CompanyInfo) {
        override val dataSourceKey: String
            get() = itemId
    }


    /**
     * This passes the type chosen in the constructor up to BaseViewHolderData.
     */
    override val viewHolderType: MainScheduleCompleteViewHolderType = type

    override fun equals(other: Any?): Boolean {
        return if (other !is MainScheduleNovelCompleteViewData) false
        else when (other) {
            is ScheduleNovelCompleteHeaderData -> other == this
            is ScheduleNovelCompleteData -> other == this
            is ScheduleNovelCompleteCompanyInfo -> other == this
        }
    }

    override fun hashCode(): Int = when (this) {
        is ScheduleNovelCompleteHeaderData -> hashCode()
        is ScheduleNovelCompleteData -> hashCode()
        is ScheduleNovelCompleteCompanyInfo -> hashCode()
    }
}
