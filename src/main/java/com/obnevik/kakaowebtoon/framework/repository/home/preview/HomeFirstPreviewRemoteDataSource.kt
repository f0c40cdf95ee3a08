/*
 * Fetches the first-episode preview for a content home tab and turns it into a flat list of view
 * items, and also reports a preview read to the server. getFirstPreviewData sends a request
 * carrying a per-call nonce and timestamp, then passes the same pair to convertApiDataToViewData,
 * which reuses them to derive the image key. For a non-null response the list starts with a
 * header, and checkPreviewEpisode then decides whether images plus a footer follow or a single
 * message item does. The other private helpers turn server strings, durations and dates into
 * statuses and display text using the app context resources.
 */
package com.obnevik.kakaowebtoon.framework.repository.home.preview

import com.google.gson.JsonObject
import com.obnevik.kakaowebtoon.env.R
import com.obnevik.kakaowebtoon.env.common.KWPeriodDuration
import com.obnevik.kakaowebtoon.env.util.toRemainFreeDay
import com.obnevik.kakaowebtoon.env.util.toRemainTimeForHomeTicket
import com.obnevik.kakaowebtoon.framework.constants.EpisodeUseType
import com.obnevik.kakaowebtoon.framework.constants.toUseType
import com.obnevik.kakaowebtoon.framework.crypto.SimpleCryptor
import com.obnevik.kakaowebtoon.framework.repository.home.episode.EpisodeStatus
import com.obnevik.kakaowebtoon.framework.repository.home.preview.HomeFirstPreviewViewData.EpisodeMessageType
import com.obnevik.kakaowebtoon.serverapi.ApiHelper
import com.obnevik.kakaowebtoon.serverapi.ApiResponse
import com.obnevik.kakaowebtoon.serverapi.api.HomePreviewApi
import com.obnevik.kakaowebtoon.serverapi.api.ViewerApi
import com.obnevik.kakaowebtoon.serverapi.data.home.ContentBMView
import com.obnevik.kakaowebtoon.serverapi.data.home.HomeContinuePreviewApiData
import com.obnevik.kakaowebtoon.serverapi.data.home.WaitForFreeUsed
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import io.reactivex.Single
import org.apache.commons.lang.RandomStringUtils
import org.koin.java.KoinJavaComponent
import java.security.SecureRandom
import java.util.Date

/**
 * 회차정보 Remote Data Source
 *
 */
class HomeFirstPreviewRemoteDataSource :
    HomeFirstPreviewRemoteDataSourceInterface {

    override fun getFirstPreviewData(
        contentId: String
    ): Single<List<HomeFirstPreviewViewData>> {

        // Thirty characters drawn only from the given char array (end is its length), using
        // SecureRandom. The nonce and timestamp are created once per call because the same values go
        // into the request and into the image key derivation.
        val nonce = RandomStringUtils.random(30, 0, "nonce".length, false, false, "nonce".toCharArray(), SecureRandom())
        // Millisecond epoch time, kept as a Long so the same value is sent in the body and later
        // passed to the key derivation.
        val timestamp = Date().time

        return ApiHelper.checkResponse {
            // The API is resolved from Koin on every call, so a HomePreviewApi binding must be
            // registered before this runs.
            KoinJavaComponent.get<HomePreviewApi>(HomePreviewApi::class.java)
                .getContinuePreviewData(JsonObject().apply {
                    addProperty("contentId", contentId)
                    addProperty("type", "AES_CBC_WEBP")
                    addProperty("nonce", nonce)
                    addProperty("timestamp", timestamp)
                })
        }.flatMap { response ->
            when (response) {
                is ApiResponse.ApiSuccess -> {
                    // A null result becomes an empty list rather than an error, because
                    // convertApiDataToViewData returns early on null input.
                    Single.just(convertApiDataToViewData((response.result as HomeContinuePreviewApiData?), nonce, timestamp))
                }
                is ApiResponse.ApiFailure -> {
                    // Server-side failures surface as an error Single carrying the response code
                    // and message, so subscribers must handle onError.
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
     * Emits true only when the preview call returns ApiSuccess. An ApiFailure maps to false
     * instead of an error.
     */
    override fun sendReadEpisode(episodeId: Long, contentId: Long): Single<Boolean> {
        val viewerApi = KoinJavaComponent.get<ViewerApi>(ViewerApi::class.java)
        return ApiHelper.checkResponse(false) {
            viewerApi.previewEpisode(contentId, episodeId)
        }.flatMap { response ->
            Single.just(response is ApiResponse.ApiSuccess)
        }
    }

    private fun convertApiDataToViewData(
        input: HomeContinuePreviewApiData?,
        nonce:String,
        timestamp:Long
    ): List<HomeFirstPreviewViewData> {
        val result = mutableListOf<HomeFirstPreviewViewData>()
        // Null input returns the empty list, so the caller gets no header either.
        input ?: return result

        // Computed once because both nextUseType and the use-type description depend on it.
        val nextEpisodeViewDataUseType = toUseType(input.nextEpisode?.useType)

        // The header goes first for every non-null response, ahead of images or a message.
        // isGidamoo depends only on whether the content has wait-for-free data, while
        // isWaitingGidamoo checks only the next episode's use type string.
        result.add(
            HomeFirstPreviewViewData.HeaderInfo(
                synopsis = input.content?.synopsis,
                bmDescription = convertTicketDesc(input.contentBMView),
                isGidamoo = input.contentBMView?.waitForFreeUsed != null,
                episodeId = input.episode?.id?.toString() ?: "",
                episodeTitle = input.episode?.title ?: "",
                nextEpisodeId = input.nextEpisode?.id?.toString() ?: "",
                nextEpisodeTitle = input.nextEpisode?.title,
                nextUseType = nextEpisodeViewDataUseType,
                nextEpisodeThumbnailUrl = input.nextEpisode?.asset?.thumbnailImage,
                nextEpisodeStatus = convertEpisodeStatus(input.nextEpisode?.status),
                nextUseTypeDescription = convertUseTypeDescription(
                    input.nextEpisode?.useEndDateTime, input.nextEpisode?.responseDateTime, nextEpisodeViewDataUseType
                ),
                isWaitingGidamoo = "WAIT_FOR_FREE_WAITING" == input.nextEpisode?.useType
            )
        )

        // Missing fields default to readable=false, FREE, SCROLL and SELLING. With those defaults
        // checkPreviewEpisode returns None, so a response without episode data still takes the
        // image path.
        val episodeMessageType: EpisodeMessageType = checkPreviewEpisode(
            readable = input.episode?.readable ?: false,
            useType = input.episode?.useType ?: "FREE",
            scrollType = input.content?.defaultView ?: "SCROLL",
            status = input.episode?.status ?: "SELLING"
        )

        when (episodeMessageType) {
            EpisodeMessageType.None -> {
                // The key is derived once from the same nonce and timestamp that were sent with
                // the request. A missing episode id falls back to 0 and missing media ids to empty
                // strings. Both halves of the pair are copied into every image item.
                val key = SimpleCryptor.getContentKey(
                    nonce = nonce,
                    epId = input.episode?.id?.toLong() ?: 0,
                    times = timestamp,
                    aid = input.media?.aid ?: "",
                    zid = input.media?.zid ?: ""
                )

                // Without media files neither images nor the footer are shown
                val targetList = input.media?.files ?: return result
                val target = targetList
                // Each image id joins the episode id and the index. For example, episode 57 with
                // three files yields 57_0, 57_1 and 57_2; only index 0 is first and only index 2
                // is last. A single file is both first and last.
                target.forEachIndexed { index, mediaFile ->
                    result.add(
                        HomeFirstPreviewViewData.EpisodeImage(
                            episodeId = input.episode?.id?.toLong() ?: -1,
                            contentId = input.episode?.contentId?.toLong() ?: -1,
                            imageId = "${input.episode?.id}_$index",
                            imageWidth = mediaFile.width,
                            imageHeight = mediaFile.height,
                            aid = key.first,
                            zid = key.second,
                            url = mediaFile.url ?: "",
                            isFirst = (index == 0),
                            isLast = (index == target.size - 1),
                            useType = (input.episode?.useType ?: "FREE")
                        )
                    )
                }
                // The footer is added after the last image even when the file list is empty.
                result.add(
                    HomeFirstPreviewViewData.FooterInfo(
                        episodeId = input.episode?.id?.toLong() ?: -1
                    )
                )
            }

            // Each message branch adds exactly one item with localized text and no footer.
            EpisodeMessageType.NotFree -> {
                result.add(
                    HomeFirstPreviewViewData.EpisodeMessage(
                        episodeId = input.episode?.id?.toLong() ?: -1,
                        contentId = input.episode?.contentId?.toLong() ?: -1,
                        messageType = EpisodeMessageType.NotFree,
                        message = AppContextHolder.context.getString(R.string.contenthome_first_episode_tab_paid),
                        useType = (input.episode?.useType ?: "FREE")
                    )
                )
            }

            EpisodeMessageType.NotSelling -> {
                result.add(
                    HomeFirstPreviewViewData.EpisodeMessage(
                        episodeId = input.episode?.id?.toLong() ?: -1,
                        contentId = input.episode?.contentId?.toLong() ?: -1,
                        messageType = EpisodeMessageType.NotSelling,
                        message = AppContextHolder.context.getString(R.string.contenthome_first_episode_tab_stop_sell),
                        useType = (input.episode?.useType ?: "FREE")
                    )
                )
            }

            EpisodeMessageType.NotScrollView -> {
                result.add(
                    HomeFirstPreviewViewData.EpisodeMessage(
                        episodeId = input.episode?.id?.toLong() ?: -1,
                        contentId = input.episode?.contentId?.toLong() ?: -1,
                        messageType = EpisodeMessageType.NotScrollView,
                        message = AppContextHolder.context.getString(R.string.contenthome_first_episode_tab_page_only),
                        useType = (input.episode?.useType ?: "FREE")
                    )
                )
            }

            else -> {
            }
        }

        return result
    }

    /**
     * The checks run in a fixed order. A readable TURNING_PAGE episode gives NotScrollView and a
     * readable SCROLL episode gives None. In every other case status is checked before use type,
     * and page type is checked last. Examples: readable=false, STOP_SELLING and TURNING_PAGE gives
     * NotSelling. readable=false, SELLING and any non-FREE use type gives NotFree. readable=false,
     * SELLING, FREE and TURNING_PAGE gives NotScrollView.
     */
    private fun checkPreviewEpisode(
        readable: Boolean,
        useType: String,
        scrollType: String,
        status: String
    ): EpisodeMessageType {
        return if (!(readable && scrollType == "TURNING_PAGE")) {
            if (readable && scrollType == "SCROLL") {
                EpisodeMessageType.None
            } else if (status != "SELLING") {
                EpisodeMessageType.NotSelling
            } else {
                if (useType != "FREE") {
                    EpisodeMessageType.NotFree
                } else {
                    if (scrollType != "TURNING_PAGE") EpisodeMessageType.None else EpisodeMessageType.NotScrollView
                }
            }
        } else {
            EpisodeMessageType.NotScrollView
        }
    }

    /**
     * Only the two exact strings map to statuses. Null or any other value gives
     * EpisodeStatus.None.
     */
    private fun convertEpisodeStatus(status: String?): EpisodeStatus {
        return if ("SELLING" == status) {
            EpisodeStatus.Selling
        } else if ("STOP_SELLING" == status) {
            EpisodeStatus.StopSelling
        } else {
            EpisodeStatus.None
        }
    }

    /**
     * Returns an empty string rather than null when there is no wait-for-free data, so the header
     * gets interval text only for wait-for-free content.
     */
    private fun convertTicketDesc(target: ContentBMView?): String? {
        return if (target?.waitForFreeUsed != null) {
            getGidamooInterval(target.waitForFreeUsed)
        } else {
            ""
        }
    }

    /**
     * Only the RENTAL and PREVIEW use types produce text. RENTAL passes the server response time
     * along with the end time. PREVIEW formats the remaining free days and yields empty text when
     * the end time is null.
     */
    private fun convertUseTypeDescription(
        useEndDateTime: String?,
        responseDateTime: String?,
        viewDataUseType: EpisodeUseType
    ): String? {
        return when (viewDataUseType) {
            EpisodeUseType.RENTAL -> {
                useEndDateTime.toRemainTimeForHomeTicket(
                    AppContextHolder.context,
                    responseDateTime
                )
            }
            EpisodeUseType.PREVIEW -> useEndDateTime?.toRemainFreeDay(AppContextHolder.context) ?: ""
            else -> ""
        }
    }

    /**
     * Picks the largest unit whose value reaches 1: days first, then hours, then minutes. The
     * singular string is used when the value is exactly 1, and the minute branch also uses the
     * singular string for 0. For example, day 2 selects the day plural string, and day 0 with hour
     * 1 selects the hour singular string.
     */
    private fun getGidamooInterval(target: WaitForFreeUsed): String {
        val duration = KWPeriodDuration.parse(target.interval)

        val day = duration.convertSecondsToDays()
        val hour = duration.convertSecondsToHours()
        val minute = duration.convertSecondsToMinutes()
        val resources = AppContextHolder.context.resources

        return when {
            day >= 1 -> {
                if (day > 1) {
                    String.format(resources.getString(R.string.contenthome_ticketbar_gidamu_plural), day)
                } else {
                    String.format(resources.getString(R.string.contenthome_ticketbar_gidamu), day)
                }
            }
            hour >= 1 -> {
                if (hour > 1) {
                    String.format(resources.getString(R.string.contenthome_ticketbar_gidamu_hour_plural), hour)
                } else {
                    String.format(resources.getString(R.string.contenthome_ticketbar_gidamu_hour), hour)
                }
            }
            else -> {
                if (minute > 1) {
                    String.format(
                        resources.getString(R.string.contenthome_ticketbar_gidamu_minute_plural),
                        minute
                    )
                } else {
                    String.format(resources.getString(R.string.contenthome_ticketbar_gidamu_minute), minute)
                }
            }
        }

    }
}
