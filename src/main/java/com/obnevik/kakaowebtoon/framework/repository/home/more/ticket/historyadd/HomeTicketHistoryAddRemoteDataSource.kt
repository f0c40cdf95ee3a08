/*
 * Loads a content's ticket charge history from the ticket API and turns it into the rows the
 * history screen shows. getTicketHistoryAddList asks the server for one page and moves to the
 * computation scheduler. On success it passes the result and its pagination to
 * convertApiDataToViewData. That method puts a header first, then either one empty row or one row
 * per ticket, using the private converters to map type strings and pick localized text from the
 * app context's resources. A server failure comes out as a WebtoonException error on the returned
 * Single.
 */
package com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.historyadd

import androidx.annotation.VisibleForTesting

import com.obnevik.kakaowebtoon.env.common.KWPeriodDuration
import com.obnevik.kakaowebtoon.env.util.toRemainTime
import com.obnevik.kakaowebtoon.env.util.toShortFormat
import com.obnevik.kakaowebtoon.framework.R
import com.obnevik.kakaowebtoon.framework.repository.DataLoadType
import com.obnevik.kakaowebtoon.framework.repository.menu.tickethistory.add.TicketHistoryType
import com.obnevik.kakaowebtoon.serverapi.ApiHelper
import com.obnevik.kakaowebtoon.serverapi.ApiResponse
import com.obnevik.kakaowebtoon.serverapi.api.TicketApi
import com.obnevik.kakaowebtoon.serverapi.data.ApiResult
import com.obnevik.kakaowebtoon.serverapi.data.home.more.HomeTicketHistoryAddApiData
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import com.obnevik.kakaowebtoon.util.schedulers.WebtoonScheduler

import io.reactivex.Single

import org.koin.java.KoinJavaComponent

class HomeTicketHistoryAddRemoteDataSource : HomeTicketHistoryAddRemoteDataSourceInterface {

    override fun getTicketHistoryAddList(
        repoKey: String,
        typeCursor: DataLoadType.TypeCursor,
        contentId: String,
    ): Single<List<HomeTicketHistoryAddViewData>> {
        if (typeCursor !is DataLoadType.TypeCursor) {
            throw WebtoonException("use DataLoadType.TypeCursor")
        }

        // TicketApi is looked up from Koin inside the lambda, so each call resolves it again; page
        // size, cursor and content id go to the server unchanged.
        return ApiHelper
            .checkResponse {
                KoinJavaComponent.get<TicketApi>(TicketApi::class.java)
                    .getTicketChargedInfo(typeCursor.pageSize, typeCursor.cursor, contentId)
            }
            .observeOn(WebtoonScheduler.getInstance().computation())
            .flatMap { response ->
                when (response) {
                    is ApiResponse.ApiSuccess ->
                        Single.just(convertApiDataToViewData(response.result, response.meta?.pagination))
                    is ApiResponse.ApiFailure ->
                        Single.error(WebtoonException(response.responseCode, response.errorMessage))
                }
            }
    }

    @VisibleForTesting
    fun convertApiDataToViewData(apiData: HomeTicketHistoryAddApiData?, pagination: ApiResult.Pagination?): List<HomeTicketHistoryAddViewData> {
        val viewDataList = arrayListOf<HomeTicketHistoryAddViewData>()
        apiData ?: return viewDataList

        apiData.apply {
            // These stay 0 when there is no wait-for-free data or no interval, which makes the
            // header fall through to the minute text with 0.
            var days = 0
            var hours = 0
            var minutes = 0
            val rechargesDate = waitForFree?.rechargesDateTime
            waitForFree?.interval?.let {
                KWPeriodDuration.parse(it).apply {
                    days = this.convertSecondsToDays()
                    hours = this.convertSecondsToHours()
                    minutes = this.convertSecondsToMinutes()
                }
            }

            // A null recharge date leaves remainTime null, and the header then gets a null
            // rechargedTime.
            val remainTime = rechargesDate?.toRemainTime(
                AppContextHolder.getContext()
            )


            viewDataList.add(
                HomeTicketHistoryAddHeaderViewData(
                    totalTicket = this.ticketCount,
                    isGidamoo = this.waitForFree != null,
                    ticketPurchasable = this.ticketPurchasable,
                    waitForFree = convertWaitForFree(days, hours, minutes),
                    rechargedTime = if (remainTime == "") null else remainTime,
                    waitForDay = days > 0,
                    waitForHour = hours > 0,
                    waitForFreeDuration = if (days > 0) days else if (hours > 0) hours else minutes,
                    gift = this.giftTicketCount,
                    rental = this.rentalTicketCount,
                    possession = this.possessionTicketCount,
                    excludeEpisodeCount = waitForFree?.excludeEpisodeCount.toString(),
                    cursor = pagination?.cursor,
                    isSelling = this.content?.status == "SELLING"
                )
            )

            if (tickets.isNullOrEmpty()) {
                viewDataList.add(HomeTicketHistoryAddEmptyViewData())
            } else {
                tickets?.forEach {
                    // Unknown or null type strings become NONE, which gives empty amount and label
                    // texts.
                    val type = convertType(it.type)
                    viewDataList.add(
                        HomeTicketHistoryAddContentViewData(
                            it.cursor.toString(),
                            it.purchaseId,
                            convertTicketType(type, it.initCount),
                            convertTypeText(type),
                            type == TicketHistoryType.WELCOME_GIFT || type == TicketHistoryType.GIFT,
                            it.initCount.toString(),
                            it.chargedDateTime.toShortFormat(),
                            convertTicketState(type, it.used, it.refunded, it.expired, it.expiresDateTime),
                            it.used,
                            it.refunded,
                            it.expired,
                            convertTicketIsCancel(type) && !it.refunded && !it.used,
                            it.cursor.toString()
                        )
                    )
                }
            }
        }

        return viewDataList
    }

    /**
     * Matching is exact and case-sensitive, so "Gift" maps to NONE.
     */
    private fun convertType(type: String?) = when (type) {
        "wait_for_free" -> TicketHistoryType.WAIT_FOR_FREE
        "rental" -> TicketHistoryType.RENTAL
        "possession" -> TicketHistoryType.POSSESSION
        "gift" -> TicketHistoryType.GIFT
        "welcome_gift" -> TicketHistoryType.WELCOME_GIFT
        else -> TicketHistoryType.NONE
    }

    private fun convertTicketIsCancel(type: TicketHistoryType) = when (type) {
        TicketHistoryType.RENTAL -> true
        TicketHistoryType.POSSESSION -> true
        else -> false
    }

    /**
     * The first non-zero unit wins in the order days, hours, minutes. For days 1 and hours 5, only
     * the day text is shown.
     */
    private fun convertWaitForFree(days: Int, hours: Int, minutes: Int) = AppContextHolder.getContext().resources.run {
        when {
            days > 0 -> getQuantityString(R.plurals.contenthome_tickethistory_gidamu_day, days, days)
            hours > 0 -> getQuantityString(R.plurals.contenthome_tickethistory_gidamu_hour, hours, hours)
            else -> getQuantityString(R.plurals.contenthome_tickethistory_gidamu_minute, minutes, minutes)
        }
    }

    /**
     * The count both selects the plural form and fills the format argument, so 1 and 3 can give
     * different wording.
     */
    private fun convertTicketType(type: TicketHistoryType, ticketCount: Int) = AppContextHolder.getContext().resources.run {
        when (type) {
            TicketHistoryType.WAIT_FOR_FREE -> getQuantityString(R.plurals.common_ticket_gidamu_amount, ticketCount, ticketCount)
            TicketHistoryType.RENTAL -> getQuantityString(R.plurals.common_ticket_rental_amount, ticketCount, ticketCount)
            TicketHistoryType.POSSESSION -> getQuantityString(R.plurals.common_ticket_possession_amount, ticketCount, ticketCount)
            TicketHistoryType.GIFT, TicketHistoryType.WELCOME_GIFT -> getQuantityString(R.plurals.common_ticket_gift_amount, ticketCount, ticketCount)
            else -> ""
        }
    }

    /**
     * Only the two gift kinds get a label; every other type shows no label.
     */
    private fun convertTypeText(type: TicketHistoryType) = AppContextHolder.getContext().resources.run {
        when (type) {
            TicketHistoryType.WELCOME_GIFT -> getString(R.string.ticket_history_used_newbie)
            TicketHistoryType.GIFT -> getString(R.string.contenthome_tickethistory_gift_event)
            else -> ""
        }
    }

    /**
     * The order of checks sets priority: refunded beats used, so a refunded, used ticket reads as
     * cancelled. Possession, rental and welcome-gift tickets never show expiry text, even when
     * expired. For other types the result is the expired label, then the remaining time, or ""
     * when there is no date or toRemainTime returns null.
     */
    private fun convertTicketState(type: TicketHistoryType, used: Boolean, refunded: Boolean, expired: Boolean, expiredDate: String?) = AppContextHolder.getContext().resources.run {
        when {
            refunded -> getString(R.string.contenthome_tickethistory_cancelled)
            used -> getString(R.string.common_use_past)
            type == TicketHistoryType.POSSESSION || type == TicketHistoryType.RENTAL || type == TicketHistoryType.WELCOME_GIFT -> ""
            expired -> getString(R.string.common_expired)
            expiredDate == null -> ""
            else -> expiredDate.toRemainTime(
                AppContextHolder.getContext()
            ) ?: ""
        }
    }
}
