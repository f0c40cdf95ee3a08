/*
 * Models the rows of a new-releases schedule list as one sealed hierarchy: a header, content cards
 * and a company info footer. Each subclass passes its fixed view holder type to the base
 * constructor and supplies its own data source key. Content cards also supply the values used for
 * a home transition and a wide content card.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.schedule

import android.graphics.Color
import androidx.annotation.ColorInt
import com.obnevik.kakaowebtoon.framework.base.BaseViewHolderData
import com.obnevik.kakaowebtoon.framework.constants.BadgeType
import com.obnevik.kakaowebtoon.framework.repository.HomeTransitionInfo
import com.obnevik.kakaowebtoon.framework.repository.common.CommonContentWideViewHolderData
import org.apache.commons.lang.builder.HashCodeBuilder

/**
 * The type given here is returned as viewHolderType: Header, Normal or CompanyInfo, chosen by
 * which subclass is built.
 */
sealed class MainScheduleNewViewData(val type: MainScheduleNewViewHolderType) : BaseViewHolderData<MainScheduleNewViewHolderType>() {

    override val viewHolderType get() = type

    abstract override val dataSourceKey: String

    override fun equals(other: Any?): Boolean {
        if (other !is MainScheduleNewViewData) return false

        return when (other) {
            is ScheduleNewHeaderData -> other == this
            is ScheduleNewData -> other == this
            is ScheduleNewCompanyInfo -> other == this
        }
    }

    override fun hashCode(): Int {
        return when (this) {
            is ScheduleNewHeaderData -> hashCode()
            is ScheduleNewData -> hashCode()
            is ScheduleNewCompanyInfo -> hashCode()
        }
    }

    data class ScheduleNewHeaderData(
        val headerId: String = "main.schedule.new.header"
    ) : MainScheduleNewViewData(MainScheduleNewViewHolderType.Header) {
        /**
         * The id defaults to a constant, so every header built without arguments has the same key.
         */
        override val dataSourceKey: String get() = headerId
    }

    /**
     * As a data class, equality covers every constructor property, including isLike and the badge
     * lists.
     */
    data class ScheduleNewData(
            val itemId: String,
            val contentId: Long = 0L,
            override val titleImageUrl: String?,
            val titleImageHeight: Int = 0,
            override val characterImageUrl: String? = null,
            val featuredCharacterImageB: String? = null,
            override val bgImageUrl: String? = null,
            val spanPosition: Int = 0,
            val description: String? = null,
            val tag: String? = null,
            val isAdult: Boolean = false,

            override val topBadgeTypeList: List<BadgeType>? = null,
            override val bottomBadgeTypeList: List<BadgeType>? = null,

            override val characterMovieUrl: String? = null,
            override val characterMovieFirstFrame: String? = null,
            override val characterMovieLastFrame: String? = null,
            override val subInfo: String? = null,

            @ColorInt override val bgColor: Int = Color.BLACK,

            val cardId: String? = null,
            val keywords: List<String>? = null,
            val isLike: Boolean = false
    ) : MainScheduleNewViewData(MainScheduleNewViewHolderType.Normal), HomeTransitionInfo, CommonContentWideViewHolderData {
        override val dataSourceKey: String get() = itemId

        override fun getTransitionInfoBackgroundImageUrl(): String? = bgImageUrl
        /**
         * The Long id is turned into text; the default contentId of 0 gives "0".
         */
        override fun getTransitionInfoContentId(): String = contentId.toString()
        /**
         * A movie takes priority over the still image: with characterMovieUrl "m.mp4" the first
         * frame is returned, while with null or "" characterImageUrl is returned instead.
         */
        override fun getTransitionInfoCharactorImageUrl(): String? = if(characterMovieUrl.isNullOrEmpty()) characterImageUrl else characterMovieFirstFrame
        override fun getTransitionInfoBackgroundColor(): Int = bgColor
        override fun getTransitionInfoIsAdultContent(): Boolean = isAdult

        fun isAdultBadgeVisible(): Boolean {
            // True for any non-empty bottom list whatever its badge types; a null list gives false
            // through the comparison with true.
            return bottomBadgeTypeList?.isNotEmpty() == true
        }

        /**
         * Hashes only isLike, so two items with the same isLike give the same payload hash
         * whatever their other fields.
         */
        override fun getPayloadHash(): Int = HashCodeBuilder().append(isLike).hashCode()
    }

    data class ScheduleNewCompanyInfo(
        val itemId: String = "main.schedule.new.company.info"
    ) : MainScheduleNewViewData(MainScheduleNewViewHolderType.CompanyInfo) {
        /**
         * Like the header, keyed by a constant default id unless one is passed.
         */
        override val dataSourceKey: String get() = itemId
    }
}
