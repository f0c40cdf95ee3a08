/*
 * Turns ticket-refund repository calls into streams of HomeTicketCancelViewState for the view
 * layer. The list load emits a loading state, then either the refundable data or a failure state,
 * while the cancel call emits only its outcome. Every repository error is caught and returned as a
 * UI_DATA_LOAD_FAILURE state, so the streams end normally and never signal onError. A successful
 * cancel also clears the purchased-items repository cache and posts a refresh event before its
 * state is emitted.
 */
package com.obnevik.kakaowebtoon.framework.usecase.home.more.ticket

import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.event.EventBus
import com.obnevik.kakaowebtoon.framework.event.KWEvent
import com.obnevik.kakaowebtoon.framework.repository.home.more.ticket.cancel.HomeTicketCancelRepository
import com.obnevik.kakaowebtoon.framework.repository.mypage.purchased.MyPurchasedRepository
import com.obnevik.kakaowebtoon.framework.usecase.BaseUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.home.more.ticket.HomeTicketCancelViewState

class HomeTicketCancelUseCase(private val repo: HomeTicketCancelRepository) : BaseUseCase() {


    //-----------------------------------------------------------------------------------------------
    // 환불가능금액 로딩 에러
    //-----------------------------------------------------------------------------------------------
    private fun loadHomeTicketCancelListError(it: Throwable): HomeTicketCancelViewState {
        // The error code is fixed at 400 here rather than taken from the exception, and the
        // message falls back to "error" when the throwable carries none.
        return HomeTicketCancelViewState(
            uiState = HomeTicketCancelViewState.UiState.UI_DATA_LOAD_FAILURE,
            errorInfo = HomeTicketCancelViewState.ErrorInfo(
                errorCode = 400,
                errorMessage = it.message ?: "error"
            )
        )
    }

    //-----------------------------------------------------------------------------------------------
    // 결제 취소(상품 환불) 에러
    //-----------------------------------------------------------------------------------------------
    private fun postCancelTicketError(it: Throwable): HomeTicketCancelViewState {
        // Same shape as the list-load error, so a failed cancel also reaches the UI as
        // UI_DATA_LOAD_FAILURE.
        return HomeTicketCancelViewState(
            uiState = HomeTicketCancelViewState.UiState.UI_DATA_LOAD_FAILURE,
            errorInfo = HomeTicketCancelViewState.ErrorInfo(
                errorCode = 400,
                errorMessage = it.message ?: "error"
            )
        )
    }


    //-----------------------------------------------------------------------------------------------
    // 결제 내역 중 부분환불 가능한 리스트 로딩
    //-----------------------------------------------------------------------------------------------
    fun loadHomeTicketCancelList(isRefresh: Boolean, purchasedSeq: Int) =
        repo.getPurchaseTicketInfo(repo.getRepoKey(purchasedSeq.toString()), isRefresh, purchasedSeq)
            .map {
                // The repository key is derived from purchasedSeq as a string, so each purchase
                // gets its own key; startWith below puts UI_DATA_LOADING ahead of this state.
                HomeTicketCancelViewState(
                    uiState = HomeTicketCancelViewState.UiState.UI_DATA_CHANGED,
                    data = it
                )
            }
            .onErrorReturn(this::loadHomeTicketCancelListError)
            .toFlowable()
            .startWith(
                HomeTicketCancelViewState(
                    uiState = HomeTicketCancelViewState.UiState.UI_DATA_LOADING
                )
            )


    //-----------------------------------------------------------------------------------------------
    // 결제 취소(상품 환불)
    //-----------------------------------------------------------------------------------------------
    fun postCancelTicket(item: Int) =
        repo.postCancelTicket(item)
            .map {
                // MyPurchased refresh
                KoinHelper.getObj(MyPurchasedRepository::class.java).apply { clearCacheData(getRepoKey()) }
                // These side effects run only on success, inside map; on error neither happens.
                // The cache is cleared before the event is posted, so anything reacting to
                // MyPurchasedRefresh runs after the clear.
                EventBus.post(KWEvent.MyPurchasedRefresh())
                // No loading state is prepended here, unlike the list load.
                HomeTicketCancelViewState(
                    uiState = HomeTicketCancelViewState.UiState.UI_CLICK_REFUND
                )
            }
            .onErrorReturn(this::postCancelTicketError)
            .toFlowable()
}
