/*
 * Fetches one page of used-ticket history from the history API and turns each record into a
 * content row. getTicketUsedList picks the page and calls the API through ApiHelper.checkResponse.
 * It then switches to the computation scheduler and maps success into rows or failure into an
 * error. convertTicketType turns each ticket type into a label read from app resources.
 */
package com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.historyused

import androidx.annotation.VisibleForTesting

import com.obnevik.kakaowebtoon.env.util.toShortFormat
import com.obnevik.kakaowebtoon.framework.R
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

import org.koin.java.KoinJavaComponent

class HomeTicketHistoryUsedRemoteDataSource : HomeTicketHistoryUsedRemoteDataSourceInterface {
    override fun getTicketUsedList(dataLoadType: DataLoadType, contentId: String): Single<List<HomeTicketHistoryUsedViewData>> {
        // Any load type other than TypeOffset falls back to DataLoadType.defaultType for page and
        // page size.
        val typeOffset = dataLoadType as? DataLoadType.TypeOffset ?: DataLoadType.defaultType
        return ApiHelper.checkResponse {
            KoinJavaComponent.get<HistoryApi>(HistoryApi::class.java).getTicketUsedList(typeOffset.pageSize, typeOffset.page, contentId)
        }
            .observeOn(WebtoonScheduler.getInstance().computation())
            .flatMap {
                // Success yields the converted rows for this page. Failure becomes a
                // WebtoonException carrying the server's message, so subscribers receive onError.
                when (it) {
                    is ApiResponse.ApiSuccess -> Single.just(convertApiDataToViewData(it.result, typeOffset.page, it.meta))
                    is ApiResponse.ApiFailure -> Single.error<List<HomeTicketHistoryUsedViewData>>(WebtoonException(it.errorMessage))
                }
            }
    }

    @VisibleForTesting
    fun convertApiDataToViewData(apiData: List<TicketHistoryUsedApiData>?, pageNo: Int, meta: ApiResult.Meta?): List<HomeTicketHistoryUsedViewData> {
        val viewDatas = mutableListOf<HomeTicketHistoryUsedViewData>()

        // A null result gives an empty list. An empty page also ends empty, whether it is the
        // first page or a later one, because the loop adds nothing.
        if (apiData == null) {
            return viewDatas
        }

        if (apiData.isEmpty() && pageNo == 0) {
            return viewDatas
        }

        for (data in apiData) {
            val id = data.id.toString()
            val title = data.content?.title
            val usedTitle = data.episode?.title
            val usedType = convertTicketType(data.ticketType)
            val date = toShortFormat(data.usedDateTime)
            // The last-page flag comes from the response meta, not from the record, so every row
            // of the final page is marked last. Missing meta means false.
            val isLast = meta?.pagination?.last ?: false

            viewDatas.add(HomeTicketHistoryUsedContentViewData(id, title, usedTitle, usedType, date, isLast = isLast))
        }

        return viewDatas
    }

    /**
     * Maps a server ticket type to a label, so "gift" gives the event-gift string. Null or unknown
     * types give an empty string.
     */
    private fun convertTicketType(type: String?): String {
        val resources = AppContextHolder.getContext().resources

        when (type) {
            "rental" -> return resources.getString(R.string.common_ticket_rental)
            "wait_for_free" -> return resources.getString(R.string.common_ticket_gidamu)
            "welcome_gift" -> return resources.getString(R.string.contenthome_tickethistory_used_gift_newbie)
            "gift" -> return resources.getString(R.string.contenthome_tickethistory_used_gift_event)
            "possession" -> return resources.getString(R.string.common_ticket_possession)
        }

        return ""
    }
}
