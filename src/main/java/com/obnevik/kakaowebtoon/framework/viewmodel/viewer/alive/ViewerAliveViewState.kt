/*
 * Holds one viewer alive screen state: a nullable UI phase (loading, changed or load failure), an
 * optional error and an optional list of view data.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.viewer.alive

import com.obnevik.kakaowebtoon.framework.repository.viewer.alive.ViewerAliveViewData

data class ViewerAliveViewState(
    val uiState: UiState?,
    val errorInfo: ErrorInfo? = null,
    val data: List<ViewerAliveViewData>? = null
) {

    data class ErrorInfo(
        val errorCode: Int = 0,
        val errorMessage: String
    )

    enum class UiState {
        UI_DATA_LOADING,
        UI_DATA_CHANGED,
        UI_DATA_LOAD_FAILURE
    }

}
