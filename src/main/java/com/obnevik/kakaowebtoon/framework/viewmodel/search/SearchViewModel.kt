/*
 * Turns search requests into flows of SearchViewState produced by SearchUseCase. Suggestions take
 * their own path: loadSuggestData wraps the keyword in an intent, a coroutine pushes it into a
 * buffered channel, and the channel flow is debounced, deduplicated and exposed as LiveData.
 * processUseCase maps each SearchIntent variant to one use-case call, and scanData merges states
 * for the base class.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.usecase.search.SearchUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.BaseFlowViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.receiveAsFlow

class SearchViewModel : BaseFlowViewModel() {
    private val useCase : SearchUseCase by KoinHelper.inject(SearchUseCase::class.java)
    /**
     * Nothing is read from this channel until viewStateForSuggest is observed through asLiveData.
     */
    private val intentsChannelForSuggest = Channel<SearchIntent>(Channel.BUFFERED)

    // Suggest requests are debounced and only the latest keyword's result is kept
    val viewStateForSuggest: LiveData<SearchViewState> = intentsChannelForSuggest.receiveAsFlow()
        .debounce(400)
        .distinctUntilChanged()
        .flatMapLatest {
            // Typing "a" then "ab" within 400 ms sends only "ab" here, an intent equal to the
            // previous one is dropped, and a newer keyword cancels collection of the older flow.
            processUseCase(it)
        }
        .asLiveData()

    private fun sendIntentForSuggest(intent: SearchIntent){
        // Launching keeps the caller from suspending, and a send waiting on a full buffer is
        // cancelled with the ViewModel.
        viewModelScope.launch {
            intentsChannelForSuggest.send(intent)
        }
    }

    fun loadSuggestData(keyWord:  String, forceLoad:Boolean = true) : Unit {
        sendIntentForSuggest(SearchIntent.LoadSuggestData(keyWord, forceLoad))
    }

    /**
     * Both casts throw ClassCastException if given an intent or state of another type.
     */
    override suspend fun processUseCase(intent: ViewIntent) = processUseCase(intent as SearchIntent)
    override fun scanData(prev: ViewState, next: ViewState): ViewState = scanData(prev as SearchViewState, next as SearchViewState)

    protected suspend fun processUseCase(intent: SearchIntent): Flow<SearchViewState> {
        return when (intent) {
            is SearchIntent.LoadRecentData -> {
                useCase.loadSearchRecentList()
            }
            is SearchIntent.AddData -> {
                useCase.addSearchRecentData(intent.data)
            }
            is SearchIntent.DeleteData -> {
                useCase.deleteSearchRecentData(intent.data)
            }
            is SearchIntent.LoadSuggestData -> {
                useCase.loadSearchSuggestList(intent.keyword, intent.forceLoad)
            }
            is SearchIntent.Search -> {
                useCase.loadSearchResultList(intent.keyword,intent.forceLoad)
            }
        }
    }

    /**
     * All ten fields come from next, so the result matches next field for field.
     */
    protected fun scanData(prev: SearchViewState, next: SearchViewState): SearchViewState =
        prev.copy(
            uiState = next.uiState,
            errorInfo = next.errorInfo,
            recentData = next.recentData,
            suggestData = next.suggestData,
            resultData = next.resultData,
            itemCount = next.itemCount,
            position = next.position,
            isAdult = next.isAdult,
            contentId = next.contentId,
            keyword = next.keyword)
}
