/*
 * Turns a detail intent into a stream of view states by calling the injected use case and folding
 * its emissions, so each state has the newest status, error and ticket count but keeps the last
 * non-null list.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.mypage.purchased

import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.usecase.mypage.MyPurchasedDetailUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.BaseViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

import io.reactivex.Flowable

class MyPurchasedDetailViewModel : BaseViewModel() {
    private val useCase by KoinHelper.inject<MyPurchasedDetailUseCase>()
    override fun processUseCase(intent: ViewIntent): Flowable<MyPurchasedDetailViewState> {
        // Only detail intents may reach this method; any other intent type fails the cast with a
        // ClassCastException.
        val detailIntent = intent as MyPurchasedDetailIntent
        return processUseCase(detailIntent)
    }

    /**
     * scan emits the use case's first state unchanged, then merges each later state into the
     * previous result; errorInfo and ticketCount are not carried over, so a later state without an
     * error clears the earlier one.
     */
    protected fun processUseCase(intent: MyPurchasedDetailIntent): Flowable<MyPurchasedDetailViewState> = when (intent) {
        is MyPurchasedDetailIntent.LoadData -> {
            // Keep the previous list when the new state carries no data
            useCase.loadMyPurchasedDetailList(intent.contentId, intent.forceLoad).scan { prev, next ->
                prev.copy(
                        uiState = next.uiState,
                        errorInfo = next.errorInfo,
                        data = next.data ?: prev.data,
                        ticketCount = next.ticketCount
                )
            };
        }
    };

}
