/*
 * Turns each comment report intent into a flow of states from the injected use case, and merges
 * each new state into the previous one. Both intents are handled in processUseCase, and scanData
 * does the merging.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.comment.report

import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.usecase.comment.CommentReportUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.BaseFlowViewModel
import kotlinx.coroutines.flow.Flow
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

class CommentReportViewModel : BaseFlowViewModel() {
    private val useCase by KoinHelper.inject(CommentReportUseCase::class.java)

    /**
     * This cast is unchecked, so any intent that is not a CommentReportIntent throws
     * ClassCastException.
     */
    override suspend fun processUseCase(intent: ViewIntent) = processUseCase(intent as CommentReportIntent)
    protected suspend fun processUseCase(intent: CommentReportIntent): Flow<CommentReportViewState> {
        return when(intent) {
            is CommentReportIntent.LoadData -> useCase.loadCommentReportList()
            is CommentReportIntent.Report -> useCase.reportComment(intent.commentId, intent.reportId, intent.text)
        }
    }

    override fun scanData(prev: ViewState, next: ViewState): ViewState = scanData(prev as CommentReportViewState, next as CommentReportViewState)
    protected fun scanData(
        prev: CommentReportViewState,
        next: CommentReportViewState
    ): CommentReportViewState {
        // uiState, errorInfo and backgroundColor always take the new value, so a state without an
        // error clears the old one. data, selectedItem and url keep their previous values when the
        // new state leaves them null.
        return prev.copy(
            uiState = next.uiState,
            errorInfo = next.errorInfo,
            data = next.data ?: prev.data,
            selectedItem = next.selectedItem ?: prev.selectedItem,
            backgroundColor = next.backgroundColor,
            url = next.url ?: prev.url
        )
    }
}
