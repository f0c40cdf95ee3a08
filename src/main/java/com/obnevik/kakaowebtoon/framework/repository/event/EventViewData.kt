/*
 * Defines the row models for an event screen's list: each case of the sealed EventViewData carries
 * one module's display fields plus a view-holder type and a string key. The view-holder type is
 * fixed per subclass, except image modules (switched by isSeries) and missions (taken from the
 * caller). dataSourceKey is built from a per-module prefix and the row's id, so rows of the same
 * kind are told apart by id. Equality and hashing in the base class dispatch to each data class's
 * own generated implementations. Content rows also expose transition info and a payload hash
 * limited to the like state.
 */
package com.obnevik.kakaowebtoon.framework.repository.event

import android.graphics.Color
import androidx.annotation.ColorInt
import com.obnevik.kakaowebtoon.framework.base.BaseViewHolderData
import com.obnevik.kakaowebtoon.framework.constants.BadgeType
import com.obnevik.kakaowebtoon.framework.constants.RelationType
import com.obnevik.kakaowebtoon.framework.repository.HomeTransitionInfo
import com.obnevik.kakaowebtoon.framework.repository.comment.list.CommentListViewData
import com.obnevik.kakaowebtoon.framework.repository.common.CommonContentWideViewHolderData
import org.apache.commons.lang.builder.HashCodeBuilder

/**
 * The constructor argument fixes which view holder renders the row; subclasses pass a constant, a
 * computed choice or a caller-supplied type.
 */
sealed class EventViewData(override val viewHolderType: EventViewHolderType) :
    BaseViewHolderData<EventViewHolderType>() {

    companion object {
        /**
         * Sentinel comment id; the default key below is the comment key a row with this id would
         * get.
         */
        const val EVENT_KEY_DEFAULT_COMMENT_ID = -1L
        /**
         * A second sentinel comment id, distinct from the default one.
         */
        const val EVENT_KEY_EMPTY_COMMENT_ID = -2L
        /**
         * Resolves to "event.comment.-1", the same string EventCommentModule.dataSourceKey yields
         * when commentId is -1.
         */
        const val EVENT_KEY_COMMENT_DEFAULT = "event.comment.$EVENT_KEY_DEFAULT_COMMENT_ID"
    }

    /**
     * Anything that is not an EventViewData is unequal; otherwise the comparison is handed to the
     * other object's equals.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is EventViewData) {
            return false
        }
        // The when is exhaustive over the sealed subclasses, so adding a subclass means adding it
        // to this list and to the one in hashCode, or compilation fails.
        return when (other) {
            is EventTopModule,
            is EventRewardModule,
            is EventImageModule,
            is EventNotificationModule,
            is EventCommentModule,
            is EventContentModule,
            is EventBottomModule,
            is EventContentWide,
            is EventMission,
            is EventVideoModule,
            is EventButtonModule,
            is EventShareModule,
            is EventTitleModule,
            is EventPaddingModule -> {
                // Every subclass is a data class whose generated equals replaces this one, so this
                // call resolves to field-by-field comparison in the subclass.
                other == this
            }
        }
    }

    /**
     * Each branch calls hashCode virtually, which lands on the subclass's generated data-class
     * hashCode.
     */
    override fun hashCode(): Int {
        return when (this) {
            is EventTopModule,
            is EventRewardModule,
            is EventImageModule,
            is EventNotificationModule,
            is EventCommentModule,
            is EventContentModule,
            is EventBottomModule,
            is EventContentWide,
            is EventMission,
            is EventVideoModule,
            is EventButtonModule,
            is EventShareModule,
            is EventTitleModule -> {
                // Resolves to the data-class hashCode of the concrete subclass, built from its
                // constructor properties.
                hashCode()
            }
            is EventPaddingModule -> {
                // Any exception raised is rethrown by onFailure and again by getOrThrow, so the
                // caller sees the same result as a direct call.
                kotlin.runCatching {  hashCode() }
                    .onFailure { e ->
                        throw e
                    }.getOrThrow()
            }
        }
    }

    /**
     * Each subclass supplies a key prefixed with "event." plus a module name, usually followed by
     * its id.
     */
    abstract override val dataSourceKey: String

    /**
     * Header row of the event, with expiry state, colours and main image or video; backgroundColor
     * defaults to white.
     */
    data class EventTopModule constructor(
        val id: String,
        val questCampaignId: Long = 0L,
        val expiresDateTime: String? = null,
        val isExpired: Boolean = false,
        val isNoMission: Boolean = false,
        val title: String? = null,
        val copyright: String? = null,
        @ColorInt val backgroundColor: Int = Color.WHITE,
        val gradationImage: String? = null,
        val backgroundImage: String? = null,
        val eventMainImage: String? = null,
        val eventMainVideo: String? = null,
        val hasCommentModule: Boolean = false

    ) : EventViewData(EventViewHolderType.EventTopModule) {
        /**
         * Constant key with no id, so two top rows in one list would share it.
         */
        override val dataSourceKey: String get() {
            return "event.top"
        }
    }

    /**
     * One reward row; goal and done and the attendance counters default to 0, and isFirstRow or
     * isLastRow mark the row's position.
     */
    data class EventRewardModule constructor(
        val id: Int,
        val missionTitle: String? = null,
        val rewardTitle: String? = null,
        val rewardType: RewardType? = null,
        val iconImage: String? = null,
        val isCircleImage: Boolean = false,
        val goal: Int = 0,
        val done: Int = 0,
        val isCompleted: Boolean = false,
        val isFirstRow: Boolean = false,
        val isLastRow: Boolean = false,
        val attendanceGoal: Int = 0,
        val attendanceDone: Int = 0,
        val attendanceCompleted: Boolean = false
    ) : EventViewData(EventViewHolderType.EventRewardModule) {
        /**
         * For id 3 the key is "event.reward.3".
         */
        override val dataSourceKey: String get() {
            return "event.reward.$id"
        }
    }

    /**
     * Kinds of reward a reward row or mission can carry; rewardType may also be null on both.
     */
    enum class RewardType {
        LUCKY_DRAW, TICKET, CASH, PRESENT, NO_REWARD, RAFFLE
    }

    /**
     * Image row whose view-holder type depends on isSeries: true selects EventSeriesImageModule,
     * false the plain image holder.
     */
    data class EventImageModule constructor(
        val id: String = "",
        val title: String? = null,
        val description: String? = null,
        val operationImage: String? = null,
        val drawTopLine: Boolean = false,
        val drawBoldTopLine: Boolean = false,
        val isSameType: Boolean = false,
        val hasTitle: Boolean = false,
        val isLastRow: Boolean = false,
        val isUnion: Boolean = false,
        val isSeries: Boolean = false,
        val isLastModule: Boolean = false
    ) : EventViewData(
        if (isSeries) EventViewHolderType.EventSeriesImageModule else EventViewHolderType.EventImageModule
    ) {
        /**
         * With the default empty id the key is "event.image." with nothing after the dot.
         */
        override val dataSourceKey: String get() {
            return "event.image.$id"
        }
    }

    /**
     * Embedded video row; videoType defaults to UTUBE, and id may be null.
     */
    data class EventVideoModule constructor(
        val id: String? = "",
        val externalVideoKey: String? = null,
        val externalVideoFrom: String? = null,
        val videoType: VideoType = VideoType.UTUBE,
        val videoUrl: String? = null,
        val drawTopLine: Boolean = false,
        val drawBoldTopLine: Boolean = false,
        val isSameType: Boolean = false,
        val hasTitle: Boolean = false,
        val isLastRow: Boolean = false,
        val isUnion: Boolean = false,
        val isLastModule: Boolean = false
    ) : EventViewData(EventViewHolderType.EventVideoModule) {

        /**
         * A null id is interpolated as text, giving "event.video.null".
         */
        override val dataSourceKey: String get() {
            return "event.video.$id"
        }
    }

    enum class VideoType {
        UTUBE, KAKAO_TV, AFREECA_TV
    }

    /**
     * One comment in the event's comment list; relationType defaults to EVENT and itemType to
     * NORMAL.
     */
    data class EventCommentModule constructor(
        val id: Long = 0L,
        val eventId: Long = 0L,
        val commentId: Long = 0L,
        val relationType: RelationType = RelationType.EVENT,
        val itemType: CommentListViewData.ItemType = CommentListViewData.ItemType.NORMAL,
        val userName: String? = null,
        val childCount: Int = 0,
        val likeCount: Int = 0,
        val dislikeCount: Int = 0,
        val regDate: String? = null,
        val content: String? = null,
        val isSpoiler: Boolean = false,
        val isMine: Boolean = false,
        val isBest: Boolean = false,
        val isWithdraw: Boolean = false,
        val totalCount: Int = 0,
        val isLiked: Boolean = false,
        val isDisliked: Boolean = false,
        val isFirstRow: Boolean = false,
        val isLastRow: Boolean = false,
        val isBlock: Boolean = false,
        val isLastModule: Boolean = false
    ) : EventViewData(EventViewHolderType.EventCommentModule) {

        /**
         * Keyed by commentId rather than id, so commentId -1 gives EVENT_KEY_COMMENT_DEFAULT.
         */
        override val dataSourceKey: String get() {
            return "event.comment.$commentId"
        }
    }

    /**
     * Content card row; titleImageUrl has no default and must always be passed, while bgColor
     * defaults to black.
     */
    data class EventContentModule constructor(
        val id: Long = 0L,
        val eventId: Long = 0L,
        val headerTitle: String? = null,
        val title: String? = null,
        override val titleImageUrl: String?,
        override val bgImageUrl: String? = null,
        override val characterImageUrl: String? = null,
        val featuredCharacterImageB: String? = null,
        val description: String? = null,
        val keywords: ArrayList<String>? = null,
        val isFirstRow: Boolean = false,
        val isLike: Boolean = false,
        override val bgColor: Int = Color.BLACK,
        val drawTopLine: Boolean = false,
        val isTopContent: Boolean = false,
        val drawBoldTopLine: Boolean = false,
        val beforeSelling: Boolean = false,
        val isAdult: Boolean = false,
        override val topBadgeTypeList: List<BadgeType>? = null,
        override val subInfo: String? = null,
        override val characterMovieUrl: String? = null,
        override val characterMovieFirstFrame: String? = null,
        override val characterMovieLastFrame: String? = null,
        override val bottomBadgeTypeList: List<BadgeType>? = null,
        val isLastModule: Boolean = false
    ) : EventViewData(EventViewHolderType.EventContentModule), CommonContentWideViewHolderData,
        HomeTransitionInfo {

        /**
         * Keyed by id only, so two content rows with the same id collide.
         */
        override val dataSourceKey: String get() {
            return "event.content.$id"
        }

        /**
         * Only isLike feeds this hash, so rows differing only in like state produce different
         * payloads, while changes to other fields leave it unchanged.
         */
        override fun getPayloadHash(): Int = HashCodeBuilder()
            .append(isLike)
            .hashCode()

        /**
         * The transition id is the numeric id as text, e.g. 42 becomes "42".
         */
        override fun getTransitionInfoContentId(): String = this.id.toString()
        override fun getTransitionInfoBackgroundImageUrl(): String? = this.bgImageUrl
        /**
         * Picks the image for the character in the transition.
         */
        override fun getTransitionInfoCharactorImageUrl(): String? {
            // Null and empty URLs both count as no movie, so characterMovieUrl "" falls back to
            // characterImageUrl.
            val isMovieExists = !this.characterMovieUrl.isNullOrEmpty()
            return if (isMovieExists) this.characterMovieFirstFrame else this.characterImageUrl
        }

        override fun getTransitionInfoBackgroundColor(): Int = this.bgColor
        override fun getTransitionInfoIsAdultContent(): Boolean = this.isAdult
    }

    /**
     * Mission row whose view-holder type is the moduleType the caller passes, so one class covers
     * several mission layouts.
     */
    data class EventMission constructor(
        val id: Long = 0L,
        val eventId: Long = 0L,
        val moduleType: EventViewHolderType,
        val moduleTitle: String? = null,
        val moduleDescription: String? = null,
        val missionContentId: Long = 0L,
        val missionTitle: String? = null,
        val missionDescription: String? = null,
        val missionLandingUrl: String? = null,
        val hint: String? = null,
        val buttonTitle: String? = null,
        val answer: String? = null,
        val missionRound: Int = 0,
        val missionCompleted: Boolean = false,
        val attendanceRule: String? = null,
        val iconImage: String? = null,
        val iconImageType: String? = null,
        val isCurrentAttendance: Boolean = false,
        val isFirstRow: Boolean = false,
        val isLastRow: Boolean = false,
        val rewardType: RewardType? = null,
        val rewardQuantity: Long = 0L,
        override val titleImageUrl: String? = null,
        override val bgImageUrl: String? = null,
        override val characterImageUrl: String? = null,
        override val bgColor: Int = Color.BLACK,
        override val topBadgeTypeList: List<BadgeType>? = null,
        override val subInfo: String? = null,
        override val characterMovieUrl: String? = null,
        override val characterMovieFirstFrame: String? = null,
        override val characterMovieLastFrame: String? = null,
        override val bottomBadgeTypeList: List<BadgeType>? = null,
        val isLastModule: Boolean = false
    ) : EventViewData(moduleType), CommonContentWideViewHolderData {
        // moduleType's enum name is part of the key, so missions with equal id but different
        // moduleType keep distinct keys.
        override val dataSourceKey: String get() {
            return "event.mission.$moduleType.$id"
        }
    }

    /**
     * Push and night-push toggle row; show flags control visibility and on flags the current
     * state.
     */
    data class EventNotificationModule constructor(
        val id: Long = 0L,
        val showPush: Boolean = false,
        val showNightPush: Boolean = false,
        val pushOn: Boolean = false,
        val nightPushOn: Boolean = false,
        val isLastRow: Boolean = false,
        val isLastModule: Boolean = false
    ) : EventViewData(EventViewHolderType.EventNotificationModule) {

        /**
         * Constant key that ignores id.
         */
        override val dataSourceKey: String get() {
            return "event.notification.module"
        }
    }

    /**
     * Wide content card shown under a base module; every image field is optional and bgColor
     * defaults to black.
     */
    data class EventContentWide constructor(
        val id: Long = 0L,
        val baseModuleName: String? = null,
        override val titleImageUrl: String? = null,
        override val bgImageUrl: String? = null,
        override val characterImageUrl: String? = null,
        override val bgColor: Int = Color.BLACK,
        override val topBadgeTypeList: List<BadgeType>? = null,
        override val subInfo: String? = null,
        override val characterMovieUrl: String? = null,
        override val characterMovieFirstFrame: String? = null,
        override val characterMovieLastFrame: String? = null,
        override val bottomBadgeTypeList: List<BadgeType>? = null,
    ) : EventViewData(EventViewHolderType.EventContentWideModule), CommonContentWideViewHolderData {

        /**
         * baseModuleName is included so the same id under two modules gives two keys; a null name
         * appears as "null".
         */
        override val dataSourceKey: String get() {
            return "event.content.wide.$baseModuleName.$id"
        }
    }

    /**
     * Footer row with availability period and notices; lastModule must always be supplied, as it
     * has no default.
     */
    data class EventBottomModule constructor(
        val id: Long = 0L,
        val availableFromDateTime: String? = null,
        val availableToDateTime: String? = null,
        val rewardNotice: String? = null,
        val detailNotice: List<String>? = null,
        val lastModule: EventViewHolderType
    ) : EventViewData(EventViewHolderType.EventBottomModule) {

        /**
         * For id 7 the key is "event.bottom.7".
         */
        override val dataSourceKey: String get() {
            return "event.bottom.$id"
        }
    }

    /**
     * Share row with title, button label and landing URL.
     */
    data class EventShareModule constructor(
        val id: Long = 0L,
        val title: String? = null,
        val titleButton: String? = null,
        val landingUrl: String? = null,
        val isLastModule: Boolean = false
    ) : EventViewData(EventViewHolderType.EventShareModule) {
        /**
         * Key is "event.share." followed by id, 0 by default.
         */
        override val dataSourceKey: String get() {
            return "event.share.$id"
        }
    }

    /**
     * Section heading row; id defaults to an empty string.
     */
    data class EventTitleModule constructor(
        val id: String = "",
        val title: String? = null,
        val description: String? = null
    ) : EventViewData(EventViewHolderType.EventTitleModule) {
        /**
         * Keyed by id, so headings sharing an id share a key.
         */
        override val dataSourceKey: String get() {
            return "event.title.$id"
        }
    }

    /**
     * Button row with landing URL and layout flags; id may be null.
     */
    data class EventButtonModule constructor(
        val id: String? = "",
        val title: String? = null,
        val description: String? = null,
        val buttonTitle: String? = null,
        val landingUrl: String? = null,
        val drawTopLine: Boolean = false,
        val drawBoldTopLine: Boolean = false,
        val isUnionModule: Boolean = false,
        val isSameType: Boolean = false,
        val isUnion: Boolean = false,
        val hasTitle: Boolean = false,
        val isLastRow: Boolean = false,
        val isAdult: Boolean = false,
        val isLastModule: Boolean = false
    ) : EventViewData(EventViewHolderType.EventButtonModule) {

        /**
         * A null id produces "event.button.null".
         */
        override val dataSourceKey: String get() {
            return "event.button.$id"
        }
    }

    /**
     * Spacer row using the shared ContentPadding holder; padding defaults to 16, and id must be
     * passed though it may be null.
     */
    data class EventPaddingModule constructor(
        val id: String?,
        val padding: Int = 16,
        val isLastRow: Boolean = false,
        val isLastModule: Boolean = false
    ) : EventViewData(
        EventViewHolderType.ContentPadding
    ) {
        /**
         * A null id yields "event.padding.null", so several spacers with null ids share one key.
         */
        override val dataSourceKey: String get() {
            return "event.padding.$id"
        }
    }
}
