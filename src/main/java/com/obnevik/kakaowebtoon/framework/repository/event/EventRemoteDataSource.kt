/*
 * Turns an event page's API payload into the flat, ordered list of EventViewData rows a list
 * screen renders, and wraps the event mission and comment endpoints in RxJava Singles.
 * getEventList fetches the event through EventApi and passes the result to
 * convertApiDataToViewData. That method walks each optional module in a fixed order and keeps a
 * running prevViewHolderType, which drives adjacency flags, the trailing padding, the last-module
 * flag and the bottom block's lastModule. The four mission senders serialize EventMissionData
 * through Gson into the same collect-mission call and emit 1 on success. getEventComment loads
 * comments through CommentApi and replaces errors and empty results with a single empty-comment
 * row. Failures on the other calls surface as WebtoonException errors.
 */
package com.obnevik.kakaowebtoon.framework.repository.event

import androidx.annotation.VisibleForTesting
import com.google.gson.JsonParser
import com.obnevik.kakaowebtoon.env.R
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.env.util.toRemainTime
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.framework.repository.BadgeHelper
import com.obnevik.kakaowebtoon.framework.repository.comment.list.CommentListViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.comment.list.CommentListViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.event.EventMissionData
import com.obnevik.kakaowebtoon.serverapi.ApiHelper
import com.obnevik.kakaowebtoon.serverapi.ApiResponse
import com.obnevik.kakaowebtoon.serverapi.api.CommentApi
import com.obnevik.kakaowebtoon.serverapi.api.EventApi
import com.obnevik.kakaowebtoon.serverapi.data.ApiResult
import com.obnevik.kakaowebtoon.serverapi.data.comment.CommentApiData
import com.obnevik.kakaowebtoon.serverapi.data.common.convertArtistNames
import com.obnevik.kakaowebtoon.serverapi.data.event.EventApiData
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.DeviceInfoUtil
import com.obnevik.kakaowebtoon.util.UiUtils
import com.obnevik.kakaowebtoon.util.stringColorToInt
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import com.obnevik.kakaowebtoon.util.schedulers.WebtoonScheduler
import io.reactivex.Single
import org.koin.java.KoinJavaComponent

/**
 * Holds no fields. Every call resolves its API through KoinJavaComponent at call time and builds a
 * fresh list, so calls share no state.
 */
class EventRemoteDataSource : EventRemoteDataSourceInterface {
    /**
     * Maps the server's reward type string to the enum. Any unknown value, and null, falls back to
     * LUCKY_DRAW, so "RAFFLE" gives RAFFLE but "COUPON" or null gives LUCKY_DRAW.
     */
    private fun convertRewardType(rewardType: String?): EventViewData.RewardType {
        return when (rewardType) {
            "LUCKY_DRAW" -> EventViewData.RewardType.LUCKY_DRAW
            "TICKET" -> EventViewData.RewardType.TICKET
            "CASH" -> EventViewData.RewardType.CASH
            "PRESENT" -> EventViewData.RewardType.PRESENT
            "RAFFLE" -> EventViewData.RewardType.RAFFLE
            "NO_REWARD" -> EventViewData.RewardType.NO_REWARD
            else -> EventViewData.RewardType.LUCKY_DRAW
        }
    }

    /**
     * Builds the page rows in a fixed order. The order is: header padding, top, rewards, video,
     * missions (attendance, content reservation, participants acquire, quiz), union, image,
     * button, notification, share, comment placeholder, recommended contents, optional trailing
     * padding, then bottom. Moving a block changes which neighbour each isSameType, isTopContent
     * and lastModule check sees. meta is used only to compute the remaining time. eventId is
     * copied into mission and content rows.
     */
    @VisibleForTesting
    fun convertApiDataToViewData(eventApiData: EventApiData?, meta: ApiResult.Meta?, eventId: Long): List<EventViewData> {
        val viewDataList = mutableListOf<EventViewData>()
        // With no payload the result has no rows at all, not even the header padding or top
        // module.
        if (eventApiData == null) {
            return viewDataList
        }

        // The remaining time is measured against the server's response time from meta, when
        // present.
        val remainTimeInMillis = eventApiData.top?.expiresDateTime?.toRemainTime(AppContextHolder.context, meta?.responseDateTime)
        // The event counts as expired whenever no remaining-time text comes back, whether it is
        // null or empty.
        val isExpired = remainTimeInMillis.isNullOrEmpty()
        // A missing reward module, a null reward list and an empty list all mark the top module as
        // having no mission.
        val isWithoutReward = eventApiData.rewardModule?.rewards.isNullOrEmpty()

        // The header padding and the top module are always the first two rows of any non-null
        // payload.
        viewDataList.add(EventViewData.EventPaddingModule("header_padding", 300))
        // The main video name gets an ".mp4" suffix only when it is present. hasCommentModule is
        // true exactly when the comment placeholder row is added further down.
        viewDataList.add(EventViewData.EventTopModule(
            id = eventApiData.top?.id ?: "",
            questCampaignId = eventApiData.questCampaignId,
            expiresDateTime = remainTimeInMillis,
            isExpired = isExpired,
            isNoMission = isWithoutReward,
            title = eventApiData.top?.title,
            copyright = eventApiData.top?.copyright,
            backgroundColor = eventApiData.top?.backgroundColor.stringColorToInt(),
            gradationImage = eventApiData.top?.gradationImage,
            backgroundImage = eventApiData.top?.backgroundImage,
            eventMainImage = eventApiData.top?.eventMainImage,
            eventMainVideo = if (eventApiData.top?.eventMainVideo != null) "${eventApiData.top?.eventMainVideo}.mp4" else eventApiData.top?.eventMainVideo,
            hasCommentModule = eventApiData.commentModule != null
        ))
        // Records the type of the last block emitted. Blocks below read it to decide isSameType
        // and isTopContent. It also decides whether a trailing padding row is added, and it
        // becomes the bottom module's lastModule. It stays EventTopModule if no later block sets
        // it.
        var prevViewHolderType = EventViewHolderType.EventTopModule

        // lastIndex is size minus 1, or 0 when rewards is null. For three rewards, index 0 is the
        // first row and index 2 is the last. A single reward is both first and last. An empty list
        // gives -1 and emits nothing.
        eventApiData.rewardModule?.let { rewardModule ->
            val lastIndex = rewardModule.rewards?.size?.minus(1) ?: 0
            rewardModule.rewards?.forEachIndexed { index, reward ->
                val isFirstItem = index == 0
                val title = reward.missionTitle
                val description = reward.rewardTitle
                val rewardType = convertRewardType(reward.reward?.type)
                val rewardItemUrl = reward.reward?.iconImage
                val circleBGColor = reward.reward?.circleImage ?: false
                val currentGoal = reward.missionProgress?.goal ?: 0
                val currentDone = reward.missionProgress?.done ?: 0
                val currentCompleted = reward.missionProgress?.completed ?: false
                val isLastItem = index == lastIndex
                // The module-level attendance progress rides only on the first reward row. Every
                // later row gets 0, 0 and false, so only the first row can show the attendance
                // summary.
                val achieveCurrentGoal = if (isFirstItem) rewardModule.missionProgress?.goal ?: 0 else 0
                val achieveCurrentDone = if (isFirstItem) rewardModule.missionProgress?.done ?: 0 else 0
                val achieveCurrentCompleted = if (isFirstItem) rewardModule.missionProgress?.completed ?: false else false
                viewDataList.add(
                    EventViewData.EventRewardModule(
                        id = index,
                        missionTitle = title,
                        rewardTitle = description,
                        rewardType = rewardType,
                        iconImage = rewardItemUrl,
                        isCircleImage = circleBGColor,
                        goal = currentGoal,
                        done = currentDone,
                        isCompleted = currentCompleted,
                        isFirstRow = isFirstItem,
                        isLastRow = isLastItem,
                        attendanceGoal = achieveCurrentGoal,
                        attendanceDone = achieveCurrentDone,
                        attendanceCompleted = achieveCurrentCompleted
                    )
                )
                // This is set on every reward row, so after the loop it reflects the reward block
                // only if at least one reward was emitted.
                prevViewHolderType = EventViewHolderType.EventRewardModule
            }
        }

        // The standalone video module always comes as a title row followed by the video row. The
        // video row is both titled and the last row of its block.
        eventApiData.videoModule?.let { videoModule ->
            val videoType = convertVideoType(videoModule.externalVideoFrom)
            viewDataList.add(EventViewData.EventTitleModule(
                id = "video.${videoModule.id}",
                title = videoModule.title,
                description = videoModule.description
            ))
            viewDataList.add(EventViewData.EventVideoModule(
                id = videoModule.id.toString(),
                externalVideoKey = videoModule.externalVideoKey,
                externalVideoFrom = videoModule.externalVideoFrom,
                videoType = videoType,
                videoUrl = convertVideoUrl(videoType, videoModule.externalVideoKey, videoModule.isStreaming),
                hasTitle = true,
                isLastRow = true
            ))
            prevViewHolderType = EventViewHolderType.EventVideoModule
        }

        // Each mission sub-module is emitted independently. A payload can carry several of them,
        // and they appear in this fixed order.
        eventApiData.missionModule?.let { missionModule ->
            missionModule.attendance?.let { attendance ->
                val lastIndex = attendance.missions?.size?.minus(1) ?: 0
                // Each attendance mission becomes one row. The block's title row is inserted once,
                // just before the first mission. A null or empty mission list emits neither.
                attendance.missions?.forEachIndexed { index, mission ->
                    val isFirstItem = index == 0
                    if (isFirstItem) {
                        viewDataList.add(
                            EventViewData.EventTitleModule(
                                id = "${EventViewHolderType.MissionAttendance}.${missionModule.id}",
                                title = attendance.title,
                                description = attendance.description
                            )
                        )
                    }
                    // This is set on each iteration, so it only changes when at least one
                    // attendance mission exists.
                    prevViewHolderType = EventViewHolderType.MissionAttendance
                    // The row title is the localized day string formatted with the mission round.
                    // Its description comes from convertMissionDescription. rewardType stays null
                    // when the reward has no type, instead of falling back to LUCKY_DRAW.
                    viewDataList.add(
                        EventViewData.EventMission(
                            id = index.toLong(),
                            eventId = eventId,
                            moduleType = EventViewHolderType.MissionAttendance,
                            missionTitle = String.format(AppContextHolder.context.resources.getString(R.string.crm_attendance_status_day), mission.round),
                            missionDescription = convertMissionDescription(mission.reward?.type, mission.reward?.quantity ?: 0L),
                            iconImage = mission.reward?.missionImage,
                            iconImageType = mission.reward?.type,
                            missionRound = mission.round,
                            missionCompleted = mission.completed,
                            attendanceRule = mission.attendanceRule,
                            isCurrentAttendance = mission.now,
                            isFirstRow = isFirstItem,
                            isLastRow = index == lastIndex,
                            rewardType = mission.reward?.type?.let { convertRewardType(it) },
                            rewardQuantity = mission.reward?.quantity ?: 0L
                        )
                    )
                }
            }

            // Content reservation emits three rows that share the module id: a title built from
            // the content, a wide content card, and the mission row. The mission row is both the
            // first and last row of its block.
            missionModule.contentReservation?.let { contentReservation ->
                prevViewHolderType = EventViewHolderType.MissionContentReservation
                viewDataList.add(EventViewData.EventTitleModule(
                    id = "${EventViewHolderType.MissionContentReservation}.${missionModule.id}",
                    title = contentReservation.content?.title,
                    description = contentReservation.content?.catchphraseTwoLines
                ))
                viewDataList.add(EventViewData.EventContentWide(
                    id = missionModule.id,
                    baseModuleName = "MissionContentReservation",
                    titleImageUrl = contentReservation.content?.titleImageA,
                    bgImageUrl = contentReservation.content?.backgroundImage,
                    characterImageUrl = contentReservation.content?.featuredCharacterImageA,
                    bgColor = contentReservation.content?.backgroundColor.stringColorToInt(),
                    subInfo = contentReservation.content?.authors.convertArtistNames()
                ))
                // The missing-content fallback is 0 for missionContentId. The card images repeat
                // those of the wide content row so the mission row can draw them itself.
                viewDataList.add(
                    EventViewData.EventMission(
                        id = missionModule.id,
                        eventId = eventId,
                        moduleType = EventViewHolderType.MissionContentReservation,
                        missionContentId = contentReservation.content?.id ?: 0,
                        missionTitle = contentReservation.title,
                        subInfo = contentReservation.content?.authors.convertArtistNames(),
                        missionDescription = contentReservation.description,
                        titleImageUrl = contentReservation.content?.titleImageA,
                        bgImageUrl = contentReservation.content?.backgroundImage,
                        characterImageUrl = contentReservation.content?.featuredCharacterImageA,
                        missionCompleted = contentReservation.completed,
                        isFirstRow = true,
                        isLastRow = true
                    )
                )
            }

            // Participants acquire emits a single mission row with no title row in front of it.
            missionModule.participantsAcquire?.let { participantsAcquire ->
                prevViewHolderType = EventViewHolderType.MissionAttendanceReservation
                viewDataList.add(EventViewData.EventMission(
                    id = missionModule.id,
                    eventId = eventId,
                    moduleType = EventViewHolderType.MissionAttendanceReservation,
                    missionTitle = participantsAcquire.title,
                    missionDescription = participantsAcquire.description,
                    missionCompleted = participantsAcquire.completed,
                    isFirstRow = true,
                    isLastRow = true
                ))
            }

            // The quiz is a single mission row that carries the question, answer and hint. The
            // landing button's content fields fill the button and images when they are present.
            missionModule.quiz?.let { quiz ->
                prevViewHolderType = EventViewHolderType.MissionQuiz
                // bgImageUrl is forced to null when there is no landing button. Unlike attendance,
                // the reward type always goes through convertRewardType, so a missing reward
                // yields LUCKY_DRAW with quantity 0.
                viewDataList.add(
                    EventViewData.EventMission(
                        id = missionModule.id,
                        eventId = eventId,
                        moduleType = EventViewHolderType.MissionQuiz,
                        missionTitle = quiz.quiz,
                        answer = quiz.answer,
                        hint = quiz.hint,
                        moduleTitle = quiz.title,
                        missionContentId = quiz.buttonLanding?.content?.id ?: 0,
                        buttonTitle = quiz.buttonLanding?.content?.title,
                        characterImageUrl = quiz.buttonLanding?.content?.featuredCharacterImageA,
                        missionLandingUrl = quiz.buttonLanding?.buttonLandingUrl,
                        bgImageUrl = if(quiz.buttonLanding == null) null else quiz.buttonLanding?.content?.backgroundImage,
                        missionCompleted = quiz.completed,
                        rewardType = convertRewardType(quiz.reward?.type),
                        rewardQuantity = quiz.reward?.quantity ?: 0,
                        isLastRow = true
                    )
                )
            }
        }

        // A title row is shown when either the title or the description has text. A null title
        // with an empty description suppresses it.
        eventApiData.unionModule?.let { unionModule ->
            val isTitle = !(unionModule.title.isNullOrEmpty() && unionModule.description.isNullOrEmpty())
            // When the title row exists, only the union's index-0 module gets hasTitle. If that
            // module's type is unknown and skipped, no emitted row carries hasTitle.
            if (isTitle) {
                viewDataList.add(EventViewData.EventTitleModule(
                    id = "union.${unionModule.id}",
                    title = unionModule.title,
                    description = unionModule.description
                ))
            }

            // lastIndex is counted over all modules, including ones later skipped as unknown. The
            // isLastRow flag therefore lands only on the final entry, and only if its type is
            // known.
            unionModule.modules?.let { modules ->
                val lastIndex = modules.size - 1
                modules.forEachIndexed { index, module ->
                    val isFirstItem = index == 0
                    // Only "button", "video" and "image" map to a type. Anything else yields null
                    // and the module produces no row.
                    val viewHolderType = convertUnionModuleType(module.type)
                    // Ids combine the raw type and position, so the second entry of type button
                    // gets "union.button1".
                    val viewData = when (viewHolderType) {
                        // isSameType is true when the previous emitted row was also a button. For
                        // the first union module, the previous row is whatever block preceded the
                        // union, such as the standalone video module.
                        EventViewHolderType.EventButtonModule ->
                            EventViewData.EventButtonModule(
                                id = "union.${module.type}${index}",
                                buttonTitle = module.buttonTitle,
                                landingUrl = module.landingUrl,
                                isUnionModule = true,
                                isSameType = prevViewHolderType == EventViewHolderType.EventButtonModule,
                                isUnion = true,
                                hasTitle = isTitle && isFirstItem,
                                isLastRow = index == lastIndex,
                                isAdult = module.adultFlag
                            )
                        // The video URL is derived from the source type and key, in the same way
                        // as for the standalone video module.
                        EventViewHolderType.EventVideoModule -> {
                            val videoType = convertVideoType(module.externalVideoFrom)
                            EventViewData.EventVideoModule(
                                id = "union.${module.type}${index}",
                                externalVideoKey = module.externalVideoKey,
                                externalVideoFrom = module.externalVideoFrom,
                                videoType = videoType,
                                videoUrl = convertVideoUrl(videoType, module.externalVideoKey, module.isStreaming),
                                isSameType = prevViewHolderType == EventViewHolderType.EventVideoModule,
                                hasTitle = isTitle && isFirstItem,
                                isLastRow = index == lastIndex,
                                isUnion = true
                            )
                        }
                        // Image rows follow the same neighbour rule: isSameType compares with the
                        // last emitted type, which may come from before the union.
                        EventViewHolderType.EventImageModule ->
                            EventViewData.EventImageModule(
                                id = "union.${module.type}${index}",
                                operationImage = module.operationImage,
                                isSameType = prevViewHolderType == EventViewHolderType.EventImageModule,
                                hasTitle = isTitle && isFirstItem,
                                isLastRow = index == lastIndex,
                                isUnion = true
                            )
                        else -> null
                    }
                    // Skipped modules leave both the list and prevViewHolderType untouched, so the
                    // next module compares against the last row that was actually added.
                    viewData?.let {
                        viewDataList.add(it)
                        prevViewHolderType = viewHolderType ?: prevViewHolderType
                    }
                }
            }
        }

        // The image module is a title row plus a titled image row that closes the block.
        eventApiData.imageModule?.let { imageModule ->
            viewDataList.add(EventViewData.EventTitleModule(
                id = "image.${imageModule.id}",
                title = imageModule.title,
                description = imageModule.description
            ))
            viewDataList.add(EventViewData.EventImageModule(
                id = imageModule.id.toString(),
                operationImage = imageModule.operationImage,
                hasTitle = true,
                isLastRow = true
            ))
            prevViewHolderType = EventViewHolderType.EventImageModule
        }

        // The button module is a title row plus a button row. The button row repeats the title and
        // description and ends the block.
        eventApiData.buttonModule?.let { buttonModule ->
            prevViewHolderType = EventViewHolderType.EventButtonModule
            viewDataList.add(EventViewData.EventTitleModule(
                id = "${EventViewHolderType.EventButtonModule}.${buttonModule.id}",
                title = buttonModule.title,
                description = buttonModule.description
            ))
            viewDataList.add(EventViewData.EventButtonModule(
                id = buttonModule.id.toString(),
                title = buttonModule.title,
                description = buttonModule.description,
                buttonTitle = buttonModule.buttonTitle,
                landingUrl = buttonModule.landingUrl,
                hasTitle = true,
                isLastRow = true,
                isAdult = buttonModule.adultFlag
            ))
        }

        // The module is added only when the server asks to show at least one switch. Otherwise
        // nothing is added and prevViewHolderType is left unchanged.
        eventApiData.notificationConsentModule?.let { notificationConsentModule ->
            if (notificationConsentModule.showPush || notificationConsentModule.showNightPush) {
                prevViewHolderType = EventViewHolderType.EventNotificationModule
                // Notifications count as enabled only when both the app preference and the
                // device-level setting are on.
                val isEnabledNotification = CommonPref.get().deviceNotification && DeviceInfoUtil.isDeviceNotificationOn(AppContextHolder.context)
                val showPush = notificationConsentModule.showPush
                // The night push switch is offered only in the Korea region. Elsewhere it is
                // hidden whatever the server sends.
                val showNightPush = if (KWRegion.isKorea()) notificationConsentModule.showNightPush else false
                // A switch is shown as on only if the server reports it on and notifications are
                // enabled on the device. For example, server pushOn true with device notifications
                // off gives false.
                val pushOn = notificationConsentModule.pushOn && isEnabledNotification
                val nightPushOn = notificationConsentModule.nightPushOn && isEnabledNotification
                viewDataList.add(EventViewData.EventNotificationModule(
                    id = notificationConsentModule.id,
                    showPush = showPush,
                    showNightPush = showNightPush,
                    pushOn = pushOn,
                    nightPushOn = nightPushOn,
                    isLastRow = true
                ))
            }
        }

        // The share row only takes its id and landing URL from the server. Its title fields are
        // set here.
        eventApiData.shareModule?.let { shareModule ->
            prevViewHolderType = EventViewHolderType.EventShareModule
            viewDataList.add(EventViewData.EventShareModule(
                id = shareModule.id,
                title = "",
                titleButton = "",
                landingUrl = shareModule.landingUrl
            ))
        }

        // Adds a placeholder comment row keyed by the default comment id. It carries only the ids,
        // and actual comment rows come from convertCommentDataToViewData.
        eventApiData.commentModule?.let { commentModule ->
            prevViewHolderType = EventViewHolderType.EventCommentModule
            viewDataList.add(EventViewData.EventCommentModule(
                id = commentModule.id,
                eventId = commentModule.eventId,
                commentId = EventViewData.EVENT_KEY_DEFAULT_COMMENT_ID
            ))
        }

        // Each recommended content becomes one row. The module's title row is inserted once,
        // before the first content.
        eventApiData.contentRecommendationModule?.let { contentRecommendationModule ->
            contentRecommendationModule.contents?.forEachIndexed { index, contentWrap ->
                val isFirstItem = index == 0
                if (isFirstItem) {
                    viewDataList.add(EventViewData.EventTitleModule(
                        id = "${EventViewHolderType.EventContentModule}.${index}",
                        title = eventApiData.contentRecommendationModule?.title,
                        description = eventApiData.contentRecommendationModule?.description
                    ))
                }
                // A null content still produces a row, with id 0 and empty fields.
                val content = contentWrap.content
                // Badge strings from the content are converted to badge types through BadgeHelper.
                val badges = BadgeHelper.convertBadgeType(content?.badges)
                // isTopContent is true only for the first content row, because prevViewHolderType
                // becomes EventContentModule only inside this loop. A character movie URL is set
                // only when the device is not on the player blacklist and the animation name is
                // non-empty. The ".mp4" suffix is then appended.
                viewDataList.add(
                    EventViewData.EventContentModule(
                        id = content?.id ?: 0,
                        eventId = eventId,
                        headerTitle = contentRecommendationModule.title,
                        title = content?.title,
                        titleImageUrl = content?.titleImageA,
                        bgImageUrl = content?.backgroundImage,
                        characterImageUrl = content?.featuredCharacterImageA,
                        featuredCharacterImageB = content?.featuredCharacterImageB,
                        characterMovieUrl = if (UiUtils.playerDeviceBlackList()) null else content?.featuredCharacterAnimation?.takeIf { it.isNotEmpty() }?.let { "$it.mp4" },
                        characterMovieFirstFrame = content?.featuredCharacterAnimationFirstFrame,
                        characterMovieLastFrame = content?.featuredCharacterAnimationLastFrame,
                        keywords = content?.seoKeywords,
                        description = content?.catchphraseTwoLines,
                        isFirstRow = isFirstItem,
                        isLike = contentWrap.subscript,
                        bgColor = content?.backgroundColor.stringColorToInt(),
                        beforeSelling = content?.beforeSelling ?: false,
                        isAdult = content?.adult ?: false,
                        topBadgeTypeList = badges,
                        subInfo = content?.authors.convertArtistNames(),
                        isTopContent = prevViewHolderType != EventViewHolderType.EventContentModule
                    )
                )
                // This is the only place that sets EventContentModule, so the check below detects
                // exactly "at least one recommended content was emitted".
                prevViewHolderType = EventViewHolderType.EventContentModule
            }
        }

        // A fixed-height padding row follows the recommended contents. That padding, not the last
        // content row, then receives the last-module flag.
        if (prevViewHolderType == EventViewHolderType.EventContentModule) {
            viewDataList.add(EventViewData.EventPaddingModule(EventViewHolderType.EventContentModule.toString(), 16))
        }

        // The last item closes the module area
        if (viewDataList.isNotEmpty()) {
            // Rebuilds the final row through copy with isLastModule set, since these view data
            // types are replaced rather than changed in place.
            viewDataList.lastIndex.let {
                // The top and reward rows are left unmarked, and so is any type not listed, such
                // as a title row. For example, a page with only rewards gets no isLastModule flag.
                when(val lastItem = viewDataList[it]) {
                    is EventViewData.EventImageModule -> viewDataList[it] = lastItem.copy(isLastModule = true)
                    is EventViewData.EventNotificationModule -> viewDataList[it] = lastItem.copy(isLastModule = true)
                    is EventViewData.EventCommentModule -> viewDataList[it] = lastItem.copy(isLastModule = true)
                    is EventViewData.EventContentModule -> viewDataList[it] = lastItem.copy(isLastModule = true)
                    is EventViewData.EventVideoModule -> viewDataList[it] = lastItem.copy(isLastModule = true)
                    is EventViewData.EventButtonModule -> viewDataList[it] = lastItem.copy(isLastModule = true)
                    is EventViewData.EventMission -> viewDataList[it] = lastItem.copy(isLastModule = true)
                    is EventViewData.EventPaddingModule -> viewDataList[it] = lastItem.copy(isLastModule = true)
                    is EventViewData.EventShareModule -> viewDataList[it] = lastItem.copy(isLastModule = true)
                    is EventViewData.EventTopModule -> return@let
                    is EventViewData.EventRewardModule -> return@let
                    else -> {}
                }
            }
        }

        // The bottom block is appended after the last-module marking, so it is never flagged
        // itself. It receives prevViewHolderType as lastModule; for a page whose last block is the
        // image module, that is EventImageModule.
        eventApiData.bottom?.let { bottom ->
            viewDataList.add(EventViewData.EventBottomModule(
                id = bottom.id,
                availableFromDateTime = bottom.availableFromDateTime,
                availableToDateTime = bottom.availableToDateTime,
                rewardNotice = bottom.rewardNotice,
                detailNotice = convertDetailNotice(bottom.detailNotice),
                lastModule = prevViewHolderType
            ))
        }

        // The result list is mutable but returned as a read-only List.
        return viewDataList
    }

    /**
     * Picks the localized attendance reward text. TICKET and PRESENT share one string, and only
     * CASH inserts the quantity. Any other type, including RAFFLE, NO_REWARD and null, yields no
     * text.
     */
    private fun convertMissionDescription(rewardType: String?, rewardValue: Long): String {
        val resources = AppContextHolder.context.resources
        return when (rewardType) {
            "LUCKY_DRAW" -> resources.getString(R.string.crm_attendance_reward_slot_ticket)
            "TICKET" -> resources.getString(R.string.crm_attendance_reward_gift_ticket)
            "CASH" -> String.format(resources.getString(R.string.crm_attendance_reward_cash), rewardValue)
            "PRESENT" -> resources.getString(R.string.crm_attendance_reward_gift_ticket)
            else -> ""
        }
    }

    /**
     * Splits the notice into one line per newline. "a\nb" gives ["a", "b"], and a null notice
     * stays null.
     */
    private fun convertDetailNotice(detailNotice: String?): List<String>? {
        return detailNotice?.split("\n")
    }

    /**
     * Matches the union module type strings exactly, in lowercase. "Button" or null returns null,
     * and the caller then skips the module.
     */
    private fun convertUnionModuleType(type: String?): EventViewHolderType? {
        return when (type) {
            "button" -> EventViewHolderType.EventButtonModule
            "video" -> EventViewHolderType.EventVideoModule
            "image" -> EventViewHolderType.EventImageModule
            else -> null
        }
    }

    /**
     * Builds the player URL for a video. With no key there is no URL. KAKAO_TV chooses a live or
     * clip embed path from isStreaming. UTUBE passes the raw key through unchanged. Every other
     * type uses the fixed player path with the key inserted.
     */
    private fun convertVideoUrl(videoType: EventViewData.VideoType, externalVideoKey: String?, isStreaming: Boolean): String {
        if (externalVideoKey == null) {
            return ""
        }
        return when (videoType) {
            EventViewData.VideoType.KAKAO_TV -> if(isStreaming) {
                "https://tv.kakao.com/embed/player/livelink/$externalVideoKey"
            } else {
                "https://tv.kakao.com/embed/player/cliplink/$externalVideoKey"
            }
            EventViewData.VideoType.UTUBE -> externalVideoKey
            else -> "https://m.afreecatv.com/#/player/$externalVideoKey/direct"
        }
    }

    /**
     * YOUTUBE maps to UTUBE, and any value other than KAKAO_TV, including null, maps to
     * AFREECA_TV.
     */
    private fun convertVideoType(externalVideoFrom: String?): EventViewData.VideoType {
        return when (externalVideoFrom) {
            "KAKAO_TV" -> EventViewData.VideoType.KAKAO_TV
            "YOUTUBE" -> EventViewData.VideoType.UTUBE
            else -> EventViewData.VideoType.AFREECA_TV
        }
    }

    /**
     * Unknown and null comment types render as NORMAL comments.
     */
    private fun convertCommentType(type: String?): CommentListViewData.ItemType {
        return when (type) {
            "TEMPORARY" -> CommentListViewData.ItemType.TEMPORARY
            "AUTHOR_MESSAGE" -> CommentListViewData.ItemType.AUTHOR_MESSAGE
            else -> CommentListViewData.ItemType.NORMAL
        }
    }

    /**
     * Converts one page of event comments into comment rows. The first and last rows are flagged
     * by position, so for three comments index 0 is first and index 2 is last. Every row carries
     * the same totalCount taken from the response pagination, or 0 without meta.
     */
    @VisibleForTesting
    fun convertCommentDataToViewData(commentApiData: CommentApiData?, meta: ApiResult.Meta?, eventId: Long): List<EventViewData> {
        val viewDataList = mutableListOf<EventViewData>()

        // A null payload, a null list and an empty list all produce one row keyed by the
        // empty-comment id with totalCount 0. Callers therefore always receive at least one row.
        if (commentApiData?.commentList.isNullOrEmpty()) {
            viewDataList.add(EventViewData.EventCommentModule(
                eventId = eventId,
                commentId = EventViewData.EVENT_KEY_EMPTY_COMMENT_ID,
                totalCount = 0,
            ))
        } else {
            // The like state comes from the user's feedback string: "LIKE" sets isLiked and
            // "DISLIKE" sets isDisliked. Any other value, or no feedback, leaves both false.
            commentApiData?.commentList?.let { commentList ->
                commentList.forEachIndexed { index, commentData ->
                    viewDataList.add(
                        EventViewData.EventCommentModule(
                            eventId = eventId,
                            commentId = commentData.id,
                            itemType = convertCommentType(commentData.type),
                            userName = commentData.writer,
                            childCount = commentData.replyCount ?: 0,
                            likeCount = commentData.likeCount ?: 0,
                            dislikeCount = commentData.dislikeCount ?: 0,
                            regDate = commentData.createdDateTime,
                            content = commentData.text,
                            isSpoiler = commentData.spoiling,
                            isMine = commentData.my?.mine ?: false,
                            isBest = commentData.best,
                            isWithdraw = commentData.withdraw,
                            totalCount = (meta?.pagination?.totalCount ?: 0),
                            isLiked = commentData.my?.feedback == "LIKE",
                            isDisliked = commentData.my?.feedback == "DISLIKE",
                            isFirstRow = index == 0,
                            isLastRow = index == commentList.size - 1,
                            isBlock = commentData.block
                        )
                    )
                }
            }
        }

        return viewDataList
    }

    /**
     * The response is checked through ApiHelper.checkResponse. Conversion runs on the computation
     * scheduler after observeOn. A failure becomes a WebtoonException built from the error code,
     * error type and message.
     */
    override fun getEventList(eventId: Long): Single<List<EventViewData>> {
        return ApiHelper.checkResponse { KoinJavaComponent.get<EventApi>(EventApi::class.java).getEvent(eventId) }
            .observeOn(WebtoonScheduler.getInstance().computation())
            .flatMap { result ->
                when (result) {
                    is ApiResponse.ApiSuccess -> Single.just(convertApiDataToViewData(result.result as EventApiData?, result.meta, eventId))
                    is ApiResponse.ApiFailure -> Single.error(WebtoonException(result.errorCode, result.errorType, result.errorMessage))
                }
            }
    }

    /**
     * Emits the server's available flag, and false when the data or the flag is missing. Unlike
     * getEventList, it does not switch schedulers, and failures carry the response code and
     * message.
     */
    fun checkAvailableEvent(questCampaignId: Long): Single<Boolean> {
        return ApiHelper.checkResponse {
            KoinJavaComponent.get<EventApi>(EventApi::class.java).checkAvailableEvent(questCampaignId)
        }.flatMap { result ->
            when (result) {
                is ApiResponse.ApiSuccess -> Single.just((result.result as EventApiData?)?.available ?: false)
                is ApiResponse.ApiFailure -> Single.error(WebtoonException(result.responseCode, result.errorMessage))
            }
        }
    }

    /**
     * Serializes the mission data with the shared Gson instance and re-parses it as a JsonObject
     * for the request body. It posts to the collect-mission endpoint and emits 1 on success. The
     * three senders below run exactly the same request.
     */
    fun attendance(eventMissionData: EventMissionData?): Single<Int> {
        return ApiHelper.checkResponse {
            val eventApi = KoinJavaComponent.get<EventApi>(EventApi::class.java)
            // Serialization runs inside the checkResponse lambda, so it happens only when
            // checkResponse calls the lambda.
            val jsonObject = JsonParser.parseString(KoinHelper.gson.toJson(eventMissionData)).asJsonObject
            eventApi.sendEventCollectMission(jsonObject)
        }.flatMap { result ->
            when (result) {
                is ApiResponse.ApiSuccess -> Single.just(1)
                is ApiResponse.ApiFailure -> Single.error(WebtoonException(result.responseCode, result.errorMessage))
            }
        }
    }

    /**
     * Runs the same collect-mission request as attendance. The mission kind is distinguished only
     * by the fields inside eventMissionData.
     */
    fun attendanceReservation(eventMissionData: EventMissionData?): Single<Int> {
        return ApiHelper.checkResponse {
            val eventApi = KoinJavaComponent.get<EventApi>(EventApi::class.java)
            val jsonObject = JsonParser.parseString(KoinHelper.gson.toJson(eventMissionData)).asJsonObject
            eventApi.sendEventCollectMission(jsonObject)
        }.flatMap { result ->
            when (result) {
                is ApiResponse.ApiSuccess -> Single.just(1)
                is ApiResponse.ApiFailure -> Single.error(WebtoonException(result.responseCode, result.errorMessage))
            }
        }
    }

    /**
     * Runs the same collect-mission request as attendance, with the content reservation carried in
     * eventMissionData.
     */
    fun contentReservation(eventMissionData: EventMissionData?): Single<Int> {
        return ApiHelper.checkResponse {
            val eventApi = KoinJavaComponent.get<EventApi>(EventApi::class.java)
            val jsonObject = JsonParser.parseString(KoinHelper.gson.toJson(eventMissionData)).asJsonObject
            eventApi.sendEventCollectMission(jsonObject)
        }.flatMap { result ->
            when (result) {
                is ApiResponse.ApiSuccess -> Single.just(1)
                is ApiResponse.ApiFailure -> Single.error(WebtoonException(result.responseCode, result.errorMessage))
            }
        }
    }

    /**
     * Runs the same collect-mission request as attendance, with the quiz fields carried in
     * eventMissionData.
     */
    fun quiz(eventMissionData: EventMissionData?): Single<Int> {
        return ApiHelper.checkResponse {
            val eventApi = KoinJavaComponent.get<EventApi>(EventApi::class.java)
            val jsonObject = JsonParser.parseString(KoinHelper.gson.toJson(eventMissionData)).asJsonObject
            eventApi.sendEventCollectMission(jsonObject)
        }.flatMap { result ->
            when (result) {
                is ApiResponse.ApiSuccess -> Single.just(1)
                is ApiResponse.ApiFailure -> Single.error(WebtoonException(result.responseCode, result.errorMessage))
            }
        }
    }

    /**
     * Requests event comments in registered order, passing the fixed arguments shown. The stream
     * does not emit an error: an unsuccessful HTTP response and any error both turn into the
     * single empty-comment row.
     */
    fun getEventComment(eventId: Long): Single<List<EventViewData>> {
        return KoinJavaComponent.get<CommentApi>(CommentApi::class.java).getCommentList(
            eventId,
            "EVENT",
            CommentListViewModel.SortType.SORT_TYPE_REGISTERED.typeString,
            null,
            3
        ).observeOn(WebtoonScheduler.getInstance().computation())
            .flatMap { response ->
                val viewDataList = if (response.isSuccessful) {
                    // The body's data and meta are read separately, so a missing body falls back
                    // to the empty-comment row through the null checks in
                    // convertCommentDataToViewData.
                    convertCommentDataToViewData(response.body()?.data, response.body()?.meta, eventId)
                } else {
                    // An unsuccessful HTTP status is not raised as an error. It renders the same
                    // as having no comments.
                    convertCommentDataToViewData(null, null, eventId)
                }
                // The conversion has already run on the computation scheduler, so this only wraps
                // the ready list.
                Single.just(viewDataList)
            }
            .onErrorReturn { convertCommentDataToViewData(null, null, eventId) }
    }
}
