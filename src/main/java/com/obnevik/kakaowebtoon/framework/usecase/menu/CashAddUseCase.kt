/*
 * Turns the cash top-up screen's repository calls into streams of CashAddViewState for loading the
 * item list, starting and resuming in-app purchases, confirming completed purchases, refreshing
 * the billing mode and checking pending purchases. Each method wraps a repository or billing
 * Single, converts failures into a state value with onErrorReturn where it has one, and usually
 * emits a loading state first via startWith. The purchase methods copy item fields and the
 * held-cash limits into local variables captured by the lambdas, so the error handler sees
 * whatever values were set before the failure. purchaseComplete also updates the stored billing
 * state, the delete flag on the RequestData, the event bus and analytics.
 */
package com.obnevik.kakaowebtoon.framework.usecase.menu

import android.os.SystemClock
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obnevik.kakaowebtoon.env.common.KWRegion
import com.obnevik.kakaowebtoon.framework.bi.SubEventLog
import com.obnevik.kakaowebtoon.framework.bi.UserEventLog
import com.obnevik.kakaowebtoon.framework.billing.InAppPurchaseInterface
import com.obnevik.kakaowebtoon.framework.billing.RequestData
import com.obnevik.kakaowebtoon.framework.event.EventBus
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.pref.CommonPref
import com.obnevik.kakaowebtoon.framework.repository.menu.cashadd.CashAddFirstCashViewData
import com.obnevik.kakaowebtoon.framework.repository.menu.cashadd.CashAddHeldCashViewData
import com.obnevik.kakaowebtoon.framework.repository.menu.cashadd.CashAddItemViewData
import com.obnevik.kakaowebtoon.framework.repository.menu.cashadd.CashAddRepository
import com.obnevik.kakaowebtoon.framework.repository.menu.cashadd.CashAddViewData
import com.obnevik.kakaowebtoon.framework.repository.menu.cashadd.CashCompleteData
import com.obnevik.kakaowebtoon.framework.usecase.BaseUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.cashadd.CashAddViewState
import com.obnevik.kakaowebtoon.util.exception.AirPlaneModeNetworkException
import com.obnevik.kakaowebtoon.util.exception.NotFoundNetworkException
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import com.obnevik.kakaowebtoon.util.exception.getErrorCode
import com.obnevik.kakaowebtoon.util.exception.getErrorType
import io.reactivex.Flowable
import io.reactivex.Single

class CashAddUseCase(
    private val repo: CashAddRepository
) : BaseUseCase() {

    fun loadCashAddData(clearCache: Boolean): Flowable<CashAddViewState> {
        // Clearing happens before the login check, so the cache is dropped even when the result is
        // UI_NEED_LOGIN.
        if (clearCache) {
            repo.clearCacheData(repo.getRepoKey())
        }

        // A logged-out user gets a single state with no loading state before it and no repository
        // call.
        return if (!LoginManager.getInstance().isLogin()) {
            Flowable.just(CashAddViewState(uiState = CashAddViewState.UiState.UI_NEED_LOGIN, timeStamp = SystemClock.elapsedRealtime()))
        } else {
            repo.getCashAddList()
                .map {
                    // Autopay info comes from the first held-cash entry in the list. If the list
                    // has none, autoPayDesc is null and isAutoPayInUse is false.
                    val heldCash = it.filterIsInstance<CashAddHeldCashViewData>().firstOrNull()
                    val autoPayDesc = heldCash?.autoPayDesc
                    val isAutoPayInUse = heldCash?.isAutoPayInUse ?: false
                    CashAddViewState(
                        uiState = CashAddViewState.UiState.UI_DATA_CHANGED,
                        data = it,
                        autoPayDesc = autoPayDesc,
                        isAutoPayInUse = isAutoPayInUse
                    )
                }
                .onErrorReturn {
                    // The message falls back to "error" when the throwable has none, so the error
                    // info always has some text.
                    CashAddViewState(
                        uiState = CashAddViewState.UiState.UI_DATA_LOAD_FAILURE,
                        errorInfo = CashAddViewState.ErrorInfo(
                            it.getErrorCode(),
                            it.getErrorType(),
                            it.message ?: "error"
                        )
                    )
                }
                .toFlowable()
                .startWith(CashAddViewState(CashAddViewState.UiState.UI_DATA_LOADING))
        }
    }

    fun pendingRequest(
        iapProductId: String
    ): Flowable<CashAddViewState> {
        // These locals are captured by the lambdas below and set as the chain runs. If a step
        // fails early, onErrorReturn sees the starting values: payItemId 0,
        // remainedPossessionLimit 0.0 and isAgeVerified true.
        var payItemId: Long = 0
        var remainedMonthlyPayLimit = 0.0
        var remainedPossessionLimit = 0.0
        var price = 0.0
        // Each purchase request is for a quantity of one.
        val count = 1
        var total = 0.0
        var isAgeVerified = true

        return repo.getItem(iapProductId)
            .flatMap { items ->
                val cashAddViewData = items.firstOrNull()
                if (cashAddViewData != null) {
                    // Only the two item types carry purchase fields. Any other type leaves price,
                    // total and payItemId at zero, and the purchase request is still sent with
                    // those values.
                    when (cashAddViewData) {
                        is CashAddItemViewData -> {
                            payItemId = cashAddViewData.payItemId
                            price = cashAddViewData.price
                            total = cashAddViewData.totalGiveAmount
                        }
                        is CashAddFirstCashViewData -> {
                            payItemId = cashAddViewData.payItemId
                            price = cashAddViewData.price
                            total = cashAddViewData.totalGiveAmount
                        }
                        else -> {}
                    }

                    // Limits are read from a fresh list fetch. If the list has no held-cash entry,
                    // isAgeVerified stays true, so the verify-needed branch below cannot be
                    // chosen.
                    repo.getCashAddList()
                        .flatMap {
                            val limitInfo = it.filterIsInstance<CashAddHeldCashViewData>().firstOrNull()
                            if (limitInfo != null) {
                                remainedMonthlyPayLimit = limitInfo.remainMonthlyPayLimit
                                remainedPossessionLimit = limitInfo.remainPossessionLimit
                                isAgeVerified = limitInfo.isAgeVerified
                            }

                            repo.purchaseCash(iapProductId, payItemId, price, count, total).map {
                                // UI_CHECK_PENDING carries the repository's purchase request data
                                // so the caller can resume the pending purchase.
                                CashAddViewState(
                                    uiState = CashAddViewState.UiState.UI_CHECK_PENDING,
                                    cashRequestData = it
                                )
                            }
                        }
                } else {
                    // No matching item for iapProductId becomes a normal state, not an error.
                    Single.just(CashAddViewState(CashAddViewState.UiState.UI_DATA_PURCHASE_NO_ITEM))
                }
            }
            .onErrorReturn {
                val errorType = it.getErrorType()

                // Order matters here. On a Korean build where the held-cash entry reports
                // isAgeVerified false, both limit errors become UI_DATA_PURCHASE_VERIFY_NEED.
                // Example: EXCEED_MONTHLY_PAYMENT_LIMIT with isAgeVerified false gives
                // VERIFY_NEED, and the same error with isAgeVerified true gives MONTHLY_PAY_LIMIT.
                if (KWRegion.isKorBuild() && !isAgeVerified && (errorType == "EXCEED_MONTHLY_PAYMENT_LIMIT" || errorType == "EXCEED_CASH_POSSESSION_LIMIT")) {
                    CashAddViewState(
                        uiState =  CashAddViewState.UiState.UI_DATA_PURCHASE_VERIFY_NEED,
                        payItemId = payItemId
                    )
                } else if (errorType == "EXCEED_MONTHLY_PAYMENT_LIMIT") {
                    CashAddViewState(
                        uiState =  CashAddViewState.UiState.UI_DATA_PURCHASE_MONTHLY_PAY_LIMIT,
                        payItemId = payItemId
                    )
                } else if (errorType == "EXCEED_CASH_POSSESSION_LIMIT") {
                    // The remaining possession amount passed in CashCompleteData is the value read
                    // from the held-cash entry, or 0.0 if the failure came before it was read.
                    CashAddViewState(
                        uiState =  CashAddViewState.UiState.UI_DATA_PURCHASE_POSSESSION_LIMIT,
                        completeData = CashCompleteData(remainPossessionAmount = remainedPossessionLimit),
                        payItemId = payItemId
                    )
                } else if (errorType == "EXCEED_ONE_TIME_PURCHASE_LIMIT") {
                    CashAddViewState(
                        uiState =  CashAddViewState.UiState.UI_DATA_PURCHASE_EXCEED_ONE_TIME_PURCHASE_LIMIT,
                        payItemId = payItemId
                    )
                } else {
                    // Error types not listed above are reported as a generic purchase failure with
                    // code, type and message.
                    CashAddViewState(
                        uiState =  CashAddViewState.UiState.UI_DATA_PURCHASE_FAILURE,
                        errorInfo = CashAddViewState.ErrorInfo(it.getErrorCode(), it.getErrorType(), it.message ?: "error")
                    )
                }
            }
            .toFlowable()
            .startWith(CashAddViewState(CashAddViewState.UiState.UI_DATA_LOADING))
    }

    fun loadBalances(): Flowable<CashAddViewState> {
        // There is no onErrorReturn here, so a repository failure reaches the subscriber as an
        // onError signal, not as a state.
        return repo.loadBalances()
            .map { CashAddViewState(CashAddViewState.UiState.UI_DATA_LOAD_FAILURE, null, listOf(it)) }
            .toFlowable()
    }

    fun billingModeUpdate(applicationId: String): Flowable<CashAddViewState> {
        return repo.billingModeUpdate(applicationId)
            .map {
                // The pref is set to true only when the mode is "iap" or "v370", ignoring case.
                // Any other mode string sets it to false.
                CommonPref.get().isIapMode = it.mode.equals("iap", true) || it.mode.equals("v370", true)
                CashAddViewState(
                    uiState = CashAddViewState.UiState.UI_DATA_BILLING_MODE_UPDATE_DONE
                )
            }
            .onErrorReturn {
                // On failure the exception is recorded and the pref keeps its previous value. The
                // same DONE state is emitted on both paths, so the caller continues either way.
                FirebaseCrashlytics.getInstance().recordException(it)
                CashAddViewState(
                    uiState = CashAddViewState.UiState.UI_DATA_BILLING_MODE_UPDATE_DONE
                )
            }
            .toFlowable()
    }

    fun purchaseCash(cashAddViewData: CashAddViewData): Flowable<CashAddViewState> {
        // Same captured-variable pattern as pendingRequest, but the item comes from the caller,
        // not from a lookup by product id.
        var iapProductId: String? = null
        var payItemId: Long = 0
        var remainedMonthlyPayLimit = 0.0
        var remainedPossessionLimit = 0.0
        var price = 0.0
        val count = 1
        var total = 0.0
        var isAgeVerified = true

        // For a view data type that is neither item type, iapProductId stays null, and the flow
        // returns UI_DATA_PURCHASE_NO_ITEM below.
        when (cashAddViewData) {
            is CashAddItemViewData -> {
                payItemId = cashAddViewData.payItemId
                price = cashAddViewData.price
                total = cashAddViewData.totalGiveAmount
                iapProductId = cashAddViewData.iapProductId
            }
            is CashAddFirstCashViewData -> {
                payItemId = cashAddViewData.payItemId
                price = cashAddViewData.price
                total = cashAddViewData.totalGiveAmount
                iapProductId = cashAddViewData.iapProductId
            }
            else -> {}
        }

        // The list is fetched even when iapProductId is null, so a failed fetch can turn a no-item
        // case into a purchase failure state.
        return repo.getCashAddList()
            .flatMap {
                val limitInfo = it.filterIsInstance<CashAddHeldCashViewData>().firstOrNull()
                if (limitInfo != null) {
                    remainedMonthlyPayLimit = limitInfo.remainMonthlyPayLimit
                    remainedPossessionLimit = limitInfo.remainPossessionLimit
                    isAgeVerified = limitInfo.isAgeVerified
                }

                // The null check happens inside the lambda, after the limits are read.
                if (iapProductId == null) {
                    Single.just(CashAddViewState(CashAddViewState.UiState.UI_DATA_PURCHASE_NO_ITEM))
                } else {
                    // The state is UI_DATA_PURCHASE_START instead of pendingRequest's
                    // UI_CHECK_PENDING. That is the only difference in the success output between
                    // the two methods.
                    repo.purchaseCash(iapProductId, payItemId, price, count, total).map {
                        CashAddViewState(
                            uiState = CashAddViewState.UiState.UI_DATA_PURCHASE_START,
                            cashRequestData = it
                        )
                    }
                }
            }
            .onErrorReturn {
                val errorType = it.getErrorType()

                // The error-to-state mapping is the same as in pendingRequest, including the
                // VERIFY_NEED precedence for unverified Korean builds. A change to one mapping
                // needs the same change in the other.
                if (KWRegion.isKorBuild() && !isAgeVerified && (errorType == "EXCEED_MONTHLY_PAYMENT_LIMIT" || errorType == "EXCEED_CASH_POSSESSION_LIMIT")) {
                    CashAddViewState(
                        uiState =  CashAddViewState.UiState.UI_DATA_PURCHASE_VERIFY_NEED,
                        payItemId = payItemId
                    )
                } else if (errorType == "EXCEED_MONTHLY_PAYMENT_LIMIT") {
                    CashAddViewState(
                        uiState =  CashAddViewState.UiState.UI_DATA_PURCHASE_MONTHLY_PAY_LIMIT,
                        payItemId = payItemId
                    )
                } else if (errorType == "EXCEED_CASH_POSSESSION_LIMIT") {
                    CashAddViewState(
                        uiState =  CashAddViewState.UiState.UI_DATA_PURCHASE_POSSESSION_LIMIT,
                        completeData = CashCompleteData(remainPossessionAmount = remainedPossessionLimit),
                        payItemId = payItemId
                    )
                } else if (errorType == "EXCEED_ONE_TIME_PURCHASE_LIMIT") {
                    CashAddViewState(
                        uiState =  CashAddViewState.UiState.UI_DATA_PURCHASE_EXCEED_ONE_TIME_PURCHASE_LIMIT,
                        payItemId = payItemId
                    )
                } else {
                    CashAddViewState(
                        uiState =  CashAddViewState.UiState.UI_DATA_PURCHASE_FAILURE,
                        errorInfo = CashAddViewState.ErrorInfo(it.getErrorCode(), it.getErrorType(), it.message ?: "error")
                    )
                }
            }
            .toFlowable()
            .startWith(CashAddViewState(CashAddViewState.UiState.UI_DATA_LOADING))
    }

    fun purchaseComplete(requestData: RequestData?, ticketAmount: Long): Flowable<CashAddViewState> {
        UserEventLog.iapLog("[purchaseComplete]CALL $requestData")

        // A null request returns at once with code 400 and a timestamp. No loading state is
        // emitted and no billing state is written.
        if (requestData == null) {
            return Flowable.just(
                CashAddViewState(
                uiState = CashAddViewState.UiState.UI_DATA_PURCHASE_FAILURE,
                errorInfo = CashAddViewState.ErrorInfo(
                    400,
                    errorMessage = "requestData is null"
                ),
                timeStamp = SystemClock.elapsedRealtime())
            )
        }

        return repo.purchaseComplete(requestData)
            .flatMap { cashCompleteData ->
                val orderId = cashCompleteData.orderId
                val paymentId = cashCompleteData.paymentId
                // The server result counts as successful only when both orderId and paymentId are
                // non-empty. Either one missing or empty takes the COMPLETE_FAIL path.
                if (!orderId.isNullOrEmpty() && !paymentId.isNullOrEmpty()) {
                    UserEventLog.iapLog("[purchaseComplete]OK $requestData / $cashCompleteData")

                    (InAppPurchaseInterface.getInstance() as InAppPurchaseInterface).updateDeleteFlag(requestData)
                        .map {
                            // These side effects run only after updateDeleteFlag emits. If
                            // updateDeleteFlag fails, the onErrorReturn below handles it, so the
                            // billing state becomes COMPLETE_FAIL even though the server confirmed
                            // the order.
                            repo.updateBillingState(requestData.id, "COMPLETE")

                            EventBus.post(KWEvent.CashPurchase())

                            // A missing giveAmount or totalPrice is logged as 0.
                            SubEventLog.getInstance().eventCashPurchase(
                                cashCompleteData.giveAmount?.toInt() ?: 0,
                                cashCompleteData.totalPrice?.toDouble() ?: 0.0, cashCompleteData.currency
                            )

                            CashAddViewState(
                                uiState = if (ticketAmount > 0 && cashCompleteData.totalAmount != null && cashCompleteData.totalAmount >= ticketAmount) {
                                    CashAddViewState.UiState.UI_DATA_PURCHASE_COMPLETE_DO_PURCHASE_TICKET
                                } else {
                                    CashAddViewState.UiState.UI_DATA_PURCHASE_COMPLETE
                                },
                                completeData = cashCompleteData
                            )
                        }
                } else {
                    UserEventLog.iapLog("[purchaseComplete]FAIL $requestData / $cashCompleteData")
                    // The request's delete flag is left unchanged on this path.
                    repo.updateBillingState(requestData.id, "COMPLETE_FAIL")
                    Single.just(CashAddViewState(
                        uiState = CashAddViewState.UiState.UI_DATA_PURCHASE_FAILURE,
                        errorInfo = CashAddViewState.ErrorInfo(
                            400,
                            errorMessage = "purchase not complete"
                        ),
                        completeData = cashCompleteData
                    ))
                }
            }
            .onErrorReturn {
                // Defaults apply to non-WebtoonException errors: code stays 400 and the state
                // stays a plain failure unless a branch below changes it.
                var code = 400
                var message: String? = null
                var isNeedDeleteFlag = false
                var uiState: CashAddViewState.UiState = CashAddViewState.UiState.UI_DATA_PURCHASE_FAILURE

                // Every error, retryable or not, marks the stored billing state as COMPLETE_FAIL.
                repo.updateBillingState(requestData.id, "COMPLETE_FAIL")

                when (it) {
                    is WebtoonException -> {
                        code = it.errorCode
                        message = "[${it.errorType}] ${it.message}"

                        when (it.errorType) {
                            "PG_IS_NOT_RESPONDING", "DATABASE_ERROR", "UNKNOWN", "RATE_LIMITED", "INTERNAL" -> {
                                uiState = CashAddViewState.UiState.UI_DATA_PURCHASE_FAILURE_NEED_RETRY
                            }
                            else -> {
                                // Any other WebtoonException type is treated as final, and the
                                // request is flagged for deletion.
                                isNeedDeleteFlag = true
                            }
                        }
                    }
                    is NotFoundNetworkException -> {
                        // The network and airplane-mode exceptions are retryable and keep the
                        // server error code default of 400.
                        uiState = CashAddViewState.UiState.UI_DATA_PURCHASE_FAILURE_NEED_RETRY
                        message = "network error" }
                    is AirPlaneModeNetworkException -> {
                        uiState = CashAddViewState.UiState.UI_DATA_PURCHASE_FAILURE_NEED_RETRY
                        message = "airplaneMode" }

                    else -> {
                        isNeedDeleteFlag = true
                        message = it.message ?: "error"
                    }
                }

                UserEventLog.iapLog("[purchaseComplete]ERROR($code) $message / $requestData")

                // The delete-flag update runs as its own subscription. Its failures are only
                // recorded to Crashlytics and do not change the state returned below.
                if (isNeedDeleteFlag) {
                    (InAppPurchaseInterface.getInstance() as InAppPurchaseInterface).updateDeleteFlag(requestData)
                        .doOnError {
                            FirebaseCrashlytics.getInstance().recordException(it)
                        }
                        .subscribe()
                }

                CashAddViewState(
                    uiState = uiState,
                    errorInfo = CashAddViewState.ErrorInfo(code, errorMessage = message)
                )
            }
            .toFlowable()
            .startWith(CashAddViewState(CashAddViewState.UiState.UI_DATA_PURCHASE_COMPLETE_LOADING))
    }

    /**
     * Both branches end with UI_CHECK_PENDING_END and no loading state before it.
     */
    fun checkPending(isBackground: Boolean): Flowable<CashAddViewState> {
        val single = if (isBackground) {
            (InAppPurchaseInterface.getInstance() as InAppPurchaseInterface).checkPendingPurchase()
            // In the background branch, checkPendingPurchase runs as soon as checkPending is
            // called, not when the Flowable is subscribed. The END state follows at once without
            // waiting for the check.
            Single.just(CashAddViewState(CashAddViewState.UiState.UI_CHECK_PENDING_END))
        } else {
            (InAppPurchaseInterface.getInstance() as InAppPurchaseInterface).getNotCompletedRequestData()
                .map {
                    (InAppPurchaseInterface.getInstance() as InAppPurchaseInterface).checkPendingPurchase()
                    // In the foreground branch, checkPendingPurchase runs only after
                    // getNotCompletedRequestData emits. The emitted value itself is not used, and
                    // a failure there reaches the subscriber as onError.
                    CashAddViewState(CashAddViewState.UiState.UI_CHECK_PENDING_END)
                }
        }
        return single.toFlowable()
    }

}
