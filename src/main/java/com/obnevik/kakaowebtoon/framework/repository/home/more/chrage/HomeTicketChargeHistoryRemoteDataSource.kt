/*
 * Fetches a content's ticket charge history from the ticket API and turns one page of it into a
 * flat list of view rows. The list holds one header row, then either one empty row or one content
 * row per ticket. getTicketHistoryAddList runs the request through ApiHelper.checkResponse and
 * moves to the computation scheduler. It then maps success to convertApiDataToViewData and failure
 * to a WebtoonException error. The private convert helpers each turn one ticket field into a label
 * or flag, reading strings and plurals from AppContextHolder.context, so that context must be set
 * before any conversion runs.
 */
package com.obnevik.kakaowebtoon.framework.repository.home.more.chrage

import androidx.annotation.VisibleForTesting

import com.obnevik.kakaowebtoon.env.R
import com.obnevik.kakaowebtoon.env.common.KWPeriodDuration
import com.obnevik.kakaowebtoon.env.util.toRemainTime
import com.obnevik.kakaowebtoon.env.util.toRemainTimeForHomeTicket
import com.obnevik.kakaowebtoon.env.util.toShortFormat
import com.obnevik.kakaowebtoon.framework.repository.DataLoadType
import com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.chrage.HomeTicketChargeHistoryContentViewData
import com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.chrage.HomeTicketChargeHistoryEmptyViewData
import com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.chrage.HomeTicketChargeHistoryHeaderViewData
import com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.chrage.HomeTicketChargeHistoryViewData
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

class HomeTicketChargeHistoryRemoteDataSource : HomeTicketChargeHistoryRemoteDataSourceInterface {

    /**
     * Null data returns an empty list with no header. Otherwise the result always starts with the
     * header row and has at least one more row.
     */
    @VisibleForTesting
    fun convertApiDataToViewData(
        data: HomeTicketHistoryAddApiData?,
        meta: ApiResult.Meta?
    ): MutableList<HomeTicketChargeHistoryViewData> {
        val list = mutableListOf<HomeTicketChargeHistoryViewData>()
        if (data == null) return list

        val rechargesDateTime = data.waitForFree?.rechargesDateTime
        // When waitForFree is absent, duration is null and days, hours and minutes all fall back
        // to 0, so the header takes the minutes branch with 0.
        val duration = data.waitForFree?.interval?.let { KWPeriodDuration.parse(it) }
        val days = duration?.convertSecondsToDays() ?: 0
        val hours = duration?.convertSecondsToHours() ?: 0
        val minutes = duration?.convertSecondsToMinutes() ?: 0


        list.add(HomeTicketChargeHistoryHeaderViewData(
            totalTicket = data.ticketCount,
            isGidamoo = data.waitForFree != null,
            waitForFree = convertWaitForFree(days, hours, minutes),
            waitForFreeDuration = if (days > 0) days else if (hours > 0)  hours else minutes,
            rechargedTime = rechargesDateTime.toRemainTimeForHomeTicket(
                AppContextHolder.context,
                data.waitForFree?.responseDateTime
            )?.takeIf { it.isNotEmpty() },
            waitForDay = days > 0,
            waitForHour = hours > 0,
            ticketPurchasable = data.ticketPurchasable,
            gift = data.giftTicketCount,
            rental = data.rentalTicketCount,
            possession = data.possessionTicketCount,
            excludeEpisodeCount = data.waitForFree?.excludeEpisodeCount.toString(),
            meta?.pagination?.cursor,
            isSelling = data.content?.status == "SELLING"
        ))

        val tickets = data.tickets
        // A null or empty ticket list adds one empty row instead of content rows.
        if (tickets.isNullOrEmpty()) {
            list.add(HomeTicketChargeHistoryEmptyViewData())
        } else {
            val size = tickets.size
            // The index flags mark the first and last rows. With a single ticket, both flags are
            // true.
            tickets.forEachIndexed { index, item ->
                val type = convertType(item.type)
                list.add(
                    HomeTicketChargeHistoryContentViewData(
                        item.purchaseId,
                        convertTicketType(type,item.initCount) + convertTypeText(type),
                        convertTypeText(type),
                        convertTicketNew(type),
                        item.initCount.toString(),
                        item.chargedDateTime.toShortFormat(),
                        convertTicketState(type, item.used, item.refunded, item.expired, item.expiresDateTime,meta?.responseDateTime),
                        item.used,
                        false,
                        item.expired,
                        convertTicketIsCancel(type)
                                && item.refunded.not()
                                && item.used.not(),
                        item.cursor.toString(),
                        index == 0,
                        index == size.minus(1)
                    )
                )
            }
        }

        return list
    }

    /**
     * Exactly one unit is shown: the first positive one among days, hours and minutes, with
     * minutes used even when it is 0.
     */
    private fun convertWaitForFree(
        days: Int,
        hours: Int,
        minutes: Int
    ): String {
        val resource = AppContextHolder.context.resources
        return if (days > 0) {
            resource.getQuantityString(
                R.plurals.contenthome_tickethistory_gidamu_day,
                days,
                days
            )
        } else if (hours > 0) {
            resource.getQuantityString(
                R.plurals.contenthome_tickethistory_gidamu_hour,
                hours,
                hours
            )
        } else {
            resource.getQuantityString(
                R.plurals.contenthome_tickethistory_gidamu_minute,
                minutes,
                minutes
            )
        }
    }

    /**
     * Any unknown or null type string maps to NONE. The helpers below then produce empty text and
     * false flags for it.
     */
    private fun convertType(type: String?): TicketHistoryType {
        return when (type) {
            "wait_for_free" -> TicketHistoryType.WAIT_FOR_FREE
            "rental" -> TicketHistoryType.RENTAL
            "welcome_gift" -> TicketHistoryType.WELCOME_GIFT
            "gift" -> TicketHistoryType.GIFT
            "possession" -> TicketHistoryType.POSSESSION
            else -> TicketHistoryType.NONE
        }
    }

    private fun convertTicketType(type: TicketHistoryType, count: Int): String {
        val resource = AppContextHolder.context.resources
        return when (type) {
            TicketHistoryType.WAIT_FOR_FREE -> {
                resource.getQuantityString(R.plurals.common_ticket_gidamu_amount, count, count)
            }
            TicketHistoryType.RENTAL -> {
                resource.getQuantityString(R.plurals.common_ticket_rental_amount, count, count)
            }
            TicketHistoryType.POSSESSION -> {
                resource.getQuantityString(R.plurals.common_ticket_possession_amount, count, count)
            }
            TicketHistoryType.WELCOME_GIFT, TicketHistoryType.GIFT -> {
                resource.getQuantityString(R.plurals.common_ticket_gift_amount, count, count)
            }
            else -> {
                ""
            }
        }
    }

    /**
     * The leading newline puts the label on its own line when it is appended to the count text.
     */
    private fun convertTypeText(item: TicketHistoryType): String {
        val resource = AppContextHolder.context.resources
        return when (item) {
            TicketHistoryType.WELCOME_GIFT -> {
                "\n" + resource.getString(R.string.ticket_history_used_newbie)
            }
            TicketHistoryType.GIFT -> {
                "\n" + resource.getString(R.string.contenthome_tickethistory_gift_event)
            }
            else -> {
                ""
            }
        }
    }

    /**
     * Only WELCOME_GIFT and GIFT tickets are marked new.
     */
    private fun convertTicketNew(type: TicketHistoryType): Boolean {
        return (type == TicketHistoryType.WELCOME_GIFT || type == TicketHistoryType.GIFT)
    }

    /**
     * The checks run in a fixed order: refunded, then used, then the exempt types, then expired,
     * then remaining time. For example, an unused, unexpired WAIT_FOR_FREE ticket with an expiry
     * shows the time left relative to the response time.
     */
    private fun convertTicketState(
        type: TicketHistoryType,
        isUsed: Boolean,
        isRefunded: Boolean,
        isExpired: Boolean,
        expireDateTime: String?,
        responseDateTime: String?
    ): String {
        val resource = AppContextHolder.context.resources
        return if (isRefunded) {
            resource.getString(R.string.contenthome_tickethistory_cancelled)
        } else {
            if (isUsed) {
                resource.getString(R.string.common_use_past)
            } else {
                when (type) {
                    // These types never show expiry or remaining-time text once they are neither
                    // refunded nor used.
                    TicketHistoryType.POSSESSION, TicketHistoryType.RENTAL, TicketHistoryType.WELCOME_GIFT -> {
                        ""
                    }
                    else -> {

                        if (isExpired) {
                            resource.getString(R.string.common_expired)
                        } else {
                            if (expireDateTime != null) {
                                // A null result from toRemainTime becomes an empty string, so this
                                // method never returns null.
                                expireDateTime.toRemainTime(
                                    AppContextHolder.context,
                                    responseDateTime
                                ) ?: ""
                            } else {
                                ""
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Only RENTAL and POSSESSION can be cancelled. The caller further requires that the ticket is
     * neither refunded nor used.
     */
    private fun convertTicketIsCancel(type: TicketHistoryType): Boolean {
        return when(type) {
            TicketHistoryType.RENTAL, TicketHistoryType.POSSESSION -> {
                true
            }
            else -> {
                false
            }
        }
    }

    /**
     * Emits the converted rows for one page, sized and positioned by typeCursor, or an error built
     * from the API failure's code and message.
     */
    override fun getTicketHistoryAddList(
        repoKey: String,
        typeCursor: DataLoadType.TypeCursor,
        contentId: String
    ): Single<List<HomeTicketChargeHistoryViewData>> {

        if (typeCursor !is DataLoadType.TypeCursor) throw WebtoonException("use DataLoadType.TypeCursor")

        return ApiHelper.checkResponse {
            // TicketApi is looked up from Koin inside the lambda, so the lookup happens only when
            // checkResponse invokes it.
            val api = KoinJavaComponent.get<TicketApi>(TicketApi::class.java)
            val cursor = typeCursor.cursor
            api.getTicketChargedInfo(typeCursor.size, cursor, contentId)
        }.observeOn(WebtoonScheduler.getInstance().computation())
            .flatMap {
                // Only the two response outcomes are handled: success becomes rows, and failure
                // becomes a WebtoonException carrying the response code and message.
                when(it) {
                    is ApiResponse.ApiSuccess -> {
                        // The result is cast to a nullable type, so a missing body reaches
                        // convertApiDataToViewData as null and yields an empty list.
                        Single.just(convertApiDataToViewData((it.result as HomeTicketHistoryAddApiData?), it.meta))
                    }
                    is ApiResponse.ApiFailure -> {
                        Single.error(WebtoonException(it.responseCode, it.errorMessage))
                    }
                }
            }
    }

}
