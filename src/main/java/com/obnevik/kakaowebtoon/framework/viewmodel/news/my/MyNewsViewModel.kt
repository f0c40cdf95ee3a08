/*
 * Turns each MyNewsIntent into a flow of MyNewsViewState from the injected MyNewsUseCase, then
 * folds every emitted state into the previous one. processUseCase picks the use-case call, and
 * scanData merges its output into the state the screen sees.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.news.my

import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.usecase.news.MyNewsUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.BaseFlowViewModel

import kotlinx.coroutines.flow.Flow
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

class MyNewsViewModel : BaseFlowViewModel() {
    private val useCase: MyNewsUseCase by KoinHelper.inject(MyNewsUseCase::class.java)

    /**
     * Casts both states, so a state of any other type reaching this view model throws
     * ClassCastException.
     */
    override fun scanData(prev: ViewState, next: ViewState): ViewState = scanData(prev as MyNewsViewState, next as MyNewsViewState)
    /**
     * uiState, errorInfo and landingUrl are always taken from next, so a null errorInfo clears an
     * old error. data falls back to prev when next has none: if prev holds [a, b] and a read-post
     * state arrives with null data, the result still holds [a, b].
     */
    protected fun scanData(prev: MyNewsViewState, next: MyNewsViewState): MyNewsViewState =
        prev.copy(
            uiState = next.uiState,
            errorInfo = next.errorInfo,
            data = next.data ?: prev.data,
            landingUrl = next.landingUrl
        )

    /**
     * A non-MyNewsIntent intent fails the cast with ClassCastException.
     */
    override suspend fun processUseCase(intent: ViewIntent) = processUseCase(intent as MyNewsIntent)
    protected fun processUseCase(intent: MyNewsIntent): Flow<MyNewsViewState> {
        // MyNewsIntent is sealed, so this when must cover every subclass, and a new intent type
        // needs a branch here before the code compiles.
        return when (intent) {
            is MyNewsIntent.LoadData -> {
                // More loading passes the scroll counts and cursor, while a first load passes
                // forceLoad and cursor.
                if (intent.isMoreLoad) {
                    useCase.loadMoreMyNewsList(
                        intent.totalItemCount,
                        intent.visibleItemCount,
                        intent.firstVisibleItem,
                        intent.cursor
                    )
                } else {
                    useCase.loadMyNewsList(intent.forceLoad, intent.cursor)
                }
            }
            is MyNewsIntent.PostMyNewsReadData -> {
                useCase.postLastReadTime(intent.data)
            }
            is MyNewsIntent.CheckNetworkForLogin -> {
                useCase.checkNetworkForLogin()
            }
        }
    }
}
