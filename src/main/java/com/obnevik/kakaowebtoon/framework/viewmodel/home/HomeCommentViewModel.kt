/*
 * Routes comment-screen intents to the matching use-case calls and folds the resulting states into
 * one running state. Each intent branch returns a state stream, and scan merges every new state
 * into the previous one. This lets the comment list survive states that carry no data. The use
 * case is obtained through KoinHelper rather than constructed here.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.home

import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.repository.home.comment.HomeCommentViewData
import com.obnevik.kakaowebtoon.framework.usecase.home.HomeCommentUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.BaseViewModel

import io.reactivex.Flowable
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

class HomeCommentViewModel: BaseViewModel() {

    /**
     * Each sort option carries a fixed string, such as "-LIKE" for recommended.
     */
    enum class SortType (val typeString: String) {SORT_TYPE_RECOMMEND("-LIKE"), SORT_TYPE_REGISTERED("-CREATED_DT")}

    private val useCase: HomeCommentUseCase by KoinHelper.inject(HomeCommentUseCase::class.java)

    /**
     * The cast throws ClassCastException if an intent other than a HomeCommentIntent reaches this
     * view model.
     */
    override fun processUseCase(intent: ViewIntent) = processUseCase(intent as HomeCommentIntent)
    /**
     * scan passes the first state through unchanged. Each later one overwrites uiState, errorInfo,
     * timeStamp, commentId, userId, isShownPopup, userName and isBlock, but keeps the previous
     * data when the new data is null. For example, after a state with ten comments, a following
     * state with null data still shows those ten comments. Fields not named in the copy keep their
     * earlier values.
     */
    protected fun processUseCase(intent: HomeCommentIntent): Flowable<HomeCommentViewState> {
        return when (intent) {
            is HomeCommentIntent.LoadData -> {
                // Paging loads pass the scroll figures (total, visible and first visible item)
                // with the cursor; fresh loads pass forceUpdate and animation instead.
                if(intent.isMoreLoad){
                    useCase.loadMoreData(intent.totalItemCount, intent.visibleItemCount, intent.firstVisibleItem, intent.relationId, intent.relationType, intent.sortType, intent.cursor)
                } else {
                    useCase.loadData(intent.forceUpdate, intent.relationId, intent.relationType, intent.sortType, intent.animation, intent.cursor)
                }
            }
            is HomeCommentIntent.DataDelete -> useCase.dataDelete(intent.commentId, intent.relationId, intent.relationType, intent.sortType)
            is HomeCommentIntent.FeedbackDislike -> useCase.feedbackDislike(intent.commentId, intent.isCancel, intent.fromReply,intent.relationId, intent.relationType, intent.sortType)
            is HomeCommentIntent.FeedbackLike -> useCase.feedbackLike(intent.commentId, intent.isCancel, intent.fromReply, intent.relationId, intent.relationType, intent.sortType)
            is HomeCommentIntent.Report -> useCase.report(intent.commentId)
            is HomeCommentIntent.SpoilClick -> useCase.spoilClick(intent.commentId, intent.relationId, intent.relationType, intent.sortType)
            is HomeCommentIntent.Block -> useCase.block(intent.commentId, intent.isShownPopup, intent.userName, intent.relationType, intent.relationId, intent.sortType)
            is HomeCommentIntent.UnBlock -> useCase.unBlock(intent.commentId, intent.isShownPopup, intent.userName, intent.relationType, intent.relationId, intent.sortType)
        }.scan { previous, it -> previous.copy(uiState = it.uiState, errorInfo = it.errorInfo, data = it.data ?: previous.data, timeStamp = it.timeStamp, commentId = it.commentId, userId = it.userId, isShownPopup = it.isShownPopup, userName = it.userName, isBlock = it.isBlock)}
    }
}
