/*
 * Turns a view intent into a stream of cash receipt registration states. The generic entry point
 * casts the intent, the use case performs the registration, and a scan merges each new state into
 * the previous one.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.menu.cashhistory

import com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.receipt.CashReceiptRegisterViewData
import com.obnevik.kakaowebtoon.framework.usecase.menu.cashhistory.CashReceiptRegisterUseCase
import com.obnevik.kakaowebtoon.framework.utils.KoinUtils
import com.obnevik.kakaowebtoon.framework.viewmodel.BaseViewModel
import io.reactivex.Flowable
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

class CashReceiptRegisterViewModel : BaseViewModel() {
    private val useCase by KoinUtils.inject(CashReceiptRegisterUseCase::class.java)

    /**
     * A ClassCastException is thrown for any intent that is not a CashReceiptRegisterIntent.
     */
    override fun processUseCase(intent: ViewIntent) = processUseCase(intent as CashReceiptRegisterIntent)
    protected fun processUseCase(intent: CashReceiptRegisterIntent): Flowable<CashReceiptRegisterViewState> {
        return when (intent) {
            is  CashReceiptRegisterIntent.RegisterCashReceipt -> {
                useCase.registerCashReceipt(intent.userType)
                    .scan { prev, next -> prev.copy(uiState = next.uiState, errorInfo = next.errorInfo, data = next.data ?: prev.data) }
            }
        }
    }
}
