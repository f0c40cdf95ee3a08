/*
 * Holds everything the recommendation screen renders: a UiState naming the step that produced the
 * state, optional error details, and nullable payloads that the view model's scan carries forward
 * when a newer state leaves them null.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.main.recommend

import com.obnevik.kakaowebtoon.framework.repository.main.recommend.MainRecommendViewData
import com.obnevik.kakaowebtoon.framework.repository.main.recommend.MainTickerViewData
import com.obnevik.kakaowebtoon.framework.repository.splash.SplashViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

data class MainRecommendViewState(
    val uiState: UiState?,
    val errorInfo: ErrorInfo? = null,
    val data: List<MainRecommendViewData>? = null,
    val preLoadData: List<SplashViewData>? = null,
    val ticker: MainTickerViewData? = null,
    val clickPosition: Int = 0,
    val clickData: MainRecommendViewData.RecommendData? = null,
    val torosHashKey: String? = null,
    val impressionId: String? = null,
    val experimentKey: String? = null,
    val variationKey: String? = null,
    val idType: String? = null
) : ViewState {

    /**
     * errorCode defaults to 0 when only a message is given.
     */
    data class ErrorInfo(val errorCode: Int = 0, val errorMessage: String)

    /**
     * Each state holds exactly one value, and the view model's scan always replaces it with the
     * newest one, so it reflects the latest step only.
     */
    enum class UiState {
        UI_DATA_LOADING,
        UI_DATA_CHANGED,
        UI_DATA_LOAD_FAILURE,
        UI_DATA_LOADING_PRE_LOAD,
        UI_DATA_CHANGED_PRE_LOAD,
        UI_DATA_LOAD_FAILURE_PRE_LOAD,
        UI_DATA_LOADING_RE_LOAD,
        UI_DATA_CHANGED_RE_LOAD,
        UI_TICKER_DATA_LOADED,
        UI_TICKER_DATA_FAILURE,
        UI_DATA_HOME_START,
        UI_DATA_HOME_START_NEED_LOGIN,
        UI_DATA_HOME_START_NEED_LOGIN_ADULT,
        UI_DATA_HOME_START_NO_ADULT,
        UI_DATA_HOME_START_NEED_VERIFY_ADULT,
        UI_CLEAR_PREV_STATE
    }
}
