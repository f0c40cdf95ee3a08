/*
 * Turns a load intent into a stream of view states by asking the injected use case for receipt
 * data and folding each emission into the state before it.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.menu.cashhistory

import com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.receipt.CashReceiptInfoViewData
import com.obnevik.kakaowebtoon.framework.usecase.menu.cashhistory.CashReceiptInfoUseCase
import com.obnevik.kakaowebtoon.framework.utils.KoinUtils
import com.obnevik.kakaowebtoon.framework.viewmodel.BaseViewModel

import io.reactivex.Flowable
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

class CashReceiptInfoViewModel : BaseViewModel() {

    // CashReceiptInfoUseCase 주입
    private val useCase: CashReceiptInfoUseCase by KoinUtils.inject(CashReceiptInfoUseCase::class.java)

    /**
     * Casts any incoming intent to CashReceiptInfoIntent, so passing another ViewIntent type
     * throws ClassCastException.
     */
    override fun processUseCase(intent: ViewIntent) = processUseCase(intent as CashReceiptInfoIntent)
    protected fun processUseCase(intent: CashReceiptInfoIntent): Flowable<CashReceiptInfoViewState> {
        return when(intent) {
            is CashReceiptInfoIntent.LoadData -> {
                // The scan emits the first state unchanged, then takes each later uiState and
                // errorInfo but keeps the earlier data when the new data is null, so a failure
                // after a successful load still shows the loaded list.
                return useCase.loadReceiptNumber(intent.forceLoad)
                    .scan { prev, next ->
                        prev.copy(
                            uiState = next.uiState,
                            errorInfo = next.errorInfo,
                            data = next.data ?: prev.data,
                        )
                    }
            }
        }
    }
}
