/*
 * Fetches one page of added-ticket history from HistoryApi and turns it into display rows. getData
 * takes the page and page size from an offset load type and checks the response. On the
 * computation scheduler, it then maps a success to view data and a failure to a WebtoonException.
 * convertApiDataToViewData places a notice row first and then one content row per API entry. It
 * uses the private converters to map the ticket type string to TicketHistoryType and to build the
 * count label and status text from Android resources.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.tickethistory.tickethistoryadd

import android.content.res.Resources
import com.obnevik.kakaowebtoon.env.common.KWNumber
import com.obnevik.kakaowebtoon.env.util.toShortFormat
import com.obnevik.kakaowebtoon.framework.R
import com.obnevik.kakaowebtoon.framework.repository.DataLoadType
import com.obnevik.kakaowebtoon.framework.repository.ListDataSource
import com.obnevik.kakaowebtoon.serverapi.ApiHelper
import com.obnevik.kakaowebtoon.serverapi.ApiResponse
import com.obnevik.kakaowebtoon.serverapi.api.HistoryApi
import com.obnevik.kakaowebtoon.serverapi.data.ApiResult
import com.obnevik.kakaowebtoon.serverapi.data.menu.tickethistory.TicketHistoryAddApiData
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import com.obnevik.kakaowebtoon.util.schedulers.WebtoonScheduler
import io.reactivex.Single
import org.koin.java.KoinJavaComponent.get

/**
 * Ticket History Add RemoteDataSource
 */
class TicketHistoryAddRemoteDataSource :
    ListDataSource<TicketHistoryAddViewData, Unit> {

    /**
     * repoKey and extras are not used; only dataLoadType decides which page is requested.
     */
    override fun getData(
        repoKey: String,
        dataLoadType: DataLoadType,
        extras: Unit
    ): Single<List<TicketHistoryAddViewData>> {
        // Any load type that is not TypeOffset is replaced by DataLoadType.defaultType, and its
        // page and pageSize are sent instead.
        val loadType: DataLoadType.TypeOffset = dataLoadType as? DataLoadType.TypeOffset
            ?: DataLoadType.defaultType

        // The when below has only two branches, so the response must be either ApiSuccess or
        // ApiFailure.
        return ApiHelper.checkResponse {
            get<HistoryApi>(HistoryApi::class.java).getTicketAddList(
                loadType.pageSize,
                loadType.page
            )
        }
            .observeOn(WebtoonScheduler.getInstance().computation())
            .flatMap {
                // This runs after observeOn, so resource lookups and formatting happen on the
                // computation scheduler.
                when (val response = it) {
                    is ApiResponse.ApiSuccess -> {
                        Single.just(
                            convertApiDataToViewData(
                                response.result,
                                loadType.page,
                                response.meta
                            )
                        )
                    }
                    is ApiResponse.ApiFailure -> {
                        // A failure becomes an error Single carrying the server's response code
                        // and message, not an empty list.
                        Single.error(WebtoonException(response.responseCode, response.errorMessage))
                    }
                }
            }
    }

    /**
     * Returns no rows when list is null or when page 0 is empty; otherwise it returns a notice row
     * followed by the content rows. Example: page 2 with 3 entries and pagination.last true gives
     * 4 rows, the first a notice with showFlag false and isLast true.
     */
    fun convertApiDataToViewData(
        list: List<TicketHistoryAddApiData>?,
        page: Int,
        meta: ApiResult.Meta?
    ): List<TicketHistoryAddViewData> = mutableListOf<TicketHistoryAddViewData>().apply {
        if (list != null) {
            val resources = AppContextHolder.context.resources

            // An empty first page yields no notice either, while an empty later page still gets a
            // notice row.
            if (list.isEmpty() && page == 0) {
                return@apply
            }

            // A missing meta or pagination counts as not last.
            val last = meta?.pagination?.last ?: false

            // The notice is added hidden; TicketHistoryAddRepository.getDataByShowFlag can later
            // change its showFlag.
            add(
                TicketHistoryAddNoticeViewData(
                    false,
                    last
                )
            )

            list.forEach {
                // An unknown ticket type becomes NONE, which gives an empty count label below.
                val ticketType: TicketHistoryType = convertType(it.ticketType)

                // The row key is the entry id as text, and the price string is the formatted
                // number followed by the common cash label.
                add(
                    TicketHistoryAddContentViewData(
                        it.id.toString(),
                        it.content?.title,
                        convertTicketType(ticketType, it.ticketCount, it.refunded),
                        KWNumber.formatToThousandCommaString(it.price) +
                            resources.getString(R.string.common_cash),
                        toShortFormat(it.issuedDateTime),
                        convertCashState(
                            ticketType,
                            it.refunded,
                            it.expired,
                            it.expiresDateTime
                        ),
                        it.refunded,
                        it.expired
                    )
                )
            }
        }
    }

    /**
     * Only these exact strings are matched; null or any other value maps to NONE.
     */
    private fun convertType(type: String?) =
        when (type) {
            "wait_for_free" -> TicketHistoryType.WAIT_FOR_FREE
            "rental" -> TicketHistoryType.RENTAL
            "possession" -> TicketHistoryType.POSSESSION
            "welcome_gift" -> TicketHistoryType.WELCOME_GIFT
            "gift" -> TicketHistoryType.GIFT
            else -> TicketHistoryType.NONE
        }

    /**
     * Picks a plural resource by type and refund state. ticketCount is passed both as the quantity
     * that selects the plural form and as the format argument. Rental and possession have separate
     * refunded strings, welcome gift and gift share one, and NONE gets an empty string.
     */
    private fun convertTicketType(
        type: TicketHistoryType,
        ticketCount: Int,
        isRefunded: Boolean
    ): String {
        val resources = AppContextHolder.context.resources
        return when (type) {
            TicketHistoryType.WAIT_FOR_FREE -> {
                resources.getQuantityString(
                    R.plurals.common_ticket_gidamu_amount,
                    ticketCount,
                    ticketCount
                )
            }
            TicketHistoryType.RENTAL -> {
                if (!isRefunded) {
                    resources.getQuantityString(
                        R.plurals.cash_history_used_rental,
                        ticketCount,
                        ticketCount
                    )
                } else {
                    resources.getQuantityString(
                        R.plurals.cash_history_used_rental_refunded,
                        ticketCount,
                        ticketCount
                    )
                }
            }
            TicketHistoryType.POSSESSION -> {
                if (!isRefunded) {
                    resources.getQuantityString(
                        R.plurals.cash_history_used_possession,
                        ticketCount,
                        ticketCount
                    )
                } else {
                    resources.getQuantityString(
                        R.plurals.cash_history_used_possession_refunded,
                        ticketCount,
                        ticketCount
                    )
                }
            }
            TicketHistoryType.WELCOME_GIFT, TicketHistoryType.GIFT -> {
                resources.getQuantityString(
                    R.plurals.ticket_history_add_gift,
                    ticketCount,
                    ticketCount
                )
            }
            else -> ""
        }
    }

    /**
     * The branch order matters. Wait-for-free never gets a status, and refunds are reported next.
     * Rental and possession never show expiry, so only gifts and NONE can show expired or a
     * valid-until date. Example: a gift that is not refunded or expired and has an expiry date
     * shows the valid-date text; the same gift refunded shows the cancelled text.
     */
    private fun convertCashState(
        type: TicketHistoryType,
        refunded: Boolean,
        expired: Boolean,
        expiresDateTime: String?
    ): String {
        val resources: Resources = AppContextHolder.context.resources

        return when {
            type == TicketHistoryType.WAIT_FOR_FREE -> {
                ""
            }
            refunded -> {
                resources.getString(R.string.contenthome_tickethistory_cancelled)
            }
            type == TicketHistoryType.POSSESSION || type == TicketHistoryType.RENTAL -> {
                ""
            }
            expired -> {
                resources.getString(R.string.common_expired)
            }
            // With no expiry date and no other state, the status stays empty.
            expiresDateTime != null -> {
                resources.getString(R.string.cash_history_valid_date, toShortFormat(expiresDateTime))
            }
            else -> {
                ""
            }
        }
    }
}
