/*
 * Immutable nested data classes describe one special gift event page: a top header, a set of
 * optional modules (reward, mission, image, notification consent, comment, content recommendation,
 * video, button, share, union) and a bottom notice block. Every module is a nullable property that
 * defaults to null, so a page can hold any subset, and an absent module just stays null. Shared
 * leaf types are reused across modules: Content, Reward and MissionProgress. The classes hold data
 * only and define no methods of their own.
 */
package com.obnevik.kakaowebtoon.serverapi.data.specialgift

/**
 * Every constructor parameter has a default, so SpecialGiftApiData() builds an empty page with
 * available false and questCampaignId 0L. Generated equality compares all fourteen properties.
 */
data class SpecialGiftApiData(
    val top: Top? = null,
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
    val questCampaignId: Long = 0L,
) {
    /**
     * id is the only Top property without a default, so a Top can't be built without it.
     * expiresDateTime stays a raw string and isn't parsed here.
     */
    data class Top(
        val id: String,
        val timeMarking: Boolean = false,
        val expiresDateTime: String? = null,
        val title: String? = null,
        val copyright: String? = null,
        val backgroundColor: String? = null,
        val gradationImage: String? = null,
        val backgroundImage: String? = null,
        val eventMainImage: String? = null,
        val eventMainVideo: String? = null,
    )

    /**
     * MissionProgress can appear both here and on each RewardWarp entry. These are independent
     * fields, and nothing here keeps them consistent.
     */
    data class RewardModule(
        val rewards: ArrayList<RewardWarp>? = null,
        val missionProgress: MissionProgress? = null
    )

    /**
     * The four mission kinds are separate nullable fields rather than one choice type, so nothing
     * here stops several from being set at once. A reader must pick which ones to show.
     */
    data class MissionModule(
        val id: Long = 0L,
        val completed: Boolean = false,
        val attendance: Attendance? = null,
        val contentReservation: ContentReservation? = null,
        val participantsAcquire: ParticipantsAcquire? = null,
        val quiz: Quiz? = null,
    )

    data class Attendance(
        val description: String? = null,
        val title: String? = null,
        val missions: ArrayList<Mission>? = null,
    )

    data class ContentReservation(
        val completed: Boolean = false,
        val content: Content? = null,
        val description: String? = null,
        val title: String? = null,
    )

    data class ParticipantsAcquire(
        val completed: Boolean = false,
        val description: String? = null,
        val title: String? = null,
    )

    /**
     * The question text sits in a property also named quiz. The reward uses the same Reward type
     * as attendance missions.
     */
    data class Quiz(
        val completed: Boolean = false,
        val missionId: Long = 0L,
        val quiz: String? = null,
        val title: String? = null,
        val answer: String? = null,
        val hint: String? = null,
        val buttonLanding: QuizContent? = null,
        val reward: Reward? = null,
    )

    data class QuizContent(
        val buttonLandingUrl: String? = null,
        val buttonLandingTitle: String? = null,
        val content: Content? = null,
    )

    data class ImageModule(
        val id: Long = 0L,
        val title: String? = null,
        val description: String? = null,
        val operationImage: String? = null,
    )

    data class NotificationConsentModule(
        val id: Long = 0L,
        val showPush: Boolean = false,
        val showNightPush: Boolean = false,
        val pushOn: Boolean = false,
        val nightPushOn: Boolean = false,
    )

    data class CommentModule(
        val id: Long = 0L,
        val eventId: Long = 0L,
    )

    data class ContentRecommendationModule(
        val id: Long = 0L,
        val title: String? = null,
        val contents: ArrayList<ContentWrap>? = null,
    )

    data class VideoModule(
        val id: Long = 0L,
        val title: String? = null,
        val description: String? = null,
        val isStreaming: Boolean = false,
        val externalVideoKey: String? = null,
        val externalVideoFrom: String? = null,
    )

    data class Bottom(
        val id: Long = 0L,
        val availableFromDateTime: String? = null,
        val availableToDateTime: String? = null,
        val rewardNotice: String? = null,
        val detailNotice: String? = null,
    )

    data class ContentWrap(
        val content: Content? = null,
        val subscript: Boolean = false,
    )

    /**
     * backgroundColor is nullable but has no default, so every constructor call must pass it
     * explicitly, even as null. All other properties default.
     */
    data class Content(
        val backgroundColor: String?,
        val id: Long = 0L,
        val seoId: String? = null,
        val title: String? = null,
        val titleImageB: String? = null,
        val backgroundImage: String? = null,
        val badges: ArrayList<Badge>? = null,
        val catchphraseTwoLines: String? = null,
        val featuredCharacterImageA: String? = null,
        val featuredCharacterImageB: String? = null,
        val seoKeywords: ArrayList<String>? = null,
        val beforeSelling: Boolean = false,
        val adult: Boolean = false,
    )

    data class Badge(
        val imageUrl: String? = null,
        val title: String? = null,
        val type: String? = null,
    )

    /**
     * round defaults to 0, so a round that was never set can't be told apart from a real round 0.
     */
    data class Mission(
        val attendanceRule: String? = null,
        val completed: Boolean = false,
        val now: Boolean = false,
        val reward: Reward? = null,
        val round: Int = 0,
    )

    data class RewardWarp(
        val missionTitle: String? = null,
        val rewardTitle: String? = null,
        val reward: Reward? = null,
        val missionProgress: MissionProgress? = null
    )

    /**
     * type is a free string rather than an enum, so unknown reward types pass through unchecked.
     */
    data class Reward(
        val type: String? = null,
        val quantity: Long = 0L,
        val missionImage: String? = null,
        val circleImage: Boolean = false,
        val iconImage: String? = null
    )

    /**
     * goal and done default to 0, and completed is stored separately rather than derived. A caller
     * computing a ratio must guard against goal 0, since Int division by zero throws; done 3 of
     * goal 5 gives 0.6 only after converting to a floating type.
     */
    data class MissionProgress(
        val goal: Int = 0,
        val done: Int = 0,
        val completed: Boolean = false,
        val progressBar: Boolean = false,
    )

    data class ButtonModule(
        val id: Long = 0L,
        val title: String? = null,
        val description: String? = null,
        val buttonTitle: String? = null,
        val landingUrl: String? = null,
    )

    /**
     * modules is a List, while the other collections here are ArrayList. Each entry is a flat
     * Modules record.
     */
    data class UnionModule(
        val id: Long = 0L,
        val title: String? = null,
        val description: String? = null,
        val modules: List<Modules>? = null,
    )

    data class ShareModule(
        val id: Long = 0L,
        val landingUrl: String? = null,
    )

    /**
     * One record carries video, button and image fields side by side, next to a type string.
     * Fields that don't belong to a given entry stay at their null or false defaults.
     */
    data class Modules(
        val type: String? = null,
        val isStreaming: Boolean = false,
        val isLoginRequired: Boolean = false,
        val externalVideoKey: String? = null,
        val externalVideoFrom: String? = null,
        val buttonTitle: String? = null,
        val landingUrl: String? = null,
        val operationImage: String? = null,
    )
}
