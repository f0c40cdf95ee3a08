/*
 * Defines the rows of the completed-series schedule list as one sealed hierarchy, so each row
 * carries its view holder type and a `dataSourceKey` that identifies it across list updates.
 * Content rows are data classes that also implement the shared common-content view holder
 * interfaces and `ScheduleCompleteData`, which feeds a home transition from the row's fields. Grid
 * rows are an intermediate shape that `toBigData` or `toNormalData` turns into a renderable big or
 * normal row. Header, company-info and empty rows carry only an id.
 */
package com.obnevik.kakaowebtoon.framework.repository.main.schedule

import com.obnevik.kakaowebtoon.framework.base.BaseViewHolderData
import com.obnevik.kakaowebtoon.framework.constants.BadgeType
import com.obnevik.kakaowebtoon.framework.repository.HomeTransitionInfo
import com.obnevik.kakaowebtoon.framework.repository.common.CommonContentBigViewHolderData
import com.obnevik.kakaowebtoon.framework.repository.common.CommonContentViewHolderData
import com.obnevik.kakaowebtoon.framework.repository.common.CommonContentWideViewHolderData

/**
 * The holder type is fixed per subclass by its constructor call, and `viewHolderType` simply
 * returns it.
 */
sealed class MainScheduleCompleteViewData(val type: MainScheduleCompleteViewHolderType) :
    BaseViewHolderData<MainScheduleCompleteViewHolderType>() {

    abstract override val dataSourceKey: String

    override val viewHolderType: MainScheduleCompleteViewHolderType
        get() = type

    /**
     * Only another row of this hierarchy can be equal; `other == this` dispatches to that row's
     * own equals, which for the data-class subtypes compares their constructor properties.
     */
    override fun equals(other: Any?): Boolean {
        if (other is MainScheduleCompleteViewData) {
            return when(other) {
                is ScheduleCompleteNormalData,
                is ScheduleCompleteBigData,
                is ScheduleCompleteGridData,
                is ScheduleCompleteWideData,
                is ScheduleCompleteHeaderData,
                is ScheduleCompleteData,
                is ScheduleCompleteCompanyInfo,
                is ScheduleCompleteEmptyData,
                is ScheduleCompleteBigEmptyData -> {
                    other == this
                }
            }
        }
        return false
    }

    override fun hashCode(): Int {
        return when(this) {
            is ScheduleCompleteNormalData,
            is ScheduleCompleteBigData,
            is ScheduleCompleteGridData,
            is ScheduleCompleteWideData,
            is ScheduleCompleteHeaderData,
            is ScheduleCompleteData,
            is ScheduleCompleteCompanyInfo,
            is ScheduleCompleteBigEmptyData -> {
                hashCode()
            }
            is ScheduleCompleteEmptyData -> {
                hashCode()
            }
        }
    }

    /**
     * Builds the transition info from the row's own content fields, so any row implementing it can
     * open a home transition without extra mapping.
     */
    interface ScheduleCompleteData : HomeTransitionInfo {
        /**
         * With the default `contentId` of 0L this yields "0".
         */
        override fun getTransitionInfoContentId(): String = contentId.toString()
        override fun getTransitionInfoIsAdultContent(): Boolean = isAdult
        override fun getTransitionInfoBackgroundColor(): Int = bgColor
        override fun getTransitionInfoBackgroundImageUrl(): String? = bgImageUrl
        /**
         * A non-empty movie URL switches to its first frame, so the transition starts on the frame
         * the movie shows: with `characterMovieUrl` "m.mp4" the first-frame URL is used, and with
         * null or "" the `transitionCharacterImageUrl` is used.
         */
        override fun getTransitionInfoCharactorImageUrl(): String? {
            return if (!characterMovieUrl.isNullOrEmpty()) characterMovieFirstFrame else transitionCharacterImageUrl
        }

        val contentId: Long
        val index: Int

        val sectionId: String?
        val transitionCharacterImageUrl: String?

        val isAdult: Boolean

        val cardGroupId: String?
        val bgColor: Int
        val bgImageUrl: String?
        val characterMovieUrl: String?
        val characterMovieFirstFrame: String?
    }

    ////////////////////////////////////////////////////
    // View Data
    ////////////////////////////////////////////////////

    data class ScheduleCompleteHeaderData(
        val headerId: String = "main.schedule.complete.header"
    ) : MainScheduleCompleteViewData(MainScheduleCompleteViewHolderType.Header) {

        /**
         * The header id has a fixed default, so two default headers get the same key.
         */
        override val dataSourceKey: String
            get() = headerId
    }

    data class ScheduleCompleteNormalData(
        val itemId: String,
        override val titleImageUrl: String?,
        override val characterImageUrl: String?,
        override val characterMovieUrl: String?,
        override val characterMovieFirstFrame: String?,
        override val bgImageUrl: String?,
        override val bgColor: Int,
        override val topBadgeTypeList: List<BadgeType>?,
        override val bottomBadgeTypeList: List<BadgeType>?,
        override val sectionId: String? = null,
        override val contentId: Long = 0L,
        override val cardGroupId: String? = null,
        override val isAdult: Boolean = false,
        override val index: Int = 0,
        override val transitionCharacterImageUrl: String?
    ) : MainScheduleCompleteViewData(MainScheduleCompleteViewHolderType.Normal), CommonContentViewHolderData, ScheduleCompleteData {
        /**
         * The ":normal" suffix keeps this key apart from a big, wide or empty row built from the
         * same `itemId`.
         */
        override val dataSourceKey: String
            get() = "$itemId:normal"
    }

    /**
     * Uses the Normal holder type, like the normal row, and does not implement
     * `ScheduleCompleteData`, so it supplies no transition info of its own until converted.
     */
    data class ScheduleCompleteGridData(
        val itemId: String,
        val titleImageUrl: String?,
        val characterImageUrlA: String?,
        val characterImageUrlB: String?,
        val characterMovieUrl: String?,
        val characterMovieFirstFrame: String?,
        val bgImageUrl: String?,
        val bgColor: Int,
        val badgeTypeList: List<BadgeType>?,
        val subInfo: String?,
        val subInfoForBig: String?,
        val sectionId: String? = null,
        val contentId: Long = 0L,
        val cardGroupId: String? = null,
        val isAdult: Boolean = false,
        val index: Int = 0,
        val transitionCharacterImageUrl: String?
    ) : MainScheduleCompleteViewData(MainScheduleCompleteViewHolderType.Normal) {

        /**
         * A grid row "42" has the key "42:grid", while its converted rows become "42:big" or
         * "42:normal".
         */
        override val dataSourceKey: String
            get() = "$itemId:grid"

        /**
         * Maps to the big layout with character image A and `subInfoForBig`. Every grid badge goes
         * to the top list and the bottom list is null.
         */
        fun toBigData() : ScheduleCompleteBigData {
            return ScheduleCompleteBigData(
                itemId = itemId,
                titleImageUrl = titleImageUrl,
                characterImageUrl = characterImageUrlA,
                characterMovieUrl = characterMovieUrl,
                characterMovieFirstFrame = characterMovieFirstFrame,
                bgImageUrl = bgImageUrl,
                bgColor = bgColor,
                topBadgeTypeList = badgeTypeList,
                bottomBadgeTypeList = null,
                subInfo = subInfoForBig,
                sectionId = sectionId,
                contentId = contentId,
                cardGroupId = cardGroupId,
                isAdult = isAdult,
                index = index,
                transitionCharacterImageUrl = transitionCharacterImageUrl
            )
        }

        /**
         * Maps to the normal layout with character image B. `subInfo` and `subInfoForBig` have no
         * field in the normal row and are dropped.
         */
        fun toNormalData() : ScheduleCompleteNormalData {
            // Adult badges are moved to the bottom list and all other badges stay on top: [Adult,
            // X] gives top [X] and bottom [Adult]. A null list leaves both lists null, and a list
            // without Adult gives an empty bottom list.
            val topBadgeTypeList = badgeTypeList?.filter { it !is BadgeType.Adult }

            val bottomBadgeTypeList = badgeTypeList?.filter { it is BadgeType.Adult }

            return ScheduleCompleteNormalData(
                itemId = itemId,
                titleImageUrl = titleImageUrl,
                characterImageUrl = characterImageUrlB,
                characterMovieUrl = characterMovieUrl,
                characterMovieFirstFrame = characterMovieFirstFrame,
                bgImageUrl = bgImageUrl,
                bgColor = bgColor,
                topBadgeTypeList = topBadgeTypeList,
                bottomBadgeTypeList = bottomBadgeTypeList,
                sectionId = sectionId,
                contentId = contentId,
                cardGroupId = cardGroupId,
                isAdult = isAdult,
                index = index,
                transitionCharacterImageUrl = transitionCharacterImageUrl
            )
        }

    }

    /**
     * Same fields as the normal row plus `subInfo`, read through the common big view holder
     * interface.
     */
    data class ScheduleCompleteBigData(
        val itemId: String,
        override val titleImageUrl: String?,
        override val characterImageUrl: String?,
        override val characterMovieUrl: String?,
        override val characterMovieFirstFrame: String?,
        override val bgImageUrl: String?,
        override val bgColor: Int,
        override val topBadgeTypeList: List<BadgeType>?,
        override val bottomBadgeTypeList: List<BadgeType>?,
        override val subInfo: String?,
        override val sectionId: String? = null,
        override val contentId: Long = 0L,
        override val cardGroupId: String? = null,
        override val isAdult: Boolean = false,
        override val index: Int = 0,
        override val transitionCharacterImageUrl: String?
    ) : MainScheduleCompleteViewData(MainScheduleCompleteViewHolderType.Big), CommonContentBigViewHolderData, ScheduleCompleteData {
        override val dataSourceKey: String
            get() = "$itemId:big"
    }

    /**
     * The only row with `characterMovieLastFrame`, which the common wide view holder interface
     * requires.
     */
    data class ScheduleCompleteWideData(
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
        override val sectionId: String? = null,
        override val contentId: Long = 0L,
        override val cardGroupId: String? = null,
        override val isAdult: Boolean = false,
        override val index: Int = 0,
        override val transitionCharacterImageUrl: String?
    ) : MainScheduleCompleteViewData(MainScheduleCompleteViewHolderType.Wide), CommonContentWideViewHolderData, ScheduleCompleteData {
        override val dataSourceKey: String
            get() = "$itemId:wide"
    }

    /**
     * Like the header, the default id gives every default company-info row the same key.
     */
    data class ScheduleCompleteCompanyInfo(
        val itemId: String = "main.schedule.complete.company.info"
    ) : MainScheduleCompleteViewData(MainScheduleCompleteViewHolderType.CompanyInfo) {
        override val dataSourceKey: String
            get() = itemId
    }

    /**
     * Placeholder row. The ":empty" suffix keeps its key distinct from a content row that shares
     * the `itemId`.
     */
    data class ScheduleCompleteEmptyData(
        val itemId: String
    ) : MainScheduleCompleteViewData(MainScheduleCompleteViewHolderType.Empty) {
        override val dataSourceKey: String
            get() = "$itemId:empty"
    }

    /**
     * Big-sized placeholder, keyed with ":big_empty" so it cannot collide with a ":big" content
     * row for the same `itemId`.
     */
    data class ScheduleCompleteBigEmptyData(
        val itemId: String
    ) : MainScheduleCompleteViewData(MainScheduleCompleteViewHolderType.BigEmpty) {
        override val dataSourceKey: String
            get() = "$itemId:big_empty"
    }
}
