/*
 * Handles a failed purchase-complete step. It marks the request COMPLETE_FAIL in the repository
 * and logs an error line whose code and message depend on the exception type. It may then start
 * the delete-flag update, and it finally emits UI_CHECK_PENDING_END. The delete flag is updated
 * only for a WebtoonException whose type is outside the listed ones, or for any exception type not
 * matched here; network and airplane-mode failures leave it alone.
 */
package com.obnevik.kakaowebtoon.framework.usecase.menu.cashhistory

import com.obnevik.kakaowebtoon.framework.bi.UserEventLog
import com.obnevik.kakaowebtoon.framework.billing.InAppPurchaseInterface
import com.obnevik.kakaowebtoon.framework.billing.RequestData
import com.obnevik.kakaowebtoon.framework.repository.menu.cashadd.CashAddRepository
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.cashhistory.CashHistoryAddViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.cashhistory.CashHistoryAddViewState.UiState
import com.obnevik.kakaowebtoon.util.exception.AirPlaneModeNetworkException
import com.obnevik.kakaowebtoon.util.exception.NotFoundNetworkException
import com.obnevik.kakaowebtoon.util.exception.WebtoonException
import kotlinx.coroutines.flow.FlowCollector

/**
 * purchaseComplete 흐름의 catch 처리: 실패를 기록하고 필요하면 삭제 플래그를 갱신한다.
 */
internal class PurchaseCompleteErrorHandler(
    private val cashAddRepository: CashAddRepository,
    private val requestData: RequestData
) {

    suspend fun invoke(collector: FlowCollector<CashHistoryAddViewState>, exception: Throwable) {
        // This runs first, so the failure is stored whatever the exception type.
        cashAddRepository.updateBillingState(requestData.id, "COMPLETE_FAIL")

        // These defaults are kept for network and airplane-mode exceptions: for example,
        // NotFoundNetworkException logs "ERROR(400) network error" and does not delete.
        var code = 400
        var message = "error"
        var checkDelete = false
        when (exception) {
            is WebtoonException -> {
                code = exception.errorCode
                // For example, errorType DATABASE_ERROR with errorCode 500 logs "ERROR(500)
                // [DATABASE_ERROR] <message>", and checkDelete stays false.
                message = "[${exception.errorType}] ${exception.message}"
                // 아래 오류 유형에서는 삭제 플래그를 갱신하지 않는다.
                checkDelete = when (exception.errorType) {
                    "PG_IS_NOT_RESPONDING",
                    "DATABASE_ERROR",
                    "UNKNOWN",
                    "RATE_LIMITED",
                    "INTERNAL" -> false
                    else -> true
                }
            }
            is NotFoundNetworkException -> message = "network error"
            is AirPlaneModeNetworkException -> message = "airplaneMode"
            else -> {
                message = exception.message ?: "error"
                checkDelete = true
            }
        }
        UserEventLog.iapLog("[purchaseComplete](menu)ERROR($code) $message / $requestData")
        if (checkDelete) {
            // Errors from the delete-flag update are passed to PurchaseCompleteRecordException so
            // they get recorded.
            InAppPurchaseInterface.getInstance()
                .updateDeleteFlag(requestData)
                .doOnError { PurchaseCompleteRecordException(it) }
                .subscribe()
        }
        collector.emit(CashHistoryAddViewState(UiState.UI_CHECK_PENDING_END))
    }
}
