/*
 * Turns my-news intents into flows of MyNewsViewState from MyNewsUseCase and merges a new state
 * into the previous one. The base-class overrides cast the generic intent and state to the my-news
 * types and hand them to the typed overloads, so any other type throws ClassCastException.
 * LoadData chooses paging or a fresh load, PostMyNewsReadData posts a last-read time, and
 * CheckNetworkForLogin checks connectivity before login.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.menu.mynews

import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.usecase.menu.MyNewsUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.BaseFlowViewModel
import kotlinx.coroutines.flow.Flow
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

class MyNewsViewModel: BaseFlowViewModel(){

    private val useCase by KoinHelper.inject(MyNewsUseCase::class.java)

    override suspend fun processUseCase(intent: ViewIntent) = processUseCase(intent as MyNewsIntent)
    protected suspend fun processUseCase(intent: MyNewsIntent): Flow<MyNewsViewState> {
        return when (intent) {
            is MyNewsIntent.LoadData -> {
                // When paging, forceLoad is ignored.
                if (intent.isMoreLoad) {
                    useCase.loadMoreMyNewsList()
                } else {
                    useCase.loadMyNewsList(intent.forceLoad)
                }
            }
            is MyNewsIntent.PostMyNewsReadData ->{
                useCase.postLastReadTime(intent.data)
            }

            is MyNewsIntent.CheckNetworkForLogin ->{
                useCase.checkNetworkForLogin()
            }
        }
    }

    override fun scanData(prev: ViewState, next: ViewState): ViewState = scanData(prev as MyNewsViewState, next as MyNewsViewState)
    // Keeps the previous list and meta when the new state carries none.
    protected fun scanData(prev: MyNewsViewState, next: MyNewsViewState): MyNewsViewState {
        val uiState = next.uiState
        val errorInfo = next.errorInfo
        val data = next.data ?: prev.data
        val meta = next.meta ?: prev.meta
        // Unlike data and meta, uiState, errorInfo and landingUrl come only from next, so a state
        // without them clears the old values.
        val landingUrl = next.landingUrl
        // Positional copy follows the constructor order, and all five fields are replaced, so prev
        // contributes only through data and meta.
        return prev.copy(uiState, errorInfo, data, meta, landingUrl)
    }
}
