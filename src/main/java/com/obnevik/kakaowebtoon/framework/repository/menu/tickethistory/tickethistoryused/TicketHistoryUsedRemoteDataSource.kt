/*
 * Fetches one page of used-ticket history from the server and maps it into list rows. getData
 * takes its paging from the load type and calls the history API through ApiHelper's response
 * check. It then switches to the computation scheduler and either converts a success or turns a
 * failure into a WebtoonException error. Conversion localizes the ticket type label, flags welcome
 * gifts and copies the last-page flag onto each row.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.tickethistory.tickethistoryused

import com.obnevik.kakaowebtoon.env.util.toShortFormat
import com.obnevik.kakaowebtoon.framework.R
import com.obnevik.kakaowebtoon.framework.repository.DataLoadType
import com.obnevik.kakaowebtoon.framework.repository.ListDataSource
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

class TicketHistoryUsedRemoteDataSource : ListDataSource<TicketHistoryUsedViewData, Unit> {
    override fun getData(
        repoKey: String,
        dataLoadType: DataLoadType,
        extras: Unit
    ): Single<List<TicketHistoryUsedViewData>> {
        // Any load type other than TypeOffset falls back to DataLoadType.defaultType, so page size
        // and page always come from an offset type.
        val offset = (dataLoadType as? DataLoadType.TypeOffset)
            ?: DataLoadType.defaultType
        return ApiHelper
            .checkResponse {
                KoinJavaComponent.get<HistoryApi>(HistoryApi::class.java).getTicketUsedList(
                    offset.pageSize,
                    offset.page
                )
            }
            .observeOn(WebtoonScheduler.getInstance().computation())
            .flatMap {
                when (it) {
                    is ApiResponse.ApiSuccess -> {
                        Single.just(
                            convertApiDataToViewData(
                                it.result,
                                offset.page,
                                it.meta
                            )
                        )
                    }
                    is ApiResponse.ApiFailure -> {
                        // A failure becomes an error Single carrying the response code and
                        // message, so subscribers get an exception instead of an empty list.
                        Single.error(WebtoonException((it.responseCode), it.errorMessage))
                    }
                }
            }
    }

    fun convertApiDataToViewData(
        list: List<TicketHistoryUsedApiData>?,
        page: Int,
        meta: ApiResult.Meta?
    ): List<TicketHistoryUsedViewData> {
        val resultList = ArrayList<TicketHistoryUsedViewData>()
        // A null list or an empty first page returns early. An empty later page passes this check,
        // but the loop then adds nothing, so the result is empty too.
        if (list == null || (list.isEmpty() && page == 0)) {
            return resultList
        }

        list.forEach {
            // Every row copies pagination.last from the same meta, so all rows of a page share one
            // isLast value, and it is false when meta or pagination is missing.
            TicketHistoryUsedContentViewData(
                contentId = it.id.toString(),
                title = it.content?.title,
                usedMessage = it.episode?.title,
                usedType = convertTicketType(it.ticketType),
                date = it.usedDateTime.toShortFormat(),
                isNewbie = checkNewbie(it.ticketType),
                isLast = meta?.pagination?.last ?: false
            ).apply {
                resultList.add(this)
            }
        }
        return resultList
    }

    private fun convertTicketType(ticketType: String?): String {
        val context = AppContextHolder.getContext()
        val resource = context.resources
        // Known types map to localized labels, with gift and welcome_gift sharing one label. A
        // null or unknown type gives an empty string.
        return when (ticketType) {
            "rental" -> resource.getString(R.string.common_ticket_rental)
            "wait_for_free" -> resource.getString(R.string.common_ticket_gidamu)
            "possession" -> resource.getString(R.string.common_ticket_possession)
            "gift", "welcome_gift" -> resource.getString(R.string.common_ticket_gift)
            else -> ""
        }
    }

    private fun checkNewbie(ticketType: String?): Boolean {
        // Only welcome_gift counts as newbie; null gives false.
        return ticketType == "welcome_gift"
    }
}
