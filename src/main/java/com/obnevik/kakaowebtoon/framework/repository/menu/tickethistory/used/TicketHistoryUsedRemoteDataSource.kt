/*
 * Fetches one page of used-ticket history from HistoryApi and turns it into view rows.
 * getTicketHistoryUsedList takes limit and offset from the load type and calls the API, then moves
 * to the computation scheduler. From there it either converts a successful result with
 * convertApiDataToViewData or emits a WebtoonException. Conversion builds one content row per API
 * item, with convertTicketType supplying the label and checkNewbie the newbie flag, and marks the
 * page's first and last rows.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.tickethistory.used

import com.obnevik.kakaowebtoon.env.R
import com.obnevik.kakaowebtoon.env.util.toShortTimeFormat
import com.obnevik.kakaowebtoon.framework.repository.DataLoadType
import com.obnevik.kakaowebtoon.serverapi.ApiHelper
import com.obnevik.kakaowebtoon.serverapi.ApiResponse
import com.obnevik.kakaowebtoon.serverapi.api.HistoryApi
import com.obnevik.kakaowebtoon.serverapi.data.ApiResult
import com.obnevik.kakaowebtoon.serverapi.data.menu.tickethistory.TicketHistoryUsedApiData
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import com.obnevik.kakaowebtoon.util.schedulers.WebtoonScheduler
import com.obnevik.kakaowebtoon.util.stringColorToInt

import io.reactivex.Single

import org.koin.java.KoinJavaComponent

class TicketHistoryUsedRemoteDataSource : TicketHistoryUsedRemoteDataSourceInterface {

    /**
     * Only the "welcome_gift" type counts as newbie; null or any other type gives false.
     */
    private fun checkNewbie(ticketType: String?): Boolean {
        return ticketType == "welcome_gift"
    }

    /**
     * Maps a ticket type to a localized label from app resources; "welcome_gift" and "gift" share
     * one label, and null or unknown types give an empty string.
     */
    private fun convertTicketType(ticketType: String?): String {
        val resources = AppContextHolder.getContext().resources
        return when(ticketType) {
            "wait_for_free" -> resources.getString(R.string.common_ticket_gidamu)
            "rental" -> resources.getString(R.string.common_ticket_rental)
            "welcome_gift" -> resources.getString(R.string.common_ticket_gift)
            "gift" -> resources.getString(R.string.common_ticket_gift)
            "possession" -> resources.getString(R.string.common_ticket_possession)
            else -> ""
        }
    }

    fun convertApiDataToViewData(
        list: List<TicketHistoryUsedApiData>?,
        offset: Int,
        meta: ApiResult.Meta?
    ): List<TicketHistoryUsedViewData> {
        // A null list yields an empty result; otherwise every item becomes one content row, in
        // list order.
        return mutableListOf<TicketHistoryUsedViewData>().also {
            if (list == null) return@also
            if (list.isEmpty() && offset == 0) return@also

            val listSize = list.size
            // Flags are set per page: with three items, index 0 gets isFirst and index 2 gets
            // isLast, and a single item gets both.
            list.forEachIndexed { index, ticketUsedInfo ->
                it.add(
                    TicketHistoryUsedContentViewData(
                        ticketUsedInfo.id.toString(),
                        ticketUsedInfo.content?.id.toString(),
                        (ticketUsedInfo.content?.backgroundColor ?: "#121212").stringColorToInt(),
                        ticketUsedInfo.content?.title,
                        ticketUsedInfo.episode?.title,
                        convertTicketType(ticketUsedInfo.ticketType),
                        ticketUsedInfo.usedDateTime.toShortTimeFormat(),
                        checkNewbie(ticketUsedInfo.ticketType),
                        isFirst = index == 0,
                        isLast = index == listSize - 1,
                        isAdultContent = ticketUsedInfo.content?.adult ?: false
                    )
                )
            }
        }
    }

    override fun getTicketHistoryUsedList(
        repoKey: String,
        dataLoadType: DataLoadType
    ): Single<List<TicketHistoryUsedViewData>> {
        // Any load type other than TypeOffset falls back to DataLoadType.defaultType for limit and
        // offset.
        val loadType = dataLoadType as? DataLoadType.TypeOffset ?: DataLoadType.defaultType
        return ApiHelper.checkResponse {
            KoinJavaComponent.get<HistoryApi>(HistoryApi::class.java).getTicketUsedList(
                loadType.limit,
                loadType.offset
            )
        }.observeOn(WebtoonScheduler.getInstance().computation())
            .flatMap {
                when(it) {
                    is ApiResponse.ApiSuccess -> {
                        Single.just(
                            convertApiDataToViewData((it.result as List<TicketHistoryUsedApiData>?),
                                loadType.offset,
                                it.meta)
                        )
                    }
                    is ApiResponse.ApiFailure -> {
                        // API failures surface as an error Single carrying the response code and
                        // message.
                        Single.error(WebtoonException(it.responseCode, it.errorMessage))
                    }
                }
            }
    }

}
