/*
 * Fetches one page of the user's added-ticket history from HistoryApi and turns each record into
 * list row data. getTicketHistoryAddList sends the request with the page's limit and offset,
 * switches to the computation scheduler, and passes a successful result to
 * convertApiDataToViewData; a failure becomes an error Single. The converter maps each record's
 * raw ticket type string to a TicketHistoryType once, then feeds it to convertTicketType and
 * convertCashState, which read localized strings from the application resources.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.tickethistory.add

import android.content.res.Resources
import com.obnevik.kakaowebtoon.env.R
import com.obnevik.kakaowebtoon.env.common.KWNumber
import com.obnevik.kakaowebtoon.env.util.toShortFormat
import com.obnevik.kakaowebtoon.env.util.toShortTimeFormat
import com.obnevik.kakaowebtoon.framework.repository.DataLoadType
import com.obnevik.kakaowebtoon.serverapi.ApiHelper
import com.obnevik.kakaowebtoon.serverapi.ApiResponse
import com.obnevik.kakaowebtoon.serverapi.api.HistoryApi
import com.obnevik.kakaowebtoon.serverapi.data.ApiResult
import com.obnevik.kakaowebtoon.serverapi.data.menu.tickethistory.TicketHistoryAddApiData
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.stringColorToInt
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import com.obnevik.kakaowebtoon.util.schedulers.WebtoonScheduler
import io.reactivex.Single
import org.koin.java.KoinJavaComponent

class TicketHistoryAddRemoteDataSource : TicketHistoryAddRemoteDataSourceInterface {

    /**
     * Builds the status label for one record; an empty string means no label. Order matters:
     * refunded is checked before the POSSESSION and RENTAL cases, so a refunded rental still shows
     * the refund label, while a non-refunded one shows nothing. Only GIFT and NONE reach the
     * expired and valid-until checks, e.g. a gift that is neither refunded nor expired shows the
     * valid-date text when it has an expiry time, and nothing when that time is null.
     */
    private fun convertCashState(type: TicketHistoryType,
                                 isRefunded: Boolean,
                                 isExpired: Boolean,
                                 expiresDateTime: String?): String {

        val resources: Resources = AppContextHolder.context.resources

        var state = ""

        when(type) {
            // Wait-for-free and welcome gift records never get a label, even when refunded or
            // expired.
            TicketHistoryType.WAIT_FOR_FREE -> {}
            TicketHistoryType.WELCOME_GIFT -> {}
            else -> {
                when {
                    isRefunded -> {
                        state = resources.getString(R.string.common_refund_past)
                    }
                    type == TicketHistoryType.POSSESSION -> {}
                    type == TicketHistoryType.RENTAL -> {}
                    isExpired -> {
                        state = resources.getString(R.string.common_expired)
                    }
                    else -> {
                        expiresDateTime?.let {
                            val dataSring = toShortFormat(expiresDateTime)
                            state = resources.getString(R.string.cash_history_valid_date, dataSring)
                        }
                    }
                }
            }
        }

        return state
    }

    /**
     * Picks the plural resource for the amount text. count is passed both as the plural selector
     * and as the format argument, so 1 and 3 pick different plural forms and each shows its own
     * number. Rental and possession have separate refunded wordings, gift and welcome gift share
     * one text, and NONE yields an empty string.
     */
    private fun convertTicketType(type: TicketHistoryType, count: Int, isRefunded: Boolean) : String {

        val resources: Resources = AppContextHolder.context.resources

        return when (type) {
            TicketHistoryType.RENTAL -> {
                if (!isRefunded) resources.getQuantityString(R.plurals.cash_history_used_rental, count, count)
                else resources.getQuantityString(R.plurals.cash_history_used_rental_refunded, count, count)
            }
            TicketHistoryType.WAIT_FOR_FREE -> resources.getQuantityString(R.plurals.common_ticket_gidamu_amount, count, count)
            TicketHistoryType.WELCOME_GIFT,
            TicketHistoryType.GIFT ->
                resources.getQuantityString(R.plurals.ticket_history_add_gift, count, count)
            TicketHistoryType.POSSESSION -> {
                if (!isRefunded) resources.getQuantityString(R.plurals.cash_history_used_possession, count, count)
                else resources.getQuantityString(R.plurals.cash_history_used_possession_refunded, count, count)
            }
            else -> ""
        }
    }

    /**
     * Maps the server's ticket type string to the enum; null or any unrecognized value becomes
     * NONE, which gives an empty amount text.
     */
    private fun convertType(ticketType: String?): TicketHistoryType {
        return when(ticketType) {
            "wait_for_free" -> TicketHistoryType.WAIT_FOR_FREE
            "rental" -> TicketHistoryType.RENTAL
            "welcome_gift" -> TicketHistoryType.WELCOME_GIFT
            "gift" -> TicketHistoryType.GIFT
            "possession" -> TicketHistoryType.POSSESSION
            else -> TicketHistoryType.NONE
        }
    }

    /**
     * Converts one page of records into rows. A null list returns an empty list with no notice
     * row. The notice row is added only for the first page (offset 0) and records whether the
     * pagination meta marks this page as the last, defaulting to false when meta or pagination is
     * missing.
     */
    fun convertApiDataToViewData(apiDatas: List<TicketHistoryAddApiData>?,
                                 currentOffset: Int,
                                 meta: ApiResult.Meta?
    ): List<TicketHistoryAddViewData> {

        val list = mutableListOf<TicketHistoryAddViewData>()

        if (apiDatas == null) return list

        val resources: Resources = AppContextHolder.context.resources

        if (currentOffset == 0 ) {
            val isLast = meta?.pagination?.last ?: false
            list.add(TicketHistoryAddNoticeViewData(isLast))
        }

        // An empty first page yields just the notice row; an empty later page yields an empty
        // list.
        if (apiDatas.isEmpty() && currentOffset == 0) return list

        var index = 0
        var isFirst: Boolean
        var isLast: Boolean
        var next: TicketHistoryAddViewData
        val apiDataList = apiDatas.size

        // isFirst and isLast describe positions within this page only, e.g. with 3 records index 0
        // is first and index 2 is last; the repository recomputes them after pages are merged.
        apiDatas.forEach { apiData ->

            isFirst = index == 0
            isLast = index == apiDataList - 1
            index++

            val historyType = convertType(apiData.ticketType)

            // A missing background color falls back to the fixed dark color string before
            // conversion to an int, and a missing adult flag counts as not adult. The cash text is
            // the price with thousands separators followed by the cash unit string.
            next = TicketHistoryAddContentViewData(
                id = apiData.id.toString(),
                contentId = apiData.content?.id.toString(),
                bgColor = (apiData.content?.backgroundColor
                    ?: "#121212").stringColorToInt(),
                title = apiData.content?.title,
                addNum = convertTicketType(historyType, apiData.ticketCount, apiData.refunded),
                cash = KWNumber.formatToThousandCommaString(apiData.price) + resources.getString(R.string.common_cash),
                date = toShortTimeFormat(apiData.issuedDateTime),
                cashState = convertCashState(historyType, apiData.refunded, apiData.expired, apiData.expiresDateTime),
                isRefunded = apiData.refunded,
                isExpired = apiData.expired,
                isAdultContent = apiData.content?.adult ?: false,
                isFirst = isFirst,
                isLast = isLast)

            list.add(next)
        }
        return list
    }

    /**
     * Loads the page described by a TypeOffset; any other load type falls back to
     * DataLoadType.defaultType, whose limit and offset are used instead.
     */
    override fun getTicketHistoryAddList(repoKey: String, dataLoadType: DataLoadType): Single<List<TicketHistoryAddViewData>> {
        val typeOffset = dataLoadType as? DataLoadType.TypeOffset
            ?: DataLoadType.defaultType

        // checkResponse wraps the HistoryApi call, with the API resolved from Koin when the call
        // is made, into an ApiResponse; conversion then runs on the computation scheduler.
        return ApiHelper.checkResponse {
            KoinJavaComponent.get<HistoryApi>(HistoryApi::class.java).getTicketAddList(typeOffset.limit, typeOffset.offset)
        }.observeOn(WebtoonScheduler.getInstance().computation())
            .flatMap { baseResult ->
                when(baseResult) {
                    is ApiResponse.ApiSuccess -> {
                        // The result is cast to a nullable list of records, so a null result turns
                        // into an empty list through convertApiDataToViewData.
                        Single.just(
                            convertApiDataToViewData(
                                (baseResult.result as List<TicketHistoryAddApiData>?),
                                typeOffset.offset,
                                baseResult.meta
                            )
                        )
                    }
                    is ApiResponse.ApiFailure -> {
                        // A failure becomes an error Single carrying the response code and error
                        // message in a WebtoonException.
                        Single.error(WebtoonException(baseResult.responseCode, baseResult.errorMessage))
                    }
            }
        }
    }
}
