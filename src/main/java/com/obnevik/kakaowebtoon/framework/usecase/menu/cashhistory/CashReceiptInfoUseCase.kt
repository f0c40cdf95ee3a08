/*
 * Wraps the repository calls that load and delete the cash receipt number as streams of view
 * states. Each stream emits a loading state first. It then emits a data or delete-success state,
 * or a failure state in place of any error.
 */
package com.obnevik.kakaowebtoon.framework.usecase.menu.cashhistory

import com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.receipt.CashReceiptInfoRepository
import com.obnevik.kakaowebtoon.framework.repository.menu.cashhistory.receipt.CashReceiptInfoViewData
import com.obnevik.kakaowebtoon.framework.usecase.BaseUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.cashhistory.CashReceiptInfoViewState

import io.reactivex.Flowable

class CashReceiptInfoUseCase(private val repo: CashReceiptInfoRepository) :
    BaseUseCase() {

    fun loadReceiptNumber(retry : Boolean) : Flowable<CashReceiptInfoViewState>{
        // With retry, refreshData and then clearCacheData run before the key is read, so the
        // getData call below runs only after both.
        if (retry){
            repo.refreshData()
            repo.clearCacheData()
        }
        val key = repo.getRepoKey()
        return repo.getData(key, extras = Unit).map {
            CashReceiptInfoViewState(CashReceiptInfoViewState.UiState.UI_DATA_CHANGED, data = it)
        }.onErrorReturn {
            CashReceiptInfoViewState(CashReceiptInfoViewState.UiState.UI_DATA_LOAD_FAILURE,CashReceiptInfoViewState.ErrorInfo(400,it.message?:"error"))
        }.toFlowable().startWith(CashReceiptInfoViewState(CashReceiptInfoViewState.UiState.UI_DATA_LOADING))
    }

    fun deleteReceiptNumber() :Flowable<CashReceiptInfoViewState>{
        // The single deletion result is wrapped in a one-element list.
        return repo.deleteReceiptNumber().map {
            CashReceiptInfoViewState(CashReceiptInfoViewState.UiState.UI_DELETE_SUCCESS, data = listOf(it))
        }.onErrorReturn {
            CashReceiptInfoViewState(CashReceiptInfoViewState.UiState.UI_DELETE_FAILURE,CashReceiptInfoViewState.ErrorInfo(400,it.message?:"error"))
        }.toFlowable().startWith(CashReceiptInfoViewState(CashReceiptInfoViewState.UiState.UI_DATA_LOADING))
    }
}
