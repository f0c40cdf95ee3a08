/*
 * Handles any failure in the purchase-complete step. It first records the billing attempt as
 * COMPLETE_FAIL. It then sorts the exception to decide whether the purchase's delete flag should
 * be updated, and logs the error code and message. Last, it emits a state that ends the pending
 * check.
 */
package com.obnevik.kakaowebtoon.framework.usecase.menu

import com.obnevik.kakaowebtoon.framework.bi.UserEventLog
import com.obnevik.kakaowebtoon.framework.billing.BillingCompleteApiErrorCode
import com.obnevik.kakaowebtoon.framework.billing.InAppPurchaseInterface
import com.obnevik.kakaowebtoon.framework.billing.RequestData
import com.obnevik.kakaowebtoon.framework.repository.menu.cashadd.CashAddRepository
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.MenuViewState
import com.obnevik.kakaowebtoon.util.exception.AirPlaneModeNetworkException
import com.obnevik.kakaowebtoon.util.exception.NotFoundNetworkException
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import kotlinx.coroutines.flow.FlowCollector

internal class PurchaseCompleteCatch(
    private val cashAddRepository: CashAddRepository,
    private val requestData: RequestData
) {
    suspend operator fun invoke(collector: FlowCollector<Any>, e: Throwable) {
        // Runs before any sorting, so every failure leaves the billing record marked as failed.
        cashAddRepository.updateBillingState(requestData.id, "COMPLETE_FAIL")

        val message: String
        val errorCode: Int
        // Starts false, and only the branches below that set it cause the delete flag update.
        var clearFlag = false
        if (e is WebtoonException) {
            errorCode = e.errorCode
            // For example, errorType RATE_LIMITED with message "slow down" gives "[RATE_LIMITED]
            // slow down".
            message = "[${e.errorType}] ${e.message}"
            when (e.errorType) {
                "UNKNOWN",
                "DATABASE_ERROR",
                "RATE_LIMITED",
                "PG_IS_NOT_RESPONDING",
                "INTERNAL" -> {
                    // keep the delete flag
                }
                "PAYMENT_NOT_IN_NORMAL_STATUS",
                "PAYMENT_VERIFICATION_FAILED",
                "ALREADY_COMPLETED_CREDIT_BY_TRANSACTION_ID" -> clearFlag = true // clear
                else -> {
                    // Unlisted error types clear the flag only when their code is below the
                    // INTERNAL code.
                    if (e.errorCode < BillingCompleteApiErrorCode.INTERNAL.code) {
                        clearFlag = true
                    }
                }
            }
        } else {
            // Every exception that is not a WebtoonException reports 400. Network and
            // airplane-mode errors keep the flag, and any other exception clears it, using "error"
            // when its message is null.
            errorCode = 400
            message = when (e) {
                is NotFoundNetworkException -> "network error"
                is AirPlaneModeNetworkException -> "airplaneMode"
                else -> {
                    clearFlag = true
                    e.message ?: "error"
                }
            }
        }
        UserEventLog.iapLog("[purchaseComplete](menu)ERROR($errorCode) $message / $requestData")

        // This method does not use the update's result, and emission below goes ahead either way.
        // Errors from the update are only passed to PurchaseCompleteErrorLogger.
        if (clearFlag) {
            // update delete flag
            InAppPurchaseInterface.getInstance().updateDeleteFlag(requestData)
                .doOnError {
                    PurchaseCompleteErrorLogger.invoke(it)
                }
                .subscribe()
        }

        // Reached on every path, whatever the flag decision was.
        val state = MenuViewState(
            uiState = MenuViewState.UiState.UI_CHECK_PENDING_END,
        )
        collector.emit(state)
    }
}
