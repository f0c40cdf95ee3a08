/*
 * Holds what the comment report screen shows: its UI phase, any error, the report reasons, the
 * chosen reason, a background color and a url. Only uiState has no default; the other fields
 * default to null or black.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.comment.report

import android.graphics.Color
import com.obnevik.kakaowebtoon.framework.repository.comment.report.CommentReportViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

data class CommentReportViewState(
    val uiState: UiState?,
    val errorInfo: ErrorInfo? = null,
    val data: List<CommentReportViewData>? = null,
    val selectedItem: CommentReportViewData.ReportData? = null,
    val backgroundColor: Int = Color.BLACK,
    val url:String? = null
): ViewState {

    enum class UiState {
        UI_DATA_LOADING,
        UI_DATA_CHANGED,
        UI_DATA_COLOR_CHANGED,
        UI_DATA_LOAD_FAILURE,
        UI_REPORT_COMPLETED,
        UI_REPORT_COMPLETED_FAILURE
    }
    data class ErrorInfo(
        val errorCode: Int = 0,
        val errorMessage: String,
        val errorType: String
    )

}
