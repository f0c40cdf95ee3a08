/*
 * Describes an event page response as a tree of nested immutable data classes. EventApiData holds
 * one optional slot per module kind, and each module holds its own fields. Leaf types such as
 * Content, Reward and MissionProgress are reused across several modules. Almost every property has
 * a default (null for objects and strings, false for flags, 0 for numbers), so a value can be
 * built from any subset of fields. Top.id and Content.backgroundColor are the only properties
 * without defaults, so they must always be passed.
 */
package com.obnevik.kakaowebtoon.serverapi.data.event

import com.obnevik.kakaowebtoon.serverapi.data.common.Author
import com.obnevik.kakaowebtoon.serverapi.data.common.Badge

/**
 * Every module slot is null unless supplied, so callers must check each one before reading it.
 * Because available defaults to false and questCampaignId to 0, an absent value cannot be told
 * apart from an explicit false or zero.
 */
data class EventApiData(val top: Top? = null,
                        val rewardModule: RewardModule? = null,
                        val missionModule: MissionModule? = null,
                        val imageModule: ImageModule? = null,
                        val notificationConsentModule: NotificationConsentModule? = null,
                        val commentModule: CommentModule? = null,
                        val contentRecommendationModule: ContentRecommendationModule? = null,
                        val videoModule: VideoModule? = null,
                        val buttonModule: ButtonModule? = null,
                        val bottom: Bottom? = null,
                        val available: Boolean = false,
                        val shareModule: ShareModule? = null,
                        val unionModule: UnionModule? = null,
                        val questCampaignId: Long = 0,
                        val responseDateTime: String? = null) {

    /**
     * id has no default, unlike every field of EventApiData itself. The color, image and video
     * fields are plain strings whose format this class does not check.
     */
    data class Top(val id: String,
                   val expiresDateTime: String? = null,
                   val title: String? = null,
                   val copyright: String? = null,
                   val backgroundColor: String? = null,
                   val gradationImage: String? = null,
                   val backgroundImage: String? = null,
                   val eventMainImage: String? = null,
                   val eventMainVideo: String? = null)

    /**
     * rewards holds per-mission entries while missionProgress holds a separate module-wide
     * progress value, and nothing here links the two.
     */
    data class RewardModule(val rewards: ArrayList<RewardWarp>? = null,
                            val missionProgress: MissionProgress? = null)


    /**
     * Pairs a Reward with its mission and reward titles and its own MissionProgress, the same type
     * RewardModule uses.
     */
    data class RewardWarp(val missionTitle: String? = null,
                          val rewardTitle: String? = null,
                          val reward: Reward? = null,
                          val missionProgress: MissionProgress? = null)

    /**
     * completed is stored apart from goal and done rather than derived from them. For example,
     * goal 5, done 5 and completed false is a valid value.
     */
    data class MissionProgress(val goal: Int = 0,
                               val done: Int = 0,
                               val completed: Boolean = false,
                               val progressBar: Boolean = false)


    /**
     * Any mix of attendance, contentReservation, participantsAcquire and quiz may be set at once,
     * including none. The module-level completed flag is independent of theirs.
     */
    data class MissionModule(val id: Long = 0,
                             val completed: Boolean = false,
                             val attendance: Attendance? = null,
                             val contentReservation: ContentReservation? = null,
                             val participantsAcquire: ParticipantsAcquire? = null,
                             val quiz: Quiz? = null)

    data class Attendance(val description: String? = null,
                          val title: String? = null,
                          val missions: ArrayList<Mission>? = null)

    /**
     * now and completed are separate flags, so one mission can carry both, either or neither.
     * round defaults to 0.
     */
    data class Mission(val attendanceRule: String? = null,
                       val completed: Boolean = false,
                       val now: Boolean = false,
                       val reward: Reward? = null,
                       val round: Int = 0)

    data class ContentReservation(val completed: Boolean = false,
                                  val content: Content? = null,
                                  val description: String? = null,
                                  val title: String? = null)

    /**
     * backgroundColor has no default and must be passed, even as null. authors is a read-only
     * List, while badges and seoKeywords are ArrayList.
     */
    data class Content(val backgroundColor: String?,
                       val id: Long = 0,
                       val seoId: String? = null,
                       val title: String? = null,
                       val titleImageA: String? = null,
                       val titleImageB: String? = null,
                       val backgroundImage: String? = null,
                       val badges: ArrayList<Badge>? = null,
                       val catchphraseTwoLines: String? = null,
                       val featuredCharacterImageA: String? = null,
                       val featuredCharacterImageB: String? = null,
                       val featuredCharacterAnimation: String? = null,
                       val featuredCharacterAnimationFirstFrame: String? = null,
                       val featuredCharacterAnimationLastFrame: String? = null,
                       val seoKeywords: ArrayList<String>? = null,
                       val beforeSelling: Boolean = false,
                       val authors: List<Author>? = null,
                       val adult: Boolean = false)

    data class ParticipantsAcquire(val completed: Boolean = false,
                                   val description: String? = null,
                                   val title: String? = null)

    /**
     * buttonLanding nests the shared Content type and reward nests the shared Reward type, so
     * changes to either of those types also reach quizzes.
     */
    data class Quiz(val completed: Boolean = false,
                    val missionId: Long = 0,
                    val quiz: String? = null,
                    val title: String? = null,
                    val answer: String? = null,
                    val hint: String? = null,
                    val buttonLanding: QuizContent? = null,
                    val reward: Reward? = null)

    data class QuizContent(val buttonLandingUrl: String? = null,
                           val buttonLandingTitle: String? = null,
                           val content: Content? = null)

    /**
     * type is a free string with no fixed set of values enforced, and quantity is a Long
     * defaulting to 0.
     */
    data class Reward(val type: String? = null,
                      val quantity: Long = 0,
                      val missionImage: String? = null,
                      val circleImage: Boolean = false,
                      val iconImage: String? = null)

    data class ContentRecommendationModule(val id: Long = 0,
                                           val title: String? = null,
                                           val description: String? = null,
                                           val contents: ArrayList<ContentWrap>? = null)

    /**
     * subscript is a per-entry flag kept beside the Content rather than inside it, so the same
     * Content can appear with different flag values.
     */
    data class ContentWrap(val content: Content? = null,
                           val subscript: Boolean = false)

    /**
     * The streaming and external video fields repeat the names used on Modules.
     */
    data class VideoModule(val id: Long = 0,
                           val title: String? = null,
                           val description: String? = null,
                           val isStreaming: Boolean = false,
                           val externalVideoKey: String? = null,
                           val externalVideoFrom: String? = null)

    data class ImageModule(val id: Long = 0,
                           val title: String? = null,
                           val description: String? = null,
                           val operationImage: String? = null)

    /**
     * The availability window is held as two strings, and no order between the from and to values
     * is checked.
     */
    data class Bottom(val id: Long = 0,
                      val availableFromDateTime: String? = null,
                      val availableToDateTime: String? = null,
                      val rewardNotice: String? = null,
                      val detailNotice: String? = null)


    data class CommentModule(val id: Long = 0,
                             val eventId: Long = 0)

    data class ShareModule(val id: Long = 0,
                           val landingUrl: String? = null)

    /**
     * The show and on flags are stored independently for regular and night push, giving four
     * booleans that are all false by default.
     */
    data class NotificationConsentModule(val id: Long = 0,
                                         val showPush: Boolean = false,
                                         val showNightPush: Boolean = false,
                                         val pushOn: Boolean = false,
                                         val nightPushOn: Boolean = false)


    data class ButtonModule(val id: Long = 0,
                            val title: String? = null,
                            val description: String? = null,
                            val buttonTitle: String? = null,
                            val landingUrl: String? = null,
                            val adultFlag: Boolean = false)


    /**
     * Groups a list of Modules entries under a single title and description.
     */
    data class UnionModule(val id: Long = 0,
                           val title: String? = null,
                           val description: String? = null,
                           val modules: List<Modules>? = null)


    /**
     * One flat type carries video, button and image fields together and uses a string type to tell
     * them apart. Fields that do not apply to an entry stay at their null or false defaults.
     */
    data class Modules(val type: String? = null,
                       val isStreaming: Boolean = false,
                       val externalVideoKey: String? = null,
                       val externalVideoFrom: String? = null,
                       val buttonTitle: String? = null,
                       val landingUrl: String? = null,
                       val operationImage: String? = null,
                       val adultFlag: Boolean = false)
}
