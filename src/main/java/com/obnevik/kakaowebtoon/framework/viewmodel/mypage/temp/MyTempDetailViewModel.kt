/*
 * Turns temp detail intents into a stream of view states. Each intent maps to exactly one use case
 * call that returns a Flowable of MyTempDetailViewState, and that stream is folded with scan so
 * each emitted state builds on the previous one.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.mypage.temp

import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageListViewData
import com.obnevik.kakaowebtoon.framework.usecase.mypage.MyTempDetailUseCase
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.viewmodel.BaseViewModel

import io.reactivex.Flowable
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

class MyTempDetailViewModel : BaseViewModel() {
    private val useCase by KoinHelper.inject<MyTempDetailUseCase>()

    /**
     * The cast throws ClassCastException for any intent that is not a MyTempDetailIntent.
     */
    override fun processUseCase(intent: ViewIntent) = processUseCase(intent as MyTempDetailIntent)
    protected fun processUseCase(intent: MyTempDetailIntent): Flowable<MyTempDetailViewState> {
        return when(intent){
            is MyTempDetailIntent.LoadData ->{

               useCase.loadMyTempDetailList(intent.contentId,intent.forceLoad,intent.isEditMode)

            }
            is MyTempDetailIntent.DeleteSelectedItem ->{
                    useCase.deleteSelectedItems(intent.contentId)
            }
            is MyTempDetailIntent.ShowDeletePopup ->{
                useCase.getSelectCount(intent.contentId)
            }
            is MyTempDetailIntent.SelectAll -> {
                useCase.selectAll(intent.isSelectAll,intent.contentId)
            }
            is MyTempDetailIntent.Select -> {
                useCase.select(intent.data,intent.contentId)
            }
        }.scan(){prev,next-> prev.copy(uiState = next.uiState, errorInfo = next.errorInfo,data = next.data?:prev.data)}
    }

}
