/*
 * Immutable state for the universe section: a UI phase plus optional error details, universe list,
 * selected universe and two string keys. All of these default to null, so a state can carry only
 * the parts it sets.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.home.universe

import com.obnevik.kakaowebtoon.framework.repository.home.HomeWebtoonViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

data class HomeUniverseViewState(val uiState: UiState?,
                                 val errorInfo: ErrorInfo? = null,
                                 val universeList:List<HomeWebtoonViewData.UniverseInfo>? = null,
                                 val currentUniverse:HomeWebtoonViewData.UniverseInfo? = null,
                                 val torosHashKey:String? = null,
                                 val impressionId:String? = null) : ViewState {
    /**
     * The phases tell a change to the whole universe list apart from a change to only the selected
     * universe.
     */
    enum class UiState {
        UI_DATA_LOADING,
        UI_DATA_CHANGED_UNIVERSE_DATA,
        UI_DATA_CHANGED_CURRENT_UNIVERSE,
        UI_DATA_LOAD_FAILURE
    }
    data class ErrorInfo(val errorCode: Int = 0,
                         val errorMessage: String?)
}
