/*
 * Loads a content's used-ticket history from the history API and turns it into view rows.
 * getTicketUsedList takes limit and offset from the load type, runs the call through
 * ApiHelper.checkResponse, then continues on the computation scheduler; a success goes through
 * convertApiDataToViewData and a failure becomes a WebtoonException error. Row conversion reads
 * localized ticket names from the app resources, so it needs the context held by AppContextHolder.
 */
package com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.use

import androidx.annotation.VisibleForTesting

import com.obnevik.kakaowebtoon.env.R
import com.obnevik.kakaowebtoon.env.util.toShortFormat
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.repository.DataLoadType
import com.obnevik.kakaowebtoon.serverapi.ApiHelper
import com.obnevik.kakaowebtoon.serverapi.ApiResponse
import com.obnevik.kakaowebtoon.serverapi.api.HistoryApi
import com.obnevik.kakaowebtoon.serverapi.data.ApiResult
import com.obnevik.kakaowebtoon.serverapi.data.menu.tickethistory.TicketHistoryUsedApiData
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import com.obnevik.kakaowebtoon.util.schedulers.WebtoonScheduler

import io.reactivex.Single

class HomeTicketUseUseHistoryRemoteDataSource : HomeTicketUseHistoryRemoteDataSourceInterface {

    /**
     * Maps a server ticket code to its localized label; codes are matched case-sensitively, and a
     * null or unknown code gives an empty string.
     */
    private fun convertTicketType(ticketType: String?): String = AppContextHolder.getContext().resources.let { res ->
        ticketType?.let {
            when (ticketType) {
                "wait_for_free" -> res.getString(R.string.common_ticket_gidamu)
                "rental" -> res.getString(R.string.common_ticket_rental)
                "welcome_gift" -> res.getString(R.string.contenthome_tickethistory_used_gift_newbie)
                "gift" -> res.getString(R.string.contenthome_tickethistory_used_gift_event)
                "possession" -> res.getString(R.string.common_ticket_possession)
                else -> {
                    ""
                }
            }
        } ?: ""
    }

    @VisibleForTesting
    fun convertApiDataToViewData(
        data: List<TicketHistoryUsedApiData>?,
        offset: Int,
        meta: ApiResult.Meta?
    ): List<HomeTicketUseHistoryViewData> {
        val result = mutableListOf<HomeTicketUseHistoryViewData>()
        // A missing list gives no rows; an empty list also gives no rows, since the loop below
        // adds nothing.
        if (data == null) {
            return result
        } else if (data.isEmpty() && offset == 0) {
            return result
        }
        // One row per item; the last-page flag comes from the response pagination and is the same
        // on every row, false when meta or pagination is absent.
        for (it in data) {
            result.add(
                HomeTicketUseHistoryContentViewData(
                    it.id.toString(),
                    it.content?.title,
                    it.episode?.title,
                    convertTicketType(it.ticketType),
                    it.usedDateTime.toShortFormat(),
                    false,
                    meta?.pagination?.last ?: false
                )
            )
        }
        return result
    }

    override fun getTicketUsedList(
        dataLoadType: DataLoadType,
        contentId: String
    ): Single<List<HomeTicketUseHistoryViewData>> {
        // Any load type that is not offset-based falls back to the default limit and offset.
        val offsetType = (dataLoadType as? DataLoadType.TypeOffset) ?: DataLoadType.defaultType
        // request for the used-ticket history of the content at the current offset
        val response = ApiHelper.checkResponse {
            KoinHelper.getObj(HistoryApi::class.java).getTicketUsedList(offsetType.limit, offsetType.offset, contentId)
        }
        return response
            .observeOn(WebtoonScheduler.getInstance().computation())
            .flatMap { it ->
                when (it) {
                    is ApiResponse.ApiSuccess -> {
                        // The cast treats the success result as a list of used-ticket items, and
                        // the request offset is passed along for the empty-list check.
                        Single.just(
                            convertApiDataToViewData(
                                it.result as List<TicketHistoryUsedApiData>?,
                                offsetType.offset,
                                it.meta
                            )
                        )
                    }
                    is ApiResponse.ApiFailure -> {
                        Single.error(WebtoonException(it.errorMessage))
                    }
                }
            }
    }
}
