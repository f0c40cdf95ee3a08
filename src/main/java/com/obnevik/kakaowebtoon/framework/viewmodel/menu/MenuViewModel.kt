/*
 * Routes each menu intent to a use case call that returns a Flow of menu states, then folds every
 * new state into the previous one. The base class only sees ViewIntent and ViewState, so both
 * overrides cast to the menu types and delegate to typed overloads.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.menu

import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.usecase.menu.MenuUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.BaseFlowViewModel
import kotlinx.coroutines.flow.Flow
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

class MenuViewModel: BaseFlowViewModel() {
    /**
     * The use case is obtained through a KoinHelper delegate, and every intent branch calls one of
     * its methods.
     */
    private val useCase: MenuUseCase by KoinHelper.inject(MenuUseCase::class.java)

    /**
     * The cast throws ClassCastException if an intent other than a MenuIntent reaches this view
     * model.
     */
    override suspend fun processUseCase(intent: ViewIntent) = processUseCase(intent as MenuIntent)
    protected suspend fun processUseCase(intent: MenuIntent): Flow<MenuViewState> {
        // This when is an expression over a sealed class, so adding a MenuIntent subtype without a
        // branch here stops compilation. Each branch returns the use case's Flow as is.
        return when (intent) {
            is MenuIntent.LoadData -> useCase.getMenuDataList(intent.forceLoad)
            is MenuIntent.RefreshHeader -> useCase.refreshHeaderDataList()
            is MenuIntent.RefreshMyNews -> useCase.refreshMyNewsList()
            is MenuIntent.RefreshGidamooNews -> useCase.refreshGidamooNewsList()
            is MenuIntent.RefreshFooter -> useCase.refreshFooterList()
            is MenuIntent.PurchaseComplete -> useCase.purchaseComplete(intent.data)
            is MenuIntent.CheckPending -> useCase.checkPending(intent.onlyPending)
            is MenuIntent.PendingRequest -> useCase.pendingRequest(intent.iapProductId)
            is MenuIntent.CheckNetworkForLogin -> useCase.checkNetworkForLogin(intent.action)
            is MenuIntent.PostMyNewsReadData -> useCase.postLastReadTime(intent.data)
            is MenuIntent.PutNotification -> useCase.putNotification(intent.requestViewData, intent.isContentNoti)
        }
    }

    /**
     * Both states must be MenuViewState, or the casts throw.
     */
    override fun scanData(prev: ViewState, next: ViewState): ViewState = scanData(prev as MenuViewState, next as MenuViewState)
    protected fun scanData(prev: MenuViewState, next: MenuViewState): MenuViewState {
        // The data lists and cashRequestData keep their old value when next holds null. For
        // example, if prev has header list A, a next of null keeps A and a next of B gives B.
        // uiState, errorInfo, timeStamp, actionType, landingUrl and isContentNoti are always taken
        // from next, even when null, so a one-off landingUrl is not carried into later states.
        // Fields not named here stay as in prev.
        return prev.copy(
            uiState = next.uiState,
            errorInfo = next.errorInfo,
            cashRequestData = next.cashRequestData ?: prev.cashRequestData,
            menuHeaderDataList = next.menuHeaderDataList ?: prev.menuHeaderDataList,
            menuGidamooNewsDataList = next.menuGidamooNewsDataList ?: prev.menuGidamooNewsDataList,
            menuMyNewsDataList = next.menuMyNewsDataList ?: prev.menuMyNewsDataList,
            menuNoticeDataList = next.menuNoticeDataList ?: prev.menuNoticeDataList,
            menuFooterDataList = next.menuFooterDataList ?: prev.menuFooterDataList,
            timeStamp = next.timeStamp,
            actionType = next.actionType,
            landingUrl = next.landingUrl,
            isContentNoti = next.isContentNoti
        )
    }
}
