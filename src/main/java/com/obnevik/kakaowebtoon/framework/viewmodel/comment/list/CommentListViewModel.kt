/*
 * Maps each comment list intent to the matching CommentListUseCase call and returns that call's
 * flow. scanData merges consecutive view states so that the comment data survives states that
 * carry none. sortType holds the sort currently chosen, starting at recommended.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.comment.list

import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.usecase.comment.CommentListUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.BaseFlowViewModel

import kotlinx.coroutines.flow.Flow
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

class CommentListViewModel : BaseFlowViewModel() {

    /**
     * The getter below reads this holder's value on each access instead of keeping its own copy of
     * the use case.
     */
    private val useCaseLazy = KoinHelper.inject(CommentListUseCase::class.java)

    private val useCase: CommentListUseCase
        get() = useCaseLazy.value

    //RECOMMEND로 초기값을 저장한다.
    var sortType: SortType = SortType.SORT_TYPE_RECOMMEND

    /**
     * The cast throws ClassCastException if an intent of another type is sent to this view model.
     */
    override suspend fun processUseCase(intent: ViewIntent) = processUseCase(intent as CommentListIntent)
    protected suspend fun processUseCase(intent: CommentListIntent): Flow<*> {
        // The when has no else branch, so it must cover every CommentListIntent subtype; a new
        // subtype needs a branch here before this compiles.
        return when (intent) {
            is CommentListIntent.LoadData -> {
                // A more-load passes the scroll positions and cursor for paging; a plain load
                // passes forceUpdate and animation instead.
                if (intent.isMoreLoad) {
                    useCase.loadMoreData(
                        intent.totalItemCount,
                        intent.visibleItemCount,
                        intent.firstVisibleItem,
                        intent.relationId,intent.relationType,
                        intent.sortType, intent.cursor
                    )
                } else {
                    useCase.loadData(intent.forceUpdate, intent.relationId, intent.relationType, intent.sortType, intent.animation, intent.cursor)
                }
            }
            is CommentListIntent.DataWrite -> {
                useCase.dataWrite(intent.webtoonId, intent.spoil, intent.text, intent.relationId, intent.relationType, intent.sortType)
            }
            is CommentListIntent.DataDelete -> {
                useCase.dataDelete(intent.commentId, intent.relationId, intent.relationType, intent.sortType)
            }
            is CommentListIntent.FeedbackDislike -> {
                useCase.feedbackDislike(intent.commentId, intent.isCancel, intent.fromReply, intent.relationId, intent.relationType, intent.sortType)
            }
            is CommentListIntent.FeedbackLike -> {
                useCase.feedbackLike(intent.commentId, intent.isCancel, intent.fromReply, intent.relationId, intent.relationType, intent.sortType)
            }
            is CommentListIntent.Report -> {
                // Report is the only branch that passes no relation or sort values.
                useCase.report(intent.commentId)
            }
            is CommentListIntent.SpoilClick -> {
                useCase.spoilClick(intent.commentId, intent.relationId, intent.relationType, intent.sortType)
            }
            is CommentListIntent.Block -> {
                useCase.block(intent.commentId, intent.isShownPopup, intent.userName, intent.relationType, intent.relationId, intent.sortType)
            }
            is CommentListIntent.UnBlock -> {
                useCase.unBlock(intent.commentId, intent.isShownPopup, intent.userName, intent.relationType, intent.relationId, intent.sortType)
            }
        }
    }

    override fun scanData(prev: ViewState, next: ViewState): ViewState = scanData(prev as CommentListViewState, next as CommentListViewState)
    protected fun scanData(prev : CommentListViewState,next: CommentListViewState): CommentListViewState {
        // Fields not named here keep prev's values. Named ones take next's value even when it is
        // null, except data, which falls back to prev. For example, prev with data A and an error,
        // followed by next with null data and null errorInfo, gives data A and null errorInfo.
        return prev.copy(
            uiState = next.uiState,
            errorInfo = next.errorInfo,
            data = next.data ?: prev.data,
            commentId = next.commentId,
            timeStamp = next.timeStamp,
            userId = next.userId,
            isShownPopup = next.isShownPopup,
            userName = next.userName,
            isBlock = next.isBlock
        )
    }


    /**
     * typeString is the string form of each sort order.
     */
    enum class SortType(val typeString: String){
        SORT_TYPE_RECOMMEND("-LIKE"),
        SORT_TYPE_REGISTERED("-CREATED_DT")
    }
}
