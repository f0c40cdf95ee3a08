/*
 * Turns comment reply intents into flows from CommentReplyUseCase and folds each emitted state
 * into the previous one. The base class's processUseCase and scanData overrides only cast to the
 * reply-specific types and delegate, so any other intent or state type throws ClassCastException.
 * Each intent branch forwards its fields to exactly one use case call, and scanData then merges
 * the resulting state into the running one.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.comment.reply

import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.usecase.comment.CommentReplyUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.BaseFlowViewModel
import kotlinx.coroutines.flow.Flow
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

class CommentReplyViewModel : BaseFlowViewModel() {
    /**
     * Obtained through the KoinHelper delegate rather than passed in, so the dependency graph must
     * provide CommentReplyUseCase.
     */
    private val useCase : CommentReplyUseCase by KoinHelper.inject(CommentReplyUseCase::class.java)

    override suspend fun processUseCase(intent: ViewIntent) = processUseCase(intent as CommentReplyIntent)
    protected suspend fun processUseCase(intent: CommentReplyIntent): Flow<*> {
        // With no else branch, every CommentReplyIntent subtype must appear here for this
        // expression to compile.
        return when (intent) {
            is CommentReplyIntent.LoadData -> {
                // isMoreLoad picks paging, which also gets the scroll position counts. Otherwise a
                // fresh load runs and receives forceUpdate instead. Both calls share relationId,
                // relationType, parentCommentId and cursor.
                if (intent.isMoreLoad) useCase.loadMoreData(
                    intent.totalItemCount,
                    intent.visibleItemCount,
                    intent.firstVisibleItem,
                    intent.relationId,
                    intent.relationType,
                    intent.parentCommentId,
                    intent.cursor
                ) else useCase.loadData(
                    intent.forceUpdate,
                    intent.relationId,
                    intent.relationType,
                    intent.parentCommentId,
                    intent.cursor
                )
            }
            is CommentReplyIntent.DataWrite -> useCase.dataWrite(
                intent.contentId,
                intent.relationId,
                intent.relationType,
                intent.spoil,
                intent.text,
                intent.parentCommentId
            )
            is CommentReplyIntent.ParentDataDelete -> useCase.parentDataDelete(
                intent.commentId
            )
            is CommentReplyIntent.ReplyDataDelete -> useCase.replyDataDelete(
                intent.commentId,
                intent.relationId,
                intent.relationType,
                intent.parentCommentId
            )
            is CommentReplyIntent.FeedbackDislike -> useCase.feedbackDislike(
                intent.commentId,
                intent.isCommentData,
                intent.isCancel,
                intent.relationId,
                intent.relationType,
                intent.parentCommentId)
            is CommentReplyIntent.FeedbackLike -> useCase.feedbackLike(
                intent.commentId,
                intent.isCommentData,
                intent.isCancel,
                intent.relationId,
                intent.relationType,
                intent.parentCommentId)
            is CommentReplyIntent.Report -> useCase.report(
                intent.commentId
            )
            is CommentReplyIntent.Block -> useCase.block(
                intent.commentId,
                intent.isShownPopup,
                intent.userName,
                intent.relationId,
                intent.relationType,
                intent.parentCommentId)
            is CommentReplyIntent.UnBlock -> useCase.unBlock(
                intent.commentId,
                intent.isShownPopup,
                intent.userName,
                intent.relationId,
                intent.relationType,
                intent.parentCommentId)
        }
    }

    override fun scanData(prev: ViewState, next: ViewState): ViewState = scanData(prev as CommentReplyViewState, next as CommentReplyViewState)
    protected fun scanData(
        preResult: CommentReplyViewState,
        result: CommentReplyViewState
    ): CommentReplyViewState {
        // Arguments are positional in the order the inline comments name, so reordering
        // CommentReplyViewState's constructor would silently assign values to the wrong fields.
        // Only data falls back to the previous value: a like result with data = null keeps the
        // loaded replies. Every other listed field comes from the new state even when it is null
        // or 0, and any fields after isBlock keep preResult's values.
        return preResult.copy(
            /*uiState=*/result.uiState,
            /*errorInfo=*/result.errorInfo,
            /*data=*/result.data ?: preResult.data,
            /*backgroundColor=*/result.backgroundColor,
            /*commentId=*/result.commentId,
            /*timeStamp=*/result.timeStamp,
            /*userId=*/result.userId,
            /*isShownPopup=*/result.isShownPopup,
            /*userName=*/result.userName,
            /*isBlock=*/result.isBlock
        )
    }
}
