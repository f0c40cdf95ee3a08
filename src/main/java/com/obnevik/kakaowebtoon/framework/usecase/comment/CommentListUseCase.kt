/*
 * Turns comment-list actions into flows of CommentListViewState: the initial load, paging,
 * writing, deleting, like and dislike, report, block and unblock, and spoiler reveal. Most actions
 * run the same pipeline: a repository call is turned into a flow, mapped to view states, given a
 * catch step for errors and, for most, a start step for loading. Paging keeps state across calls
 * in pagingSize, currentPage, previousTotal and moreLoading. loadData resets that state,
 * loadMoreData advances it, and the load-more error step rolls it back, so loadData must run
 * before loadMoreData for the page maths to hold. Every action except loadData, loadMoreData and
 * spoilClick first checks login and emits UI_NEED_LOGIN instead of calling the repository.
 */
package com.obnevik.kakaowebtoon.framework.usecase.comment

import android.os.SystemClock

import com.obnevik.kakaowebtoon.framework.constants.RelationType
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.repository.DataLoadType
import com.obnevik.kakaowebtoon.framework.repository.comment.list.CommentListRepository
import com.obnevik.kakaowebtoon.framework.usecase.BaseUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.toFlow
import com.obnevik.kakaowebtoon.framework.viewmodel.comment.list.CommentListViewModel.SortType
import com.obnevik.kakaowebtoon.framework.viewmodel.comment.list.CommentListViewState
import com.obnevik.kakaowebtoon.log.Logger
import com.obnevik.kakaowebtoon.util.exception.getErrorCode
import com.obnevik.kakaowebtoon.util.exception.getErrorType

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

/**
 * Holds paging state between calls, so one instance should serve one comment list at a time.
 */
class CommentListUseCase(private val repo: CommentListRepository) : BaseUseCase() {

    /**
     * Gates the MVI log lines only; it has no effect on behaviour.
     */
    private val DEBUG = Logger.LOG_ENABLE_MVI

    /**
     * Page size sent to the repository, and also the unit of the expected item count pagingSize *
     * currentPage. loadData sets it back to 30.
     */
    private var pagingSize = 30

    /**
     * Item count recorded when the last next-page request was sent. loadMoreData compares it with
     * later counts to tell that the page has arrived.
     */
    internal var previousTotal = 0
    /**
     * How many items from the end of the list the user may be before the next page is requested.
     */
    private val visibleThreshold = 5
    /**
     * Number of pages requested so far. It starts at 1 for the first page from loadData.
     */
    internal var currentPage = 1

    /**
     * True from the moment a next-page request is sent until new items are seen or the request
     * fails. It stops duplicate requests while one is in flight.
     */
    private var moreLoading = false

    /**
     * Restarts paging from page 1 before loading. A null cursor is sent as an empty string in a
     * cursor load of pagingSize items.
     */
    fun loadData(forceLoad: Boolean, relationId : Long, relationType : RelationType, sortId : SortType, isAdminPin : Boolean, cursor : String?) : Flow<CommentListViewState> {
        if(DEBUG) Logger.info(Logger.Tag.MVI, "CommentListUseCase: loadData forceLoad : $forceLoad")

        previousTotal = 0
        pagingSize = 30
        currentPage = 1
        val repoKey = repo.getRepoKey("${relationType}_${relationId}")
        // In the chain, onStart emits the loading state before the repository flow runs, and catch
        // handles errors raised by both the repository flow and the map step.
        return repo.getLoadCommentData(repoKey, forceLoad, relationId, relationType, sortId, DataLoadType.TypeCursor(cursor ?: "", pagingSize)).toFlow()
                .loadDataMap(isAdminPin)
                .catch(loadDataError())
                .onStart(loadDataStart())
    }

    /**
     * Runs on scroll events and requests the next page only if every guard passes. Each guard that
     * fails emits UI_DATA_NO_CHANGED, which leaves the list as it is.
     */
    fun loadMoreData(totalItemCount: Int, visibleItemCount: Int, firstVisibleItem: Int, relationId : Long, relationType : RelationType, sortId : SortType, cursor : String?) : Flow<CommentListViewState>{
        if(DEBUG) Logger.info(Logger.Tag.MVI, "CommentListUseCase: loadMoreData - totalItemCount : $totalItemCount, previousTotal : $previousTotal" +
                ", visibleItemCount : $visibleItemCount, firstVisibleItem : $firstVisibleItem" +
                ", totalServerCount : ${repo.totalServerCount}")
        // Stops once the server total is already covered. For example, with 60 on the server, a
        // page size of 30 and page 2 requested, 60 <= 60 means nothing is left to load.
        if(repo.totalServerCount <= (pagingSize * currentPage)){
            return flowOf(CommentListViewState(CommentListViewState.UiState.UI_DATA_NO_CHANGED))
        }

        // A list shorter than the expected count means the last page came back short or has not
        // arrived yet. For example, 25 < 30 on page 1 sends no request.
        if(totalItemCount < (pagingSize * currentPage)){
            return flowOf(CommentListViewState(CommentListViewState.UiState.UI_DATA_NO_CHANGED))
        }

        // While a request is in flight, the flag is cleared once the count exceeds previousTotal
        // by at least two. For example, with previousTotal 30, a count of 60 gives 59 > 30 and
        // clears it. This call still returns no change, so the next scroll event makes the
        // request.
        if (moreLoading) {
            if (totalItemCount.minus(1) > previousTotal) {
                moreLoading = false
            }
            return flowOf(CommentListViewState(CommentListViewState.UiState.UI_DATA_NO_CHANGED))
        }
        // Only request the next page once the list is scrolled close to its end
        if (totalItemCount - visibleItemCount > firstVisibleItem+visibleThreshold) {
            // For example, with 60 items, 10 visible and the first at 40, 50 > 45 means not yet.
            // Once the first visible item is 45, 50 > 50 is false and loading goes ahead.
            return flowOf(CommentListViewState(CommentListViewState.UiState.UI_DATA_NO_CHANGED))
        }

        // Both are set before the request, so scroll events that arrive during the request are
        // stopped by the moreLoading guard.
        moreLoading = true
        previousTotal = totalItemCount
        if(DEBUG) Logger.info(Logger.Tag.MVI, "CommentListUseCase: loadMoreData currentPage : $currentPage" +
                ", pagingSize : $pagingSize")
        // Raised before the request, so pagingSize * currentPage already counts the page being
        // fetched. It is lowered again if the request fails.
        currentPage += 1
        val repoKey = repo.getRepoKey("${relationType}_${relationId}")
        // Uses the same cursor fallback and page size as loadData. Only the page counter differs
        // between the first load and the following ones.
        return repo.getMoreLoadCommentData(repoKey, relationId, relationType, sortId, DataLoadType.TypeCursor(cursor ?: "", pagingSize)).toFlow()
                .loadMoreDataMap()
                .catch(loadMoreDataError())
                .onStart(loadMoreDataStart())
    }

    /**
     * Posts a comment or a reply, chosen by isReply, after the login check. The use case itself is
     * passed to the write map step.
     */
    fun dataWrite(id : Long, isReply : Boolean, text : String, relationId : Long, relationType : RelationType, sortId : SortType) : Flow<CommentListViewState> {
        if(DEBUG) Logger.info(Logger.Tag.MVI, "CommentListUseCase: daraWrite")

        if (!LoginManager.getInstance().isLogin()) {
            // Each state built here carries the current elapsedRealtime value, so repeated
            // NEED_LOGIN states differ by timeStamp.
            return flowOf(CommentListViewState(CommentListViewState.UiState.UI_NEED_LOGIN, timeStamp = SystemClock.elapsedRealtime()))
        }

        val repoKey = repo.getRepoKey("${relationType}_${relationId}")
        return repo.writeComment(repoKey, id, relationId, relationType, isReply, text, sortId).toFlow()
                .dataWriteMap(this)
                .catch(dataWriteError())
                .onStart(dataWriteStart())
    }

    /**
     * Deletes the comment with the given id after the login check, through the delete map, error
     * and loading steps.
     */
    fun dataDelete(id: Long, relationId: Long, relationType: RelationType, sortId: SortType) : Flow<CommentListViewState> {
        if(DEBUG) Logger.info(Logger.Tag.MVI, "CommentListUseCase: dataDelete")

        if (!LoginManager.getInstance().isLogin()) {
            return flowOf(CommentListViewState(CommentListViewState.UiState.UI_NEED_LOGIN, timeStamp = SystemClock.elapsedRealtime()))
        }

        val repoKey = repo.getRepoKey("${relationType}_${relationId}")
        return repo.deleteComment(repoKey, id, relationId, relationType, sortId).toFlow()
                .dataDeleteMap()
                .catch(dataDeleteError())
                .onStart(dataDeleteStart())
    }

    /**
     * isReply picks the reply or the comment endpoint of the repository. Both results then share
     * the same map, error and loading steps.
     */
    fun feedbackLike(id: Long = 0L, isActive: Boolean, isReply: Boolean, relationId: Long, relationType: RelationType, sortId: SortType): Flow<CommentListViewState> {
        if(DEBUG) Logger.info(Logger.Tag.MVI, "CommentListUseCase: feedbackLike")

        if (!LoginManager.getInstance().isLogin()) {
            return flowOf(CommentListViewState(CommentListViewState.UiState.UI_NEED_LOGIN, timeStamp = SystemClock.elapsedRealtime()))
        }

        val repoKey = repo.getRepoKey("${relationType}_${relationId}")
        return (if(isReply) {
            repo.feedbackLikeForReply(repoKey, id, isActive, relationId, relationType, sortId).toFlow()
        } else {
            repo.feedbackLike(repoKey,id, isActive, relationId, relationType, sortId).toFlow()
        })
                .feedbackLikeMap()
                .catch(feedbackLikeError())
                .onStart(feedbackLikeStart())
    }

    /**
     * Same shape as feedbackLike, using the dislike endpoints and the dislike map, error and
     * loading steps.
     */
    fun feedbackDislike(id: Long = 0L, isActive: Boolean, isReply: Boolean, relationId: Long, relationType: RelationType, sortId: SortType): Flow<CommentListViewState>{
        if(DEBUG) Logger.info(Logger.Tag.MVI, "CommentListUseCase: feedbackDislike")

        if (!LoginManager.getInstance().isLogin()) {
            return flowOf(CommentListViewState(CommentListViewState.UiState.UI_NEED_LOGIN, timeStamp = SystemClock.elapsedRealtime()))
        }

        val repoKey = repo.getRepoKey("${relationType}_${relationId}")
        return (if(isReply) {
            repo.feedbackDislikeForReply(repoKey, id, isActive, relationId, relationType, sortId).toFlow()
        } else {
            repo.feedbackDislike(repoKey, id, isActive, relationId, relationType, sortId).toFlow()
        })
                .feedbackDislikeMap()
                .catch(feedbackDislikeError())
                .onStart(feedbackDislikeStart())
    }

    /**
     * Makes no repository call. A logged-in user gets UI_SHOW_REPORT carrying the comment id as
     * reportId.
     */
    fun report(id : Long) : Flow<CommentListViewState> {
        if(DEBUG) Logger.info(Logger.Tag.MVI, "CommentListUseCase: report")

        return if (!LoginManager.getInstance().isLogin()) {
            flowOf(CommentListViewState(CommentListViewState.UiState.UI_NEED_LOGIN, timeStamp = SystemClock.elapsedRealtime()))
        } else {
            flowOf(CommentListViewState(CommentListViewState.UiState.UI_SHOW_REPORT, reportId = id, timeStamp = SystemClock.elapsedRealtime()))
        }
    }

    /**
     * With isBlock true, it calls the repository and emits UI_SUCCESS_BLOCK with the result. With
     * isBlock false, it only asks the UI to show the block popup, passing message as userName. The
     * repository key is computed before the login check, and neither branch has a loading step.
     */
    fun block(id: Long, isBlock: Boolean, message: String?, relationType: RelationType, relationId: Long, sortType: SortType): Flow<CommentListViewState> {
        if(DEBUG) Logger.info(Logger.Tag.MVI, "CommentListUseCase: block")
        val repoKey = repo.getRepoKey("${relationType}_${relationId}")
        return if(!LoginManager.getInstance().isLogin()) {
            flowOf(CommentListViewState(CommentListViewState.UiState.UI_NEED_LOGIN, timeStamp = SystemClock.elapsedRealtime()))
        } else {
            if(isBlock) {
                repo.block(repoKey, id, relationId, relationType, sortType).toFlow()
                        .map {
                            CommentListViewState(CommentListViewState.UiState.UI_SUCCESS_BLOCK, data = it)
                        }
                        .catch {
                            // Any failure becomes UI_DATA_LOAD_FAILURE with its error code and
                            // type. When the exception has no message, "error" is used instead.
                            emit(CommentListViewState(CommentListViewState.UiState.UI_DATA_LOAD_FAILURE,
                                    errorInfo = CommentListViewState.ErrorInfo(getErrorCode(it), errorMessage = it.message ?: "error", errorType = getErrorType(it))))
                        }
            } else {
                // resetFloatingButtonShow is true here and false in the matching popup of unBlock.
                flowOf(CommentListViewState(CommentListViewState.UiState.UI_SHOW_BLOCK_POPUP, reportId = id, timeStamp = SystemClock.elapsedRealtime(), userName = message, resetFloatingButtonShow = true))
            }
        }
    }

    /**
     * With isUnBlock true, it calls the repository through the unblock map and error steps. With
     * isUnBlock false, it shows the same popup as block but with resetFloatingButtonShow false.
     */
    fun unBlock(id: Long, isUnBlock: Boolean, message: String?, relationType: RelationType, relationId: Long, sortType: SortType) : Flow<CommentListViewState> {
        if(DEBUG) Logger.info(Logger.Tag.MVI, "CommentListUseCase: unBlock")
        val repoKey = repo.getRepoKey("${relationType}_${relationId}")
        return if(!LoginManager.getInstance().isLogin()) {
            flowOf(CommentListViewState(CommentListViewState.UiState.UI_NEED_LOGIN, timeStamp = SystemClock.elapsedRealtime()))
        } else {
            if(isUnBlock) {
                repo.unBlock(repoKey, id, relationId, relationType, sortType).toFlow()
                        .unBlockMap()
                        .catch(unBlockError())
            }else {
                flowOf(CommentListViewState(CommentListViewState.UiState.UI_SHOW_BLOCK_POPUP, reportId = id, timeStamp = SystemClock.elapsedRealtime(), userName = message, resetFloatingButtonShow = false))
            }
        }
    }

    /**
     * Has no login check and no loading step. Only the map and error steps wrap the repository
     * call.
     */
    fun spoilClick(id: Long, relationId: Long, relationType: RelationType, sortId: SortType) : Flow<CommentListViewState> {
        if(DEBUG) Logger.info(Logger.Tag.MVI, "CommentListUseCase: spoilClick")

        val repoKey = repo.getRepoKey("${relationType}_${relationId}")
        return repo.spoilClick(repoKey, id, relationId, relationType, sortId).toFlow()
                .spoilClickMap()
                .catch(spoilClickError())
    }

    // The map, catch and start steps of the flows above. Each one hands the work to the matching
    // flow, collector or emitter of this package.
    private fun Flow<Any?>.loadDataMap(isAdminPin: Boolean): Flow<CommentListViewState> = LoadDataFlow(this, isAdminPin)
    private fun loadDataError(): suspend FlowCollector<CommentListViewState>.(Throwable) -> Unit = { emitLoadDataError(it) }
    private fun loadDataStart(): suspend FlowCollector<CommentListViewState>.() -> Unit = { emitDataLoading() }

    private fun Flow<Any?>.loadMoreDataMap(): Flow<CommentListViewState> = LoadMoreDataMapFlow(this)
    /**
     * Undoes the page advance made before the request, for example 3 back to 2, and clears
     * moreLoading so a later scroll can retry. The guard keeps currentPage at least 1.
     */
    private fun loadMoreDataError(): suspend FlowCollector<CommentListViewState>.(Throwable) -> Unit = {
        if (currentPage > 1) currentPage -= 1
        moreLoading = false
        emitLoadMoreDataError(it)
    }
    private fun loadMoreDataStart(): suspend FlowCollector<CommentListViewState>.() -> Unit = { emitLoadMoreDataLoading() }

    /**
     * The write map step alone also receives the use case instance.
     */
    private fun <T> Flow<T>.dataWriteMap(useCase: CommentListUseCase): Flow<CommentListViewState> = CommentListDataWriteFlow(this, useCase)
    private fun dataWriteError(): suspend FlowCollector<CommentListViewState>.(Throwable) -> Unit = { emitDataWriteFailure(it) }
    private fun dataWriteStart(): suspend FlowCollector<CommentListViewState>.() -> Unit = { emitDataWriteLoading() }

    private fun <T> Flow<T>.dataDeleteMap(): Flow<CommentListViewState> = CommentListDataDeleteFlow(this)
    private fun dataDeleteError(): suspend FlowCollector<CommentListViewState>.(Throwable) -> Unit = { emitDataDeleteFailure(it) }
    private fun dataDeleteStart(): suspend FlowCollector<CommentListViewState>.() -> Unit = { emitDataDeleteLoading() }

    private fun Flow<Any?>.feedbackLikeMap(): Flow<CommentListViewState> = FeedbackLikeFlow(this)
    private fun feedbackLikeError(): suspend FlowCollector<CommentListViewState>.(Throwable) -> Unit = { emitFeedbackLikeError(it) }
    private fun feedbackLikeStart(): suspend FlowCollector<CommentListViewState>.() -> Unit = { emitFeedbackLikeLoading() }

    private fun Flow<Any?>.feedbackDislikeMap(): Flow<CommentListViewState> = FeedbackDislikeFlow(this)
    private fun feedbackDislikeError(): suspend FlowCollector<CommentListViewState>.(Throwable) -> Unit = { emitFeedbackDislikeError(it) }
    private fun feedbackDislikeStart(): suspend FlowCollector<CommentListViewState>.() -> Unit = { emitFeedbackDislikeLoading() }

    private fun Flow<Any?>.unBlockMap(): Flow<CommentListViewState> = UnBlockMapFlow(this)
    /**
     * Unlike the other error steps, this one passes the collector to the handler as an argument.
     */
    private fun unBlockError(): suspend FlowCollector<CommentListViewState>.(Throwable) -> Unit = { unBlockErrorHandler(this, it) }

    private fun Flow<Any?>.spoilClickMap(): Flow<CommentListViewState> = SpoilClickMapFlow(this)
    private fun spoilClickError(): suspend FlowCollector<CommentListViewState>.(Throwable) -> Unit = { emitSpoilClickError(it) }
}
