/*
 * Builds the used-cash history page by combining two remote calls: the paged usage history and the
 * account's cash balances. getCashHistoryUsedList chains them so the balances Single is subscribed
 * only after the usage response arrives. convertApiDataToViewData then turns both results into
 * ordered rows: a held-cash header, a banner in Korea, an empty-state row on the first page and
 * one content row per usage entry. convertUsedNum supplies each content row's ticket wording from
 * plural resources.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.used

import com.obnevik.kakaowebtoon.env.R
import com.obnevik.kakaowebtoon.env.common.KWNumber
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.env.util.toShortFormat
import com.obnevik.kakaowebtoon.env.util.toShortTimeFormat
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.repository.DataLoadType
import com.obnevik.kakaowebtoon.framework.repository.menu.cashadd.CashAddRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.menu.cashadd.CashBalancesData
import com.obnevik.kakaowebtoon.serverapi.ApiHelper
import com.obnevik.kakaowebtoon.serverapi.ApiResponse
import com.obnevik.kakaowebtoon.serverapi.data.ApiResult
import com.obnevik.kakaowebtoon.serverapi.data.menu.cashhistory.CashHistoryUsedApiData
import com.obnevik.kakaowebtoon.serverapi.api.HistoryApi
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import com.obnevik.kakaowebtoon.util.schedulers.WebtoonScheduler

import io.reactivex.Single

import org.koin.java.KoinJavaComponent

class CashHistoryUsedRemoteDataSource : CashHistoryUsedRemoteDataSourceInterface {

    /**
     * Chooses a plural resource by ticket type and refund flag, and passes count both as the
     * plural quantity and as the format argument. For example, type rental with count 3 and not
     * refunded uses the rental plural for 3. Any type other than rental or possession yields an
     * empty string.
     */
    private fun convertUsedNum(type: String, count: Int, refunded: Boolean): String {
        val resources = AppContextHolder.context.getResources()
        return when (type) {
            "rental" -> {
                if (refunded) resources.getQuantityString(R.plurals.cash_history_used_rental_refunded, count, count)
                else resources.getQuantityString(R.plurals.cash_history_used_rental, count, count)
            }

            "possession" -> {
                if (refunded) resources.getQuantityString(R.plurals.cash_history_used_possession_refunded, count, count)
                else resources.getQuantityString(R.plurals.cash_history_used_possession, count, count)
            }

            else -> ""
        }
    }

    /**
     * Rows come in a fixed order: header, optional banner, optional empty row, then entries. If
     * either apiData or balancesData is null, nothing is added and an empty list is returned.
     */
    fun convertApiDataToViewData(
        apiData: List<CashHistoryUsedApiData>?,
        balancesData: CashBalancesData?,
        pageOffset: Int,
        meta: ApiResult.Meta?
    ): List<CashHistoryUsedViewData> {
        val viewDataList = mutableListOf<CashHistoryUsedViewData>()
        apiData?.run {
            balancesData?.run {
                val resources = AppContextHolder.context.getResources()

                val holdCash =
                    KWNumber.formatToThousandCommaString(totalAmount)
                val cashPurchased =
                    KWNumber.formatToThousandCommaString(realAmount)
                val cashGift =
                    KWNumber.formatToThousandCommaString(eventAmount)
                // The expiry line stays empty when no amount is due to expire
                // (firstExpirableAmount 0). Otherwise it combines the formatted amount with the
                // short-format expiry date.
                val expiredDate =
                    if (firstExpirableAmount == 0L) ""
                    else resources.getString(
                        R.string.cash_history_expiration_date,
                        KWNumber.formatToThousandCommaString(firstExpirableAmount),
                        firstExpirableDt.toShortFormat()
                    )
                // The header is added on every page that converts, not only the first. isLast
                // falls back to false when the response has no pagination meta.
                viewDataList.add(
                    CashHistoryUsedHeldCashViewData(
                        heldCash = holdCash,
                        cashPurchased = cashPurchased,
                        cashGift = cashGift,
                        expireInformation = expiredDate,
                        isLast = meta?.pagination?.last ?: false
                    )
                )

                // The auto-pay banner row exists only for the Korea region and carries the
                // auto-pay state and benefit ratio.
                if (KWRegion.isKorea()) {
                    viewDataList.add(
                        CashHistoryUsedBannerViewData(
                            autoPayInUse = autoPayInUse,
                            autoPayBenefitRatio = autoPayBenefitRatio
                        )
                    )
                }

                // The empty-state row appears only for an empty first page (offset 0), so an empty
                // later page adds no row.
                if (isEmpty() && pageOffset == 0) {
                    viewDataList.add(
                        CashHistoryUsedEmptyViewData(
                            emptyText = AppContextHolder.context
                                .getResources()
                                .getString(R.string.cash_history_used_empty)
                        )
                    )
                }

                // isFirst and isLast mark positions within this page's entries only; for example,
                // three entries make index 0 first and index 2 last. Refunded entries show the
                // refund time, the refund label and isCancel, while the others show the issue time
                // and an empty state text.
                forEachIndexed { index, data ->
                    viewDataList.add(
                        CashHistoryUsedContentViewData(
                            contentId = data.id.toString(),
                            usedMessage = data.content?.title,
                            usedNum = convertUsedNum(
                                data.ticketType.orEmpty(), data.ticketCount.toInt(), data.refunded
                            ),
                            cash = resources.getString(
                                R.string.common_cash_amount,
                                KWNumber.formatToThousandCommaString(data.price)
                            ),
                            date =
                            if (data.refunded) data.refundedDateTime.toShortTimeFormat()
                            else data.issuedDateTime.toShortTimeFormat(),
                            cashState =
                            if (data.refunded) resources.getString(R.string.common_refund_past) else "",
                            isCancel = data.refunded,
                            isFirst = index == 0,
                            isLast = index == size - 1
                        )
                    )
                }
            }
        }
        return viewDataList
    }

    override fun getCashHistoryUsedList(
        repoKey: String,
        dataLoadType: DataLoadType
    ): Single<List<CashHistoryUsedViewData>> {
        // Only offset-based loading is supported; any other DataLoadType throws WebtoonException
        // before any request is built.
        val typeOffset = dataLoadType as? DataLoadType.TypeOffset
            ?: throw WebtoonException("use DataLoadType.TypeOffset")

        val usedSource = ApiHelper.checkResponse {
            KoinJavaComponent.get<HistoryApi>(HistoryApi::class.java)
                .getCashUsed(typeOffset.limit, typeOffset.offset)
        }

        // The balances request is delegated to the CashAddRemoteDataSource instance resolved
        // through KoinHelper.
        val cashRemoteDataSource =
            KoinHelper.getObj(CashAddRemoteDataSource::class.java) as CashAddRemoteDataSource

        val balancesSource = cashRemoteDataSource.callApiBalancesDetails()

        // Results are observed on the computation scheduler, so conversion and resource lookups
        // run there. A success converts the result list with the response meta and the request
        // offset. A failure becomes a WebtoonException with the response code and message, and the
        // balances value is then ignored.
        return usedSource
            .observeOn(WebtoonScheduler.getInstance().computation())
            .flatMap { usedResponse ->
                balancesSource.flatMap { balancesData ->
                    when (usedResponse) {
                        is ApiResponse.ApiSuccess -> {
                            Single.just(
                                convertApiDataToViewData(
                                    apiData = usedResponse.result as List<CashHistoryUsedApiData>?,
                                    balancesData = balancesData,
                                    meta = usedResponse.meta,
                                    pageOffset = typeOffset.offset
                                )
                            )
                        }

                        is ApiResponse.ApiFailure -> {
                            Single.error(
                                WebtoonException(
                                    usedResponse.responseCode, usedResponse.errorMessage
                                )
                            )
                        }
                    }
                }
            }
    }
}
