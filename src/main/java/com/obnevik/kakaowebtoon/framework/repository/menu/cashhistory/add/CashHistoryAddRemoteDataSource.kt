/*
 * Builds the rows of the cash top-up history screen from one page of billing payment reports plus
 * the user's current cash balances. getCashHistoryAddList chains the payments request and the
 * balance request, then hands both results to convertApiDataToViewData on the computation
 * scheduler. That method emits a held-cash header, a banner when KWRegion.isKorea() is true, and
 * then either an empty-state row or one content row per report. convertChargeType turns each raw
 * charge type into a ChargeType, which then picks the row's price text, event name, dimming and
 * status line via convertCashState.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.add

import com.obnevik.kakaowebtoon.env.R
import com.obnevik.kakaowebtoon.env.common.KWNumber
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.env.util.toShortFormat
import com.obnevik.kakaowebtoon.env.util.toShortTimeFormat
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.repository.DataLoadType
import com.obnevik.kakaowebtoon.framework.repository.menu.cashadd.CashAddRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.menu.cashadd.CashBalancesData
import com.obnevik.kakaowebtoon.serverapi.ApiHelper
import com.obnevik.kakaowebtoon.serverapi.ApiResponse
import com.obnevik.kakaowebtoon.serverapi.api.BillingApi
import com.obnevik.kakaowebtoon.serverapi.data.menu.cashhistory.CashHistoryAddApiData
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import com.obnevik.kakaowebtoon.util.schedulers.WebtoonScheduler
import io.reactivex.Single

class CashHistoryAddRemoteDataSource : CashHistoryAddRemoteDataSourceInterface{


    override fun getCashHistoryAddList(repoKey: String, dataLoadType: DataLoadType): Single<List<CashHistoryAddViewData>> {
        // Any load type other than TypeOffset falls back to DataLoadType.defaultType; its offset
        // and limit become pageNo and pageSize of the payments request.
        val loadType = dataLoadType as? DataLoadType.TypeOffset ?: DataLoadType.defaultType
        // This Single is only subscribed inside the flatMap below, so the balance request runs
        // after the payments response has arrived.
        val balanceResponse = KoinHelper.getObj(CashAddRemoteDataSource::class.java).callApiBalancesDetails()
        val response = ApiHelper.checkResponse {
            KoinHelper.getObj(BillingApi::class.java).getPayments(
                siteCode = KWRegion.getSiteCode(),
                userId = LoginManager.getInstance().userId,
                month = 6,
                pageNo = loadType.offset,
                pageSize = loadType.limit
            )
        }.observeOn(WebtoonScheduler.getInstance().computation())
        // The payment history is combined with the current cash balances
        return response.flatMap {
            // The balance Single is subscribed even when the payments call failed, so an
            // ApiFailure becomes a WebtoonException only after the balances arrive. A failing
            // balance request ends the whole chain with its own error.
            balanceResponse.flatMap { cashBalancesData ->
                when (it) {
                    is ApiResponse.ApiSuccess -> Single.just(convertApiDataToViewData((it.result as CashHistoryAddApiData?), cashBalancesData, loadType.offset))
                    is ApiResponse.ApiFailure -> Single.error(WebtoonException(it.responseCode, it.errorMessage))
                }
            }
        }
    }

    /**
     * Builds the status line for a row: CHARGE shows the receipt label only when cashReceipt is
     * true; ADMIN and EVENT show a validity date from expiredDt; CHARGE_CANCEL and NONE get an
     * empty string.
     */
    private fun convertCashState(type: ChargeType, expiredDt: String?, cashReceipt: Boolean): String {
        return when(type) {
            ChargeType.CHARGE -> {
                if (cashReceipt) AppContextHolder.context.resources.getString(R.string.cash_history_reciept) else ""
            }
            ChargeType.REFUND -> {
                AppContextHolder.context.resources.getString(R.string.common_refund_past)
            }
            ChargeType.ADMIN -> {
                AppContextHolder.context.resources.getString(R.string.cash_history_valid_date, expiredDt.toShortFormat())
            }
            ChargeType.EVENT -> {
                AppContextHolder.context.resources.getString(R.string.cash_history_valid_date, expiredDt.toShortFormat())
            }
            ChargeType.EVENT_EXPIRED -> {
                AppContextHolder.context.resources.getString(R.string.common_expired)
            }
            ChargeType.ADMIN_WITHDRAW -> {
                AppContextHolder.context.resources.getString(R.string.cash_history_administrator)
            }
            ChargeType.IAP_CANCEL_WITHDRAW -> {
                AppContextHolder.context.resources.getString(R.string.cash_history_store_refunded)
            }
            else -> ""
        }
    }


    /**
     * Exact, case-sensitive match on the server string; null or any unknown value becomes NONE. A
     * NONE row gets no price, no status text and is not dimmed.
     */
    private fun convertChargeType(rawType: String?): ChargeType {
        return when(rawType) {
            "CHARGE" -> ChargeType.CHARGE
            "CHARGE_CANCEL" -> ChargeType.CHARGE_CANCEL
            "ADMIN" -> ChargeType.ADMIN
            "ADMIN_WITHDRAW" -> ChargeType.ADMIN_WITHDRAW
            "EVENT" -> ChargeType.EVENT
            "EVENT_EXPIRED" -> ChargeType.EVENT_EXPIRED
            "IAP_CANCEL_WITHDRAW" -> ChargeType.IAP_CANCEL_WITHDRAW
            "REFUND" -> ChargeType.REFUND
            else -> ChargeType.NONE
        }
    }

    /**
     * Returns an empty list, without even the header, if either the report data or the balances
     * are null. Otherwise every page starts with the held-cash header.
     */
    fun convertApiDataToViewData(data: CashHistoryAddApiData?, cashBalancesData: CashBalancesData?, offset: Int) :List<CashHistoryAddViewData> {
        val list: MutableList<CashHistoryAddViewData> = mutableListOf()
        if(data == null) return list
        if(cashBalancesData == null) return list
        list.add(convertCashApiDataToViewData(cashBalancesData))
        if (KWRegion.isKorea()) {
            list.add(CashHistoryAddBannerViewData(autoPayInUse = cashBalancesData.autoPayInUse, autoPayBenefitRatio = cashBalancesData.autoPayBenefitRatio))
        }
        // The empty-state row is added only on the first page (offset 1); a later page with no
        // reports adds nothing after the header and banner.
        if(data.reports.isNullOrEmpty() && offset == 1) {
            list.add(CashHistoryAddEmptyViewData(emptyText = AppContextHolder.context.getString(R.string.cash_history_added_empty)))
        } else {
            // Page size of the reports, used below to mark the last row of this page.
            val contentSize = data.reports?.size ?: 0
            data.reports?.forEachIndexed { index, model ->
                val type = convertChargeType(model.chargeType)
                // Rows for money taken back (cancel, refund, admin withdrawal, expired event cash,
                // store refund) are shown dimmed.
                val isWithdrawal = (type == ChargeType.CHARGE_CANCEL || type == ChargeType.REFUND || type == ChargeType.ADMIN_WITHDRAW || type == ChargeType.EVENT_EXPIRED || type == ChargeType.IAP_CANCEL_WITHDRAW)

                // Only CHARGE and CHARGE_CANCEL rows show a currency price; every other type
                // leaves the price empty.
                val priceText = when(type) {
                    ChargeType.CHARGE, ChargeType.CHARGE_CANCEL -> {
                        AppContextHolder.context.resources.getString(R.string.cash_history_currency, KWNumber.priceFormatToThousandCommaString(model.price))
                    }
                    else -> {
                        ""
                    }
                }

                // ADMIN rows replace the server's eventName with a fixed localized label.
                val eventName = when(type) {
                    ChargeType.ADMIN -> {
                        AppContextHolder.context.getString(R.string.cash_history_administrator_added)
                    }
                    else -> {
                        model.eventName
                    }
                }

                // contentId joins the index on this page with creditId, e.g. index 2 and creditId
                // 57 give "257". isFirst and isLast refer to positions within this page only.
                list.add(CashHistoryAddContentViewData(
                    contentId = "${index}${model.creditId}",
                    creditId = model.creditId.toString(),
                    cashAmount = model.cashAmount,
                    isDim =  isWithdrawal,
                    cash = priceText,
                    giftType = eventName,
                    chargeType = type,
                    date = model.chargedAt.toShortTimeFormat(),
                    cashState = convertCashState(type, model.expiredDt, model.cashReceipt),
                    isCashReceipt = model.cashReceipt,
                    displayDetailButton = model.displayDetailButton,
                    isFirst = index == 0,
                    isLast = index == contentSize -1
                ))
            }
        }

        return list
    }

    /**
     * Maps balances to the header row; all three amounts go through
     * KWNumber.formatToThousandCommaString.
     */
    fun convertCashApiDataToViewData(cashBalancesData: CashBalancesData) : CashHistoryAddHeldCashViewData {
        return cashBalancesData.run {
            CashHistoryAddHeldCashViewData(
                heldCash = KWNumber.formatToThousandCommaString(
                    totalAmount
                ),
                cashPurchased = KWNumber.formatToThousandCommaString(realAmount),
                cashGift = KWNumber.formatToThousandCommaString(
                    eventAmount
                ),
                expireInformation = if (firstExpirableAmount == 0L) "" else AppContextHolder.context.resources.getString(R.string.cash_history_expiration_date,
                    KWNumber.formatToThousandCommaString(
                        firstExpirableAmount
                    ), firstExpirableDt.toShortFormat()
                )
            )
        }
    }
}
