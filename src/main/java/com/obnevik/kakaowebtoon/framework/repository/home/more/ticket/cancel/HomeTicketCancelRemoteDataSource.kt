/*
 * Turns one purchase's ticket-cancellation record from the ticket API into display-ready view
 * data, and sends refund requests for a purchase. getPurchasesInfo fetches the record, moves to
 * the computation scheduler, and on success passes the payload to convertApiDataToViewData. That
 * method formats the cash amounts, purchase date and pluralised ticket count with app resources.
 * Each API failure becomes a WebtoonException error on the Single.
 */
package com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.cancel

import androidx.annotation.VisibleForTesting

import com.obnevik.kakaowebtoon.env.R
import com.obnevik.kakaowebtoon.env.common.KWDate
import com.obnevik.kakaowebtoon.env.common.KWNumber
import com.obnevik.kakaowebtoon.env.util.toShortFormat
import com.obnevik.kakaowebtoon.serverapi.ApiHelper
import com.obnevik.kakaowebtoon.serverapi.ApiResponse
import com.obnevik.kakaowebtoon.serverapi.api.TicketApi
import com.obnevik.kakaowebtoon.serverapi.data.home.more.HomeTicketCancelApiData
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import com.obnevik.kakaowebtoon.util.schedulers.WebtoonScheduler

import io.reactivex.Single

import org.koin.java.KoinJavaComponent

class HomeTicketCancelRemoteDataSource: HomeTicketCancelRemoteDataSourceInterface {

    /**
     * Public only so tests can call the conversion directly. A null payload yields an empty list;
     * otherwise the list always holds exactly one item.
     */
    @VisibleForTesting
    fun convertApiDataToViewData(data: HomeTicketCancelApiData?): List<HomeTicketCancelViewData> {
        val resultList = ArrayList<HomeTicketCancelViewData>()

        data ?: return resultList

        val resources = AppContextHolder.context.resources

        // Expired cash is shown as a deduction, so a nonzero amount is negated before formatting
        // (1500 becomes -1500). Zero skips the negation and is shown as "0".
        val expiredAmount = if (data.expiredCashAmount == 0) "0" else KWNumber.formatToThousandCommaString(data.expiredCashAmount * -1)
        val expiredCashAmount = resources.getString(R.string.common_cash_amount, expiredAmount)
        val initialNonRefundableCount = data.initialNonRefundableCount
        val initialRefundableCount = data.initialRefundableCount
        val purchaseId = data.purchaseId

        val purchasedDateTime = data.purchasedDateTime
        purchasedDateTime?.run { KWDate.getDateFromServerString(this) }
        val purchasedDateStr = purchasedDateTime.toShortFormat()

        val refundableCashAmount = data.refundableCashAmount
        val remainRefundableCount = data.remainRefundableCount
        // The remaining refundable count picks the plural form and also fills the number in the
        // text.
        val remainRefundableTicketCount = resources.getQuantityString(R.plurals.common_ticket_amount, data.remainRefundableCount, data.remainRefundableCount)
        val ticketPrice = resources.getString(R.string.common_cash_amount, KWNumber.formatToThousandCommaString(data.ticketPrice))
        val totalCashAmount = resources.getString(R.string.common_cash_amount, KWNumber.formatToThousandCommaString(data.totalCashAmount))

        resultList.add(
            HomeTicketCancelViewData(
                expiredCashAmount,
                initialNonRefundableCount,
                initialRefundableCount,
                purchaseId,
                purchasedDateStr,
                refundableCashAmount,
                remainRefundableCount,
                remainRefundableTicketCount,
                ticketPrice,
                totalCashAmount
            )
        )

        return resultList
    }

    /**
     * Every call resolves TicketApi from Koin, so no API instance is held by this class.
     */
    override fun getPurchasesInfo(purchaseId: Int): Single<List<HomeTicketCancelViewData>> =
        ApiHelper.checkResponse {
            KoinJavaComponent.get<TicketApi>(TicketApi::class.java).getPurchasesInfo(purchaseId)
        }.observeOn(WebtoonScheduler.getInstance().computation())
            .flatMap {
                when (it) {
                    is ApiResponse.ApiSuccess -> Single.just(convertApiDataToViewData((it.result as HomeTicketCancelApiData?)))
                    is ApiResponse.ApiFailure -> Single.error(WebtoonException(it.responseCode, it.errorMessage))
                }
            }

    /**
     * A successful refund has no payload, so success is reduced to emitting 0.
     */
    override fun postCancelTicket(purchaseId: Int): Single<Int> =
        ApiHelper.voidCheckResponse {
            KoinJavaComponent.get<TicketApi>(TicketApi::class.java).postRefund(purchaseId)
        }.observeOn(WebtoonScheduler.getInstance().computation())
            .flatMap {
                when (it) {
                    is ApiResponse.ApiSuccess -> Single.just(0)
                    is ApiResponse.ApiFailure -> Single.error(WebtoonException(it.errorMessage))
                }
            }

}
