/*
 * Models each row of a special gift event screen as one sealed family of immutable view data. Each
 * subtype passes a fixed or derived SpecialGiftViewHolderType to the base constructor and
 * overrides dataSourceKey with a string built from a fixed prefix and its id. Two subtypes choose
 * their holder type from their own fields: the mission row from its moduleType and the comment row
 * from its totalCount. Only the content row also overrides getPayloadHash.
 */
package com.obnevik.kakaowebtoon.framework.repository.specialgift

import android.graphics.Color
import androidx.annotation.ColorInt
import com.obnevik.kakaowebtoon.framework.base.BaseViewHolderData
import com.obnevik.kakaowebtoon.framework.constants.RelationType
import com.obnevik.kakaowebtoon.framework.repository.comment.list.CommentListViewData
import com.obnevik.kakaowebtoon.framework.repository.event.EventViewData
import org.apache.commons.lang.builder.HashCodeBuilder

/**
 * Each subtype hands its holder type to this constructor once, at construction. So viewHolderType
 * follows the constructor arguments and does not change after the object is built.
 */
sealed class SpecialGiftViewData(override val viewHolderType: SpecialGiftViewHolderType) : BaseViewHolderData<SpecialGiftViewHolderType>() {

    /**
     * Checks the type of other against each subtype and hands the comparison to that instance's
     * own equality through ==. The same comparison is written out for all twelve subtypes.
     */
    override fun equals(other: Any?): Boolean {
        return when(other) {
            is SpecialGiftHeaderData -> {
                this == other
            }
            is SpecialGiftTopModule -> {
                this == other
            }
            is SpecialGiftRewardModule -> {
                this == other
            }
            is SpecialGiftImageModule -> {
                this == other
            }
            is SpecialGiftNotificationModule -> {
                this == other
            }
            is SpecialGiftCommentModule -> {
                this == other
            }
            is SpecialGiftContentModule -> {
                this == other
            }
            is SpecialGiftBottomModule -> {
                this == other
            }
            is SpecialGiftMission -> {
                this == other
            }
            is SpecialGiftVideoModule -> {
                this == other
            }
            is SpecialGiftButtonModule -> {
                this == other
            }
            is SpecialGiftShareModule -> {
                this == other
            }
            else -> {
                false
            }
        }
    }

    /**
     * The when is exhaustive over the sealed subtypes, so it needs no else branch. Each branch
     * returns the concrete instance's own hashCode.
     */
    override fun hashCode(): Int {
        return when(this) {
            is SpecialGiftHeaderData -> {
                this.hashCode()
            }
            is SpecialGiftTopModule -> {
                this.hashCode()
            }
            is SpecialGiftRewardModule -> {
                this.hashCode()
            }
            is SpecialGiftImageModule -> {
                this.hashCode()
            }
            is SpecialGiftNotificationModule -> {
                this.hashCode()
            }
            is SpecialGiftCommentModule -> {
                this.hashCode()
            }
            is SpecialGiftContentModule -> {
                this.hashCode()
            }
            is SpecialGiftBottomModule -> {
                this.hashCode()
            }
            is SpecialGiftMission -> {
                this.hashCode()
            }
            is SpecialGiftVideoModule -> {
                this.hashCode()
            }
            is SpecialGiftButtonModule -> {
                this.hashCode()
            }
            is SpecialGiftShareModule -> {
                this.hashCode()
            }
        }
    }

    /**
     * The row key defaults to "event.header" and is not built from questCampaignId. Two headers
     * with the default id therefore share a key, even when their campaign ids differ.
     */
    data class SpecialGiftHeaderData(
        val headerId: String = "event.header",
        val questCampaignId: Long = 0
    ) : SpecialGiftViewData(SpecialGiftViewHolderType.Header) {
        /**
         * The key is the headerId as given, with no prefix added.
         */
        override val dataSourceKey: String get() {
            return headerId
        }
    }

    /**
     * The holder type is picked from moduleType when the object is built. "ATTENDANCE" and any
     * unknown or null value both map to MissionAttendance. "PARTICIPANTS_ACQUIRE" maps to
     * MissionAttendanceReservation, "QUIZ" to MissionQuiz and "CONTENT_RESERVATION" to
     * MissionContentReservation.
     */
    data class SpecialGiftMission(
        val id: Long = 0,
        val eventId: Long = 0,
        val moduleType: String? = null,
        val moduleTitle: String? = null,
        val moduleDescription: String? = null,
        val missionContentId: Long = 0,
        val missionTitle: String? = null,
        val missionDescription: String? = null,
        val missionLandingUrl: String? = null,
        val hint: String? = null,
        val buttonTitle: String? = null,
        val answer: String? = null,
        val missionRound: Int = 0,
        val missionCompleted: Boolean = false,
        val attendanceRule: String? = null,
        val backgroundImage: String? = null,
        val featuredCharacterImageA: String? = null,
        val iconImage: String? = null,
        val iconImageType: String? = null,
        val isCurrentAttendance: Boolean = false,
        val isFirstRow: Boolean = false,
        val isLastRow: Boolean = false,
        val drawTopLine: Boolean = false,
        val rewardType: EventViewData.RewardType? = null,
        val rewardQuantity: Long = 0
    ) : SpecialGiftViewData(
        when (moduleType) {
            "ATTENDANCE" -> SpecialGiftViewHolderType.MissionAttendance
            "PARTICIPANTS_ACQUIRE" -> SpecialGiftViewHolderType.MissionAttendanceReservation
            "QUIZ" -> SpecialGiftViewHolderType.MissionQuiz
            "CONTENT_RESERVATION" -> SpecialGiftViewHolderType.MissionContentReservation
            else -> SpecialGiftViewHolderType.MissionAttendance
        }
    ) {
        // Puts moduleType into the key, so the same id under different module types yields
        // different keys. For example, moduleType "QUIZ" with id 7 gives "event.mission.QUIZ.7". A
        // null moduleType is rendered by string templates as "null", giving
        // "event.mission.null.7".
        override val dataSourceKey: String get() {
            return "event.mission.$moduleType.$id"
        }
    }

    data class SpecialGiftTopModule(
        val id: String,
        val expiresDateTime: String? = null,
        val isExpired: Boolean = false,
        val title: String? = null,
        val copyright: String? = null,
        @ColorInt val backgroundColor: Int = Color.WHITE,
        val gradationImage: String? = null,
        val backgroundImage: String? = null,
        val eventMainImage: String? = null,
        val eventMainVideo: String? = null,
        val isCommentModule: Boolean = false,
        val timeMarking: Boolean = false
    ) : SpecialGiftViewData(
        SpecialGiftViewHolderType.EventTopModule
    ) {
        /**
         * The key is constant and ignores id and every other field. Any two top modules therefore
         * report the same key.
         */
        override val dataSourceKey: String get() {
            return "event.top"
        }
    }


    /**
     * Keeps two separate progress sets, goal/done/isCompleted and
     * attendanceGoal/attendanceDone/attendanceCompleted. The key is built only from the Int id.
     */
    data class SpecialGiftRewardModule(
        val id: Int,
        val missionTitle: String? = null,
        val rewardTitle: String? = null,
        val rewardType: EventViewData.RewardType? = null,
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
    ) : SpecialGiftViewData(
        SpecialGiftViewHolderType.EventRewardModule
    ) {
        /**
         * For example, id 3 gives "event.reward.3".
         */
        override val dataSourceKey: String get() {
            return "event.reward.$id"
        }

    }

    /**
     * The key uses only id, so image rows with equal ids share a key even if their image or text
     * differ.
     */
    data class SpecialGiftImageModule(
        val id: String = "",
        val title: String? = null,
        val description: String? = null,
        val operationImage: String? = null,
        val drawTopLine: Boolean = false,
        val drawBoldTopLine: Boolean = false,
        val isSameType: Boolean = false,
        val isUnion: Boolean = false
    ) : SpecialGiftViewData(
        SpecialGiftViewHolderType.EventImageModule
    ) {
        override val dataSourceKey: String get() {
            return "event.image.$id"
        }
    }


    /**
     * showPush and showNightPush are separate from pushOn and nightPushOn. The key is built only
     * from id, so toggling either switch leaves the key unchanged.
     */
    data class SpecialGiftNotificationModule(
        val id: Long = 0,
        val showPush: Boolean = false,
        val showNightPush: Boolean = false,
        val pushOn: Boolean = false,
        val nightPushOn: Boolean = false,
        val drawTopLine: Boolean = false,
        val drawBoldTopLine: Boolean = false
    ) : SpecialGiftViewData(
        SpecialGiftViewHolderType.EventNotificationModule
    ) {
        override val dataSourceKey: String get() {
            return "event.notification.$id"
        }
    }


    /**
     * The holder type depends only on totalCount. A value of 0 gives EventCommentEmptyModule, and
     * any other value, negative included, gives EventCommentModule.
     */
    data class SpecialGiftCommentModule(
        val id: Long = 0,
        val eventId: Long = 0,
        val commentId: Long = 0,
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
        val drawTopLine: Boolean = false,
        val drawBoldTopLine: Boolean = false,
        val isBlock: Boolean = false
    ) : SpecialGiftViewData(
        if (totalCount == 0) {
            /**
             * Chosen when totalCount is exactly 0.
             */
            SpecialGiftViewHolderType.EventCommentEmptyModule
        } else {
            SpecialGiftViewHolderType.EventCommentModule
        }
    ) {
        // The key comes from commentId, not from id. Rows left at the default commentId of 0, such
        // as empty placeholders, all get "event.comment.0".
        override val dataSourceKey: String get() {
            return "event.comment.$commentId"
        }
    }

    /**
     * keywords is held as a mutable ArrayList. backgroundColor defaults to Color.BLACK here,
     * unlike the top module's white.
     */
    data class SpecialGiftContentModule(
        val id: Long = 0,
        val eventId: Long = 0,
        val headerTitle: String? = null,
        val title: String? = null,
        val description: String? = null,
        val backgroundImage: String? = null,
        val featuredCharacterImageA: String? = null,
        val keywords: ArrayList<String>? = null,
        val isFirstRow: Boolean = false,
        val isLike: Boolean = false,
        val backgroundColor: Int = Color.BLACK,
        val drawTopLine: Boolean = false,
        val isTopContent: Boolean = false,
        val drawBoldTopLine: Boolean = false,
        val beforeSelling: Boolean = false,
        val isAdult: Boolean = false,
    ) : SpecialGiftViewData(
        SpecialGiftViewHolderType.EventContentModule,
    ) {
        /**
         * For example, id 12 gives "event.content.12".
         */
        override val dataSourceKey: String get() {
            return "event.content.$id"
        }

        /**
         * Builds the payload hash from isLike alone. Two rows that differ only in other fields
         * give the same payload hash, while flipping isLike changes it.
         */
        override fun getPayloadHash(): Int {
            return HashCodeBuilder().append(isLike).hashCode()
        }
    }


    /**
     * id is a nullable String, so the key can contain "null" when id is null. videoType defaults
     * to UTUBE.
     */
    data class SpecialGiftVideoModule(
        val id: String? = "",
        val title: String? = null,
        val description: String? = null,
        val externalVideoKey: String? = null,
        val externalVideoFrom: String? = null,
        val videoType: EventViewData.VideoType = EventViewData.VideoType.UTUBE,
        val videoUrl: String? = null,
        val drawTopLine: Boolean = false,
        val drawBoldTopLine: Boolean = false,
        val isSameType: Boolean = false,
        val isUnion: Boolean = false,
    ) : SpecialGiftViewData(
        SpecialGiftViewHolderType.EventVideoModule,
    ) {
        /**
         * The key is built only from id, so the video fields do not affect it.
         */
        override val dataSourceKey: String get() {
            return "event.video.${id}"
        }
    }


    /**
     * lastModlue has no default and must always be supplied as a SpecialGiftViewHolderType. The
     * key is built only from the Long id.
     */
    data class SpecialGiftBottomModule(
        val id: Long = 0,
        val availableFromDateTime: String? = null,
        val availableToDateTime: String? = null,
        val rewardNotice: String? = null,
        val detailNotice: List<String>? = null,
        val lastModlue: SpecialGiftViewHolderType,
        val drawTopLine: Boolean = false
    ) : SpecialGiftViewData(
        SpecialGiftViewHolderType.EventBottomModule
    ) {
        override val dataSourceKey: String get() {
            return "event.bottom.$id"
        }
    }

    /**
     * id is nullable in the same way as the video row. isLoginRequired is the only flag in this
     * family that defaults to true.
     */
    data class SpecialGiftButtonModule(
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
        val isLoginRequired: Boolean = true
    ) : SpecialGiftViewData(
        SpecialGiftViewHolderType.EventButtonModule
    ) {
        override val dataSourceKey: String get() {
            return "event.button.$id"
        }
    }


    /**
     * Carries just a landing URL and line flags. The key is built from the Long id, so the default
     * gives "event.share.0".
     */
    data class SpecialGiftShareModule(
        val id: Long = 0,
        val landingUrl: String? = null,
        val drawTopLine: Boolean = false,
        val drawBoldTopLine: Boolean = false
    ) : SpecialGiftViewData(
        SpecialGiftViewHolderType.EventShareModule
    ) {
        /**
         * For example, id 5 gives "event.share.5".
         */
        override val dataSourceKey: String get() {
            return "event.share.$id"
        }
    }

}
