/*
 * Builds the rows of a paged list of used cash for one page. It requests that page of usage
 * history and the user's cash balances, then turns them into display rows. getData checks that the
 * load type is offset-based and starts the history request. It combines each history response with
 * the balances result on the computation scheduler, then calls convertApiDataToViewData. That
 * method always puts a balance header and a notice first, then adds an optional region banner, an
 * empty-state row and one row per history item. convertUsedNum picks the localized quantity text
 * for each item.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.historyused

import com.obnevik.kakaowebtoon.env.common.KWNumber
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.env.util.toShortFormat
import com.obnevik.kakaowebtoon.framework.R
import com.obnevik.kakaowebtoon.framework.repository.DataLoadType
import com.obnevik.kakaowebtoon.framework.repository.ListDataSource
import com.obnevik.kakaowebtoon.framework.repository.menu.cashadd.CashAddRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.menu.cashadd.CashBalancesData
import com.obnevik.kakaowebtoon.framework.utils.KoinUtils
import com.obnevik.kakaowebtoon.serverapi.ApiHelper
import com.obnevik.kakaowebtoon.serverapi.ApiResponse
import com.obnevik.kakaowebtoon.serverapi.api.HistoryApi
import com.obnevik.kakaowebtoon.serverapi.data.ApiResult
import com.obnevik.kakaowebtoon.serverapi.data.menu.cashhistory.CashHistoryUsedApiData
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import com.obnevik.kakaowebtoon.util.schedulers.WebtoonScheduler

import io.reactivex.Single

import org.koin.java.KoinJavaComponent

class CashHistoryUsedRemoteDataSource : ListDataSource<CashHistoryUsedViewData, Unit> {

    /**
     * Returns one page of rows, or an error Single if the history API reports failure.
     */
    override fun getData(
        repoKey: String,
        dataLoadType: DataLoadType,
        extras: Unit)
            : Single<List<CashHistoryUsedViewData>> {

        // Only offset paging is supported: any other load type throws here, before any request is
        // built.
        val offset = dataLoadType as? DataLoadType.TypeOffset ?: throw WebtoonException("use DataLoadType.TypeOffset")

        val single = ApiHelper.checkResponse {
            KoinJavaComponent.get<HistoryApi>(HistoryApi::class.java).getCashUsed(offset.pageSize, offset.page)
        }

        // The balances Single is subscribed inside the history flatMap. The balances result is
        // therefore always awaited, even when the history response is a failure, and a balances
        // error reaches the caller in place of the history outcome.
        val cashBalancesDetails = (KoinUtils.getObj(CashAddRemoteDataSource::class.java) as CashAddRemoteDataSource)
            .callApiBalancesDetails()

        // The conversion reads resources and formats numbers, so it is moved onto the computation
        // scheduler and off the thread that delivered the response.
        return single
            .observeOn(WebtoonScheduler.getInstance().computation())
            .flatMap { apiResponse ->
                cashBalancesDetails.flatMap { cashBalancesData ->
                    when (apiResponse) {
                        is ApiResponse.ApiSuccess -> Single.just(
                            convertApiDataToViewData(
                                apiResponse.result,
                                cashBalancesData,
                                offset.page,
                                apiResponse.meta
                            )
                        )
                        is ApiResponse.ApiFailure -> Single.error(WebtoonException(apiResponse.responseCode, apiResponse.errorMessage))
                    }
                }
            }
    }


    /**
     * Returns an empty list when either the history content or the balances are null. Otherwise
     * the row order is: header, notice, then the banner for Korea only, then the empty row, then
     * the items. The header and notice are added on every page, not just the first.
     */
    fun convertApiDataToViewData(
        content: List<CashHistoryUsedApiData>?,
        cashBalances: CashBalancesData?,
        page: Int,
        meta: ApiResult.Meta?): List<CashHistoryUsedViewData> {
        val viewDataList = ArrayList<CashHistoryUsedViewData>()
        if(content != null && cashBalances != null) {
            AppContextHolder.context.resources.run {
                val total = KWNumber.formatToThousandCommaString(cashBalances.totalAmount)
                val remain = KWNumber.formatToThousandCommaString(cashBalances.realAmount)
                val freecash = KWNumber.formatToThousandCommaString(cashBalances.eventAmount)

                // A first expirable amount of zero means nothing is about to expire, so the header
                // gets an empty expiry line rather than the formatted amount and date.
                val expirationDate = if (cashBalances.firstExpirableAmount == 0L) ""
                                     else getString(R.string.cash_history_expiration_date,
                                            KWNumber.formatToThousandCommaString(cashBalances.firstExpirableAmount),
                                            cashBalances.firstExpirableDt.toShortFormat())

                // If the response has no meta or no pagination, the page counts as not last.
                val last = meta?.pagination?.last ?: false

                viewDataList.add(
                    CashHistoryUsedHeldCashViewData(
                        heldCash = total,
                        cashPurchased = remain,
                        cashGift = freecash,
                        expireInformation = expirationDate,
                        isLast = last
                    )
                )

                viewDataList.add(CashHistoryUsedNoticeViewData())

                if (KWRegion.isKorea())
                    viewDataList.add(CashHistoryUsedBannerViewData())

                // The empty-state row appears only for the first page (page 0) when it has no
                // items, so a later empty page adds no placeholder.
                if (content.isEmpty() && page == 0) {
                    viewDataList.add(
                        CashHistoryUsedEmptyViewData(
                            emptyText = AppContextHolder.context.resources.getString(R.string.cash_history_used_empty)
                        )
                    )
                }

                content.forEach {
                    val id: String = it.id.toString()
                    // The field named thumbnail is filled with the content's title, not with an
                    // image reference.
                    val thumbnail: String? = it.content?.title
                    val usedNum: String = convertUsedNum(it.ticketType, it.ticketCount.toInt(), it.refunded)
                    val deductedCash: String = getString(R.string.common_cash_amount, KWNumber.formatToThousandCommaString(it.price))
                    val usedDate: String = it.issuedDateTime.toShortFormat()
                    val refunded = it.refunded
                    // Non-refunded items get an empty label string, while the boolean is passed on
                    // separately.
                    val refundedStr = if (it.refunded) getString(R.string.common_refund_past) else ""

                    viewDataList.add(CashHistoryUsedContentViewData(id,
                                                             thumbnail,
                                                             usedNum,
                                                             deductedCash,
                                                             usedDate,
                                                             refundedStr,
                                                             refunded))
                }
            }

        }

        return viewDataList

    }

    /**
     * Chooses a plural resource by ticket type and refund flag, and passes count both to select
     * the plural form and as the format argument. For example, "rental" with count 3 and no refund
     * formats cash_history_used_rental for quantity 3 with 3. A null or unknown ticket type gives
     * "".
     */
    private fun convertUsedNum(ticket: String?, count: Int, refundedFlag: Boolean): String {
        with(AppContextHolder.context.resources) {
            return when (ticket) {
                "possession" -> {
                    if (refundedFlag) getQuantityString(
                        R.plurals.cash_history_used_possession_refunded,
                        count,
                        count
                    )
                    else getQuantityString(
                        R.plurals.cash_history_used_possession,
                        count,
                        count
                    )
                }
                "rental" -> {
                    if (refundedFlag) getQuantityString(
                        R.plurals.cash_history_used_rental_refunded,
                        count,
                        count
                    )
                    else getQuantityString(
                        R.plurals.cash_history_used_rental,
                        count,
                        count
                    )
                }
                else -> ""
            }
        }

    }

}
