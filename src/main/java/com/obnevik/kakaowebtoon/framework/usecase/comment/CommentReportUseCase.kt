/*
 * Turns comment-report repository calls into flows of CommentReportViewState for a view model.
 * Both methods emit a loading state first, then map repository results to states. Any exception
 * upstream ends the flow with a single failure state. Reporting reads the report data again to
 * find the chosen reason before sending the report.
 */
package com.obnevik.kakaowebtoon.framework.usecase.comment

import com.obnevik.kakaowebtoon.framework.repository.comment.report.CommentReportRepository
import com.obnevik.kakaowebtoon.framework.repository.comment.report.CommentReportViewData
import com.obnevik.kakaowebtoon.framework.usecase.BaseUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.comment.report.CommentReportViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.toFlow
import com.obnevik.kakaowebtoon.log.Logger
import com.obnevik.kakaowebtoon.util.exception.getErrorCode
import com.obnevik.kakaowebtoon.util.exception.getErrorType

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

class CommentReportUseCase(private val repo : CommentReportRepository) : BaseUseCase() {

    fun loadCommentReportList() : Flow<CommentReportViewState> {
        return repo.getReportData().toFlow().map {
            CommentReportViewState(uiState=CommentReportViewState.UiState.UI_DATA_CHANGED, data = it)
        }.catch {
            emit(CommentReportViewState(uiState=CommentReportViewState.UiState.UI_DATA_LOAD_FAILURE))
        }.onStart {
            emit(CommentReportViewState(uiState=CommentReportViewState.UiState.UI_DATA_LOADING ))
        }

    }

    fun reportComment(commentId:Long, reportId:String, text:String?) : Flow<CommentReportViewState> {
        return repo.getReportData().toFlow()
            .flatMapConcat {
                // look up the report reason whose key matches the selected id
                val lReportInfo = it.filterIsInstance<CommentReportViewData.ReportData>().firstOrNull {
                    // If no reason has a matching key, lReportInfo is null, so a null report code
                    // is sent and selectedItem stays null.
                    it.dataSourceKey == reportId
                }

                repo.reportComment(commentId,lReportInfo?.reportCode,text).toFlow().map {

                    if ( Logger.LOG_ENABLE_MVI ) {
                        Logger.info("reportComment map thread name : ${Thread.currentThread().name}")
                    }

                    CommentReportViewState(uiState=CommentReportViewState.UiState.UI_REPORT_COMPLETED, selectedItem = lReportInfo)
                }
            }.catch { ex ->

                emit(CommentReportViewState(uiState=CommentReportViewState.UiState.UI_REPORT_COMPLETED_FAILURE,
                                            errorInfo = CommentReportViewState.ErrorInfo(ex.getErrorCode(), ex.message?:"error", ex.getErrorType())))
            }.onStart {
                emit(CommentReportViewState(uiState=CommentReportViewState.UiState.UI_DATA_LOADING))
            }
    }

}
