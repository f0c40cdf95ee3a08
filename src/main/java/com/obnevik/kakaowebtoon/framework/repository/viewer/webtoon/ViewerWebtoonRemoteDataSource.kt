/*
 * Loads the data the webtoon viewer needs for one episode from the server through ViewerApi, and
 * turns each response into a list of ViewerWebtoonViewData items. Most calls follow one path:
 * ApiHelper.checkResponse wraps the request, work moves to the computation scheduler, and flatMap
 * splits the response. On ApiSuccess the result is cast to the expected API type and passed to the
 * matching convert function, while ApiFailure becomes Single.error with a WebtoonException. The
 * convert functions are VisibleForTesting so they can be called directly. Episode media is the one
 * flow that carries state across the call: the nonce and timestamp made for the request are reused
 * to derive the image decryption key.
 */
package com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon

import androidx.annotation.VisibleForTesting

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonObject
import com.obnevik.kakaowebtoon.env.R
import com.obnevik.kakaowebtoon.env.common.KWPeriodDuration
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.env.common.KWUrl
import com.obnevik.kakaowebtoon.env.util.toRemainFreeDay
import com.obnevik.kakaowebtoon.env.util.toRemainTimeForEpisode
import com.obnevik.kakaowebtoon.framework.advertisement.adfit.AdType
import com.obnevik.kakaowebtoon.framework.constants.BadgeType
import com.obnevik.kakaowebtoon.framework.constants.EpisodePassType
import com.obnevik.kakaowebtoon.framework.constants.EpisodeUseType
import com.obnevik.kakaowebtoon.framework.constants.RelationType
import com.obnevik.kakaowebtoon.framework.constants.ViewerTicketType
import com.obnevik.kakaowebtoon.framework.constants.ViewerType
import com.obnevik.kakaowebtoon.framework.constants.toPassType
import com.obnevik.kakaowebtoon.framework.constants.toUseType
import com.obnevik.kakaowebtoon.framework.crypto.SimpleCryptor
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.framework.repository.BadgeHelper
import com.obnevik.kakaowebtoon.framework.repository.comment.list.CommentListViewData
import com.obnevik.kakaowebtoon.framework.repository.home.episode.EpisodeStatus
import com.obnevik.kakaowebtoon.serverapi.ApiHelper
import com.obnevik.kakaowebtoon.serverapi.ApiResponse
import com.obnevik.kakaowebtoon.serverapi.api.ViewerApi
import com.obnevik.kakaowebtoon.serverapi.data.ApiResult
import com.obnevik.kakaowebtoon.serverapi.data.comment.CommentApiData
import com.obnevik.kakaowebtoon.serverapi.data.common.Advertisement
import com.obnevik.kakaowebtoon.serverapi.data.viewer.ViewerCompactContentApiData
import com.obnevik.kakaowebtoon.serverapi.data.viewer.ViewerEpisodeApiData
import com.obnevik.kakaowebtoon.serverapi.data.viewer.ViewerEpisodeLinksApiData
import com.obnevik.kakaowebtoon.serverapi.data.viewer.ViewerEpisodePassApiData
import com.obnevik.kakaowebtoon.serverapi.data.viewer.ViewerEpisodeResourcesApiData
import com.obnevik.kakaowebtoon.serverapi.data.viewer.ViewerMostSimilarRecommendationApiData
import com.obnevik.kakaowebtoon.serverapi.data.viewer.ViewerPageNovelApiData
import com.obnevik.kakaowebtoon.serverapi.request.ViewerEpisodeBody
import com.obnevik.kakaowebtoon.serverapi.request.ViewerMyReviewBody
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.SchemeUtils
import com.obnevik.kakaowebtoon.util.getColorFromId
import com.obnevik.kakaowebtoon.util.stringColorToInt
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import com.obnevik.kakaowebtoon.util.schedulers.WebtoonScheduler

import io.reactivex.Single

import java.util.Date

import org.apache.commons.lang.RandomStringUtils
import org.koin.java.KoinJavaComponent
import io.reactivex.SingleSource

/**
 * Holds no per-request state; each request builds its own Single, and sendReadEpisode subscribes
 * itself instead of returning one.
 */
class ViewerWebtoonRemoteDataSource() : ViewerWebtoonRemoteDataSourceInterface {

    /**
     * Resolved eagerly from Koin when the instance is constructed, so CommonPref must already be
     * registered in Koin at that point.
     */
    val commonPref: CommonPref = KoinJavaComponent.get<CommonPref>(CommonPref::class.java)
    /**
     * The getter asks Koin on every access rather than caching, so each request uses whatever
     * ViewerApi Koin provides at that moment.
     */
    private val api: ViewerApi
        get() = KoinJavaComponent.get<ViewerApi>(ViewerApi::class.java)

    /**
     * Null input gives an empty list; otherwise the result is always exactly one ContentInfo, and
     * a missing background color falls back to a fixed default color string before it is converted
     * to an int.
     */
    @VisibleForTesting
    fun convertApiContentToContentInfo(data: ViewerCompactContentApiData?): List<ViewerWebtoonViewData.ContentInfo> {
        data ?: return emptyList()
        return arrayListOf(
            ViewerWebtoonViewData.ContentInfo(
                (data.backgroundColor ?: "#121212").stringColorToInt(),
                data.backgroundImage, data.badges, data.id, data.seoId,
                data.featuredCharacterImageA, data.featuredCharacterImageB, data.statistics,
                data.title, data.titleImageB
            )
        )
    }

    /**
     * Returns an empty list when the response or its episode is null; otherwise it builds a single
     * Episode that merges episode-level fields with optional content-level fields.
     */
    @VisibleForTesting
    fun convertApiEpisodeToViewEpisode(data: ViewerEpisodeApiData?): List<ViewerWebtoonViewData> {
        data ?: return emptyList()
        val episodeApiData = data.episode ?: return emptyList()

        // A non-positive contentId is only reported to Crashlytics as a non-fatal exception, and
        // conversion goes on, so the Episode is still emitted with that id.
        if (episodeApiData.contentId <= 0) {
            FirebaseCrashlytics.getInstance()
                .recordException(WebtoonException("getEpisode From Server : $episodeApiData"))
        }

        val contentApiData = data.content
        // Takes the first content badge titled WAIT_FOR_FREE_PLUS; whether it exists decides
        // isGidamooPlus, gidamooPlusBadge and gidamooInterval together.
        val waitForFreePlus =
            contentApiData?.badges?.filter { it.title == "WAIT_FOR_FREE_PLUS" }?.firstOrNull()
        // Parses the badge's interval string with KWPeriodDuration and converts seconds to hours;
        // if the badge, its value or its interval is missing, this stays null and gidamooInterval
        // becomes 0.
        val wfpInterval = waitForFreePlus?.value?.interval?.let {
            KWPeriodDuration.parse(
                it
            ).convertSecondsToHours()
        }
        // currentViewerType and originViewerType come from the same content, so they start out
        // equal. isPageReverse is the negation of turningPageDirection and is false when content
        // is missing. selling needs both the episode and the content status to be exactly SELLING.
        return arrayListOf(
            ViewerWebtoonViewData.Episode(
                episodeId = episodeApiData.id,
                episodeNo = episodeApiData.no,
                episodeTitle = episodeApiData.title,
                seoId = episodeApiData.seoId,
                contentId = episodeApiData.contentId,
                contentTitle = contentApiData?.title,
                contentAgeGrade = contentApiData?.ageLimit ?: 0,
                seasonNo = episodeApiData.seasonNo,
                seasonEpisodeNo = episodeApiData.seasonEpisodeNo,
                language = contentApiData?.language,
                ageGrade = episodeApiData.ageLimit,
                adult = episodeApiData.adult,
                bgmUrl = episodeApiData.viewerAsset?.bgm,
                currentViewerType = convertViewerType(contentApiData),
                originViewerType = convertViewerType(contentApiData),
                canScrollViewer = contentApiData?.scrollView ?: false,
                canPageViewer = contentApiData?.turningPageView ?: false,
                isPageReverse = contentApiData?.turningPageDirection?.not() ?: false,
                selling = episodeApiData.status == "SELLING" && contentApiData?.status == "SELLING",
                readable = episodeApiData.readable,
                useType = toUseType(episodeApiData.useType),
                serialStartDateTime = episodeApiData.serialStartDateTime,
                useEndDateTime = episodeApiData.useEndDateTime,
                gidamooPlusBadge = waitForFreePlus?.let {
                    BadgeHelper.convertBadgeType(
                        listOf(it),
                        null,
                        true
                    )
                },
                isGidamooPlus = waitForFreePlus != null,
                gidamooInterval = wfpInterval ?: 0
            )
        )
    }

    /**
     * Builds the image list with the key from the no-argument SimpleCryptor.getContentKey(); the
     * getEpisodeMediaDatas flow uses the private overload below instead.
     */
    @VisibleForTesting
    fun convertApiDataToViewData(data: ViewerEpisodeResourcesApiData?): List<ViewerWebtoonViewData> {
        val episodeResource: MutableList<ViewerWebtoonViewData> = mutableListOf()
        // Null data returns the empty mutable list, so callers always get a list.
        data ?: return episodeResource
        val viewerAsset = data.episode?.viewerAsset

        // One key and iv pair is shared by every image of the episode.
        val (key, iv) = SimpleCryptor.getContentKey()
        // Images keep the server's file order, and each id joins the episode id and file index,
        // e.g. episode 42 with three files gives 42_0, 42_1, 42_2; a missing episode or content id
        // becomes -1 in the numeric fields, and a missing url becomes an empty string.
        data.media?.files?.forEachIndexed { index, media ->
            episodeResource.add(
                ViewerWebtoonViewData.EpisodeImage(
                    data.episode?.id ?: -1,
                    data.episode?.contentId ?: -1,
                    "${data.episode?.id}_$index",
                    media.width,
                    media.height,
                    key,
                    iv,
                    media.url ?: ""
                )
            )
        }

        val videoSource = viewerAsset?.externalVideoFrom
        // A video item is added only when the asset exists and both the video source and the
        // location are non-empty.
        if (viewerAsset != null && !videoSource.isNullOrEmpty() && !viewerAsset.externalVideoLocation.isNullOrEmpty()) {
            val epPlayer = ViewerWebtoonViewData.EpisodeVideo(
                viewerAsset.externalVideoFrom, viewerAsset.externalVideoKey,
                viewerAsset.externalVideoLocation
            )
            // For TOP the offset item goes in at index 0 and the player at index 1, ahead of all
            // images; e.g. three images become [offset, video, img0, img1, img2].
            if (viewerAsset.externalVideoLocation == "TOP") {
                episodeResource.add(
                    0,
                    ViewerWebtoonViewData.VerticalTopOffset("${data.episode?.id}")
                )
                // The offset must be inserted first; inserting the player first would leave it at
                // index 0 and push it behind the offset.
                episodeResource.add(1, epPlayer)
            } else if (viewerAsset.externalVideoLocation == "BOTTOM") {
                // BOTTOM appends the player after the last image; any other location value adds no
                // video at all.
                episodeResource.add(epPlayer)
            }
        }
        return episodeResource
    }

    /**
     * Used only by getEpisodeMediaDatas: the list is built the same way as in the public overload,
     * but the key comes from the request's nonce and timestamp, so both must be the exact values
     * that were sent.
     */
    private fun convertApiDataToViewData(
        data: ViewerEpisodeResourcesApiData?,
        nonce: String,
        timestamp: Long
    ): List<ViewerWebtoonViewData> {
        val episodeResource: MutableList<ViewerWebtoonViewData> = mutableListOf()
        data ?: return episodeResource
        val viewerAsset = data.episode?.viewerAsset

        // key and iv are derived from the request nonce and timestamp
        val (key, iv) = SimpleCryptor.getContentKey(
            nonce,
            data.episode?.id ?: 0L,
            timestamp,
            data.media?.aid ?: "",
            data.media?.zid ?: ""
        )
        // Same image layout as the public overload: file order, ids of the form episodeId_index,
        // -1 for missing ids.
        data.media?.files?.forEachIndexed { index, media ->
            episodeResource.add(
                ViewerWebtoonViewData.EpisodeImage(
                    data.episode?.id ?: -1,
                    data.episode?.contentId ?: -1,
                    "${data.episode?.id}_$index",
                    media.width,
                    media.height,
                    key,
                    iv,
                    media.url ?: ""
                )
            )
        }

        val videoSource = viewerAsset?.externalVideoFrom
        if (viewerAsset != null && !videoSource.isNullOrEmpty() && !viewerAsset.externalVideoLocation.isNullOrEmpty()) {
            val epPlayer = ViewerWebtoonViewData.EpisodeVideo(
                viewerAsset.externalVideoFrom, viewerAsset.externalVideoKey,
                viewerAsset.externalVideoLocation
            )
            // Same TOP and BOTTOM placement as the public overload: offset then player at the
            // front, or player at the end.
            if (viewerAsset.externalVideoLocation == "TOP") {
                episodeResource.add(
                    0,
                    ViewerWebtoonViewData.VerticalTopOffset("${data.episode?.id}")
                )
                episodeResource.add(1, epPlayer)
            } else if (viewerAsset.externalVideoLocation == "BOTTOM") {
                episodeResource.add(epPlayer)
            }
        }
        return episodeResource
    }

    /**
     * Converts server ad entries into EpisodeAdvertisement items for one content; null input gives
     * an empty list.
     */
    @VisibleForTesting
    fun convertApiAdToViewAd(
        data: List<Advertisement>?,
        contentId: Long
    ): List<ViewerWebtoonViewData> {
        val list = mutableListOf<ViewerWebtoonViewData>()
        data ?: return list
        // Read once from app resources and used as the fallback for the background, title and
        // subtitle colors of every ad in this call.
        val defaultBgColor = AppContextHolder.context.resources.getColorFromId(
            R.color.grey_12
        )
        list.addAll(
            data.filterNot {
                // Drops an ad only when moment is explicitly false and it has no attribute; an ad
                // with a null attribute but a moment value other than false is kept and marked
                // isDefaultAD.
                it.moment == false && it.attribute == null
            }.map {
                // The id joins the ad id and content id, e.g. ad 7 in content 100 gives 7_100.
                // isMoment is forced to false outside Korea. cardGroupId takes the attribute's
                // operationId first, then the exception component's.
                val episodeAd =
                    ViewerWebtoonViewData.EpisodeAdvertisement(
                        id = "${it.id}_$contentId",
                        moduleType = convertModuleType(it.module),
                        isMoment = if (KWRegion.isKorea()) it.moment else false,
                        isDefaultAD = it.attribute == null,
                        backgroundColor = it.attribute?.components?.backgroundColor.stringColorToInt(
                            defaultBgColor
                        ),
                        subtitle = it.attribute?.components?.subtitle,
                        title = it.attribute?.components?.title,
                        titleTextColor = it.attribute?.components?.titleColor.stringColorToInt(
                            defaultBgColor
                        ),
                        subTitleColor = it.attribute?.components?.subtitleColor.stringColorToInt(
                            defaultBgColor
                        ),
                        decorationImage = it.attribute?.components?.decorationImage,
                        thumbnailImage = it.attribute?.components?.thumbnailImage,
                        url = SchemeUtils.makeScheme(it.attribute?.components?.url),
                        defaultAdBackgroundColor = it.exceptionComponent?.backgroundColor.stringColorToInt(
                            defaultBgColor
                        ),
                        defaultAdTitleColor = it.exceptionComponent?.titleColor.stringColorToInt(),
                        defaultAdSubtitle = it.exceptionComponent?.subtitle,
                        defaultAdTitle = it.exceptionComponent?.title,
                        defaultAdThumbnailImage = it.exceptionComponent?.thumbnailImage,
                        defaultAdUrl = SchemeUtils.makeScheme(it.exceptionComponent?.url),
                        cardGroupId = it.attribute?.operationId
                            ?: it.exceptionComponent?.operationId,
                        contentId = contentId
                    )
                episodeAd
            }.filter {
                it.adType != AdType.NONE
            }
        )
        return list
    }

    /**
     * Converts the best-comment response into BestComment items; the pagination meta supplies
     * totalCount and the cursor shared by every item.
     */
    @VisibleForTesting
    fun convertApiCommentToViewComment(
        data: CommentApiData?,
        meta: ApiResult.Meta?
    ): List<ViewerWebtoonViewData> {
        val list = mutableListOf<ViewerWebtoonViewData>()
        data ?: return list
        // Computed before the empty check; for a null or empty list it is false.
        val hasExist = data.commentList?.any { it.best || it.isAuthorMessage } ?: false
        // A null or empty list still yields one placeholder BestComment with id -1 that is both
        // first and last and carries the total count, so the UI always has an item to show.
        if (data.commentList.isNullOrEmpty()) {
            list.add(
                ViewerWebtoonViewData.BestComment(
                    commentId = -1L,
                    totalCount = meta?.pagination?.totalCount ?: 0,
                    isFirst = true,
                    isLast = true,
                    hasBestOrCreatorComment = hasExist
                )
            )
            return list
        }
        // isFirst and isLast come from the index, e.g. three comments mark index 0 first and index
        // 2 last, and a single comment is both. Feedback values other than exactly like or dislike
        // leave both flags false, and text is trimmed.
        list.addAll(data.commentList?.mapIndexed { index, item ->
            ViewerWebtoonViewData.BestComment(
                commentId = item.id,
                relationType = convertRelationType(item.relationType),
                itemType = convertCommentType(item.type),
                userName = item.writer,
                childCount = item.replyCount ?: 0,
                likeCount = item.likeCount ?: 0,
                dislikeCount = item.dislikeCount ?: 0,
                regDate = item.createdDateTime,
                content = item.text?.trim(),
                isSpoiler = item.spoiling,
                isMine = item.my?.mine ?: false,
                isBest = item.best,
                isWithdraw = item.withdraw,
                isLiked = item.my?.feedback == "like",
                isDisliked = item.my?.feedback == "dislike",
                isBlocked = item.block,
                hasBestOrCreatorComment = hasExist,
                totalCount = meta?.pagination?.totalCount ?: 0,
                nextCursor = meta?.pagination?.cursor,
                isFirst = (index == 0),
                isLast = (index == data.commentList?.size?.minus(1))
            )
        } ?: emptyList())
        return list
    }

    /**
     * Turns the pass check response into a single EpisodePass item; null data gives an empty list.
     */
    @VisibleForTesting
    fun convertApiPassToViewPass(
        episodeId: Long,
        data: ViewerEpisodePassApiData?,
        readAgain: Boolean
    ): List<ViewerWebtoonViewData> {
        data ?: return emptyList()
        // Stays 0 unless the link data shows a later episode in the series.
        var linkNextId: Long = 0

        val episodeLink = data.episodeLink
        if (episodeLink != null) {
            // Missing offsets both default to -1, so the comparison fails and no next id is taken;
            // e.g. current 2 and last 5 take next.id, while current 5 and last 5 leave 0.
            val curIdx = episodeLink.position?.currentOffset ?: -1
            val lastIdx = episodeLink.position?.lastOffset ?: -1
            if (curIdx < lastIdx) {
                linkNextId = episodeLink.next?.id ?: 0
            }
        }

        var messageType = data.messageType.toPassType()
        // Only these three pass types can be overridden; any other type is reported as the server
        // sent it.
        if (messageType == EpisodePassType.HAVE_BOTH_RENTAL_AND_POSSESSION || messageType == EpisodePassType.NO_TICKET || messageType == EpisodePassType.OK) {
            // An already rented episode shows ALREADY_RENTED unless the caller is reading it
            // again.
            if (data.alreadyRented && !readAgain) {
                messageType = EpisodePassType.ALREADY_RENTED
            }
        }

        // hasNextEpisode compares offsets with 0 as the default, so it is false when both are
        // missing, unlike the nextEpisodeId rule above, which needs current below last.
        return arrayListOf(
            ViewerWebtoonViewData.EpisodePass(
                episodeId = episodeId,
                pass = data.pass,
                message = data.message,
                episodePassType = messageType,
                availableTicketPossessionCount = data.my?.possessionTicketCount ?: 0,
                availableTicketRentalCount = data.my?.rentalTicketCount ?: 0,
                availableTotalRentalCount = if (data.canNotUseWaitForFree && data.my?.rentalTicketCount == 0 && data.my?.giftTicketCount == 0) {
                    // Zero only when wait-for-free cannot be used and the rental and gift counts
                    // are both exactly 0; a missing my block makes those checks false, so the sum
                    // branch runs instead.
                    0
                } else {
                    // Otherwise the total is rental plus gift plus wait-for-free tickets, with
                    // missing counts as 0, e.g. 1 + 2 + 1 gives 4.
                    val rentalTicketCount = data.my?.rentalTicketCount ?: 0
                    val giftTicketCount = data.my?.giftTicketCount ?: 0
                    val waitForFreeTicketCount =
                        data.my?.waitForFreeTicketCount ?: 0 // 대기 없이, 선물, 대여
                    rentalTicketCount + giftTicketCount + waitForFreeTicketCount
                },
                giftTicketCount = data.my?.giftTicketCount ?: 0,
                waitForFreeTicketCount = data.my?.waitForFreeTicketCount ?: 0,
                latestEpisodeCount = data.waitForFree?.excludeEpisodeCount ?: 0,
                nextEpisodeId = linkNextId,
                hasNextEpisode = (data.episodeLink?.position?.currentOffset ?: 0) != (data.episodeLink?.position?.lastOffset
                    ?: 0),
                viewerTicketType = convertApiViewerTicketTypeToViewData(data.ticketType),
                useEndDateTime = data.episode?.useEndDateTime,
                selling = data.episode?.status == "SELLING",
                alreadyRented = data.alreadyRented,
                cashAmount = data.cashAmount,
                ticketPrice = if (data.products?.rentalTicket?.discount?.discountedPrice != null) {
                    // The discounted rental price wins when present; otherwise the regular rental
                    // price is used, or 0 when there is no product.
                    data.products?.rentalTicket?.discount?.discountedPrice ?: 0
                } else {
                    data.products?.rentalTicket?.price ?: 0
                },
                canNotUseWaitForFree = data.canNotUseWaitForFree
            )
        )
    }

    @VisibleForTesting
    fun convertApiViewerTicketTypeToViewData(ticketType: String?): ViewerTicketType? {
        return when (ticketType) {
            "wait_for_free" -> ViewerTicketType.WAIT_FOR_FREE
            "rental" -> ViewerTicketType.RENTAL
            "welcome_gift" -> ViewerTicketType.WELCOME_GIFT
            "gift" -> ViewerTicketType.GIFT
            "possession" -> ViewerTicketType.POSSESSION
            else -> null
        }
    }

    /**
     * Only the exact strings SELLING and STOP_SELLING map to a status; null or anything else gives
     * None.
     */
    private fun convertEpisodeStatus(episodeStatus: String?): EpisodeStatus {
        return if (episodeStatus == "SELLING") {
            EpisodeStatus.Selling
        } else if (episodeStatus == "STOP_SELLING") {
            EpisodeStatus.StopSelling
        } else {
            EpisodeStatus.None
        }
    }

    /**
     * Builds the label text for the next episode: RENTAL shows the remaining time from onTime to
     * endTime, PREVIEW shows the remaining free days until endTime, and other use types or missing
     * times give an empty string.
     */
    private fun convertRegDate(onTime: String?, endTime: String?, useType: EpisodeUseType) =
        when (useType) {
            EpisodeUseType.RENTAL -> {
                val thumbRentRemainTime = onTime?.toRemainTimeForEpisode(
                    AppContextHolder.context,
                    endTime
                )
                thumbRentRemainTime ?: ""
            }
            EpisodeUseType.PREVIEW -> {
                val thumbFreeRemainDay = endTime?.toRemainFreeDay(
                    AppContextHolder.context
                )
                thumbFreeRemainDay ?: ""
            }
            else -> ""
        }

    @VisibleForTesting
    fun convertModuleType(module: String?): AdModuleType {
        return when (module) {
            "AD_NORMAL_EVENT" -> AdModuleType.AD_NORMAL_EVENT
            "AD_SPECIAL_EVENT" -> AdModuleType.AD_SPECIAL_EVENT
            else -> AdModuleType.AD_BIG_MOMENT
        }
    }

    @VisibleForTesting
    fun convertRelationType(relationType: String?): RelationType {
        return when (relationType) {
            "content" -> RelationType.CONTENT
            "event" -> RelationType.EVENT
            else -> RelationType.EPISODE
        }
    }

    @VisibleForTesting
    fun convertCommentType(type: String?): CommentListViewData.ItemType {
        return when (type) {
            "TEMPORARY" -> CommentListViewData.ItemType.TEMPORARY
            "AUTHOR_MESSAGE" -> CommentListViewData.ItemType.AUTHOR_MESSAGE
            else -> CommentListViewData.ItemType.NORMAL
        }
    }

    /**
     * Chooses the starting viewer mode from the content flags; null content gives UNKNOWN.
     */
    @VisibleForTesting
    fun convertViewerType(content: ViewerEpisodeApiData.Content?): ViewerType {
        content ?: return ViewerType.UNKNOWN
        // When neither mode is flagged, the viewer falls back to SCROLL.
        return if (!content.scrollView && !content.turningPageView) {
            ViewerType.SCROLL
        } else if (content.scrollView != content.turningPageView) {
            if (content.scrollView) {
                ViewerType.SCROLL
            } else {
                if (content.turningPageDirection) ViewerType.PAGE else ViewerType.PAGE_REVERSE
            }
        } else {
            // When both modes are flagged, defaultView decides: TURNING_PAGE and PAGE behave the
            // same, and unknown values give UNKNOWN; e.g. both flags true, defaultView PAGE and
            // direction false give PAGE_REVERSE.
            when (content.defaultView) {
                "SCROLL" -> ViewerType.SCROLL
                "TURNING_PAGE" -> if (content.turningPageDirection) ViewerType.PAGE else ViewerType.PAGE_REVERSE
                "PAGE" -> if (content.turningPageDirection) ViewerType.PAGE else ViewerType.PAGE_REVERSE
                "ALIVE" -> ViewerType.ALIVE
                else -> ViewerType.UNKNOWN
            }
        }
    }

    /**
     * Emits at most one PageNovel item, linking the original novel to the current content.
     */
    @VisibleForTesting
    fun convertApiPageNovelToViewData(
        data: ViewerPageNovelApiData?,
        contentId: Long
    ): List<ViewerWebtoonViewData> {
        data ?: return emptyList()
        // Without an original novel there is nothing to link, so the result is empty even if a
        // title exists.
        data.originalNovel ?: return emptyList()
        val list = mutableListOf<ViewerWebtoonViewData>()
        list.add(
            ViewerWebtoonViewData.PageNovel(
                title = data.title,
                contentTitle = data.contentTitle,
                id = data.originalNovel?.id ?: 0,
                titleImage = data.originalNovel?.titleImage ?: "",
                thumbnailImage = data.originalNovel?.thumbnailImage ?: "",
                isServiceVisible = data.originalNovel?.isServiceVisible() ?: false,
                isConnectVisible = data.originalNovel?.isConnectVisible() ?: false,
                linkUrl = KWUrl.getObneVikNovelLink(data.originalNovel?.id ?: 0, contentId),
                backgroundColor = data.originalNovel?.backgroundColor.stringColorToInt()
            )
        )
        return list
    }

    /**
     * Builds one MostSimilarRecommendation that holds every recommended content; null data gives
     * an empty list.
     */
    @VisibleForTesting
    fun convertApiRecommendationsToViewRecommendations(data: ViewerMostSimilarRecommendationApiData?): List<ViewerWebtoonViewData> {
        data ?: return emptyList()
        val list = mutableListOf<ViewerWebtoonViewData>()
        list.add(
            ViewerWebtoonViewData.MostSimilarRecommendation(
                id = data.id.toString(),
                title = data.title ?: "",
                contents = data.contents?.filter {
                    // Entries with a null id are dropped before indexing, so index counts only
                    // kept items from 1; e.g. ids [5, null, 9] get indexes 1 and 2.
                    it.id != null
                }?.mapIndexed { index, item ->
                    val badgeType = BadgeHelper.convertBadgeType(item.badges)
                    ViewerWebtoonViewData.MostSimilarRecommendation.Content(
                        contentId = item.id ?: 0,
                        characterImageUrl = item.featuredCharacterImageB ?: "",
                        titleImageUrl = item.titleImageB ?: "",
                        bgImageUrl = item.backgroundImage ?: "",
                        bgColor = item.backgroundColor.stringColorToInt(),
                        topBadgeTypeList = badgeType?.filterNot { it is BadgeType.Adult },
                        bottomBadgeTypeList = badgeType?.filter { it is BadgeType.Adult },
                        index = index + 1,
                        torosHashKey = data.torosLog?.hashKey,
                        impressionId = data.torosLog?.impressionId
                    )
                },
                likeCount = data.statistics?.likeCount ?: 0,
                viewCount = data.statistics?.viewCount ?: 0,
                torosHashKey = data.torosLog?.hashKey,
                impressionId = data.torosLog?.impressionId
            )
        )
        return list
    }

    /**
     * Asks the server whether the episode can be opened and with which ticket, and returns the
     * converted pass as a single-item list.
     */
    override fun getEpisodePassV3(
        episodeId: Long,
        ignoreConfirm: Boolean,
        readAgain: Boolean,
        ticketType: ViewerTicketType?
    ): Single<List<ViewerWebtoonViewData>> {
        // A null ticketType is added as a JSON null by Gson rather than left out of the body.
        val body = JsonObject()
        body.addProperty("ignoreConfirm", ignoreConfirm)
        body.addProperty("readAgain", readAgain)
        body.addProperty("ticketType", ticketType?.value)

        return ApiHelper.checkResponse {
            api.postEpisodePassV3(episodeId, body)
        }.observeOn(WebtoonScheduler.getInstance().computation())
            .flatMap { response ->
                when (response) {
                    is ApiResponse.ApiSuccess -> {
                        // readAgain is passed through so the ALREADY_RENTED override can be
                        // skipped when the user is rereading.
                        Single.just(convertApiPassToViewPass(episodeId, (response.result as ViewerEpisodePassApiData?), readAgain))
                    }
                    is ApiResponse.ApiFailure -> {
                        // The failure keeps the response code, error type and message, so callers
                        // can tell server errors apart.
                        Single.error(WebtoonException(response.responseCode, response.errorType, response.errorMessage))
                    }
                }
            }
    }

    override fun putMyReview(
        episodeId: Long,
        contentId: Long,
        likeCount: Int
    ): Single<Int> {
        // Sends the review as a ViewerMyReviewBody and leaves the success or failure split to the
        // mapper.
        return ApiHelper.checkResponse {
            api.putMyReviews(ViewerMyReviewBody(contentId, episodeId, likeCount))
        }.observeOn(WebtoonScheduler.getInstance().computation())
            .flatMap(putMyReviewMapper())
    }

    override fun getCompactContent(contentId: Long): Single<List<ViewerWebtoonViewData>> {
        // Failure carries only the response code and message, without the error type.
        return ApiHelper.checkResponse {
            api.getCompactContents(contentId)
        }.observeOn(WebtoonScheduler.getInstance().computation())
            .flatMap { response ->
                when (response) {
                    is ApiResponse.ApiSuccess -> {
                        Single.just(convertApiContentToContentInfo(response.result as ViewerCompactContentApiData?))
                    }
                    is ApiResponse.ApiFailure -> {
                        Single.error(
                            WebtoonException(
                                response.responseCode,
                                response.errorMessage
                            )
                        )
                    }
                }
            }
    }

    override fun getEpisode(episodeId: Long): Single<List<ViewerWebtoonViewData>> {
        // Failure is converted by the response itself through toException.
        return ApiHelper.checkResponse {
            api.getEpisodeInfo(episodeId)
        }.observeOn(WebtoonScheduler.getInstance().computation())
            .flatMap { response ->
                when (response) {
                    is ApiResponse.ApiSuccess -> {
                        Single.just(convertApiEpisodeToViewEpisode(((response.result as ViewerEpisodeApiData?))))
                    }
                    is ApiResponse.ApiFailure -> {
                        Single.error(response.toException())
                    }
                }
            }
    }

    /**
     * Requests the encrypted image list for an episode; forDownload is only forwarded in the
     * request body.
     */
    override fun getEpisodeMediaDatas(
        episodeId: Long,
        forDownload: Boolean
    ): Single<List<ViewerWebtoonViewData>> {
        // The nonce and timestamp are kept as locals because the key derived in flatMap depends on
        // the same values sent in the request body.
        val nonce = RandomStringUtils.random(30, "nonce")
        val timestamp = Date().time
        return ApiHelper.checkResponse {
            // The request names the encryption and image format it expects, plus the nonce,
            // timestamp and download flag.
            api.getEpisodeMedia(
                episodeId, ViewerEpisodeBody(
                    episodeId, "AES_CBC_WEBP", nonce, timestamp,
                    forDownload
                )
            )
        }.observeOn(WebtoonScheduler.getInstance().computation())
            .flatMap { response ->
                when (response) {
                    is ApiResponse.ApiSuccess -> {
                        Single.just(
                            convertApiDataToViewData(
                                (response.result as ViewerEpisodeResourcesApiData?),
                                nonce,
                                timestamp
                            )
                        )
                    }
                    is ApiResponse.ApiFailure -> {
                        Single.error(
                            WebtoonException(
                                response.responseCode,
                                response.errorMessage
                            )
                        )
                    }
                }
            }
    }

    /**
     * Builds one EpisodeLink that describes the previous and next episodes and the current
     * position in the series.
     */
    override fun getEpisodeLinks(episodeId: Long): Single<List<ViewerWebtoonViewData>> {
        return ApiHelper.checkResponse {
            api.getEpisodeLinks(episodeId)
        }.observeOn(WebtoonScheduler.getInstance().computation())
            .flatMap { response ->
                when (response) {
                    is ApiResponse.ApiSuccess -> {
                        val apiData = response.result as ViewerEpisodeLinksApiData?
                        val useType = apiData?.next?.useType
                        // All next-episode fields come from apiData.next, so a missing next leaves
                        // them null or at their defaults.
                        val epUseType = toUseType(useType)
                        // Only the exact WAIT_FOR_FREE use type counts as having a free ticket;
                        // WAIT_FOR_FREE_WAITING is tracked separately as isWaiting.
                        val isFree = "WAIT_FOR_FREE" == useType
                        // A missing previous or next episode is signaled with id -1.
                        val prevId = apiData?.prev?.id ?: -1
                        val nextId = apiData?.next?.id ?: -1
                        val img = apiData?.next?.asset?.thumbnailImage
                        val title = apiData?.next?.title
                        val status = convertEpisodeStatus(apiData?.next?.status)
                        // The label uses the next episode's response time and use end time
                        // together with its use type.
                        val regDate = convertRegDate(
                            apiData?.next?.responseDateTime,
                            apiData?.next?.useEndDateTime,
                            epUseType
                        )
                        // Offsets are shifted up by one for display, e.g. currentOffset 0 and
                        // lastOffset 9 give position 1 of 10; missing offsets give -1.
                        val current = apiData?.position?.currentOffset?.plus(1) ?: -1
                        val last = apiData?.position?.lastOffset?.plus(1) ?: -1
                        val isWaiting = "WAIT_FOR_FREE_WAITING" == useType
                        val links = ViewerWebtoonViewData.EpisodeLink(
                            episodeId = episodeId,
                            nextEpisodeId = nextId,
                            prevEpisodeId = prevId,
                            nextEpThumbnailImageUrl = img,
                            nextEpTitle = title,
                            nextEpUseType = epUseType,
                            nextEpStatus = status,
                            regDate = regDate,
                            hasWaitForFreeTicket = isFree,
                            positionInWebtoon = current,
                            totalCountInWebtoon = last,
                            isWaitingGidamoo = isWaiting
                        )
                        Single.just(arrayListOf(links))
                    }
                    is ApiResponse.ApiFailure -> {
                        Single.error(
                            WebtoonException(
                                response.responseCode,
                                response.errorMessage
                            )
                        )
                    }
                }
            }
    }

    /**
     * map is used instead of flatMap, so the mapper receives both success and failure responses
     * and must handle each itself.
     */
    override fun getReview(episodeId: Long): Single<ViewerWebtoonViewData> {
        return ApiHelper.checkResponse(false) {
            api.getEpisodeReview(episodeId)
        }.observeOn(WebtoonScheduler.getInstance().computation())
            .map(reviewMapper(episodeId))
    }

    /**
     * zipWith subscribes to both requests and combines them only when both succeed; if either one
     * errors, the result errors. With no observeOn here, the mapper runs on whichever thread
     * delivers the later result.
     */
    override fun getReviewWithMyReview(episodeId: Long): Single<ViewerWebtoonViewData> {
        val reviews = ApiHelper.checkResponse(false) {
            api.getEpisodeReview(episodeId)
        }
        val myReviews = ApiHelper.checkResponse(false) {
            api.getMyReview(episodeId)
        }

        return reviews.zipWith(
            myReviews,
            reviewWithMyReviewMapper(episodeId)
        )
    }

    /**
     * meta is passed along because the comment conversion reads totalCount and the cursor from
     * pagination.
     */
    override fun getBestComments(episodeId: Long): Single<List<ViewerWebtoonViewData>> {
        return ApiHelper.checkResponse(false) {
            api.getBestComments(episodeId)
        }.observeOn(WebtoonScheduler.getInstance().computation())
            .flatMap { response ->
                when (response) {
                    is ApiResponse.ApiSuccess -> {
                        Single.just(
                            convertApiCommentToViewComment(
                                ((response.result as CommentApiData?)),
                                (response.meta)
                            )
                        )
                    }
                    is ApiResponse.ApiFailure -> {
                        // The failure replaces the server's code and message with a fixed text.
                        Single.error(WebtoonException("getBestComments fail"))
                    }
                }
            }
    }

    override fun getAdvertisements(contentId: Long): Single<List<ViewerWebtoonViewData>> {
        return ApiHelper.checkResponse(false) {
            api.getAdvertisements(contentId)
        }.observeOn(WebtoonScheduler.getInstance().computation())
            .flatMap { response ->
                when (response) {
                    is ApiResponse.ApiSuccess -> {
                        Single.just(
                            convertApiAdToViewAd(
                                ((response.result as List<Advertisement>?)),
                                contentId
                            )
                        )
                    }
                    is ApiResponse.ApiFailure -> {
                        Single.error(WebtoonException("getAdvertisements fail"))
                    }
                }
            }
    }

    /**
     * Nothing is returned to the caller; the call subscribes itself, and errors reach
     * sendReadEpisodeErrorHandler through doOnError.
     */
    override fun sendReadEpisode(episodeId: Long, contentId: Long, firstEpisodeViewRead: Boolean) {
        ApiHelper.checkResponse {
            api.postReadEpisode(contentId, episodeId, firstEpisodeViewRead)
        }.observeOn(WebtoonScheduler.getInstance().computation())
            .doOnError(sendReadEpisodeErrorHandler())
            .subscribe()
    }

    override fun getPageNovel(contentId: Long): Single<List<ViewerWebtoonViewData>> {
        return ApiHelper.checkResponse {
            api.getPageNovel(contentId)
        }.observeOn(WebtoonScheduler.getInstance().computation())
            .flatMap { response ->
                when (response) {
                    is ApiResponse.ApiSuccess -> {
                        Single.just(
                            convertApiPageNovelToViewData(
                                ((response.result as ViewerPageNovelApiData?)),
                                contentId
                            )
                        )
                    }
                    is ApiResponse.ApiFailure -> {
                        // Unlike the other calls, this failure uses errorCode rather than
                        // responseCode.
                        Single.error(WebtoonException(response.errorCode, response.errorMessage))
                    }
                }
            }
    }

    override fun getRecommendations(contentId: Long): Single<List<ViewerWebtoonViewData>> {
        return ApiHelper.checkResponse(false) {
            api.getRecommendations(contentId)
        }.observeOn(WebtoonScheduler.getInstance().computation())
            .flatMap { response ->
                when (response) {
                    is ApiResponse.ApiSuccess -> {
                        Single.just(
                            convertApiRecommendationsToViewRecommendations(
                                ((response.result as ViewerMostSimilarRecommendationApiData?))
                            )
                        )
                    }
                    is ApiResponse.ApiFailure -> {
                        Single.error(WebtoonException("getBestComments fail"))
                    }
                }
            }
    }

    /**
     * ReviewThumbUpMapper is returned as the function type map expects, so it must be callable
     * with an ApiResponse.
     */
    private fun reviewMapper(episodeId: Long): (ApiResponse) -> ViewerWebtoonViewData = ReviewThumbUpMapper(episodeId)

    /**
     * Takes the review response and the user's own review response, in the order given to zipWith.
     */
    private fun reviewWithMyReviewMapper(episodeId: Long): (ApiResponse, ApiResponse) -> ViewerWebtoonViewData =
        ReviewWithMyReviewMapper(episodeId)

    // The mapper emits the user's like count as an Int or fails.
    @Suppress("UNCHECKED_CAST")
    private fun putMyReviewMapper(): (ApiResponse) -> SingleSource<Int> =
        { MyReviewLikeCountMapper(it) as SingleSource<Int> }

    /**
     * ReadEpisodeErrorLogger is used directly as the Throwable consumer for doOnError.
     */
    private fun sendReadEpisodeErrorHandler(): (Throwable) -> Unit = ReadEpisodeErrorLogger
}
