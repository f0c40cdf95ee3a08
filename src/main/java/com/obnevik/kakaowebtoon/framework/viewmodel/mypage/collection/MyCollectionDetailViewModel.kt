/*
 * Maps each collection detail intent to one use case call, then scans the resulting Flowable so
 * that fields a later state leaves null keep their earlier values. LoadData, ViewerStart and
 * GoPass each select a single stream, and the merge rule is the same for all three.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.mypage.collection

import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageListViewData
import com.obnevik.kakaowebtoon.framework.usecase.mypage.MyCollectionDetailUseCase
import com.obnevik.kakaowebtoon.framework.utils.KoinUtils
import com.obnevik.kakaowebtoon.framework.viewmodel.BaseViewModel
import io.reactivex.Flowable
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

class MyCollectionDetailViewModel : BaseViewModel() {

    private val useCase by KoinUtils.inject(MyCollectionDetailUseCase::class.java)

    /**
     * The cast fails for any intent outside MyCollectionDetailIntent.
     */
    override fun processUseCase(intent: ViewIntent) = processUseCase(intent as MyCollectionDetailIntent)
    protected fun processUseCase(intent: MyCollectionDetailIntent): Flowable<MyCollectionDetailViewState> {
        val flowable = when (intent) {
            is MyCollectionDetailIntent.LoadData -> {
                useCase.loadMyCollectionDetailList(
                    intent.contentId,
                    intent.forceLoad,
                    intent.isMoreLoad
                )
            }
            is MyCollectionDetailIntent.ViewerStart -> {
                useCase.viewerStart(intent.data)
            }
            is MyCollectionDetailIntent.GoPass -> {
                useCase.passStart(intent.passData)
            }
        }
        // For example, a loaded list stays in place when a later viewer state has a null data
        // field. The ticketCount, uiState and errorInfo fields are always taken from the newer
        // state.
        return flowable.scan { prev: MyCollectionDetailViewState, next: MyCollectionDetailViewState ->
            prev.copy(
                uiState = next.uiState,
                errorInfo = next.errorInfo,
                data = next.data ?: prev.data,
                ticketCount = next.ticketCount,
                passData = next.passData ?: prev.passData
            )
        }
    }
}
