/*
 * Builds the view data for a content's ticket screen from remote API responses: the charge history
 * (led by a ticket summary and a list header), the usage history, the available gift ticket count
 * and the result of claiming a gift ticket. Each public method gets its API object from
 * KoinHelper, maps the response through the private convert helpers, and reads localized text from
 * AppContextHolder.context. Failures are handled differently per call: charge info gives an empty
 * list, use info gives an empty list only on 401 and errors otherwise, the gift count falls back
 * to zero, and receiving a ticket emits a WebtoonException.
 */
package com.obnevik.kakaowebtoon.framework.repository.home.ticket

import androidx.annotation.VisibleForTesting
import com.google.gson.JsonIOException
import com.google.gson.JsonObject
import com.obnevik.kakaowebtoon.env.R
import com.obnevik.kakaowebtoon.env.common.KWPeriodDuration
import com.obnevik.kakaowebtoon.env.util.toLongDateFormat
import com.obnevik.kakaowebtoon.env.util.toMilliseconds
import com.obnevik.kakaowebtoon.env.util.toRemainTime
import com.obnevik.kakaowebtoon.env.util.toRemainTimeForHomeTicket
import com.obnevik.kakaowebtoon.env.util.toShortFormat
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.repository.DataLoadType
import com.obnevik.kakaowebtoon.framework.repository.menu.tickethistory.add.TicketHistoryType
import com.obnevik.kakaowebtoon.serverapi.ApiHelper
import com.obnevik.kakaowebtoon.serverapi.ApiResponse
import com.obnevik.kakaowebtoon.serverapi.api.HistoryApi
import com.obnevik.kakaowebtoon.serverapi.api.MainGiftApi
import com.obnevik.kakaowebtoon.serverapi.api.TicketApi
import com.obnevik.kakaowebtoon.serverapi.data.home.more.HomeTicketHistoryAddApiData
import com.obnevik.kakaowebtoon.serverapi.data.main.MainGiftTicketReceiveApiData
import com.obnevik.kakaowebtoon.serverapi.data.menu.tickethistory.TicketHistoryUsedApiData
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.SingletonHolderSingleArg
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import com.obnevik.kakaowebtoon.util.schedulers.WebtoonScheduler
import io.reactivex.Single
import java.net.HttpURLConnection

/**
 * Holds no fields; every call looks up its API object again, so one instance can serve any number
 * of requests.
 */
class HomeTicketRemoteDataSource : HomeTicketRemoteDataSourceInterface {

    /**
     * Output order is fixed: one HomeTicketMyInfoViewData, one HomeTicketListTopViewData, then one
     * HomeTicketChargeViewData per ticket. A null apiData gives an empty list, so the summary and
     * header are missing too.
     */
    @VisibleForTesting
    fun convertChargeApiDataToViewData(apiData: HomeTicketHistoryAddApiData?, responseDateTime: String? = null, contentId:String? = null): List<HomeTicketViewData> {
        val viewData = mutableListOf<HomeTicketViewData>()

        apiData ?: return viewData

        // my ticket info
        val rechargeDateTime = apiData?.waitForFree?.rechargesDateTime
        // With no waitForFree or no interval, the period is null and all three counts below become
        // 0.
        val period = apiData?.waitForFree?.interval?.run {
            KWPeriodDuration.parse(this)
        }
        val dateCount = period?.convertSecondsToDays() ?: 0
        val hourCount = period?.convertSecondsToHours() ?: 0
        val minuteCount = period?.convertSecondsToMinutes() ?: 0
        // An empty remaining-time string is turned into null so the summary gets no value rather
        // than blank text.
        val remainTime = toRemainTimeForHomeTicket(rechargeDateTime, AppContextHolder.context, apiData.waitForFree?.responseDateTime).takeIf { it.isNotEmpty() }
        // The displayed number is the first positive count among days, hours and minutes, the same
        // choice convertWaitForFree makes. For example, days 0 and hours 5 give 5 with the day
        // flag false and the hour flag true; all zero gives the minute count 0.
        viewData.add(
                HomeTicketViewData.HomeTicketMyInfoViewData(
                        apiData?.ticketCount ?: 0,
                        apiData.waitForFree != null,
                        1,
                        convertWaitForFree(dateCount, hourCount, minuteCount),
                        if (dateCount > 0) dateCount else if (hourCount > 0) hourCount else minuteCount,
                        remainTime,
                        dateCount > 0,
                        hourCount > 0,
                    apiData.ticketPurchasable,
                    apiData.giftTicketCount,
                    apiData.rentalTicketCount,
                    apiData.possessionTicketCount,
                    apiData.waitForFree?.excludeEpisodeCount.toString(),
                    isSelling = apiData.content?.status == "SELLING"
                )
        )

        // list header
        viewData.add(HomeTicketViewData.HomeTicketListTopViewData(contentId ?: ""))

        //charge info
        apiData.tickets?.forEachIndexed { pos, data ->
            val type = convertType(data.type)
            val cursor = data.cursor.toString()
            val userPurchaseId = data.purchaseId
            // The pluralized amount plus an optional gift label. For example, a RENTAL with
            // initCount 2 gives only the rental plural text, while a GIFT adds a newline and the
            // event-gift label.
            val ticketName = convertTicketType(type, data.initCount) + convertTypeText(type)
            val ticketType = convertTypeText(type)
            // Both types that count as gifts set this flag; NONE and the paid or free types do
            // not.
            val isGift = (type == TicketHistoryType.WELCOME_GIFT) or (type == TicketHistoryType.GIFT)
            val isComplete = data.used
            val initCount = data.initCount.toString()
            val monthData = data.chargedDateTime.toShortFormat()
            val dayTimeData = data.chargedDateTime.toLongDateFormat()
            // Holds status text (cancelled, used, expired or remaining time), not a date, despite
            // the name.
            val latestDateTime = convertTicketState(type, data.used, data.refunded, data.expired, data.expiresDateTime, responseDateTime = responseDateTime)
            val ticketDurationIsExpired = data.expired
            // Only unrefunded, unused RENTAL or POSSESSION tickets can be cancelled.
            val isCancelable = convertTicketIsCancel(type) && !data.refunded && !data.used
            // A missing charge time sorts as the current moment.
            val dateTime = data.chargedDateTime?.toMilliseconds() ?: System.currentTimeMillis()
            viewData.add(
                    HomeTicketViewData.HomeTicketChargeViewData(
                            pos,
                            cursor,
                            userPurchaseId,
                            ticketName,
                            ticketType,
                            isGift,
                            initCount,
                            monthData,
                            dayTimeData,
                            latestDateTime,
                            isComplete,
                            ticketDurationIsExpired,
                            isCancelable,
                            order = dateTime
                    )
            )
        }
        return viewData
    }

    /**
     * A null list gives an empty result; pos is the index within this page only, not across pages.
     */
    @VisibleForTesting
    fun convertUseApiDataToViewData(useApiData: List<TicketHistoryUsedApiData>?): List<HomeTicketViewData> {
        val viewData = mutableListOf<HomeTicketViewData>()
        //use info
        useApiData?.forEachIndexed { pos, data ->
            val ticketTitle = data.episode?.title
            val contentTitle = data.content?.title
            val ticketUseType = convertTicketUseType(data.ticketType)
            val monthData = data.usedDateTime.toShortFormat()
            val dayTimeData = data.usedDateTime.toLongDateFormat()
            // As with charges, a missing use time sorts as the current moment.
            val dateTime = data.usedDateTime?.toMilliseconds() ?: System.currentTimeMillis()
            viewData.add(
                    HomeTicketViewData.HomeTicketUseViewData(
                            pos,
                            data.content?.id.toString(),
                            contentTitle,
                            ticketTitle,
                            ticketUseType,
                            monthData,
                            dayTimeData,
                            order = dateTime
                    )
            )
        }
        return viewData
    }

    /**
     * Pages by cursor: typeCursor.size items after typeCursor.cursor, for one content.
     */
    override fun getTicketChargeInfo(typeCursor: DataLoadType.TypeCursor, contentId: String): Single<List<HomeTicketViewData>> {
        // isUseError = false lets failures reach flatMap as ApiFailure. A failure becomes an empty
        // list instead of an error, and the list header is omitted.
        return ApiHelper.checkResponse(isUseError = false) {
            (KoinHelper.getObj(TicketApi::class.java) as TicketApi).getTicketChargedInfo(
                    typeCursor.size,
                    typeCursor.cursor,
                    contentId
            )
        }.observeOn(WebtoonScheduler.getInstance().computation())
            .flatMap {
                // The response meta time is passed down to toRemainTime for each ticket's
                // remaining-time text; the summary instead uses the waitForFree block's own
                // responseDateTime.
                val list = when (it) {
                    is ApiResponse.ApiSuccess -> convertChargeApiDataToViewData((it.result as HomeTicketHistoryAddApiData?), responseDateTime = it.meta?.responseDateTime, contentId = contentId)
                    is ApiResponse.ApiFailure -> convertChargeApiDataToViewData(null)
                }
                Single.just(list)
            }
    }

    /**
     * Pages by offset and limit and reads the HTTP response directly instead of going through
     * ApiHelper.checkResponse.
     */
    override fun getTicketUseInfo(typeOffset: DataLoadType.TypeOffset, contentId: String): Single<List<HomeTicketViewData>> {
        return (KoinHelper.getObj(HistoryApi::class.java) as HistoryApi).getTicketUsedList(
            typeOffset.limit,
            typeOffset.offset,
            contentId
        ).observeOn(WebtoonScheduler.getInstance().computation())
            .flatMap {
                val list = when {
                    it.isSuccessful -> convertUseApiDataToViewData(it.body()?.data)
                    // A 401 gives an empty list, so a signed-out user sees no history instead of
                    // an error; any other failure becomes a WebtoonException carrying the HTTP
                    // message.
                    it.code() == HttpURLConnection.HTTP_UNAUTHORIZED -> convertUseApiDataToViewData(null)
                    else -> return@flatMap Single.error(WebtoonException(it.message()))
                }
                Single.just(list)
            }
    }

    /**
     * Never emits an error. A non-success response keeps the contentId with count 0, while a
     * thrown error gives an empty contentId and count 0, so callers can tell the two apart.
     */
    override fun getAvailableTicketCount(contentId: String): Single<HomeTicketViewData.HomeTicketGiftViewData> {
        return (KoinHelper.getObj(MainGiftApi::class.java) as MainGiftApi).getAvailableTicketCount(contentId)
                .observeOn(WebtoonScheduler.getInstance().computation())
                .map {
                    val count = if (it.isSuccessful)
                         it.body()?.data?.count ?: 0
                    else
                        0

                    HomeTicketViewData.HomeTicketGiftViewData(contentId, count)
                }
                .onErrorReturn {
                    // errors fall back to an empty gift count
                    HomeTicketViewData.HomeTicketGiftViewData("", 0)
                }
    }

    /**
     * A missing content id or quantity becomes 0. The popup text is formatted from a string
     * resource with a constant argument.
     */
    @VisibleForTesting
    fun convertApiTicketToViewData(apiData: MainGiftTicketReceiveApiData?): HomeTicketViewData.ReceiveTicketInfo {
        return HomeTicketViewData.ReceiveTicketInfo(
                apiData?.ticket?.content?.id ?: 0,
                apiData?.ticket?.content?.title,
                apiData?.ticket?.quantity?.toInt() ?: 0,
                String.format(AppContextHolder.context.resources.getString(R.string.contenthome_gift_rental_valid_until_popup), 3)
        )
    }

    /**
     * contentId must parse as an Int: a non-numeric id returns Single.error with the
     * NumberFormatException before any request is made. A JsonIOException is only logged, and the
     * request still goes out with the body as it stands.
     */
    override fun receiveTicket(contentId: String): Single<HomeTicketViewData.ReceiveTicketInfo> {
        val body = JsonObject()
        try {
            body.addProperty("contentId", contentId.toInt())
        }
        catch (e : JsonIOException){
            e.printStackTrace()
        }
        catch (e : NumberFormatException){
            return Single.error(e)
        }

        // There is no observeOn here, so the mapping runs on whatever thread checkResponse emits
        // on.
        return ApiHelper.checkResponse {
            (KoinHelper.getObj(MainGiftApi::class.java) as MainGiftApi).receiveTicket(body)}
                .flatMap {
                    when (it) {
                        is ApiResponse.ApiSuccess -> {
                            val viewData = convertApiTicketToViewData((it.result as MainGiftTicketReceiveApiData?))

                            return@flatMap Single.just(viewData)
                        }
                        is ApiResponse.ApiFailure -> {
                            // A failure keeps the server's response code, error type and message
                            // inside the WebtoonException.
                            Single.error(WebtoonException(
                                    it.responseCode,
                                    it.errorType,
                                    it.errorMessage
                            ))
                        }
                    }
                }
    }

    /**
     * Maps the raw API type string; null or unknown values become NONE, which gets an empty ticket
     * name and is never cancelable.
     */
    private fun convertType(typeName: String?) = when(typeName) {
        "wait_for_free" -> TicketHistoryType.WAIT_FOR_FREE
        "rental" -> TicketHistoryType.RENTAL
        "welcome_gift" -> TicketHistoryType.WELCOME_GIFT
        "gift" -> TicketHistoryType.GIFT
        "possession" -> TicketHistoryType.POSSESSION
        else -> TicketHistoryType.NONE
    }

    private fun convertTicketIsCancel(type: TicketHistoryType) : Boolean {
        return when (type) {
            TicketHistoryType.RENTAL, TicketHistoryType.POSSESSION -> true
            else -> false
        }
    }

    /**
     * The checks run in order, so refunded beats used and used beats type. For example, a ticket
     * both refunded and used shows the cancelled text.
     */
    private fun convertTicketState(type: TicketHistoryType, isUsed: Boolean, isRefunded: Boolean, isExpired: Boolean, expiresDateTime: String?, responseDateTime: String?): String {
        val context = AppContextHolder.context

        return when {
            isRefunded -> context.resources.getString(R.string.contenthome_tickethistory_cancelled)
            isUsed -> context.resources.getString(R.string.common_use_past)
            // Unused, unrefunded POSSESSION, RENTAL and WELCOME_GIFT tickets show no status even
            // when expired, so only WAIT_FOR_FREE, GIFT and NONE reach the expiry checks.
            type == TicketHistoryType.POSSESSION || type == TicketHistoryType.RENTAL || type == TicketHistoryType.WELCOME_GIFT -> ""
            // A ticket that has not expired but has no expiry time shows empty text.
            !isExpired ->{
                if (expiresDateTime != null) {
                    expiresDateTime.toRemainTime(context, responseDateTime)
                } else {
                    ""
                }
            }
            else -> context.resources.getString(R.string.common_expired)
        }
    }

    /**
     * count both selects the plural form and fills the format argument; NONE gives an empty
     * string.
     */
    private fun convertTicketType(type: TicketHistoryType, count: Int) :String {
        val resources = AppContextHolder.context.resources

        return when (type) {
            TicketHistoryType.RENTAL -> resources.getQuantityString(R.plurals.common_ticket_rental_amount, count, count)
            TicketHistoryType.POSSESSION -> resources.getQuantityString(R.plurals.common_ticket_possession_amount, count, count)
            TicketHistoryType.WAIT_FOR_FREE -> resources.getQuantityString(R.plurals.common_ticket_gidamu_amount, count, count)
            TicketHistoryType.GIFT, TicketHistoryType.WELCOME_GIFT -> resources.getQuantityString(R.plurals.common_ticket_gift_amount, count, count)
            else -> ""
        }
    }

    /**
     * Uses the same raw type strings as convertType, but maps them to usage labels. The gift
     * labels here come from different resources than those in convertTypeText.
     */
    private fun convertTicketUseType(useType: String?) :String {
        val resources = AppContextHolder.context.resources
        return when(useType) {
            "gift" -> resources.getString(R.string.contenthome_tickethistory_used_gift_event)
            "welcome_gift" -> resources.getString(R.string.contenthome_tickethistory_used_gift_newbie)
            "wait_for_free" -> resources.getString(R.string.common_ticket_gidamu)
            "rental" -> resources.getString(R.string.common_ticket_rental)
            "possession" -> resources.getString(R.string.common_ticket_possession)
            else -> ""
        }
    }

    /**
     * The leading newline puts the gift label on a second line when appended to the plural amount
     * in ticketName.
     */
    private fun convertTypeText(type: TicketHistoryType) : String {
        val resources = AppContextHolder.context.resources

        return when (type) {
            TicketHistoryType.WELCOME_GIFT -> {
                "\n" + resources.getString(R.string.ticket_history_used_newbie)
            }
            TicketHistoryType.GIFT -> {
                "\n" + resources.getString(R.string.contenthome_tickethistory_gift_event)
            }
            else -> ""
        }
    }

    /**
     * The first positive unit wins; when all three are 0, it falls through to the minute plural
     * with 0.
     */
    private fun convertWaitForFree(dayCount: Int, hourCount: Int, minuteCount: Int) : String {
        val resources = AppContextHolder.context.resources

        return when {
            dayCount > 0 -> resources.getQuantityString(R.plurals.contenthome_tickethistory_gidamu_day, dayCount, dayCount)
            hourCount > 0 -> resources.getQuantityString(R.plurals.contenthome_tickethistory_gidamu_hour, hourCount, hourCount)
            else -> resources.getQuantityString(R.plurals.contenthome_tickethistory_gidamu_minute, minuteCount, minuteCount)
        }
    }

}
