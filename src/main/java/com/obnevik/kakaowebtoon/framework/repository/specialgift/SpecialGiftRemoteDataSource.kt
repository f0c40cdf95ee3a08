/*
 * Turns special-gift event responses from the server into an ordered list of SpecialGiftViewData
 * rows for one screen. It also wraps the related event calls (payment, mission completion,
 * availability check and event comments) as RxJava Singles. Most requests go through
 * ApiHelper.checkResponse and are mapped on success, while failures become WebtoonException
 * errors. The comment call instead uses the Koin-provided CommentApi and falls back to a
 * placeholder row on failure. The main converter walks the API modules in a fixed order and passes
 * one local marker, lastViewHolderType, from block to block, so each row knows which row type sits
 * above it and can choose its divider lines.
 */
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

/**
 * Holds no fields. Every method works only from its arguments and the app-wide helpers it calls,
 * so nothing carries over from one call to the next.
 */
class SpecialGiftRemoteDataSource {

    /**
     * On success the server result is discarded and a bare header is emitted. Failures carry the
     * server's code, type and message in a WebtoonException.
     */
    fun requestSpecialGiftPayment(giftId: String, campaignId: String, appUserId: String): Single<List<SpecialGiftViewData>> =
        ApiHelper.checkResponse(function = RequestSpecialGiftPaymentRequest(giftId, campaignId, appUserId))
            .observeOn(WebtoonScheduler.getInstance().computation())
            .flatMap(RequestSpecialGiftPaymentResultMapper)

    /**
     * Fetches the gift page and builds its rows on the computation scheduler. A success emits one
     * list. A failure, or any exception thrown while converting (such as an unknown union module
     * type), ends the Single with an error instead.
     */
    fun getSpecialGiftList(giftId: String, campaignId: String, appUserId: String): Single<List<SpecialGiftViewData>> =
        ApiHelper.checkResponse(function = GetSpecialGiftListRequest(giftId, campaignId, appUserId))
        .observeOn(WebtoonScheduler.getInstance().computation())
        .flatMap {
            when (it) {
                is ApiResponse.ApiSuccess -> {
                    // The cast accepts a null result, which converts to an empty list. A non-null
                    // result of another type would throw inside flatMap and surface as the
                    // Single's error.
                    Single.just<List<SpecialGiftViewData>>(convertApiDataToViewData((it.result as SpecialGiftApiData?), giftId))
                }
                is ApiResponse.ApiFailure -> {
                    // Carries the server's code, type and message, so callers can tell failures
                    // apart.
                    Single.error(WebtoonException(it.errorCode, it.errorType, it.errorMessage))
                }
            }
        }

    /**
     * Builds the rows top to bottom: a header with the campaign id, the top module, then each
     * optional module in the fixed order below, ending with the bottom notice. A null apiData
     * returns an empty list with no header. Rows are only ever appended, so list order is screen
     * order.
     */
    @VisibleForTesting
    fun convertApiDataToViewData(apiData: SpecialGiftApiData?, giftId: String): MutableList<SpecialGiftViewData> {
        val list = mutableListOf<SpecialGiftViewData>()

        if (apiData == null) {
            return list
        }

        // questCampaignId is reused as eventId on the mission and recommended-content rows, so all
        // of them point at the same campaign.
        val eventId = apiData.questCampaignId
        list.add(
            SpecialGiftViewData.SpecialGiftHeaderData(
                questCampaignId = eventId,
            )
        )

        // With timeMarking true, the expiry is shown as a formatted date; otherwise it is shown as
        // remaining time through toRemainTime. A missing top module or expiry leaves the value
        // null in both branches.
        val expiresDateTime = if(apiData.top?.timeMarking == true) {
            apiData.top?.expiresDateTime?.toDateFormat()
        } else {
            apiData.top?.expiresDateTime?.toRemainTime(AppContextHolder.context)
        }


        val availableToDateTime = apiData.bottom?.availableToDateTime
        // Remaining time exists only when the bottom module has an end date.
        // hideRemainAvailableTime is then true when that date is missing or toRemainTime returns
        // an empty string; for example, bottom = null gives null and the flag is true.
        val remainAvailableTime = if(apiData.bottom == null || availableToDateTime == null) {
            null
        } else {
            availableToDateTime.toRemainTime(AppContextHolder.context)
        }

        val hideRemainAvailableTime = remainAvailableTime.isNullOrEmpty()

        // The top module is added whenever apiData exists, even with no top data. Its id falls
        // back to empty, and the color goes through stringColorToInt. The video name gets ".mp4"
        // appended only when present, so null stays null. The comment flag records whether the
        // response has a comment module.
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
        // Holds the type of the last row appended. Each later block reads it to pick its top line
        // and bold top line, then overwrites it, so moving a block changes the dividers of every
        // block after it. It starts as EventTopModule because the top module was just added.
        var lastViewHolderType = SpecialGiftViewHolderType.EventTopModule

        // Adds one row per reward, with the index doubling as the row id. With three rewards,
        // index 0 is the first row and alone carries the reward module's overall attendance goal,
        // done and completed values (the others get 0 or false). Index 2 equals size − 1 and is
        // the last row. Missing fields default to 0 or false.
        apiData.rewardModule?.rewards?.forEachIndexed { index, rewardApiData ->

            list.add(
                SpecialGiftViewData.SpecialGiftRewardModule(
                    index,
                    missionTitle = rewardApiData.missionTitle, rewardTitle = rewardApiData.rewardTitle, rewardType = convertRewardType(rewardApiData.reward?.type), iconImage = rewardApiData.reward?.iconImage, isCircleImage = rewardApiData.reward?.circleImage ?: false , goal = rewardApiData.missionProgress?.goal ?: 0, done = rewardApiData.missionProgress?.done ?: 0, isCompleted = rewardApiData.missionProgress?.completed ?: false,
                    isFirstRow = index == 0,
                    isLastRow = apiData.rewardModule?.rewards?.size?.minus(1) == index,
                    attendanceGoal = if (index == 0) apiData.rewardModule?.missionProgress?.goal ?: 0 else 0,
                    attendanceDone = if (index == 0) apiData.rewardModule?.missionProgress?.done ?: 0 else 0,
                    attendanceCompleted = if (index == 0) apiData.rewardModule?.missionProgress?.completed ?: false else false
                )
            )
            // Set inside the loop, so it becomes EventRewardModule only when at least one reward
            // exists. With no rewards it stays EventTopModule.
            lastViewHolderType = SpecialGiftViewHolderType.EventRewardModule
        }

        // Any externalVideoFrom other than the two matched strings, null included, becomes
        // AFREECA_TV.
        apiData.videoModule?.let { videoModule->

            val videoType = when(videoModule.externalVideoFrom) {
                "KAKAO_TV" -> { EventViewData.VideoType.KAKAO_TV }
                "YOUTUBE" -> { EventViewData.VideoType.UTUBE }
                else -> { EventViewData.VideoType.AFREECA_TV }
            }

            // Most later blocks share this divider rule: no top line directly after reward rows,
            // and a bold top line only directly after the top module. For example, top then video
            // gives drawTopLine true and drawBoldTopLine true, while top, rewards, video gives
            // both false.
            list.add(
                SpecialGiftViewData.SpecialGiftVideoModule(
                    videoModule.id.toString(),
                    videoModule.title,
                    videoModule.description,
                    videoModule.externalVideoKey,
                    videoModule.externalVideoFrom,
                    videoType = videoType,
                    videoUrl = convertVideoUrl(videoType,videoModule.externalVideoKey, videoModule.isStreaming),
                    drawTopLine = lastViewHolderType != SpecialGiftViewHolderType.EventRewardModule,
                    drawBoldTopLine = lastViewHolderType == SpecialGiftViewHolderType.EventTopModule,
                )
            )

            // Updated only when a video module exists, so without one the mission rows still see
            // the reward or top marker.
            lastViewHolderType = SpecialGiftViewHolderType.EventVideoModule
        }

        // Mission sub-blocks run in this order: attendance, content reservation, participants
        // acquire, quiz. Each one that is present adds its rows and updates the marker for the
        // next.
        apiData.missionModule?.let { missionModule->

            if(missionModule.attendance != null) {

                // Adds one row per attendance round, with the index as id. The title inserts
                // mission.round into a format resource, and the description comes from
                // convertMissionDescription, which yields an empty string for unknown or missing
                // reward types. Only index 0 can draw a top line, and only when the previous row
                // was not a reward row.
                missionModule.attendance?.missions?.forEachIndexed { index, mission ->
                    list.add(SpecialGiftViewData.SpecialGiftMission(
                        id = index.toLong(),
                        eventId = eventId,
                        moduleType = "ATTENDANCE",
                        moduleTitle = apiData.missionModule?.attendance?.title, moduleDescription = apiData.missionModule?.attendance?.description,
                        missionTitle = String.format(AppContextHolder.context.getResources().getString(R.string.crm_attendance_status_day), mission.round),
                        missionDescription = convertMissionDescription(mission.reward?.type, mission.reward?.quantity ?: 0L),
                        missionRound = mission.round,
                        missionCompleted = mission.completed,
                        attendanceRule = mission.attendanceRule,
                        iconImage = mission.reward?.missionImage,
                        iconImageType = mission.reward?.type,
                        rewardType = mission.reward?.type?.let { convertRewardType(it) },
                        rewardQuantity = mission.reward?.quantity ?: 0L,
                        isCurrentAttendance = mission.now,
                    isFirstRow = index == 0,
                    isLastRow = missionModule.attendance?.missions?.size?.minus(1) == index,
                    drawTopLine = (lastViewHolderType != SpecialGiftViewHolderType.EventRewardModule || lastViewHolderType == SpecialGiftViewHolderType.EventVideoModule) && index == 0
                        )
                    )
                }

                // Set whenever attendance is non-null, even if its missions list is null or empty
                // and no row was added.
                lastViewHolderType = SpecialGiftViewHolderType.MissionAttendance
            }

            // Adds a single row. Its id falls back to 0 when missionModule.id is null, and the
            // content id likewise falls back to 0. isFirstRow is fixed to true because the row
            // stands alone.
            missionModule.contentReservation?.let { contentReservation->
                list.add(
                    SpecialGiftViewData.SpecialGiftMission(
                    id = missionModule.id ?: 0L,
                    eventId = eventId,
                    moduleType = "CONTENT_RESERVATION",
                    moduleTitle = contentReservation.title, moduleDescription = contentReservation.description,
                    missionContentId = contentReservation.content?.id ?: 0L,
                    missionTitle = contentReservation.content?.title, missionDescription = contentReservation.content?.catchphraseTwoLines,
                    backgroundImage = contentReservation.content?.backgroundImage, featuredCharacterImageA = contentReservation.content?.featuredCharacterImageA,
                    missionCompleted = contentReservation.completed,
                    isFirstRow = true,
                    drawTopLine = lastViewHolderType != SpecialGiftViewHolderType.EventRewardModule || lastViewHolderType == SpecialGiftViewHolderType.EventVideoModule
                        )
                )
                // Later blocks now see MissionContentReservation, which the comment module counts
                // as a predecessor for its plain top line.
                lastViewHolderType = SpecialGiftViewHolderType.MissionContentReservation
            }

            // Also a single row, with no module title or description. Only the title, description
            // and completed flag are taken from participantsAcquire.
            missionModule.participantsAcquire?.let { participantsAcquire->
                list.add(
                    SpecialGiftViewData.SpecialGiftMission(
                    id = missionModule.id ?: 0L,
                    eventId = eventId,
                    moduleType = "PARTICIPANTS_ACQUIRE",
                    missionTitle = participantsAcquire.title, missionDescription = participantsAcquire.description,
                    missionCompleted = participantsAcquire.completed,
                    isFirstRow = true,
                    drawTopLine = lastViewHolderType != SpecialGiftViewHolderType.EventRewardModule || lastViewHolderType == SpecialGiftViewHolderType.EventVideoModule
                        )
                )
                // Recorded as MissionAttendanceReservation, which is another marker the comment
                // module accepts for its plain top line.
                lastViewHolderType = SpecialGiftViewHolderType.MissionAttendanceReservation
            }

            // The quiz row carries its answer and hint, plus the landing content details for its
            // button. Unlike the other missions, it draws a top line only when the previous row
            // was a video module, so it has none after top, reward or attendance rows.
            missionModule.quiz?.let { quiz->
                list.add(
                    SpecialGiftViewData.SpecialGiftMission(
                    id = missionModule.id ?: 0L,
                    eventId = eventId,
                    moduleType = "QUIZ",
                    missionTitle = quiz.quiz, missionContentId = quiz.buttonLanding?.content?.id ?: 0L,
                    moduleTitle = quiz.title,
                    missionLandingUrl = quiz.buttonLanding?.buttonLandingUrl,
                    hint = quiz.hint,
                    buttonTitle = quiz.buttonLanding?.content?.title,
                    answer = quiz.answer,
                    backgroundImage = quiz.buttonLanding?.content?.backgroundImage,
                    featuredCharacterImageA = quiz.buttonLanding?.content?.featuredCharacterImageA,
                    rewardType = convertRewardType(quiz.reward?.type),
                    missionCompleted = quiz.completed,
                    drawTopLine = lastViewHolderType == SpecialGiftViewHolderType.EventVideoModule,
                    rewardQuantity = quiz.reward?.quantity ?: 0L,
                        )
                )

                // Written even though the quiz is the last mission sub-block, because the comment
                // module's divider check includes MissionQuiz.
                lastViewHolderType = SpecialGiftViewHolderType.MissionQuiz
            }
        }

        // Union modules form one mixed group of video, image and button rows. Each id is "union."
        // plus type plus index; for example, an image at index 1 gets "union.image1". Only index 0
        // carries the group title and description and can draw top lines, so the group reads as
        // one section.
        apiData.unionModule?.let { unionModule->
            unionModule.modules?.forEachIndexed { index, item ->

                // the spacing of an item depends on the type of the module that follows it
                val nextModuleViewType: SpecialGiftViewHolderType? = unionModule.modules?.getOrNull(index + 1)?.let {
                    // Looks one item ahead, so isSameType is true when the next item has the same
                    // type. For [video, video, image], index 0 gets true and index 1 gets false.
                    // Index 2 has no next item, so the lookup is null and the flag is false.
                    convertModuleType(it.type)
                }

                when(item.type) {
                    "video" -> {
                        val videoType = when(item.externalVideoFrom) {
                            "KAKAO_TV" -> { EventViewData.VideoType.KAKAO_TV }
                            "YOUTUBE" -> { EventViewData.VideoType.UTUBE }
                            else -> { EventViewData.VideoType.AFREECA_TV }
                        }

                        list.add(
                            SpecialGiftViewData.SpecialGiftVideoModule(
                                "union.${item.type}${index}",
                                if(index == 0){unionModule.title} else null,
                                if(index == 0){unionModule.description} else null,
                                externalVideoKey = item.externalVideoKey,
                                externalVideoFrom = item.externalVideoFrom,
                                videoType = videoType,
                                videoUrl = convertVideoUrl(videoType, item.externalVideoKey,item.isStreaming),
                                drawTopLine = lastViewHolderType != SpecialGiftViewHolderType.EventRewardModule && index == 0,
                                drawBoldTopLine = lastViewHolderType == SpecialGiftViewHolderType.EventTopModule && index == 0,
                                isSameType = nextModuleViewType == SpecialGiftViewHolderType.EventVideoModule,
                                isUnion = true
                            )
                        )
                        // Updated per item, but only index 0 reads it for its lines. After the
                        // loop it holds the last item's type for the blocks that follow.
                        lastViewHolderType = SpecialGiftViewHolderType.EventVideoModule
                    }

                    "image" -> {
                        // Union images do not pass drawBoldTopLine, unlike union video and button
                        // items.
                        list.add(
                            SpecialGiftViewData.SpecialGiftImageModule(
                                "union.${item.type}${index}",
                                if(index == 0){unionModule.title} else null,
                                if(index == 0){unionModule.description} else null,
                                operationImage = item.operationImage,
                                drawTopLine = lastViewHolderType != SpecialGiftViewHolderType.EventRewardModule && index == 0,
                                isSameType = nextModuleViewType == SpecialGiftViewHolderType.EventImageModule,
                                isUnion = true,
                            )
                        )
                        lastViewHolderType = SpecialGiftViewHolderType.EventImageModule
                    }

                    "button" -> {
                        // Button items also pass isUnionModule and the item's isLoginRequired flag
                        // along with the landing URL.
                        list.add(
                            SpecialGiftViewData.SpecialGiftButtonModule(
                                "union.${item.type}${index}",
                                if(index == 0){unionModule.title} else null,
                                if(index == 0){unionModule.description} else null,
                                buttonTitle = item.buttonTitle,
                                landingUrl = item.landingUrl,
                                drawTopLine = lastViewHolderType != SpecialGiftViewHolderType.EventRewardModule && index == 0,
                                drawBoldTopLine = lastViewHolderType == SpecialGiftViewHolderType.EventTopModule && index == 0,
                                isUnionModule = true,
                                isSameType = nextModuleViewType == SpecialGiftViewHolderType.EventButtonModule,
                                isUnion = true,
                                isLoginRequired = item.isLoginRequired
                            )
                        )
                        lastViewHolderType = SpecialGiftViewHolderType.EventButtonModule
                    }

                    else -> {
                        // Any other type, null included, aborts the whole conversion. In
                        // getSpecialGiftList this becomes the Single's error, so no rows are
                        // emitted for that response.
                        throw WebtoonException("Invalid module Type")
                    }
                }
            }
        }

        // A standalone image module using the shared divider rule. Its id is the module id as
        // text.
        apiData.imageModule?.let { imageModule->

            list.add(
                SpecialGiftViewData.SpecialGiftImageModule(
                    id = imageModule.id.toString(), title = imageModule.title, description = imageModule.description,
                    operationImage = imageModule.operationImage,
                    drawTopLine = lastViewHolderType != SpecialGiftViewHolderType.EventRewardModule,
                    drawBoldTopLine = lastViewHolderType == SpecialGiftViewHolderType.EventTopModule,
                )
            )

            lastViewHolderType = SpecialGiftViewHolderType.EventImageModule
        }

        // A standalone button using the same divider rule. Unlike the union button, it passes no
        // login flag or union markers.
        apiData.buttonModule?.let { buttonModule->

            list.add(
                SpecialGiftViewData.SpecialGiftButtonModule(
                    id = buttonModule.id.toString(), title = buttonModule.title, description = buttonModule.description,
                    buttonTitle = buttonModule.buttonTitle, landingUrl = buttonModule.landingUrl,
                    drawTopLine = lastViewHolderType != SpecialGiftViewHolderType.EventRewardModule,
                    drawBoldTopLine = lastViewHolderType == SpecialGiftViewHolderType.EventTopModule
                )
            )

            lastViewHolderType = SpecialGiftViewHolderType.EventButtonModule
        }


        // Added only when at least one toggle is to be shown. If neither is, no row is added and
        // the marker keeps its previous value.
        apiData.notificationConsentModule?.let { notificationConsentModule->
            if (notificationConsentModule.showPush || notificationConsentModule.showNightPush) {
                list.add(
                    SpecialGiftViewData.SpecialGiftNotificationModule(
                        id = notificationConsentModule.id,
                        showPush = notificationConsentModule.showPush,
                        showNightPush = if (KWRegion.isKorea) {
                            // Night push is offered only when KWRegion.isKorea and is forced off
                            // elsewhere. For example, outside Korea with showPush false and
                            // showNightPush true, the row is still added, but with both show flags
                            // false.
                            notificationConsentModule.showNightPush
                        } else {
                            false
                        },
                        pushOn = notificationConsentModule.pushOn,
                        nightPushOn = notificationConsentModule.nightPushOn,
                        drawTopLine = lastViewHolderType != SpecialGiftViewHolderType.EventRewardModule,
                        drawBoldTopLine = lastViewHolderType == SpecialGiftViewHolderType.EventTopModule
                    )
                )

                lastViewHolderType = SpecialGiftViewHolderType.EventNotificationModule
            }
        }


        // A share row using the shared divider rule.
        apiData.shareModule?.let { shareModule->
            list.add(
                SpecialGiftViewData.SpecialGiftShareModule(
                    id = shareModule.id,
                    landingUrl = shareModule.landingUrl,
                    drawTopLine = lastViewHolderType != SpecialGiftViewHolderType.EventRewardModule,
                    drawBoldTopLine = lastViewHolderType == SpecialGiftViewHolderType.EventTopModule
                )
            )

            lastViewHolderType = SpecialGiftViewHolderType.EventShareModule
        }

        // The plain top line is drawn only after one of the listed module types. After the top
        // module it is false and drawBoldTopLine is true instead. After reward rows, both are
        // false.
        apiData.commentModule?.let { commentModule->
            val hasPlainSpaceLine = lastViewHolderType != SpecialGiftViewHolderType.EventRewardModule && (lastViewHolderType == SpecialGiftViewHolderType.EventImageModule || lastViewHolderType == SpecialGiftViewHolderType.EventVideoModule
                    || lastViewHolderType == SpecialGiftViewHolderType.EventButtonModule || lastViewHolderType == SpecialGiftViewHolderType.EventNotificationModule
                    || lastViewHolderType == SpecialGiftViewHolderType.MissionQuiz || lastViewHolderType == SpecialGiftViewHolderType.MissionAttendance || lastViewHolderType == SpecialGiftViewHolderType.MissionAttendanceReservation
                    || lastViewHolderType == SpecialGiftViewHolderType.MissionContentReservation || lastViewHolderType == SpecialGiftViewHolderType.EventShareModule)

            // commentId -1 separates this module row from the -2 row that the comment converter
            // builds for an empty comment list.
            list.add(
                SpecialGiftViewData.SpecialGiftCommentModule(
                    id = commentModule.id,
                    eventId = commentModule.eventId,
                    commentId = -1L
                    , drawTopLine = hasPlainSpaceLine,
                    drawBoldTopLine = lastViewHolderType == SpecialGiftViewHolderType.EventTopModule
                )
            )

            lastViewHolderType = SpecialGiftViewHolderType.EventCommentModule
        }

        // Adds one row per recommended content, all sharing the module title as headerTitle. Every
        // row sets the marker to EventContentModule, so isTopContent is true only for the first
        // row, and drawBoldTopLine can be true only there. An empty contents list adds nothing and
        // leaves the marker unchanged.
        apiData.contentRecommendationModule?.let { contentRecommendationModule->
            contentRecommendationModule.contents?.forEachIndexed { index, contentRecommendation ->
                list.add(
                    SpecialGiftViewData.SpecialGiftContentModule(
                    id = contentRecommendation.content?.id ?: 0L, eventId = eventId,
                    headerTitle = apiData.contentRecommendationModule?.title, title = contentRecommendation.content?.title, description = contentRecommendation.content?.catchphraseTwoLines, backgroundImage = contentRecommendation.content?.backgroundImage,
                    featuredCharacterImageA = contentRecommendation.content?.featuredCharacterImageA,
                    keywords = contentRecommendation.content?.seoKeywords,
                    isFirstRow = index == 0,
                    isLike = contentRecommendation.subscript,
                    backgroundColor = contentRecommendation.content?.backgroundColor.stringColorToInt(),
                    isTopContent = lastViewHolderType != SpecialGiftViewHolderType.EventContentModule,
                    drawBoldTopLine = lastViewHolderType == SpecialGiftViewHolderType.EventTopModule,
                    beforeSelling = contentRecommendation.content?.beforeSelling ?: false,
                    isAdult = contentRecommendation.content?.adult ?: false
                        )
                )
                lastViewHolderType = SpecialGiftViewHolderType.EventContentModule
            }
        }

        // The bottom notice comes last. It receives the final marker as lastModlue, so it knows
        // which row type sits above it, and it gets its detail notice split into lines.
        apiData.bottom?.let { bottomModule->
            list.add(
                SpecialGiftViewData.SpecialGiftBottomModule(
                    bottomModule.id,
                    bottomModule.availableFromDateTime,
                    bottomModule.availableToDateTime,
                    bottomModule.rewardNotice,
                    convertDetailNotice(bottomModule.detailNotice),
                    lastModlue = lastViewHolderType
                )
            )
        }

        return list
    }

    /**
     * Only the three union types map to a view type. Anything else yields null, which never equals
     * a view type, so isSameType comes out false.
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
     * A null key gives an empty string. KAKAO_TV picks a live or clip embed link depending on
     * isStreaming. UTUBE returns the key unchanged. Every other type, null included, gets the
     * third provider's player link built around the key.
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
     * Splits on newline only. Text with one newline gives two entries, an empty string gives one
     * empty entry, and null stays null.
     */
    private fun convertDetailNotice(detailNotice: String?): List<String>? {
        return detailNotice?.split("\n")
    }

    /**
     * Unknown or null types default to LUCKY_DRAW, so an unrecognized server type is shown as a
     * lucky-draw reward instead of failing.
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
     * TEMPORARY and AUTHOR_MESSAGE keep their type. NORMAL, null and any unknown value all become
     * NORMAL.
     */
    private fun convertCommentType(type: String?): CommentListViewData.ItemType = when(type) {
        "TEMPORARY" -> CommentListViewData.ItemType.TEMPORARY
        "AUTHOR_MESSAGE" -> CommentListViewData.ItemType.AUTHOR_MESSAGE
        "NORMAL" -> CommentListViewData.ItemType.NORMAL
        else -> CommentListViewData.ItemType.NORMAL
    }

    /**
     * TICKET and PRESENT share one string, and only CASH inserts the amount; for example,
     * rewardValue 100 is formatted into the cash string. Unknown or null types give an empty
     * description.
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
     * Loads event comments from a CommentApi looked up through Koin on each call. It passes the
     * event id, type "EVENT", the registered-date sort string, null and the literal 3. This Single
     * does not end in an error, because failures come back as the placeholder list.
     */
    fun getEventComment(eventId: Long): Single<List<SpecialGiftViewData>> = KoinJavaComponent.get<CommentApi>(CommentApi::class.java).getCommentList(
        eventId,
        "EVENT",
        CommentListViewModel.SortType.SORT_TYPE_REGISTERED.typeString,
        null,
        3
    ).observeOn(WebtoonScheduler.getInstance().computation())
        .flatMap {
            // A successful response with no body or no comments still yields the placeholder row
            // through the converter's empty branch.
            if (it.isSuccessful) {
                val result = it.body()
                val data = result?.data
                Single.just<List<SpecialGiftViewData>>(convertApiDataToViewData(data, result?.meta, eventId))
            } else {
                // Responses outside the 2xx range build the same placeholder as an empty result.
                Single.just<List<SpecialGiftViewData>>(convertApiDataToViewData(null, null, eventId))
            }
        }.onErrorReturn {
            // Any error, from the network or from the mapping in flatMap, also becomes the
            // placeholder list.
            convertApiDataToViewData(null, null, eventId)
        }

    /**
     * Turns a comment page into rows. Each row carries the total count from pagination (0 when
     * missing) plus first-row and last-row flags. An empty or missing list yields exactly one row,
     * with commentId -2 and totalCount 0.
     */
    fun convertApiDataToViewData(apiData: CommentApiData?, meta: ApiResult.Meta?, eventId: Long): MutableList<SpecialGiftViewData> {
        val list = mutableListOf<SpecialGiftViewData>()

        // Feedback "LIKE" sets isLiked and "DISLIKE" sets isDisliked; any other value, or missing
        // my data, leaves both false. Null reply, like and dislike counts default to 0.
        if(apiData != null && apiData.commentList != null && apiData.commentList!!.isNotEmpty()) {
            apiData.commentList?.forEachIndexed { index, commentApiData->
                list.add(
                    SpecialGiftViewData.SpecialGiftCommentModule(
                        totalCount = meta?.pagination?.totalCount ?: 0,
                        commentId = commentApiData.id,
                        eventId = eventId,
                        itemType = convertCommentType(commentApiData.type),
                        userName = commentApiData.writer,
                        childCount = commentApiData.replyCount ?: 0,
                        likeCount = commentApiData.likeCount ?: 0,
                        dislikeCount = commentApiData.dislikeCount ?: 0,
                        regDate = commentApiData.createdDateTime,
                        content = commentApiData.text,
                        isSpoiler = commentApiData.spoiling,
                        isMine = commentApiData.my?.mine ?: false,
                        isBest = commentApiData.best,
                        isWithdraw = commentApiData.withdraw,
                        isLiked = commentApiData.my?.feedback == "LIKE",
                        isDisliked = commentApiData.my?.feedback == "DISLIKE",
                        isBlock = commentApiData.block,
                        isFirstRow = index == 0,
                        isLastRow = apiData.commentList?.size?.minus(1) == index,
                    )
                )
            }
        }
        else {
            list.add(
                SpecialGiftViewData.SpecialGiftCommentModule(
                    totalCount = 0, commentId =  -2, eventId = eventId
                )
            )
        }

        return list
    }

    /**
     * The mission calls go to the event-collect endpoint and emit 1 on success. Unlike the list
     * requests they apply no observeOn.
     */
    fun attendanceReservation(missionData: EventMissionData?): Single<Int> =
        ApiHelper.checkResponse(function = AttendanceReservationMissionRequest(missionData)).flatMap(AttendanceReservationResultMapper)

    /**
     * Each mission call passes missionData, possibly null, unchanged into its request object and
     * maps the result with its own mapper.
     */
    fun contentReservation(missionData: EventMissionData?): Single<Int> =
        ApiHelper.checkResponse(function = ContentReservationMissionRequest(missionData)).flatMap(ContentReservationResultMapper)

    fun attendance(missionData: EventMissionData?): Single<Int> =
        ApiHelper.checkResponse(function = AttendanceMissionRequest(missionData)).flatMap(AttendanceResultMapper)

    fun quiz(missionData: EventMissionData?): Single<Int> =
        ApiHelper.checkResponse(function = QuizMissionRequest(missionData)).flatMap(QuizResultMapper)

    /**
     * The Boolean comes from the server's available flag. A failure becomes a WebtoonException
     * error, not false.
     */
    fun checkAvailableEvent(questCampaignId: Long): Single<Boolean> =
        ApiHelper.checkResponse(function = CheckAvailableEventRequest(questCampaignId)).flatMap(CheckAvailableEventResultMapper)
}
