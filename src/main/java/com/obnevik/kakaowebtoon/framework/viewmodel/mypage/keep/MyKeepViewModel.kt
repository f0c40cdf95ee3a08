/*
 * Turns each keep-screen intent into a stream of states from MyKeepUseCase and folds that stream
 * into running states. Each intent selects one use-case call, and scan merges every emitted state
 * into the one before it.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.mypage.keep

import com.obnevik.kakaowebtoon.framework.repository.mypage.MyPageListViewData
import com.obnevik.kakaowebtoon.framework.usecase.mypage.MyKeepUseCase
import com.obnevik.kakaowebtoon.framework.utils.KoinUtils
import com.obnevik.kakaowebtoon.framework.viewmodel.BaseViewModel

import io.reactivex.Flowable
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

class MyKeepViewModel : BaseViewModel() {

    private val useCase: MyKeepUseCase by KoinUtils.inject(MyKeepUseCase::class.java)

    /**
     * The cast means any ViewIntent that is not a MyKeepIntent throws ClassCastException.
     */
    override fun processUseCase(intent: ViewIntent) = processUseCase(intent as MyKeepIntent)
    /**
     * The first state the use case emits passes through scan unchanged and seeds the merge. For
     * example, a later state whose list is null still keeps an earlier [a, b].
     */
    protected fun processUseCase(intent: MyKeepIntent): Flowable<MyKeepViewState> {
        // The when has no else branch, so a new MyKeepIntent subtype will not compile until it
        // gets a branch here.
        val flowable = when (intent) {
            is MyKeepIntent.LoadData -> useCase.loadMyKeepList(intent.forceLoad, intent.isMoreLoad)
            is MyKeepIntent.LoadDataSorting -> useCase.loadMyKeepSortList()
            MyKeepIntent.LoadContentLocalData -> useCase.loadContentLocalList()
            MyKeepIntent.DeleteSelectedItem -> useCase.deleteSelectedItems()
            MyKeepIntent.ShowDeletePopup -> useCase.getSelectCount()
            is MyKeepIntent.SelectAll -> useCase.selectAll(intent.isSelectAll)
            is MyKeepIntent.Select -> useCase.select(intent.data)
            is MyKeepIntent.ClickAlarm -> useCase.clickAlarm(intent.data, intent.settingEpisodeUpdateNotification)
            is MyKeepIntent.HomeStart -> useCase.homeStart(intent.data, intent.position)
        }

        // Merge each new state into the previous one, keeping the earlier list when none is given
        return flowable.scan { prev, next ->
            prev.copy(
                uiState = next.uiState,
                errorInfo = next.errorInfo,
                data = next.data ?: prev.data,
                itemCount = next.itemCount,
                clickPosition = next.clickPosition,
                selectedCount = next.selectedCount,
                timeStamp = next.timeStamp,
            )
        }
    }
}
