/*
 * Maps a cash receipt registration call for the given user type into a view-state stream that ends
 * in either success or failure.
 */
package com.obnevik.kakaowebtoon.framework.usecase.menu.cashhistory

import com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.receipt.CashReceiptRegisterRepository
import com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.receipt.CashReceiptRegisterViewData
import com.obnevik.kakaowebtoon.framework.usecase.BaseUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.cashhistory.CashReceiptRegisterViewState

import io.reactivex.Flowable

class CashReceiptRegisterUseCase(private val repo: CashReceiptRegisterRepository) :
    BaseUseCase() {

    fun registerCashReceipt(userType: String): Flowable<CashReceiptRegisterViewState> {
        return repo.registerCashReceipt(userType)
            .map {
                CashReceiptRegisterViewState(
                    CashReceiptRegisterViewState.UiState.UI_REGISTER_SUCCESS,
                    data = listOf()
                )
            }
            .onErrorReturn {
                CashReceiptRegisterViewState(
                    CashReceiptRegisterViewState.UiState.UI_REGISTER_FAIL,
                    CashReceiptRegisterViewState.ErrorInfo(400, it.message ?: "error")
                )
            }.toFlowable()
    }
}
