/*
 * Fetches cash top-up data from the billing and configuration server APIs and turns the responses
 * into the view and result models of the cash add screen. Every public call follows the same path:
 * ApiHelper.checkResponse wraps a call on an API obtained through KoinHelper.getObj, then flatMap
 * maps ApiSuccess to a model and ApiFailure to a Single.error carrying a WebtoonException built
 * from the response code, error type and message. Site code and user id are read from KWRegion and
 * LoginManager inside each request lambda, so the class keeps no state between calls.
 * getCashAddList is the one call whose response goes through the larger list builder
 * convertApiDataToViewData.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.cashadd

import android.os.SystemClock
import androidx.annotation.VisibleForTesting
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.framework.billing.RequestData
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.serverapi.ApiHelper
import com.obnevik.kakaowebtoon.serverapi.ApiResponse
import com.obnevik.kakaowebtoon.serverapi.api.BillingApi
import com.obnevik.kakaowebtoon.serverapi.api.ConfigurationsApi
import com.obnevik.kakaowebtoon.serverapi.data.ConfigurationApiData
import com.obnevik.kakaowebtoon.serverapi.data.billing.BalancesApiData
import com.obnevik.kakaowebtoon.serverapi.data.billing.CompleteApiData
import com.obnevik.kakaowebtoon.serverapi.data.billing.RequestApiData
import com.obnevik.kakaowebtoon.serverapi.data.billing.BalancesDetailApiData
import com.obnevik.kakaowebtoon.serverapi.data.billing.IntroApiData
import com.obnevik.kakaowebtoon.serverapi.request.BillingCompleteBody
import com.obnevik.kakaowebtoon.serverapi.request.BillingRequestBody
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import io.reactivex.Single

/**
 * Has no fields, so one instance can serve any number of calls; all inputs come from arguments or
 * from region and login state.
 */
class CashAddRemoteDataSource : CashAddRemoteDataSourceInterface {

    /**
     * Language sent with the intro request in getCashAddList.
     */
    private fun getLanguage(): String {
        return KWRegion.getMainLanguage()
    }

    override fun billingModeUpdate(applicationId: String): Single<BillingModeData> {
        return ApiHelper.checkResponse(false) {
            // Korean builds always query the region "global"; every other build passes its own
            // KWRegion.getRegion().
            val region = if (KWRegion.isKorBuild()) {
                "global"
            } else {
                KWRegion.getRegion()
            }

            KoinHelper.getObj(ConfigurationsApi::class.java).getBillingMode(applicationId, region)
        }.flatMap {
            when (it) {
                is ApiResponse.ApiSuccess -> {
                    // If the result, its payment or its method is null, the safe-call chain yields
                    // null and Kotlin's nullable toString turns it into the string "null", so mode
                    // itself is never null.
                    Single.just(
                        BillingModeData(
                            mode = (it.result as ConfigurationApiData?)?.payment?.method.toString()
                        )
                    )
                }
                is ApiResponse.ApiFailure -> {
                    // Failures reach subscribers as a WebtoonException error, not as an ApiFailure
                    // value; each method below repeats this mapping.
                    Single.error(WebtoonException(it.responseCode, it.errorType, it.errorMessage))
                }
            }
        }
    }

    override fun callApiBalances(): Single<CashBalancesData> {
        return ApiHelper.checkResponse {
            KoinHelper.getObj(BillingApi::class.java).getBalances(KWRegion.getSiteCode(), LoginManager.getInstance().getUserId())
        }.flatMap {
            when (it) {
                is ApiResponse.ApiSuccess -> {
                    // The cast selects the BalancesApiData overload of
                    // convertApiDataBalancesToViewData, and a null body still succeeds with a
                    // default CashBalancesData.
                    Single.just(convertApiDataBalancesToViewData(it.result as BalancesApiData?))
                }
                is ApiResponse.ApiFailure -> {
                    Single.error(WebtoonException(it.responseCode, it.errorType, it.errorMessage))
                }
            }
        }
    }

    override fun callApiBalancesDetails(): Single<CashBalancesData> {
        return ApiHelper.checkResponse {
            KoinHelper.getObj(BillingApi::class.java).getDetails(KWRegion.getSiteCode(), LoginManager.getInstance().getUserId())
        }.flatMap {
            when (it) {
                is ApiResponse.ApiSuccess -> {
                    // The cast to BalancesDetailApiData selects the second overload, which also
                    // fills the auto-pay and expiry fields.
                    Single.just(convertApiDataBalancesToViewData(it.result as BalancesDetailApiData?))
                }
                is ApiResponse.ApiFailure -> {
                    Single.error(WebtoonException(it.responseCode, it.errorType, it.errorMessage))
                }
            }
        }
    }

    override fun callApiComplete(requestData: RequestData): Single<CashCompleteData> {
        return ApiHelper.checkResponse {
            // The user id is sent as userId. The payment id, token and order id from the store
            // purchase are passed through unchanged.
            KoinHelper.getObj(BillingApi::class.java).complete(
                BillingCompleteBody(
                    siteCode = KWRegion.getSiteCode(),
                    userId = LoginManager.getInstance().getUserId(),
                    paymentId = requestData.paymentId,
                    purchaseToken = requestData.purchaseToken,
                    orderId = requestData.orderId
                )
            )
        }.flatMap {
            when (it) {
                is ApiResponse.ApiSuccess -> {
                    // Every field is copied through safe calls, so a null body still succeeds with
                    // a CashCompleteData whose fields are all null.
                    Single.just(
                        (it.result as CompleteApiData?).let { result ->
                            CashCompleteData(
                                siteCode = result?.siteCode,
                                userId = result?.userId,
                                paymentId = result?.paymentId,
                                orderId = result?.orderId,
                                totalPrice = result?.totalPrice,
                                giveAmount = result?.giveAmount,
                                totalAmount = result?.totalAmount,
                                currency = result?.currency,
                            )
                        }
                    )
                }
                is ApiResponse.ApiFailure -> {
                    Single.error(WebtoonException(it.responseCode, it.errorType, it.errorMessage))
                }
            }
        }
    }

    /**
     * payItemId is sent as a string, and amount is never sent; it is only carried into the
     * returned CashRequestData.
     */
    override fun callApiRequest(
        iapProductId: String,
        payItemId: Long,
        price: Double,
        quantity: Int,
        amount: Double
    ): Single<CashRequestData> {
        return ApiHelper.checkResponse {
            KoinHelper.getObj(BillingApi::class.java).request(
                BillingRequestBody(
                    siteCode = KWRegion.getSiteCode(),
                    userId = LoginManager.getInstance().getUserId(),
                    iapProductId = iapProductId,
                    payItemId = payItemId.toString(),
                    price = price,
                    quantity = quantity
                )
            )
        }.flatMap {
            when (it) {
                is ApiResponse.ApiSuccess -> {
                    // productId, price, quantity and amount come from the arguments, while
                    // siteCode, userId and paymentId come from the response and are null when the
                    // body is null.
                    Single.just(
                        (it.result as RequestApiData?).let { result ->
                            CashRequestData(
                                id = SystemClock.elapsedRealtimeNanos(),
                                productId = iapProductId,
                                price = price,
                                quantity = quantity,
                                siteCode = result?.siteCode,
                                userId = result?.userId,
                                paymentId = result?.paymentId,
                                amount = amount
                            )
                        }
                    )
                }
                is ApiResponse.ApiFailure -> {
                    Single.error(WebtoonException(it.responseCode, it.errorType, it.errorMessage))
                }
            }
        }
    }

    /**
     * Builds the screen list in a fixed order: held-cash header, exactly one big banner, an
     * optional first-payment item, one row per non-null pay item, then the purchase policy. A null
     * IntroApiData gives an empty list.
     */
    @VisibleForTesting
    fun convertApiDataToViewData(data: IntroApiData?): List<CashAddViewData> {
        val viewData = mutableListOf<CashAddViewData>()

        data?.let {
            // 보유 캐시 및 자동 충전 상태 초기화
            viewData.add(
                CashAddHeldCashViewData(
                    userId = it.userId,
                    siteCode = it.siteCode,
                    autoPayDesc = it.autoPayDesc,
                    totalAmount = it.totalAmount,
                    isAutoPayInUse = it.autoPayInUse,
                    isAgeVerified = it.ageVerified,
                    remainMonthlyPayLimit = it.remainMonthlyPayLimit,
                    remainPossessionLimit = it.remainPossessionLimit
                )
            )

            // 상단 충전단위 프로모션 배너
            val bigBannerInfo = it.topBannerInfo?.let { bannerInfo ->
                if (bannerInfo.discountEventOngoing) {
                    // add returns true, so bigBannerInfo is non-null exactly when the banner with
                    // the event end date was added; otherwise the let yields null.
                    viewData.add(
                            CashAddBannerBigViewData(
                                "0",
                                remainDate = bannerInfo.discountEventEndDt,
                            )
                    )
                } else null
            }

            // Reached when topBannerInfo is null or no discount event is ongoing, so the list
            // always gets one big banner, here without remainDate.
            if (bigBannerInfo == null) {
                viewData.add(
                        CashAddBannerBigViewData("0")
                )
            }

            // 첫 결제 기기 한정 이벤트 아이템
            var remainCashViewSkipFlag = false
            // The first-payment offer depends on this stored preference flag, whether the user id
            // has ever paid, and the payment count for this device.
            val alreadyEventParticipated = CommonPref.get().firstPaymentEventCherryPicking
            // A missing paymentExtraInfo counts as no payment by the user and a device count of
            // zero.
            val userUid = it.paymentExtraInfo?.isExistPaymentByUserId ?: false
            val deviceUid = it.paymentExtraInfo?.paymentCountByDevice ?: 0

            // A user who has paid never qualifies; otherwise the offer shows if the flag is false,
            // or if it is true and the device count is 0. Example: flag true, user unpaid, device
            // count 2 gives (true).not() || (true && false) = false, so no offer.
            if ((alreadyEventParticipated || userUid).not() || (userUid.not() && deviceUid == 0)) {
                // The FIRST_PAY_EVENT banner only acts as a presence check; its own contents are
                // not used.
                it.banners?.firstOrNull { banner -> banner?.bannerType == "FIRST_PAY_EVENT" }
                    ?.let {
                        // The lambda parameter is _, so it still refers to the IntroApiData; the
                        // shown item is specialPayItem, and if that is null nothing is added and
                        // the flag stays false.
                        _ -> it.specialPayItem?.let { item ->
                            remainCashViewSkipFlag = true
                            // The flag is set before the pay items below are built, so each of
                            // their rows gets hasFirstCashViewData = true.
                            viewData.add(
                                    CashAddFirstCashViewData(
                                        payItemId = item.payItemId,
                                        itemName = item.itemName,
                                        iapProductId = item.iapProductId,
                                        currency = item.currency,
                                        price = item.price,
                                        giveAmount = item.giveAmount,
                                        totalGiveAmount = item.totalGiveAmount,
                                        ageType = item.ageType,
                                        markType = item.markType,
                                        displayOrder = item.displayOrder,
                                        payEvent = item.payEvent?.let { payEvent ->
                                            PayEvent(payEvent.eventName, payEvent.eventDesc, payEvent.eventType,
                                                payEvent.amountType, payEvent.ratio, payEvent.amount, payEvent.originalPrice, payEvent.eventEndDt)
                                        },
                                    )
                            )
                        }
                    }
            }

            // 캐시 아이템 초기화
            data.payItems?.let { list ->
                list.forEachIndexed { index, item ->
                    val payItemsData = item ?: return@forEachIndexed
                    // index also counts skipped null entries, so isFirstItem and isLastItem follow
                    // raw list positions; if the first or last entry is null, no row gets that
                    // flag.
                    viewData.add(
                            CashAddItemViewData(
                                payItemId = payItemsData.payItemId,
                                itemName = payItemsData.itemName,
                                iapProductId = payItemsData.iapProductId,
                                currency = payItemsData.currency,
                                price = payItemsData.price,
                                giveAmount = payItemsData.giveAmount,
                                totalGiveAmount = payItemsData.totalGiveAmount,
                                ageType = payItemsData.ageType,
                                markType = payItemsData.markType,
                                displayOrder = payItemsData.displayOrder,
                                payEvent = payItemsData.payEvent?.let {
                                    payEvent -> PayEvent(payEvent.eventName, payEvent.eventDesc, payEvent.eventType,
                                        payEvent.amountType, payEvent.ratio, payEvent.amount, payEvent.originalPrice, payEvent.eventEndDt)
                                },
                                isFirstItem = index == 0,
                                isLastItem = index == list.lastIndex,
                                hasFirstCashViewData = remainCashViewSkipFlag
                            )
                    )
                }
            }

            // 결제 정책 및 구매 정책 초기화
            viewData.add(
                    CashAddPurchaseViewData(
                        policyType = data.paymentPolicy?.policyType,
                        policyTitle = data.paymentPolicy?.policyTitle,
                        policyDesc = data.paymentPolicy?.policyDesc
                    )
            )
        }

        return viewData
    }

    /**
     * Overload for the summary balances response; the auto-pay and expiry fields keep their
     * CashBalancesData defaults.
     */
    private fun convertApiDataBalancesToViewData(data: BalancesApiData?): CashBalancesData {
        return data?.let {
            CashBalancesData(
                userId = data.userId,
                eventAmount = data.eventAmount,
                mileageAmount = data.mileageAmount,
                realAmount = data.realAmount,
                siteCode = data.siteCode,
                totalAmount = data.totalAmount
            )
        } ?: kotlin.run {
            // A null response body gives a CashBalancesData built only from its constructor
            // defaults instead of an error.
            CashBalancesData()
        }
    }

    /**
     * Overload for the detailed balances response, copying every field that the summary overload
     * leaves out as well.
     */
    private fun convertApiDataBalancesToViewData(data: BalancesDetailApiData?): CashBalancesData {
        return data?.let {
            CashBalancesData(
                userId = (it).userId,
                autoPayBenefitRatio = (it).autoPayBenefitRatio,
                autoPayInUse = (it).autoPayInUse,
                eventAmount = (it).eventAmount,
                expirableAmount = (it).expirableAmount,
                firstExpirableAmount = (it).firstExpirableAmount,
                firstExpirableDt = (it).firstExpirableDt,
                mileageAmount = (it).mileageAmount,
                realAmount = (it).realAmount,
                siteCode = (it).siteCode,
                totalAmount = (it).totalAmount
            )
        } ?: kotlin.run {
            // Same fallback as the summary overload: a null body still yields a default
            // CashBalancesData.
            CashBalancesData()
        }
    }

    override fun getCashAddList(): Single<List<CashAddViewData>> {
        return ApiHelper.checkResponse {
            // The platform is sent as the literal "ANDROID", next to the site code, user id and
            // main language.
            KoinHelper.getObj(BillingApi::class.java).getIntro(KWRegion.getSiteCode(), LoginManager.getInstance().getUserId(), "ANDROID", getLanguage())
        }.flatMap {
            when (it) {
                is ApiResponse.ApiSuccess -> {
                    // A null result becomes an empty list rather than an error, because
                    // convertApiDataToViewData only adds rows inside data?.let.
                    Single.just(convertApiDataToViewData(it.result as IntroApiData?))
                }
                is ApiResponse.ApiFailure -> {
                    Single.error(WebtoonException(it.responseCode, it.errorType, it.errorMessage))
                }
            }
        }
    }
}
