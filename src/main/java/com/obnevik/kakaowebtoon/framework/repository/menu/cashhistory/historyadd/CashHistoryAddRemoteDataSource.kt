/*
 * Builds the list for the cash-added history screen by fetching one page of payment records from
 * the billing API plus the user's cash balances, then turning both into view items. getData drives
 * the flow: it picks paging values, requests the payments page, switches to the computation
 * scheduler, waits on the balances result and hands both to convertApiDataToViewData. That method
 * puts a held-cash summary first, then either an empty-state item or one content row per report.
 * convertChargeType and convertCashState decide each row's amount sign, price, label and status
 * text.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.historyadd

import com.obnevik.kakaowebtoon.env.common.KWNumber
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.env.util.toShortFormat
import com.obnevik.kakaowebtoon.framework.R
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.repository.DataLoadType
import com.obnevik.kakaowebtoon.framework.repository.ListDataSource
import com.obnevik.kakaowebtoon.framework.repository.menu.cashadd.CashAddRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.menu.cashadd.CashBalancesData
import com.obnevik.kakaowebtoon.framework.utils.KoinUtils
import com.obnevik.kakaowebtoon.serverapi.ApiHelper
import com.obnevik.kakaowebtoon.serverapi.ApiResponse
import com.obnevik.kakaowebtoon.serverapi.api.BillingApi
import com.obnevik.kakaowebtoon.serverapi.data.menu.cashhistory.CashHistoryAddApiData
import com.obnevik.kakaowebtoon.util.AppContextHolder
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import com.obnevik.kakaowebtoon.util.schedulers.WebtoonScheduler
import io.reactivex.Single
import org.koin.java.KoinJavaComponent

class CashHistoryAddRemoteDataSource : ListDataSource<CashHistoryAddViewData, Unit> {

    override fun getData(repoKey: String, dataLoadType: DataLoadType, extras: Unit): Single<List<CashHistoryAddViewData>> {
        // Any load type other than TypeOffset falls back to DataLoadType.defaultType, so page and
        // pageSize always come from an offset-style loader.
        val pagingLoaderType = dataLoadType as? DataLoadType.TypeOffset ?: DataLoadType.defaultType

        // The balances Single is obtained here but only subscribed inside the flatMap below, so
        // the emitted list waits for both the payments page and the balances.
        val cashApiResponse = KoinUtils.getObj(CashAddRemoteDataSource::class.java).callApiBalancesDetails()

        // The site code follows the current region and the user id comes from LoginManager; page
        // and pageSize are passed straight through from the loader.
        return ApiHelper.checkResponse {
            KoinJavaComponent.get<BillingApi>(BillingApi::class.java)
                .getPayments(
                    getSiteCode(),
                    LoginManager.getInstance().userId,
                    6,
                    pagingLoaderType.page,
                    pagingLoaderType.pageSize
                )
        }.observeOn(WebtoonScheduler.getInstance().computation())
            .flatMap { historyApiResponse ->
                cashApiResponse.flatMap { balancesApiData ->
                    when (historyApiResponse) {
                        is ApiResponse.ApiSuccess -> Single.just(convertApiDataToViewData(
                            historyApiResponse.result,
                            balancesApiData,
                            pagingLoaderType.page, pagingLoaderType.pageSize
                        ))

                        is ApiResponse.ApiFailure -> Single.error(
                            WebtoonException(
                                historyApiResponse.responseCode,
                                historyApiResponse.errorMessage
                            )
                        )
                    }
                }
            }
    }

    /**
     * 보유 캐시 정보
     */
    fun convertCashApiDataToViewData(cashBalancesData: CashBalancesData): CashHistoryAddHeldCashViewData {
        val resources = AppContextHolder.getContext().resources

        val totalCashText = KWNumber.formatToThousandCommaString(cashBalancesData.totalAmount)
        val realCashText = KWNumber.formatToThousandCommaString(cashBalancesData.realAmount)
        val bonusCashText = KWNumber.formatToThousandCommaString(cashBalancesData.eventAmount)
        // No expiry line is shown when the first expirable amount is zero; otherwise the template
        // gets that amount and its date in short form.
        val expiredText = if (cashBalancesData.firstExpirableAmount == 0L) {
            ""
        } else {
            resources.getString(
                R.string.cash_history_expiration_date,
                KWNumber.formatToThousandCommaString(cashBalancesData.firstExpirableAmount),
                cashBalancesData.firstExpirableDt.toShortFormat()
            )
        }

        return CashHistoryAddHeldCashViewData(
            heldCash = totalCashText,
            cashPurchased = realCashText,
            cashGift = bonusCashText,
            expireInformation = expiredText
        )
    }

    /**
     * 캐시 기록
     */
    fun convertApiDataToViewData(
        historyApiData: CashHistoryAddApiData?,
        balancesApiData: CashBalancesData?,
        page: Int,
        pageSize: Int
    ): List<CashHistoryAddViewData> {
        // Missing history or balances data yields this list empty rather than an error; otherwise
        // every page, not just the first, starts with the held-cash summary item.
        val viewDataList = ArrayList<CashHistoryAddViewData>()

        // 데이터가 없을 경우
        if (null == historyApiData || null == balancesApiData) return viewDataList

        val resources = AppContextHolder.getContext().resources

        // 보유 캐시
        viewDataList.add(convertCashApiDataToViewData(balancesApiData))

        // 빈 화면
        if (historyApiData.reports.isNullOrEmpty() && page == 1) {
            // The empty-state item only appears on page 1; a later page with no reports yields
            // just the held-cash item.
            viewDataList.add(
                CashHistoryAddEmptyViewData(
                    emptyText =  AppContextHolder.getContext().getString(R.string.cash_history_added_empty)
                )
            )

        } else {
            // 리스트
            historyApiData.reports?.forEachIndexed { index, report ->
                val chargeType = convertChargeType(report.chargeType)

                // The id joins the row's index within this page and the credit id as text, e.g.
                // index 3 and creditId 42 give "342".
                val id = "$index${report.creditId}"

                // Purchases and their cancellations or refunds use the purchase template, with a
                // leading minus for cancels and refunds; expired event cash and admin withdrawals
                // use the plain cash template with a minus, and every other type uses it without
                // one.
                val cashAmountText = when (chargeType) {
                    ChargeType.CHARGE -> resources.getString(
                        R.string.cash_history_minus_purchased,
                        KWNumber.formatToThousandCommaString(report.cashAmount)
                    )
                    ChargeType.CHARGE_CANCEL, ChargeType.REFUND -> resources.getString(R.string.cash_history_minus_purchased,
                        "-${KWNumber.formatToThousandCommaString(report.cashAmount)}")
                    ChargeType.EVENT_EXPIRED, ChargeType.ADMIN_WITHDRAW -> resources.getString(
                        R.string.common_cash_amount,
                        "-${KWNumber.formatToThousandCommaString(report.cashAmount)}"
                    )
                    else -> resources.getString(
                        R.string.common_cash_amount,
                        KWNumber.formatToThousandCommaString(report.cashAmount)
                    )
                }
                // Marks the four types that take cash away, the same ones given a minus sign
                // above.
                val isCancel = chargeType == ChargeType.CHARGE_CANCEL || chargeType == ChargeType.REFUND
                        || chargeType == ChargeType.ADMIN_WITHDRAW || chargeType == ChargeType.EVENT_EXPIRED

                // A money price is only shown for purchases and purchase cancellations; every
                // other type gets an empty string.
                val priceText = when (chargeType) {
                    ChargeType.CHARGE, ChargeType.CHARGE_CANCEL -> {
                        AppContextHolder.getContext().resources.getString( R.string.cash_history_currency, KWNumber.formatToThousandCommaString(report.price))
                    } else -> ""
                }

                // Admin grants get a fixed label instead of the server's event name.
                val name = when (chargeType) {
                    ChargeType.ADMIN -> AppContextHolder.getContext().getString(R.string.cash_history_administrator_added)
                    else -> report.eventName
                }

                val payDate = report.chargedAt.toShortFormat()

                val expired = convertCashState(chargeType, report.expiredDt, report.isCashReceipt)

                val isReceipt = report.isCashReceipt
                // true when the page came back shorter than requested (or without reports)
                val isLastPage = null == historyApiData.reports || pageSize != historyApiData.reports?.size

                // isLastPage is the same for every row of a page because it depends only on the
                // report count, e.g. pageSize 20 with 7 reports marks all 7 rows true.
                viewDataList.add(
                    CashHistoryAddContentViewData(
                        id, cashAmountText, isCancel, priceText, name, chargeType,
                        payDate, expired, isReceipt, isLastPage
                    )
                )
            }
        }

        return viewDataList
    }

    /**
     * Region "tha" maps to KW_TH and "twn" to KW_TW; any other region, including null, maps to
     * KW_KR.
     */
    private fun getSiteCode(region: String? = KWRegion.getRegion()): String {
        return if (region == KWRegion.RegionCode.tha.name) "KW_TH"
        else if (region == KWRegion.RegionCode.twn.name) "KW_TW"
        else "KW_KR"
    }

    /**
     * Null or unrecognised strings become NONE; no string here maps to CASH_EXPIRED, so that value
     * never comes out of this conversion.
     */
    private fun convertChargeType(type: String?) = when(type) {
        "CHARGE" -> ChargeType.CHARGE
        "CHARGE_CANCEL" -> ChargeType.CHARGE_CANCEL
        "EVENT" -> ChargeType.EVENT
        "EVENT_EXPIRED" -> ChargeType.EVENT_EXPIRED
        "ADMIN" -> ChargeType.ADMIN
        "ADMIN_WITHDRAW" -> ChargeType.ADMIN_WITHDRAW
        "REFUND" -> ChargeType.REFUND
        else -> ChargeType.NONE
    }

    /**
     * Purchases show the receipt label only when a cash receipt was issued, and event grants show
     * their validity date from expiredDt; CHARGE_CANCEL, CASH_EXPIRED and NONE get an empty
     * string.
     */
    private fun convertCashState(type: ChargeType, expiredDt: String, isCashReceipt: Boolean) : String {
        val resources = AppContextHolder.getContext().resources
        return when(type) {
            ChargeType.CHARGE -> {
                if (isCashReceipt) {
                    resources.getString( R.string.cash_history_reciept)
                } else ""
            }
            ChargeType.EVENT -> resources.getString(
                R.string.cash_history_valid_date,
                expiredDt.toShortFormat()
            )
            ChargeType.EVENT_EXPIRED -> resources.getString( R.string.common_expired )
            ChargeType.REFUND -> resources.getString( R.string.common_refund_past )
            ChargeType.ADMIN -> resources.getString( R.string.cash_history_administrator_added )
            ChargeType.ADMIN_WITHDRAW -> resources.getString( R.string.cash_history_administrator )
            else -> ""
        }
    }

}
