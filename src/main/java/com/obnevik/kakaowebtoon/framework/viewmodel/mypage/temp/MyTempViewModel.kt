/*
 * Turns each MyTempIntent into a Flowable of MyTempViewState from MyTempUseCase and folds that
 * stream into a running state. The generic ViewIntent entry point casts the intent and forwards it
 * to the typed overload. The typed overload's when picks one use-case call per intent, and scan
 * then merges each emission into the state before it.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.mypage.temp

import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageListViewData
import com.obnevik.kakaowebtoon.framework.usecase.mypage.MyTempUseCase
import com.obnevik.kakaowebtoon.framework.utils.KoinUtils
import com.obnevik.kakaowebtoon.framework.viewmodel.BaseViewModel

import io.reactivex.Flowable
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

class MyTempViewModel : BaseViewModel() {
    private val useCase : MyTempUseCase by KoinUtils.inject(MyTempUseCase::class.java)
    /**
     * The cast throws ClassCastException for any intent that is not a MyTempIntent.
     */
    override fun processUseCase(intent: ViewIntent) = processUseCase(intent as MyTempIntent)
    protected fun processUseCase(intent: MyTempIntent): Flowable<MyTempViewState> {
        val flowable:Flowable<MyTempViewState> =
            when (intent) {
                is MyTempIntent.LoadDataNoTitle -> useCase.loadMyTempListNoTitle()
                is MyTempIntent.LoadData -> useCase.loadMyTempList(intent.forceLoad)
                is MyTempIntent.DeleteSelectedItem -> useCase.deleteSelectedItems()
                is MyTempIntent.SelectAll -> useCase.selectAll(intent.isSelectAll)
                is MyTempIntent.Select -> useCase.select(intent.data)
                is MyTempIntent.ShowDeletePopup -> useCase.getSelectCount()
                is MyTempIntent.DetailListOpen -> useCase.detailListOpen(intent.data)
                is MyTempIntent.HomeStart -> useCase.homeStart(intent.data, intent.position)
            }

        // scan emits the first state unchanged, then copies each later one onto the previous. When
        // next.data is null the earlier list is kept, and the other listed fields always come from
        // the new state.
        return flowable.scan { previous, next ->
            previous.copy(
                uiState = next.uiState,
                errorInfo = next.errorInfo,
                data = next.data ?: previous.data,
                itemCount = next.itemCount,
                clickPosition = next.clickPosition)
        }
    }
}
