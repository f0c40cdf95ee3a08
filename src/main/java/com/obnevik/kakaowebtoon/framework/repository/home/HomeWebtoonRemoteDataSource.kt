/*
 * Builds the home screen's webtoon data from server calls and returns each result as an RxJava
 * Single. The calls cover ticket state, webtoon info, the ad banner, read history, giftable ticket
 * counts and Helix gifts. Each public method gets its API object from KoinHelper and calls it. A
 * success is mapped through a convert helper into HomeWebtoonViewData, and a failure becomes
 * either a default value or a WebtoonException. getTicketInfo ties most helpers together: it
 * derives remaining and interval minutes, then a charge percent, a badge type string, the badge
 * itself and the description text. All text comes from resources reached through
 * AppContextHolder.context, and no call order between the public methods is required.
 */
package com.obnevik.kakaowebtoon.framework.repository.home

import android.util.Log
import androidx.annotation.VisibleForTesting
import com.google.gson.JsonIOException
import com.google.gson.JsonObject
import com.obnevik.kakaowebtoon.env.R
import com.obnevik.kakaowebtoon.env.common.KWNumber
import com.obnevik.kakaowebtoon.env.common.KWPeriodDuration
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.env.util.toRemainMinutesForTicket
import com.obnevik.kakaowebtoon.env.util.toRemainTimeForHomeTicket
import com.obnevik.kakaowebtoon.env.util.toShortTimeFormat
import com.obnevik.kakaowebtoon.framework.constants.BadgeType
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.serverapi.ApiHelper
import com.obnevik.kakaowebtoon.serverapi.ApiResponse
import com.obnevik.kakaowebtoon.serverapi.api.HomeApi
import com.obnevik.kakaowebtoon.serverapi.api.HomePreviewApi
import com.obnevik.kakaowebtoon.serverapi.api.MainGiftApi
import com.obnevik.kakaowebtoon.serverapi.api.TicketApi
import com.obnevik.kakaowebtoon.serverapi.data.common.Advertisement
import com.obnevik.kakaowebtoon.serverapi.data.home.HelixGiftApiData
import com.obnevik.kakaowebtoon.serverapi.data.home.HomeTicketApiData
import com.obnevik.kakaowebtoon.serverapi.data.home.HomeWebtoonApiData
import com.obnevik.kakaowebtoon.serverapi.data.home.getArtistsNameFromArtistList
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.SchemeUtils
import com.obnevik.kakaowebtoon.util.UiUtils
import com.obnevik.kakaowebtoon.util.stringColorToInt
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import com.obnevik.kakaowebtoon.util.schedulers.WebtoonScheduler
import io.reactivex.Single

class HomeWebtoonRemoteDataSource : HomeWebtoonRemoteDataSourceInterface {
    /**
     * Log tag used only by the debug logging in getGidamooRemainTimeOrInterval.
     */
    private val TAG = "HomeWebtoonRemoteSource"
    /**
     * Starts false, and while false the started/charged values are not logged in
     * getGidamooRemainTimeOrInterval.
     */
    private var DEBUG = false

    /**
     * 기다무 충전 주기 텍스트 반환
     */
    private fun getGidamooIntervalDescription(free: HomeTicketApiData.WaitForFree?): String {
        // A null waitForFree yields an empty string, and a null interval is parsed as an empty
        // string rather than skipped.
        return  free?.let{
            val intervalPeriod = KWPeriodDuration.parse(it.interval ?: "")
            val days = intervalPeriod.convertSecondsToDays()
            val hours = intervalPeriod.convertSecondsToHours()
            val minutes = intervalPeriod.convertSecondsToMinutes()
            val resource = AppContextHolder.context.resources
            // The largest unit that is at least 1 is used, and the plural string only when that
            // unit exceeds 1. For example, days 0 and hours 3 give the plural hour string
            // formatted with 3. The minute branch picks the singular string for both 0 and 1.
            if (days >= 1) {
                "${if (days > 1) {
                    resource.getString(R.string.contenthome_ticketbar_gidamu_plural)
                } else {
                    resource.getString(R.string.contenthome_ticketbar_gidamu)
                }.format(days)}"
            } else if (hours >= 1) {
                "${if (hours > 1) {
                    resource.getString(R.string.contenthome_ticketbar_gidamu_hour_plural)
                } else {
                    resource.getString(R.string.contenthome_ticketbar_gidamu_hour)
                }.format(hours)}"
            } else {
                "${if (minutes > 1) {
                    resource.getString(R.string.contenthome_ticketbar_gidamu_minute_plural)
                } else {
                    resource.getString(R.string.contenthome_ticketbar_gidamu_minute)
                }.format(minutes)}"
            }
        } ?: ""
    }

    /**
     * Branch order decides ties: a title flagged waitForFreePlus and also allFree reports
     * "GidamooPlus". These exact strings are matched in getTicketInfo's when, so renaming one
     * requires changing both places.
     */
    private fun convertBadgeType(data: HomeTicketApiData?): String {
        if (data == null) {
            return "None"
        }
        val waitForFree = data.waitForFree
        return when {
            data.waitForFreePlus -> "GidamooPlus"
            data.allFree || data.freePublishing -> "FreePublishing"
            waitForFree != null -> "Gidamoo"
            data.freeEpisodeCount > 0 -> "FreeEpisodeCount"
            else -> "None"
        }
    }

    /**
     * The ticket text is the plural resource picked by ticketCount, with the count shown with
     * thousand separators.
     */
    private fun convertBadgeDesc(data: HomeTicketApiData?, ticketCount: Int): String {
        val resource = AppContextHolder.context.resources
        //티켓 개수 텍스트 세팅
        val ticketStr = resource.getQuantityString(
            R.plurals.contenthome_ticketbar_ticket,
            ticketCount,
            KWNumber.formatToThousandCommaString(ticketCount)
        )
        // Without ticket data, only the ticket count text is shown.
        data ?: return ticketStr
        val waitForFree = data.waitForFree
        // The countdown or interval text replaces the ticket text only while wait-for-free has
        // started and is not yet charged. Every other state, including no waitForFree, keeps
        // ticketStr.
        val status = waitForFree?.let {
            when {
                !it.started -> {
                    ticketStr
                }
                it.charged -> { //충전된 상태
                    ticketStr
                }
                else -> { //카운트다운 처리
                    // Called only when started is true and charged is false, so its "full" branch
                    // is not reached from here.
                    getGidamooRemainTimeOrInterval(data)
                }
            }
        } ?: ticketStr
        return status
    }

    /**
     * Gives the minutes left until recharge, from toRemainMinutesForTicket applied to
     * responseDateTime and rechargesDateTime. It is 0 when there is no waitForFree, when
     * rechargesDateTime is null or empty, or when responseDateTime is null.
     */
    private fun convertGidamooRemainMinutes(data: HomeTicketApiData?): Long {
        return data?.waitForFree?.let {
            val intervalMinutes = if (it.rechargesDateTime.isNullOrEmpty()) {
                0L    //ERROR Case
            } else {
                it.responseDateTime?.let { responseDateTime ->
                    responseDateTime.toRemainMinutesForTicket(it.rechargesDateTime)
                } ?: 0L
            }
            intervalMinutes
        } ?: 0L
    }

    private fun convertGidamooIntervalMinutes(data: HomeTicketApiData?): Long {
        return data?.waitForFree?.let {
            // Integer division truncates: fullSeconds 10800 gives 180 and 90 gives 1. Without
            // waitForFree the result is 0.
            val intervalMinutes = KWPeriodDuration.parse(it.interval ?: "").fullSeconds / 60
            intervalMinutes
        } ?: 0
    }

    /**
     * 기다무 남은 충전 시간 또는 충전 주기 텍스트 반환
     */
    private fun getGidamooRemainTimeOrInterval(data: HomeTicketApiData): String {
        // Output priority: the "full" string when started and charged, then the remaining time,
        // then the interval text as a fallback.
        val waitForFree = data.waitForFree ?: return ""
        val started = waitForFree.started
        val charged = waitForFree.charged
        if (DEBUG) {
            Log.e(TAG, "started : ${waitForFree.started}")
            Log.e(TAG, "charged : ${waitForFree.charged}")
        }

        if (started && charged) {
            return AppContextHolder.context.resources.getString(R.string.contenthome_ticketbar_gidamu_full) //기다무 충전된 상태
        }

        val dateTime = waitForFree.rechargesDateTime
        if(!dateTime.isNullOrEmpty()) {
            val remainTime = toRemainTimeForHomeTicket(dateTime, AppContextHolder.context, waitForFree.responseDateTime)
            // An empty remaining-time result falls through to the interval text instead of showing
            // nothing.
            if (remainTime.isNotEmpty()) {
                return remainTime
            }
        }
        val intervalPeriod = KWPeriodDuration.parse(waitForFree.interval ?: "")
        val days = intervalPeriod.convertSecondsToDays()
        val hours = intervalPeriod.convertSecondsToHours()
        val minutes = intervalPeriod.convertSecondsToMinutes()
        val resource = AppContextHolder.context.resources
        // Uses the same unit selection as getGidamooIntervalDescription: the largest unit that is
        // at least 1, plural only above 1.
        return "${
            if (days >= 1) {
                "${if (days > 1) {
                    resource.getString(R.string.contenthome_ticketbar_gidamu_plural)
                } else {
                    resource.getString(R.string.contenthome_ticketbar_gidamu)
                }.format(days)}"
            } else if (hours >= 1) {
                "${if (hours > 1) {
                    resource.getString(R.string.contenthome_ticketbar_gidamu_hour_plural)
                } else {
                    resource.getString(R.string.contenthome_ticketbar_gidamu_hour)
                }.format(hours)}"
            } else {
                "${if (minutes > 1) {
                    resource.getString(R.string.contenthome_ticketbar_gidamu_minute_plural)
                } else {
                    resource.getString(R.string.contenthome_ticketbar_gidamu_minute)
                }.format(minutes)}"
            }
        }"
    }

    /**
     *  이미 본 적있는 작품 / 아닌 작품 체크 API
     */
    override fun checkFirstHistoryData(contentId: String): Single<HomeWebtoonViewData.PreviewViewData> {
        // Server errors raised by the Single are not caught here and reach the subscriber.
        return KoinHelper.getObj(HomePreviewApi::class.java)
                .getHistoryData(contentId)
                .flatMap {
                    // On success, firstRead is true only when the body says so explicitly; a
                    // missing body gives false with a null episode id and title.
                    if (it.isSuccessful) {
                        Single.just(
                                HomeWebtoonViewData.PreviewViewData(
                                        contentId,
                                        it.body()?.data?.firstEpisode?.id,
                                        null,
                                        it.body()?.data?.firstRead == true,
                                        it.body()?.data?.firstEpisode?.title
                                )
                        )
                    } else {
                        // A non-success HTTP response is treated as first read, with no episode id
                        // or title.
                        Single.just(
                                HomeWebtoonViewData.PreviewViewData(
                                        contentId,
                                        null,
                                        null,
                                        true,
                                        null
                                )
                        )
                    }
                }
    }

    /**
     *  광고 API
     */
    private fun convertAdSchemeLink(url: String?): String? {
        // Null or empty URLs map to null so that no scheme is built for a missing link.
        return if (url.isNullOrEmpty()) {
            null
        } else {
            SchemeUtils.makeScheme(url)
        }
    }

    @VisibleForTesting
    fun convertApiAdToViewAd(dto: Advertisement?): List<HomeWebtoonViewData> {
        // 무브먼트의 경우 국내일때만 가능
        val isMoment = if (KWRegion.isKorea()) {
            dto?.moment ?: false
        } else {
            false
        }
        // 일반 광고 배너 파라미터
        val backgroundColor = stringColorToInt(dto?.attribute?.components?.backgroundColor)
        // -1 is passed as the second argument, and as an ARGB int -1 is opaque white. The
        // background colors use the one-argument overload.
        val titleColor = stringColorToInt(dto?.attribute?.components?.titleColor, -1)
        val description = dto?.attribute?.components?.subtitle
        val title = dto?.attribute?.components?.title
        val thumbnailUrl = dto?.attribute?.components?.thumbnailImage
        val schemeLink = convertAdSchemeLink(dto?.attribute?.components?.url)
        // 예외 광고 배너 파라미터
        val exceptionBackgroundColor = stringColorToInt(dto?.exceptionComponent?.backgroundColor)
        val exceptionTitleColor = stringColorToInt(dto?.exceptionComponent?.titleColor, -1)
        val exceptionDescription = dto?.exceptionComponent?.subtitle
        val exceptionTitle = dto?.exceptionComponent?.title
        val exceptionThumbnailUrl = dto?.exceptionComponent?.thumbnailImage
        // The exception component fills the defaultAd* fields, a second banner kept alongside the
        // normal one.
        val exceptionSchemeLink = convertAdSchemeLink(dto?.exceptionComponent?.url)
        //일반 광고의 operation ID, 없으면 예외 광고의 operation ID
        val operationId = dto?.attribute?.operationId ?: dto?.exceptionComponent?.operationId

        // Always exactly one Advertisement with id "home_ad". A null dto still produces it, with
        // null texts and links.
        return listOf(
                HomeWebtoonViewData.Advertisement("home_ad",
                        isMoment,
                        backgroundColor,
                        titleColor,
                        description,
                        title,
                        thumbnailUrl,
                        schemeLink,
                        defaultAdBackgroundColor = exceptionBackgroundColor,
                        defaultAdTitleColor = exceptionTitleColor,
                        defaultAdSubtitle = exceptionDescription,
                        defaultAdTitle = exceptionTitle,
                        defaultAdThumbnailImage = exceptionThumbnailUrl,
                        defaultAdUrl = exceptionSchemeLink,
                        cardGroupId = operationId)
        )
    }

    /**
     * Both non-success responses and errors in the chain become the null-dto banner, so
     * subscribers never see this Single fail.
     */
    override fun getAdvertisement(contentId: String): Single<List<HomeWebtoonViewData>> {
        return KoinHelper.getObj(HomeApi::class.java)
                .getAdvertisement(contentId)
                .observeOn(WebtoonScheduler.getInstance().computation())
                .flatMap {
                    if (it.isSuccessful) {
                        val data = it.body()?.data
                        Single.just(convertApiAdToViewAd(data))
                    } else {
                        Single.just(convertApiAdToViewAd(null))
                    }
                }.onErrorReturn {
                    convertApiAdToViewAd(null)
                }
    }

    /**
     * 가능한 선물 티켓 개수 갖고오기
     */
    fun getAvailableTicketCount(webtoonId: String) : Single<Int>{
        // Any failure, whether a non-success response, missing data or an error, yields 0.
        return KoinHelper.getObj(MainGiftApi::class.java).getAvailableTicketCount(webtoonId)
            .observeOn(WebtoonScheduler.getInstance().computation())
            .flatMap {
                Single.just(if(it.isSuccessful) it.body()?.data?.count ?: 0 else 0)
            }.onErrorReturn {
                0
            }
    }

    /**
     *  티켓 API
     */
    override fun getTicketInfo(webtoonId: String, isRefresh: Boolean): Single<List<HomeWebtoonViewData>> {
        // checkResponse wraps the ticket call and hands back an ApiResponse, which the when below
        // splits into success and failure.
        return ApiHelper.checkResponse(isRefresh) {
                    KoinHelper.getObj(TicketApi::class.java).getTicketInfo(webtoonId)
                }.flatMap { response ->
                    when (response) {
                        is ApiResponse.ApiSuccess -> {
                            // The result is cast to a nullable type, so an absent result flows
                            // through as null and every field falls back to a default.
                            val webtoonViewData = response.result as HomeTicketApiData?
                            val ticketCount = if (LoginManager.getInstance().isLogin()) {
                                // Logged-in users see their own tickets; logged-out users see the
                                // welcome gift count instead.
                                webtoonViewData?.ticketCount ?: 0
                            } else {
                                webtoonViewData?.welcomeGiftTicketCount ?: 0
                            }
                            val earlyAccessEpisodeCount = webtoonViewData?.earlyAccessEpisodeCount ?: 0

                            // Worked example: interval 180 and remaining 45 give 45/180 = 0.25,
                            // rint(25.0) = 25, so percent is 75. When both values are 0, the
                            // equality branch wins and the result is 0.
                            val remainMinutes = convertGidamooRemainMinutes(webtoonViewData)
                            val intervalMinutes = convertGidamooIntervalMinutes(webtoonViewData)
                            // Every branch yields a Double, so percent
                            // is a Double. It is 0 when remaining equals the interval, and 100
                            // when there is no waitForFree or the interval is 0 minutes.
                            val percent = webtoonViewData?.waitForFree?.let {
                                //충전 진행률(%): 남은 시간이 충전 주기와 같으면 0
                                if(remainMinutes == intervalMinutes)
                                    0.0
                                else if (intervalMinutes > 0)
                                    100 - Math.rint( ( remainMinutes.toDouble() / intervalMinutes ) * 100 )
                                else
                                    100.0
                            } ?: 100.0
                            //뱃지타입, 텍스트, 아이콘
                            val badgeTypeStr = convertBadgeType(webtoonViewData)
                            // When percent equals 100 the fill is treated as complete, and the
                            // badge and icon colors switch.
                            val badgeType = when (badgeTypeStr) {
                                "GidamooPlus" -> {
                                    val interval = webtoonViewData?.waitForFree?.interval?.let {
                                        KWPeriodDuration.parse(it)
                                    }
                                    // The interval's hours value is inserted into the gidamu-plus
                                    // label.
                                    BadgeType.TextWithGidamoo(String.format(AppContextHolder.context.getString(R.string.common_gidamu_plus), interval?.hours),
                                            R.color.white,
                                            R.color.grey_1c,
                                            if (percent == 100.toDouble()) R.color.grey_1c else R.color.white,
                                            if (percent == 100.toDouble()) R.color.yellow_dark else R.color.grey_88
                                    )
                                }
                                "Gidamoo" -> {
                                    BadgeType.Icon(
                                            if (percent == 100.toDouble()) R.color.yellow_dark else R.color.grey_88,
                                            R.drawable.ico_damoo_normal,
                                            if (percent == 100.toDouble()) R.color.grey_1c else R.color.white,
                                            1
                                    )
                                }
                                "FreeEpisodeCount" -> {
                                    val freeEpisodeCount = webtoonViewData?.freeEpisodeCount ?: 0
                                    val resources = AppContextHolder.context.resources
                                    BadgeType.Text(
                                            if (freeEpisodeCount == 1) {
                                                String.format(resources.getString(R.string.contenthome_ticketbar_ep_free), freeEpisodeCount)
                                            } else {
                                                String.format(resources.getString(R.string.contenthome_ticketbar_ep_free_plural), freeEpisodeCount)
                                            },
                                            R.color.white,
                                            R.color.black
                                    )
                                }
                                "FreePublishing" -> {
                                    BadgeType.Text(
                                            AppContextHolder.context.getString(R.string.common_ongoing_free),
                                            R.color.yellow_dark,
                                            R.color.black
                                    )
                                }
                                else -> {
                                    // A "None" type produces no badge, so badgeTypeList ends up
                                    // null rather than empty.
                                    null
                                }
                            }

                            // This text depends on ticketCount, so logged-out users get the
                            // welcome gift count here as well.
                            val ticketStr = convertBadgeDesc(webtoonViewData, ticketCount)
                            Single.just(
                                    listOf(
                                            HomeWebtoonViewData.TicketInfo(
                                                    ticketCount = ticketCount,
                                                    ticketDescDisplayText = ticketStr,
                                                    welcomeGiftTicketCount = webtoonViewData?.welcomeGiftTicketCount ?: 0,
                                                    earlyAccessEpisodeCount = earlyAccessEpisodeCount,
                                                    gidamooProgressOffset = percent.toInt(),
                                                    interval = webtoonViewData?.waitForFree?.interval,
                                                    intervalDescription = getGidamooIntervalDescription(webtoonViewData?.waitForFree),
                                                    isAllFree = webtoonViewData?.allFree ?: false,
                                                    isGidamooStated = webtoonViewData?.waitForFree?.started ?: false,
                                                    isGidamooCharged = webtoonViewData?.waitForFree?.charged ?: false,
                                                    startDate = webtoonViewData?.waitForFree?.rechargesDateTime,
                                                    badgeTypeList = badgeType?.let { listOf(it) }
                                            )
                                    ))
                        }
                        is ApiResponse.ApiFailure -> {
                            // The ticket failure carries the response code and message only; the
                            // webtoon info failure also passes errorType.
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
     *  웹툰 정보 API
     */
    @VisibleForTesting
    fun convertApiDataToViewData(dto: HomeWebtoonApiData?): List<HomeWebtoonViewData>{
        // A null dto gives an empty list. Otherwise WebtoonInfo is first, followed by at most one
        // PromotionInfo.
        val result = mutableListOf<HomeWebtoonViewData>()
        dto ?: return result
        result.add(
            HomeWebtoonViewData.WebtoonInfo(
                webtoonId = dto.id.toString(),
                seoId = dto.seoId,
                characterImageUrl = dto.featuredCharacterImageA,
                characterVideoUrl = if(!UiUtils.playerDeviceBlackList() && !dto.featuredCharacterAnimation.isNullOrEmpty()) "${dto.featuredCharacterAnimation}.mp4" else null,
                characterVideoFirstFrameUrl = dto.featuredCharacterAnimationFirstFrame,
                characterVideoLastFrameUrl = dto.featuredCharacterAnimationLastFrame,
                backgroundImageUrl = dto.backgroundImage,
                backgroundColor = dto.backgroundColor?.let { stringColorToInt(it) } ?: 0xFF000000.toInt(),
                webtoonTitle = dto.title,
                artistName = dto.authors?.getArtistsNameFromArtistList(),
                genre = dto.genre,
                viewCount = KWNumber.getTextNum(dto.statistics?.viewCount ?: 0),
                likeCount = KWNumber.getTextNum(dto.statistics?.likeCount ?: 0),
                characterImageBUrl = dto.featuredCharacterImageB,
                titleImageBUrl = dto.titleImageB,
                universeImageUrl = dto.thumbnailImage,
                adult = dto.adult,
                isSelling = dto.status == "SELLING"
            )
        )
        // The promotion entry is added only when ipPromotionVideo is present, and each video URL
        // gets ".mp4" only if its name is non-empty.
        dto.ipPromotionVideo?.let {
            result.add(
                    HomeWebtoonViewData.PromotionInfo(
                            title = it.title,
                            subtitle = it.subtitle,
                            verticalVideo = if(it.verticalVideo.isNullOrEmpty().not()) "${it.verticalVideo}.mp4" else null,
                            horizontalVideo = if(it.horizontalVideo.isNullOrEmpty().not()) "${it.horizontalVideo}.mp4" else null,
                            thumbnailImage = it.thumbnailImage

                    )
            )
        }
        // The caller receives the same mutable list, typed as a read-only List.
        return result
    }

    override fun getWebtoonInfoData(contentId: String, isRefresh: Boolean): Single<List<HomeWebtoonViewData>> {
        return ApiHelper.checkResponse(isRefresh) {
                    KoinHelper.getObj(HomeApi::class.java).getWebtoonInfo(contentId)
                }.flatMap {response->
                    when (response) {
                        is ApiResponse.ApiSuccess -> {
                            // A null result becomes an empty list in convertApiDataToViewData, not
                            // an error.
                            val data = response.result as HomeWebtoonApiData?
                            Single.just(convertApiDataToViewData(data))
                        }
                        is ApiResponse.ApiFailure -> {
                            Single.error(
                                    WebtoonException(
                                            response.responseCode,
                                            response.errorType,
                                            response.errorMessage
                                    )
                            )
                        }
                    }
                }
    }

    @VisibleForTesting
    fun convertApiHelixGiftData(dto: HelixGiftApiData?): HomeWebtoonViewData.HelixGiftData{
        // A null dto maps to a HelixGiftData built with its default arguments.
        dto ?: return HomeWebtoonViewData.HelixGiftData()
        val resource = AppContextHolder.context.resources

        val list = mutableListOf<HomeWebtoonViewData.HelixGiftTicketInfo>()
        dto.freeTickets?.let {
            it.forEach {
                // Each free ticket's expiry is formatted by toShortTimeFormat and inserted into
                // the localized expiry string.
                list.add(HomeWebtoonViewData.HelixGiftTicketInfo(
                        ticketId = it.id,
                        ticketCount = it.ticketCount,
                        expireDateTime = resource.getString(R.string.contenthome_expiry_specific_date, toShortTimeFormat(it.expireDateTime))
                ))
            }
        }
        return HomeWebtoonViewData.HelixGiftData(
                freeTicketList = list,
                received = dto.received,
                totalTicketCount = dto.totalTicketCount
        )
    }

    /**
     * 헬릭스 선물 수령 API
     */
    override fun receiveHelixGift(contentId: String, helixId: String?): Single<HomeWebtoonViewData.HelixGiftData> {
        // contentId must be numeric. toLong throws NumberFormatException, which the
        // JsonIOException catch does not handle, so the exception escapes while the request body
        // is built, before any Single exists.
        return KoinHelper.getObj(MainGiftApi::class.java)
            .receiveHelixGift(JsonObject().apply {
                try{
                    addProperty("contentId", contentId.toLong())
                    addProperty("helixId", helixId)
                }catch (e: JsonIOException){
                    //no op
                }
            })
            .observeOn(WebtoonScheduler.getInstance().computation())
            .flatMap { response ->
                if(response.isSuccessful){
                    Single.just(convertApiHelixGiftData(response.body()?.data))
                }
                else{
                    // A non-success response becomes an error carrying the HTTP code and message.
                    // Unlike getAdvertisement there is no onErrorReturn, so failures reach the
                    // subscriber.
                    Single.error(WebtoonException(response.code(), response.message()))
                }
            }
    }
}
