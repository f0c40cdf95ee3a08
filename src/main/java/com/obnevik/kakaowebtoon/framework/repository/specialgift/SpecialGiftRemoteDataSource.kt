package com.obnevik.kakaowebtoon.framework.repository.specialgift

import androidx.annotation.VisibleForTesting
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.env.util.toDateFormat
import com.obnevik.kakaowebtoon.env.util.toRemainTime
import com.obnevik.kakaowebtoon.framework.R
import com.obnevik.kakaowebtoon.framework.repository.comment.list.CommentListViewData
import com.obnevik.kakaowebtoon.framework.repository.event.EventViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.comment.list.CommentListViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.event.EventMissionData
import com.obnevik.kakaowebtoon.serverapi.ApiHelper
import com.obnevik.kakaowebtoon.serverapi.ApiResponse
import com.obnevik.kakaowebtoon.serverapi.api.CommentApi
import com.obnevik.kakaowebtoon.serverapi.api.SpecialGiftApi
import com.obnevik.kakaowebtoon.serverapi.data.ApiResult
import com.obnevik.kakaowebtoon.serverapi.data.comment.CommentApiData
import com.obnevik.kakaowebtoon.serverapi.data.specialgift.SpecialGiftApiData
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.stringColorToInt
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import com.obnevik.kakaowebtoon.util.schedulers.WebtoonScheduler
import io.reactivex.Single
import org.koin.java.KoinJavaComponent

class SpecialGiftRemoteDataSource {

    /**
     * On success the server result is discarded and an empty list is emitted. Callers only learn
     * success or failure.
     */
    fun requestSpecialGiftPayment(giftId: String, campaignId: String, appUserId: String): Single<List<SpecialGiftViewData>> = ApiHelper.checkResponse {
            KoinJavaComponent.get<SpecialGiftApi>(SpecialGiftApi::class.java).requestSpecialGiftPayment(giftId, campaignId, appUserId)
        }
        .observeOn(WebtoonScheduler.getInstance().computation())
        .flatMap {
            when (it) {
                is ApiResponse.ApiSuccess -> {
                    Single.just(emptyList<SpecialGiftViewData>())
                }
                is ApiResponse.ApiFailure -> {
                    // Failures carry the server's code, type and message in a WebtoonException.
                    Single.error(WebtoonException(it.errorCode, it.errorType, it.errorMessage))
                }
            }
        }

    /**
     * Conversion runs on the computation scheduler set just below, not on the thread that
     * delivered the response.
     */
    fun getSpecialGiftList(giftId: String, campaignId: String, appUserId: String): Single<List<SpecialGiftViewData>> = ApiHelper.checkResponse {
            KoinJavaComponent.get<SpecialGiftApi>(SpecialGiftApi::class.java).getSpecialGiftList(giftId, campaignId, appUserId)
        }
        .observeOn(WebtoonScheduler.getInstance().computation())
        .flatMap {
            when (it) {
                is ApiResponse.ApiSuccess -> {
                    Single.just(convertApiDataToViewData((it.result as SpecialGiftApiData?), giftId))
                }
                is ApiResponse.ApiFailure -> {
                    Single.error(WebtoonException(it.errorCode, it.errorType, it.errorMessage))
                }
            }
        }

    /**
     * This is public only so tests can call it directly.
     */
    @VisibleForTesting
    fun convertApiDataToViewData(apiData: SpecialGiftApiData?, giftId: String): MutableList<SpecialGiftViewData> {
        val list = mutableListOf<SpecialGiftViewData>()

        // With no data the list is empty. Even the header and top module are omitted.
        if (apiData == null) {
            return list
        }

        // The quest campaign id becomes the campaignId of every mission and recommended content
        // row.
        val eventId = apiData.questCampaignId
        list.add(
            SpecialGiftViewData.SpecialGiftHeaderData(
                eventId = eventId,
            )
        )

        // When timeMarking is true the top module shows an absolute formatted date. Otherwise it
        // shows the remaining time until expiry. Both are null when top or expiresDateTime is
        // missing.
        val expiresDateTime = if(apiData.top?.timeMarking == true) {
            apiData.top?.expiresDateTime?.toDateFormat()
        } else {
            apiData.top?.expiresDateTime?.toRemainTime(AppContextHolder.context)
        }


        val availableToDateTime = apiData.bottom?.availableToDateTime
        // This stays null when there is no bottom module or it has no end time. The remaining-time
        // row is then hidden.
        val remainAvailableTime = if(apiData.bottom == null || availableToDateTime == null) {
            null
        } else {
            availableToDateTime.toRemainTime(AppContextHolder.context)
        }

        // An empty formatted string hides the row the same way null does.
        val hideRemainAvailableTime = remainAvailableTime.isNullOrEmpty()

        // The video name gets ".mp4" appended, e.g. "intro" becomes "intro.mp4". It stays null
        // when absent. The comment flag is true only when a comment module exists. A missing
        // timeMarking counts as false.
        list.add(
            SpecialGiftViewData.SpecialGiftTopModule(
                apiData.top?.id.orEmpty(),
                expiresDateTime,
                hideRemainAvailableTime,
                apiData.top?.title, apiData.top?.copyright, apiData.top?.backgroundColor.stringColorToInt(), apiData.top?.gradationImage, apiData.top?.backgroundImage, apiData.top?.eventMainImage, apiData.top?.eventMainVideo?.plus(".mp4"),
                apiData.commentModule != null,
                apiData.top?.timeMarking ?: false
            )
        )
        // Holds the type of the most recently appended module. Later modules read it to decide
        // their top/bottom margins and spacer lines, so modules must be appended in this order. It
        // starts as EventTopModule because the top module is always added once apiData is
        // non-null.
        var lastViewHolderType = SpecialGiftViewHolderType.EventTopModule

        // One row per reward. The module-wide progress fields (goal, done, completed) go only on
        // index 0, and later rows carry 0/false for them.
        apiData.rewardModule?.rewards?.forEachIndexed { index, rewardApiData ->

            list.add(
                SpecialGiftViewData.SpecialGiftRewardModule(
                    index,
                    missionTitle = rewardApiData.missionTitle, rewardTitle = rewardApiData.rewardTitle, rewardType = convertRewardType(rewardApiData.reward?.type), rewardIconImage = rewardApiData.reward?.iconImage, rewardCircleImage = rewardApiData.reward?.circleImage ?: false , rewardMissionMaxProgressCount = rewardApiData.missionProgress?.goal ?: 0, rewardmissionCurrentProgressCount = rewardApiData.missionProgress?.done ?: 0, rewardIsCompleted = rewardApiData.missionProgress?.completed ?: false,
                    isFirstItem = index == 0,
                    isLastItem = apiData.rewardModule?.rewards?.size?.minus(1) == index,
                    rewardStatusMissionMaxProgressCount = if (index == 0) apiData.rewardModule?.missionProgress?.goal ?: 0 else 0,
                    rewardStatusMissionCurrentProgressCount = if (index == 0) apiData.rewardModule?.missionProgress?.done ?: 0 else 0,
                    rewardStatusMissionIsCompleted = if (index == 0) apiData.rewardModule?.missionProgress?.completed ?: false else false
                )
            )
            lastViewHolderType = SpecialGiftViewHolderType.EventRewardModule
        }

        // Only KAKAO_TV and YOUTUBE are matched explicitly. Any other value, including null,
        // becomes AFREECA_TV.
        apiData.videoModule?.let { videoModule->

            val videoType = when(videoModule.externalVideoFrom) {
                "KAKAO_TV" -> { EventViewData.VideoType.KAKAO_TV }
                "YOUTUBE" -> { EventViewData.VideoType.UTUBE }
                else -> { EventViewData.VideoType.AFREECA_TV }
            }

            // No top margin directly after a reward module. A bottom margin appears only when this
            // directly follows the top module.
            list.add(
                SpecialGiftViewData.SpecialGiftVideoModule(
                    videoModule.id.toString(),
                    videoModule.title,
                    videoModule.description,
                    videoModule.externalVideoKey,
                    videoModule.externalVideoFrom,
                    videoType = videoType,
                    videoUrl = convertVideoUrl(videoType,videoModule.externalVideoKey, videoModule.isStreaming),
                    hasTopMargin = lastViewHolderType != SpecialGiftViewHolderType.EventRewardModule,
                    hasBottomMargin = lastViewHolderType == SpecialGiftViewHolderType.EventTopModule,
                )
            )

            lastViewHolderType = SpecialGiftViewHolderType.EventVideoModule
        }

        apiData.missionModule?.let { missionModule->

            if(missionModule.attendance != null) {

                // missionId is the list index, not a server id, so ids restart at 0 for every
                // response. Only the first mission can get a top margin.
                missionModule.attendance?.missions?.forEachIndexed { index, mission ->
                    list.add(SpecialGiftViewData.SpecialGiftMission(
                        missionId = index.toLong(),
                        campaignId = eventId,
                        missionType = "ATTENDANCE",
                        missionTitle = apiData.missionModule?.attendance?.title, missionDescription = apiData.missionModule?.attendance?.description,
                        reservationContentTitle = String.format(AppContextHolder.context.getResources().getString(R.string.crm_attendance_status_day), mission.round),
                        rewardTitle = convertMissionDescription(mission.reward?.type, mission.reward?.quantity ?: 0L),
                        rewardListRound = mission.round,
                        isCompleted = mission.completed,
                        attendanceRule = mission.attendanceRule,
                        rewardIconImage = mission.reward?.missionImage,
                        rewardType = mission.reward?.type,
                        missionStatus = mission.now,
                    isFirstItem = index == 0,
                    isLastItem = missionModule.attendance?.missions?.size?.minus(1) == index,
                    hasTopMargin = (lastViewHolderType != SpecialGiftViewHolderType.EventRewardModule || lastViewHolderType == SpecialGiftViewHolderType.EventVideoModule) && index == 0
                        )
                    )
                }

                // This is set whenever attendance is present, even if its mission list is null or
                // empty and nothing was appended.
                lastViewHolderType = SpecialGiftViewHolderType.MissionAttendance
            }

            // Without its own id, the reservation uses missionModule.id, falling back to 0.
            missionModule.contentReservation?.let { contentReservation->
                list.add(
                    SpecialGiftViewData.SpecialGiftMission(
                    missionId = missionModule.id ?: 0L,
                    campaignId = eventId,
                    missionType = "CONTENT_RESERVATION",
                    missionTitle = contentReservation.title, missionDescription = contentReservation.description,
                    reservationContentId = contentReservation.content?.id ?: 0L,
                    reservationContentTitle = contentReservation.content?.title, rewardTitle = contentReservation.content?.catchphraseTwoLines,
                    backgroundImage = contentReservation.content?.backgroundImage, backgroundCharacterImage = contentReservation.content?.featuredCharacterImageA,
                    isCompleted = contentReservation.completed,
                    isFirstItem = true,
                    hasTopMargin = lastViewHolderType != SpecialGiftViewHolderType.EventRewardModule || lastViewHolderType == SpecialGiftViewHolderType.EventVideoModule
                        )
                )
                lastViewHolderType = SpecialGiftViewHolderType.MissionContentReservation
            }

            missionModule.participantsAcquire?.let { participantsAcquire->
                list.add(
                    SpecialGiftViewData.SpecialGiftMission(
                    missionId = missionModule.id ?: 0L,
                    campaignId = eventId,
                    missionType = "PARTICIPANTS_ACQUIRE",
                    missionTitle = participantsAcquire.title, missionDescription = participantsAcquire.description,
                    isCompleted = participantsAcquire.completed,
                    isFirstItem = true,
                    hasTopMargin = lastViewHolderType != SpecialGiftViewHolderType.EventRewardModule || lastViewHolderType == SpecialGiftViewHolderType.EventVideoModule
                        )
                )
                // The participants mission records MissionAttendanceReservation. The comment
                // module's spacing check below includes that type, so it gets a plain space line
                // after this mission.
                lastViewHolderType = SpecialGiftViewHolderType.MissionAttendanceReservation
            }

            // The quiz gets a top margin only when it directly follows a video module, unlike the
            // other missions.
            missionModule.quiz?.let { quiz->
                list.add(
                    SpecialGiftViewData.SpecialGiftMission(
                    missionId = missionModule.id ?: 0L,
                    campaignId = eventId,
                    missionType = "QUIZ",
                    missionTitle = quiz.quiz, reservationContentId = quiz.buttonLanding?.content?.id ?: 0L,
                    reservationContentTitle = quiz.title,
                    quizSubCampaignId = quiz.buttonLanding?.buttonLandingUrl,
                    quizHint = quiz.hint,
                    quizAnswer = quiz.buttonLanding?.content?.title,
                    quizId = quiz.answer,
                    backgroundImage = quiz.buttonLanding?.content?.backgroundImage,
                    backgroundCharacterImage = quiz.buttonLanding?.content?.featuredCharacterImageA,
                    quizRewardType = convertRewardType(quiz.reward?.type),
                    isCompleted = quiz.completed,
                    hasTopMargin = lastViewHolderType == SpecialGiftViewHolderType.EventVideoModule,
                    rewardAmount = quiz.reward?.quantity ?: 0L,
                        )
                )

                lastViewHolderType = SpecialGiftViewHolderType.MissionQuiz
            }
        }

        apiData.unionModule?.let { unionModule->
            unionModule.modules?.forEachIndexed { index, item ->

                // the spacing of an item depends on the type of the module that follows it
                val nextModuleViewType: SpecialGiftViewHolderType? = unionModule.modules?.getOrNull(index + 1)?.let {
                    convertModuleType(it.type)
                }

                // Title and description belong to the union module as a whole, so only the item at
                // index 0 carries them. Only index 0 can get a top or bottom margin. hasTopStroke
                // is false only for the last item.
                when(item.type) {
                    "video" -> {
                        val videoType = when(item.externalVideoFrom) {
                            "KAKAO_TV" -> { EventViewData.VideoType.KAKAO_TV }
                            "YOUTUBE" -> { EventViewData.VideoType.UTUBE }
                            else -> { EventViewData.VideoType.AFREECA_TV }
                        }

                        // Ids are built from type and position, e.g. the third item of type video
                        // gets "union.video2". They stay unique within the union module but change
                        // if the server reorders items.
                        list.add(
                            SpecialGiftViewData.SpecialGiftVideoModule(
                                "union.${item.type}${index}",
                                if(index == 0){unionModule.title} else null,
                                if(index == 0){unionModule.description} else null,
                                externalVideoKey = item.externalVideoKey,
                                externalVideoFrom = item.externalVideoFrom,
                                videoType = videoType,
                                videoUrl = convertVideoUrl(videoType, item.externalVideoKey,item.isStreaming),
                                hasTopMargin = lastViewHolderType != SpecialGiftViewHolderType.EventRewardModule && index == 0,
                                hasBottomMargin = lastViewHolderType == SpecialGiftViewHolderType.EventTopModule && index == 0,
                                hasPlainSpaceLine = nextModuleViewType == SpecialGiftViewHolderType.EventVideoModule,
                                hasTopStroke = index != unionModule.modules?.size?.minus(1)
                            )
                        )
                        lastViewHolderType = SpecialGiftViewHolderType.EventVideoModule
                    }

                    "image" -> {
                        list.add(
                            SpecialGiftViewData.SpecialGiftImageModule(
                                "union.${item.type}${index}",
                                if(index == 0){unionModule.title} else null,
                                if(index == 0){unionModule.description} else null,
                                operationImage = item.operationImage,
                                hasTopMargin = lastViewHolderType != SpecialGiftViewHolderType.EventRewardModule && index == 0,
                                hasPlainSpaceLine = nextModuleViewType == SpecialGiftViewHolderType.EventImageModule,
                                hasTopStroke = index != unionModule.modules?.size?.minus(1),
                            )
                        )
                        lastViewHolderType = SpecialGiftViewHolderType.EventImageModule
                    }

                    "button" -> {
                        list.add(
                            SpecialGiftViewData.SpecialGiftButtonModule(
                                "union.${item.type}${index}",
                                if(index == 0){unionModule.title} else null,
                                if(index == 0){unionModule.description} else null,
                                buttonText = item.buttonTitle,
                                landingUrl = item.landingUrl,
                                hasTopMargin = lastViewHolderType != SpecialGiftViewHolderType.EventRewardModule && index == 0,
                                hasBottomMargin = lastViewHolderType == SpecialGiftViewHolderType.EventTopModule && index == 0,
                                hasButton = true,
                                hasPlainSpaceLine = nextModuleViewType == SpecialGiftViewHolderType.EventButtonModule,
                                hasTopStroke = index != unionModule.modules?.size?.minus(1),
                                isLoginRequired = item.isLoginRequired
                            )
                        )
                        lastViewHolderType = SpecialGiftViewHolderType.EventButtonModule
                    }

                    else -> {
                        // Any union item whose type is not video, image or button aborts the whole
                        // conversion. Inside getSpecialGiftList the throw happens in the flatMap
                        // mapper, so RxJava delivers it as an error and no list is shown.
                        throw WebtoonException("Invalid module Type")
                    }
                }
            }
        }

        apiData.imageModule?.let { imageModule->

            list.add(
                SpecialGiftViewData.SpecialGiftImageModule(
                    id = imageModule.id.toString(), title = imageModule.title, description = imageModule.description,
                    operationImage = imageModule.operationImage,
                    hasTopMargin = lastViewHolderType != SpecialGiftViewHolderType.EventRewardModule,
                    hasBottomMargin = lastViewHolderType == SpecialGiftViewHolderType.EventTopModule,
                )
            )

            lastViewHolderType = SpecialGiftViewHolderType.EventImageModule
        }

        apiData.buttonModule?.let { buttonModule->

            list.add(
                SpecialGiftViewData.SpecialGiftButtonModule(
                    id = buttonModule.id.toString(), title = buttonModule.title, description = buttonModule.description,
                    buttonText = buttonModule.buttonTitle, landingUrl = buttonModule.landingUrl,
                    hasTopMargin = lastViewHolderType != SpecialGiftViewHolderType.EventRewardModule,
                    hasBottomMargin = lastViewHolderType == SpecialGiftViewHolderType.EventTopModule
                )
            )

            lastViewHolderType = SpecialGiftViewHolderType.EventButtonModule
        }


        // The module is skipped when neither row is shown, and lastViewHolderType then keeps its
        // previous value. The night push row is only ever shown in Korea.
        apiData.notificationConsentModule?.let { notificationConsentModule->
            if (notificationConsentModule.showPush || notificationConsentModule.showNightPush) {
                list.add(
                    SpecialGiftViewData.SpecialGiftNotificationModule(
                        moduleId = notificationConsentModule.id,
                        hasPushRow = notificationConsentModule.showPush,
                        hasNightPushRow = if (KWRegion.isKorea) {
                            notificationConsentModule.showNightPush
                        } else {
                            false
                        },
                        hasPushRowPermission = notificationConsentModule.pushOn,
                        hasNightPushRowPermission = notificationConsentModule.nightPushOn,
                        hasTopMargin = lastViewHolderType != SpecialGiftViewHolderType.EventRewardModule,
                        hasBottomMargin = lastViewHolderType == SpecialGiftViewHolderType.EventTopModule
                    )
                )

                lastViewHolderType = SpecialGiftViewHolderType.EventNotificationModule
            }
        }


        apiData.shareModule?.let { shareModule->
            list.add(
                SpecialGiftViewData.SpecialGiftShareModule(
                    moduleId = shareModule.id,
                    shareTemplateLandingUrl = shareModule.landingUrl,
                    hasTopMargin = lastViewHolderType != SpecialGiftViewHolderType.EventRewardModule,
                    hasBottomMargin = lastViewHolderType == SpecialGiftViewHolderType.EventTopModule
                )
            )

            lastViewHolderType = SpecialGiftViewHolderType.EventShareModule
        }

        // The spacer line appears only when the previous module is one of the listed types.
        // Directly after the top module there is no spacer, and the bottom margin is set instead.
        // After reward or content modules there is neither.
        apiData.commentModule?.let { commentModule->
            val hasPlainSpaceLine = lastViewHolderType != SpecialGiftViewHolderType.EventRewardModule && (lastViewHolderType == SpecialGiftViewHolderType.EventImageModule || lastViewHolderType == SpecialGiftViewHolderType.EventVideoModule
                    || lastViewHolderType == SpecialGiftViewHolderType.EventButtonModule || lastViewHolderType == SpecialGiftViewHolderType.EventNotificationModule
                    || lastViewHolderType == SpecialGiftViewHolderType.MissionQuiz || lastViewHolderType == SpecialGiftViewHolderType.MissionAttendance || lastViewHolderType == SpecialGiftViewHolderType.MissionAttendanceReservation
                    || lastViewHolderType == SpecialGiftViewHolderType.MissionContentReservation || lastViewHolderType == SpecialGiftViewHolderType.EventShareModule)

            list.add(
                SpecialGiftViewData.SpecialGiftCommentModule(
                    moduleId = commentModule.id,
                    eventId = commentModule.eventId,
                    commentId = -1L
                    , hasPlainSpaceLine = hasPlainSpaceLine,
                    hasBottomMargin = lastViewHolderType == SpecialGiftViewHolderType.EventTopModule
                )
            )

            lastViewHolderType = SpecialGiftViewHolderType.EventCommentModule
        }

        // Only the first content gets a top margin. After it is appended lastViewHolderType
        // becomes EventContentModule, so hasTopMargin is false for every later item.
        apiData.contentRecommendationModule?.let { contentRecommendationModule->
            contentRecommendationModule.contents?.forEachIndexed { index, contentRecommendation ->
                list.add(
                    SpecialGiftViewData.SpecialGiftContentModule(
                    id = contentRecommendation.content?.id ?: 0L, campaignId = eventId,
                    moduleTitle = apiData.contentRecommendationModule?.title, title = contentRecommendation.content?.title, description = contentRecommendation.content?.catchphraseTwoLines, backgroundImage = contentRecommendation.content?.backgroundImage,
                    characterImage = contentRecommendation.content?.featuredCharacterImageA,
                    seoKeywords = contentRecommendation.content?.seoKeywords,
                    isContentListHead = index == 0,
                    subscript = contentRecommendation.subscript,
                    backgroundColor = contentRecommendation.content?.backgroundColor.stringColorToInt(),
                    hasTopMargin = lastViewHolderType != SpecialGiftViewHolderType.EventContentModule,
                    hasBottomMargin = lastViewHolderType == SpecialGiftViewHolderType.EventTopModule,
                    isBeforeSale = contentRecommendation.content?.beforeSelling ?: false,
                    isAdultContent = contentRecommendation.content?.adult ?: false
                        )
                )
                lastViewHolderType = SpecialGiftViewHolderType.EventContentModule
            }
        }

        // The bottom module is always appended last and receives the final lastViewHolderType so
        // it can size its own spacing from whatever precedes it.
        apiData.bottom?.let { bottomModule->
            list.add(
                SpecialGiftViewData.SpecialGiftBottomModule(
                    bottomModule.id,
                    bottomModule.availableFromDateTime,
                    bottomModule.availableToDateTime,
                    bottomModule.rewardNotice,
                    convertDetailNotice(bottomModule.detailNotice),
                    lastViewHolderType = lastViewHolderType
                )
            )
        }

        return list
    }

    /**
     * Null for any type the union module cannot render. Callers treat null as "no following module
     * of the same type".
     */
    private fun convertModuleType(type: String?): SpecialGiftViewHolderType? {
        return when (type) {
            "video" -> SpecialGiftViewHolderType.EventVideoModule
            "image" -> SpecialGiftViewHolderType.EventImageModule
            "button" -> SpecialGiftViewHolderType.EventButtonModule
            else -> null

        }
    }

    /**
     * A null key gives an empty URL whatever the source. Kakao TV picks the live or clip player by
     * isStreaming. For YouTube the key is returned unchanged. Every other type, including null,
     * uses the Afreeca player URL.
     */
    private fun convertVideoUrl(externalVideoFrom: EventViewData.VideoType?, externalVideoKey: String?, isStreaming: Boolean): String {
        return if(externalVideoKey == null){
            ""
        }
        else {
            if (EventViewData.VideoType.KAKAO_TV == externalVideoFrom) {
                if(isStreaming){
                    "https://tv.kakao.com/embed/player/livelink/${externalVideoKey}"
                } else {
                    "https://tv.kakao.com/embed/player/cliplink/${externalVideoKey}"
                }
            } else if (EventViewData.VideoType.UTUBE == externalVideoFrom) {
                externalVideoKey
            } else {
                "https://m.afreecatv.com/#/player/${externalVideoKey}/direct"
            }
        }
    }
    
    /**
     * One entry per line, e.g. "a\nb" gives ["a", "b"], and a trailing newline adds a final empty
     * entry. Null stays null.
     */
    private fun convertDetailNotice(detailNotice: String?): List<String>? {
        return detailNotice?.split("\n")
    }

    /**
     * Null or unknown types fall back to LUCKY_DRAW rather than NO_REWARD.
     */
    private fun convertRewardType(type: String?): EventViewData.RewardType = when(type) {
        "RAFFLE" -> EventViewData.RewardType.RAFFLE
        "TICKET" -> EventViewData.RewardType.TICKET
        "CASH" -> EventViewData.RewardType.CASH
        "LUCKY_DRAW" -> EventViewData.RewardType.LUCKY_DRAW
        "PRESENT" -> EventViewData.RewardType.PRESENT
        "NO_REWARD" -> EventViewData.RewardType.NO_REWARD
        else -> EventViewData.RewardType.LUCKY_DRAW
    }

    /**
     * Null or unknown types are shown as NORMAL.
     */
    private fun convertCommentType(type: String?): CommentListViewData.ItemType = when(type) {
        "TEMPORARY" -> CommentListViewData.ItemType.TEMPORARY
        "AUTHOR_MESSAGE" -> CommentListViewData.ItemType.AUTHOR_MESSAGE
        "NORMAL" -> CommentListViewData.ItemType.NORMAL
        else -> CommentListViewData.ItemType.NORMAL
    }

    /**
     * TICKET and PRESENT share one string. Only CASH inserts the quantity. RAFFLE, NO_REWARD, null
     * and unknown types give an empty string.
     */
    private fun convertMissionDescription(rewardType: String?, rewardValue: Long): String {
        return AppContextHolder.context.resources.run {
            when(rewardType) {
                "TICKET" -> getString(R.string.crm_attendance_reward_gift_ticket)
                "CASH" -> String.format(getString(R.string.crm_attendance_reward_cash), rewardValue)
                "LUCKY_DRAW" -> getString(R.string.crm_attendance_reward_slot_ticket)
                "PRESENT" -> getString(R.string.crm_attendance_reward_gift_ticket)
                else -> ""
            }
        }
    }

    /**
     * Errors never reach the caller. A non-successful response, a missing body or any thrown error
     * all map to the single placeholder entry built below.
     */
    fun getEventComment(eventId: Long): Single<List<SpecialGiftViewData>> = KoinJavaComponent.get<CommentApi>(CommentApi::class.java).getCommentList(
        eventId = eventId,
        commentType = "EVENT",
        sortType = CommentListViewModel.SortType.SORT_TYPE_REGISTERED.typeString,
        mdPageKey = null,
        3
    ).observeOn(WebtoonScheduler.getInstance().computation())
        .flatMap {
            if (it.isSuccessful) {
                val result = it.body()
                val data = result?.data
                Single.just(convertApiDataToViewData(data, result?.meta, eventId))
            } else {
                Single.just(convertApiDataToViewData(null, null, eventId))
            }
        }.onErrorReturn {
            convertApiDataToViewData(null, null, eventId)
        }

    fun convertApiDataToViewData(apiData: CommentApiData?, meta: ApiResult.Meta?, eventId: Long): MutableList<SpecialGiftViewData> {
        val list = mutableListOf<SpecialGiftViewData>()

        // A null response, a null list or an empty list all yield exactly one placeholder entry
        // with totalComment 0.
        if(apiData != null && apiData.commentList != null && apiData.commentList!!.isNotEmpty()) {
            apiData.commentList?.forEachIndexed { index, commentApiData->
                list.add(
                    SpecialGiftViewData.SpecialGiftCommentModule(
                        totalComment = meta?.pagination?.totalCount ?: 0,
                        commentId = commentApiData.id,
                        eventId = eventId,
                        itemType = convertCommentType(commentApiData.type),
                        writerName = commentApiData.writer,
                        replyCount = commentApiData.replyCount ?: 0,
                        likeCount = commentApiData.likeCount ?: 0,
                        dislikeCount = commentApiData.dislikeCount ?: 0,
                        registerTime = commentApiData.createdDateTime,
                        comment = commentApiData.text,
                        spoiling = commentApiData.spoiling,
                        isMyComment = commentApiData.my?.mine ?: false,
                        isTopComment = commentApiData.best,
                        isDelete = commentApiData.withdraw,
                        isLiked = commentApiData.my?.feedback == "LIKE",
                        isDisliked = commentApiData.my?.feedback == "DISLIKE",
                        block = commentApiData.block,
                        isTopListItem = index == 0,
                        isBottomListItem = apiData.commentList?.size?.minus(1) == index,
                    )
                )
            }
        }
        else {
            // The placeholder carries no comment data, only the event id.
            list.add(
                SpecialGiftViewData.SpecialGiftCommentModule(
                    totalComment = 0, commentId =  -2, eventId = eventId
                )
            )
        }

        return list
    }

    /**
     * These mission calls pass the server's Int result through unchanged. Unlike the list requests
     * they apply no observeOn.
     */
    fun attendanceReservation(missionData: EventMissionData): Single<Int> = ApiHelper.checkResponse {
            KoinJavaComponent.get<SpecialGiftApi>(SpecialGiftApi::class.java).attendanceReservation(missionData)
        }
        .flatMap {
            when (it) {
                is ApiResponse.ApiSuccess -> Single.just(it.result)
                is ApiResponse.ApiFailure -> Single.error(WebtoonException(it.errorCode, it.errorType, it.errorMessage))
            }
        }

    fun contentReservation(missionData: EventMissionData): Single<Int> = ApiHelper.checkResponse {
            KoinJavaComponent.get<SpecialGiftApi>(SpecialGiftApi::class.java).contentReservation(missionData)
        }
        .flatMap {
            when (it) {
                is ApiResponse.ApiSuccess -> Single.just(it.result)
                is ApiResponse.ApiFailure -> Single.error(WebtoonException(it.errorCode, it.errorType, it.errorMessage))
            }
        }

    fun attendance(missionData: EventMissionData): Single<Int> = ApiHelper.checkResponse {
            KoinJavaComponent.get<SpecialGiftApi>(SpecialGiftApi::class.java).attendance(missionData)
        }
        .flatMap {
            when (it) {
                is ApiResponse.ApiSuccess -> Single.just(it.result)
                is ApiResponse.ApiFailure -> Single.error(WebtoonException(it.errorCode, it.errorType, it.errorMessage))
            }
        }

    fun quiz(missionData: EventMissionData): Single<Int> = ApiHelper.checkResponse {
            KoinJavaComponent.get<SpecialGiftApi>(SpecialGiftApi::class.java).quiz(missionData)
        }
        .flatMap {
            when (it) {
                is ApiResponse.ApiSuccess -> Single.just(it.result)
                is ApiResponse.ApiFailure -> Single.error(WebtoonException(it.errorCode, it.errorType, it.errorMessage))
            }
        }

    /**
     * The Boolean comes straight from the server result. A failure becomes a WebtoonException
     * error, not false.
     */
    fun checkAvailableEvent(questCampaignId: Long): Single<Boolean> =
        ApiHelper.checkResponse {
            KoinJavaComponent.get<SpecialGiftApi>(SpecialGiftApi::class.java).checkAvailableEvent(questCampaignId)
        }.flatMap {
            when (it) {
                is ApiResponse.ApiSuccess -> Single.just(it.result)
                is ApiResponse.ApiFailure -> Single.error(WebtoonException(it.errorCode, it.errorType, it.errorMessage))
            }
        }
}
