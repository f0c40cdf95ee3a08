/*
 * Turns user actions on one comment's reply thread into flows of CommentReplyViewState. Each
 * repository-backed method converts the repository result with toFlow and wraps every result in a
 * state. Any thrown error becomes a single UI_DATA_LOAD_FAILURE state carrying the error's code,
 * message and type. Most of these methods emit a UI_DATA_LOADING state first; block and unBlock do
 * not. Each write action checks LoginManager first and returns one UI_NEED_LOGIN state when logged
 * out. loadData and loadMoreData share the paging fields, so a call to loadData restarts the
 * paging count that loadMoreData advances.
 */
package com.obnevik.kakaowebtoon.framework.usecase.comment

import android.os.SystemClock

import com.obnevik.kakaowebtoon.framework.constants.RelationType
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.repository.DataLoadType
import com.obnevik.kakaowebtoon.framework.repository.comment.reply.CommentReplyRepository
import com.obnevik.kakaowebtoon.framework.usecase.BaseUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.toFlow
import com.obnevik.kakaowebtoon.framework.viewmodel.comment.reply.CommentReplyViewState
import com.obnevik.kakaowebtoon.log.Logger
import com.obnevik.kakaowebtoon.util.exception.getErrorCode
import com.obnevik.kakaowebtoon.util.exception.getErrorType

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

/**
 * Repository calls are scoped by a key built from entranceContentId, except parentDataDelete,
 * which passes only the comment id, and report, which makes no repository call.
 */
class CommentReplyUseCase constructor(
        private val repo: CommentReplyRepository
) : BaseUseCase() {
    /**
     * Gates the debug log lines and is read once, when the instance is built.
     */
    private val DEBUG = Logger.LOG_ENABLE_MVI
    /**
     * Page size sent with each cursor request, and also the multiplier in loadMoreData's test for
     * whether the pages so far came back full.
     */
    private var pagingSize = 30
    /**
     * One-based count of pages requested so far; loadMoreData advances it before fetching and
     * rolls it back on failure.
     */
    private var currentPage: Int = 1
    /**
     * Holds totalItemCount from the moment the last more-load started; the list must grow past it
     * before the in-flight flag clears.
     */
    private var previousTotal: Int = 0
    /**
     * Number of rows from the end that the last visible row must be within before another page is
     * requested.
     */
    private val visibleThreshold = 5
    /**
     * Set from the start of a more-load until a later scroll call sees the list has grown; while
     * it is set, calls return UI_DATA_NO_CHANGED.
     */
    private var moreLoading = false

    /**
     * Loads the first page of replies to quoteCommentId and passes isRefresh through to the
     * repository. It emits UI_DATA_LOADING, then one UI_DATA_CHANGED per repository result, or one
     * failure state.
     */
    fun loadData(
            isRefresh: Boolean,
            quoteCommentId: Long,
            entranceRelationType: RelationType,
            entranceContentId: Long,
            cursor: String?
    ): Flow<CommentReplyViewState> {
        // These resets make a later loadMoreData count from page one again. They also make the
        // failure of a more-load still in flight skip its rollback, because currentPage no longer
        // matches that load's requested page.
        previousTotal = 0
        pagingSize = 30
        currentPage = 1
        // The key is derived from the content id's string form, so every call for the same content
        // uses the same key.
        val repoKey = repo.getRepoKey(entranceContentId.toString())
        // A null cursor is sent as an empty string, and the request asks for pagingSize items.
        return repo.getReplyCommentData(repoKey, isRefresh, quoteCommentId, entranceRelationType, entranceContentId, DataLoadType.TypeCursor(cursor ?: "", pagingSize)).toFlow()
                .map {
                    CommentReplyViewState(
                            uiState = CommentReplyViewState.UiState.UI_DATA_CHANGED,
                            data = it
                    )
                }
                .catch {
                    // catch sits after map, so errors from both the repository flow and the state
                    // building end up here. The flow then completes normally with one failure
                    // state instead of throwing to the collector.
                    emit(
                            CommentReplyViewState(
                                    uiState = CommentReplyViewState.UiState.UI_DATA_LOAD_FAILURE,
                                    errorInfo = CommentReplyViewState.ErrorInfo(
                                            errorCode = it.getErrorCode(),
                                            errorMessage = it.message ?: "error",
                                            errorType = it.getErrorType()
                                    )
                            )
                    )
                }
                .onStart { emit(CommentReplyViewState(uiState = CommentReplyViewState.UiState.UI_DATA_LOADING)) }
    }

    /**
     * Decides from the list's scroll position whether to fetch the next page. When it should not,
     * it returns a single UI_DATA_NO_CHANGED state.
     */
    fun loadMoreData(
            totalItemCount: Int,
            visibleItemCount: Int,
            firstVisibleItem: Int,
            quoteCommentId: Long,
            entranceRelationType: RelationType,
            entranceContentId: Long,
            cursor: String?
    ): Flow<CommentReplyViewState> {
        if (DEBUG) Logger.info(Logger.Tag.MVI, "CommentReplyActionProcessor: dataMoreLoadProcessor - totalItemCount : $totalItemCount, previousTotal : $previousTotal, visibleItemCount : $visibleItemCount, firstVisibleItem : $firstVisibleItem")
        // Stops when the list holds fewer items than the pages requested so far would give if
        // full, which is the case after a short last page or while a page has not yet arrived.
        // Example with pagingSize 30 and currentPage 2: 45 items is under 60, so nothing loads.
        if (totalItemCount < pagingSize * currentPage) return flowOf(CommentReplyViewState(CommentReplyViewState.UiState.UI_DATA_NO_CHANGED))
        // Skip while a page is still loading or the list is not yet scrolled near its end
        var loadMore = false
        // Example: a fetch started with previousTotal 30. Once the list has 60 items, 59 exceeds
        // 30, so the flag clears, but this call is still skipped. The next near-end scroll then
        // fetches.
        if (moreLoading) {
            if (totalItemCount - 1 > previousTotal) {
                moreLoading = false
                loadMore = true
            }
        } else {
            // Near-end test. Example: 60 items, 10 visible, first visible 46. Since 60 - 10 = 50
            // is at most 46 + 5 = 51, the list counts as near its end and the fetch may go ahead.
            // With first visible 40, 50 exceeds 45 and the call is skipped.
            if (!(totalItemCount - visibleItemCount <= (firstVisibleItem + visibleThreshold))) {
                loadMore = true
            }
        }
        // loadMore marks a call to skip, not one to load; a fetch only proceeds when both flags
        // are false.
        if (loadMore || moreLoading) {
            return flowOf(CommentReplyViewState(CommentReplyViewState.UiState.UI_DATA_NO_CHANGED))
        }
        // Set before the fetch so scroll calls that arrive during it are skipped. A failed fetch
        // clears it again, so the next scroll can retry.
        moreLoading = true
        // Recorded so that the growth check in the moreLoading branch can tell when the new page
        // has been added to the list.
        previousTotal = totalItemCount
        if (DEBUG) Logger.info(Logger.Tag.MVI, "CommentReplyActionProcessor: dataMoreLoadProcessor currentPage : $currentPage, pagingSize : $pagingSize")
        // Advanced before the fetch. A failure rolls it back, unless a refresh has reset it
        // meanwhile.
        currentPage++
        val requestedPage = currentPage
        val repoKey = repo.getRepoKey(entranceContentId.toString())
        // Uses the same cursor and page-size handling as loadData, but goes through the
        // repository's more-load call, which takes no refresh flag.
        return repo.getMoreLoadReplyCommentData(repoKey, quoteCommentId, entranceRelationType, entranceContentId, DataLoadType.TypeCursor(cursor
                ?: "", pagingSize)).toFlow()
                .map {
                    CommentReplyViewState(
                            uiState = CommentReplyViewState.UiState.UI_DATA_CHANGED,
                            data = it
                    )
                }
                .catch {
                    // requestedPage was captured right after the increment. If loadData runs in
                    // between, it resets currentPage to 1, the check fails, and the fresh paging
                    // state is kept. Example: page 3 was requested with no refresh in between, so
                    // currentPage goes back to 2 and moreLoading clears.
                    if (currentPage == requestedPage) {
                        currentPage--
                        moreLoading = false
                    }
                    emit(
                            CommentReplyViewState(
                                    uiState = CommentReplyViewState.UiState.UI_DATA_LOAD_FAILURE,
                                    errorInfo = CommentReplyViewState.ErrorInfo(
                                            errorCode = it.getErrorCode(),
                                            errorMessage = it.message ?: "error",
                                            errorType = it.getErrorType()
                                    )
                            )
                    )
                }
                .onStart { emit(CommentReplyViewState(uiState = CommentReplyViewState.UiState.UI_DATA_LOADING)) }
    }

    /**
     * Makes no repository call. When logged in, it emits a single UI_SHOW_REPORT state that
     * carries userId.
     */
    fun report(
            userId: Long
    ): Flow<CommentReplyViewState> {
        if (DEBUG) Logger.info(Logger.Tag.MVI, "CommentReplyUseCase: report")
        // One-shot states like this one carry SystemClock.elapsedRealtime(), the milliseconds
        // since boot, as their timeStamp.
        if (!LoginManager.getInstance().isLogin()) {
            return flowOf(
                    CommentReplyViewState(
                            uiState = CommentReplyViewState.UiState.UI_NEED_LOGIN,
                            timeStamp = SystemClock.elapsedRealtime()
                    )
            )
        }
        return flowOf(
                CommentReplyViewState(
                        uiState = CommentReplyViewState.UiState.UI_SHOW_REPORT,
                        userId = userId,
                        timeStamp = SystemClock.elapsedRealtime()
                )
        )
    }

    /**
     * Works in two steps. With isPopup false it emits a state asking for a confirm popup; with
     * isPopup true it blocks userId through the repository.
     */
    fun block(
            userId: Long,
            isPopup: Boolean,
            message: String?,
            quoteCommentId: Long,
            entranceRelationType: RelationType,
            entranceContentId: Long
    ): Flow<CommentReplyViewState> {
        if (DEBUG) Logger.info(Logger.Tag.MVI, "CommentReplyUseCase: block")
        val repoKey = repo.getRepoKey(entranceContentId.toString())
        if (!LoginManager.getInstance().isLogin()) {
            return flowOf(
                    CommentReplyViewState(
                            uiState = CommentReplyViewState.UiState.UI_NEED_LOGIN,
                            timeStamp = SystemClock.elapsedRealtime()
                    )
            )
        }
        // Confirmed from the popup: block now; otherwise show the popup first
        return if (isPopup) {
            // Success maps to UI_SUCCESS_BLOCK with the repository data. No UI_DATA_LOADING state
            // is emitted first.
            repo.block(repoKey, userId, quoteCommentId, entranceRelationType, entranceContentId).toFlow()
                    .map {
                        CommentReplyViewState(
                                uiState = CommentReplyViewState.UiState.UI_SUCCESS_BLOCK,
                                data = it
                        )
                    }
                    .catch {
                        emit(
                                CommentReplyViewState(
                                        uiState = CommentReplyViewState.UiState.UI_DATA_LOAD_FAILURE,
                                        errorInfo = CommentReplyViewState.ErrorInfo(
                                                errorCode = it.getErrorCode(),
                                                errorMessage = it.message ?: "error",
                                                errorType = it.getErrorType()
                                        )
                                )
                        )
                    }
        } else {
            // isBlock true marks the popup as a block confirmation, and message is passed on as
            // userName.
            flowOf(
                    CommentReplyViewState(
                            uiState = CommentReplyViewState.UiState.UI_SHOW_BLOCK_POPUP,
                            userId = userId,
                            timeStamp = SystemClock.elapsedRealtime(),
                            isBlock = true,
                            userName = message
                    )
            )
        }
    }

    /**
     * Mirrors block and shares the UI_SHOW_BLOCK_POPUP state, but with isBlock false. Code reading
     * the state must check isBlock to tell the two popups apart.
     */
    fun unBlock(
            userId: Long,
            isPopup: Boolean,
            message: String?,
            quoteCommentId: Long,
            entranceRelationType: RelationType,
            entranceContentId: Long
    ): Flow<CommentReplyViewState> {
        if (DEBUG) Logger.info(Logger.Tag.MVI, "CommentReplyUseCase: unBlock")
        val repoKey = repo.getRepoKey(entranceContentId.toString())
        if (!LoginManager.getInstance().isLogin()) {
            return flowOf(
                    CommentReplyViewState(
                            uiState = CommentReplyViewState.UiState.UI_NEED_LOGIN,
                            timeStamp = SystemClock.elapsedRealtime()
                    )
            )
        }
        // Confirmed from the popup: unblock now; otherwise show the popup first
        return if (isPopup) {
            // Unlike block, a successful unblock is reported as a plain UI_DATA_CHANGED carrying
            // the repository data.
            repo.unBlock(repoKey, userId, quoteCommentId, entranceRelationType, entranceContentId).toFlow()
                    .map {
                        CommentReplyViewState(
                                uiState = CommentReplyViewState.UiState.UI_DATA_CHANGED,
                                data = it
                        )
                    }
                    .catch {
                        emit(
                                CommentReplyViewState(
                                        uiState = CommentReplyViewState.UiState.UI_DATA_LOAD_FAILURE,
                                        errorInfo = CommentReplyViewState.ErrorInfo(
                                                errorCode = it.getErrorCode(),
                                                errorMessage = it.message ?: "error",
                                                errorType = it.getErrorType()
                                        )
                                )
                        )
                    }
        } else {
            flowOf(
                    CommentReplyViewState(
                            uiState = CommentReplyViewState.UiState.UI_SHOW_BLOCK_POPUP,
                            userId = userId,
                            timeStamp = SystemClock.elapsedRealtime(),
                            isBlock = false,
                            userName = message
                    )
            )
        }
    }

    /**
     * After the login check, writes a reply through the repository with all arguments passed on
     * unchanged. It emits UI_DATA_LOADING, then the returned data as UI_DATA_CHANGED.
     */
    fun dataWrite(
            commentId: Long,
            reportCommentId: Long,
            writerRelationType: RelationType,
            reportWriterId: Boolean,
            reportWriteContent: String,
            entranceContentId: Long
    ): Flow<CommentReplyViewState> {
        if (DEBUG) Logger.info(Logger.Tag.MVI, "CommentReplyUseCase: daraWrite")
        if (!LoginManager.getInstance().isLogin()) {
            return flowOf(
                    CommentReplyViewState(
                            uiState = CommentReplyViewState.UiState.UI_NEED_LOGIN,
                            timeStamp = SystemClock.elapsedRealtime()
                    )
            )
        }
        // The key is built from entranceContentId the same way as in loadData, so both use the
        // same key for the same content.
        val repoKey = repo.getRepoKey(entranceContentId.toString())
        return repo.writeReplyComment(
                repoKey,
                commentId,
                reportCommentId,
                writerRelationType,
                reportWriterId,
                reportWriteContent,
                entranceContentId
        ).toFlow()
                .map {
                    CommentReplyViewState(
                            uiState = CommentReplyViewState.UiState.UI_DATA_CHANGED,
                            data = it
                    )
                }
                .catch {
                    emit(
                            CommentReplyViewState(
                                    uiState = CommentReplyViewState.UiState.UI_DATA_LOAD_FAILURE,
                                    errorInfo = CommentReplyViewState.ErrorInfo(
                                            errorCode = it.getErrorCode(),
                                            errorMessage = it.message ?: "error",
                                            errorType = it.getErrorType()
                                    )
                            )
                    )
                }
                .onStart { emit(CommentReplyViewState(uiState = CommentReplyViewState.UiState.UI_DATA_LOADING)) }
    }

    /**
     * Deletes the reply commentId within the thread of quoteCommentId and emits the returned data
     * as UI_DATA_CHANGED.
     */
    fun replyDataDelete(
            commentId: Long,
            quoteCommentId: Long,
            entranceRelationType: RelationType,
            entranceContentId: Long
    ): Flow<CommentReplyViewState> {
        if (DEBUG) Logger.info(Logger.Tag.MVI, "CommentListUseCase: dataDelete")
        if (!LoginManager.getInstance().isLogin()) {
            return flowOf(
                    CommentReplyViewState(
                            uiState = CommentReplyViewState.UiState.UI_NEED_LOGIN,
                            timeStamp = SystemClock.elapsedRealtime()
                    )
            )
        }
        val repoKey = repo.getRepoKey(entranceContentId.toString())
        return repo.deleteReplyComment(
                repoKey,
                commentId,
                quoteCommentId,
                entranceRelationType,
                entranceContentId
        ).toFlow()
                .map {
                    CommentReplyViewState(
                            uiState = CommentReplyViewState.UiState.UI_DATA_CHANGED,
                            data = it
                    )
                }
                .catch {
                    emit(
                            CommentReplyViewState(
                                    uiState = CommentReplyViewState.UiState.UI_DATA_LOAD_FAILURE,
                                    errorInfo = CommentReplyViewState.ErrorInfo(
                                            errorCode = it.getErrorCode(),
                                            errorMessage = it.message ?: "error",
                                            errorType = it.getErrorType()
                                    )
                            )
                    )
                }
                .onStart { emit(CommentReplyViewState(uiState = CommentReplyViewState.UiState.UI_DATA_LOADING)) }
    }

    /**
     * Deletes the thread's parent comment by commentId alone, with no repository key or thread
     * identifiers.
     */
    fun parentDataDelete(
            commentId: Long
    ): Flow<CommentReplyViewState> {
        if (DEBUG) Logger.info(Logger.Tag.MVI, "commentReplyData: dataDelete")
        if (!LoginManager.getInstance().isLogin()) {
            return flowOf(
                    CommentReplyViewState(
                            uiState = CommentReplyViewState.UiState.UI_NEED_LOGIN,
                            timeStamp = SystemClock.elapsedRealtime()
                    )
            )
        }
        return repo.deleteParentComment(
                commentId
        ).toFlow()
                .map {
                    // A successful delete discards the repository's result; the state carries only
                    // UI_DATA_PARENT_COMMENT_DELETED, with no data.
                    CommentReplyViewState(
                            uiState = CommentReplyViewState.UiState.UI_DATA_PARENT_COMMENT_DELETED
                    )
                }
                .catch {
                    emit(
                            CommentReplyViewState(
                                    uiState = CommentReplyViewState.UiState.UI_DATA_LOAD_FAILURE,
                                    errorInfo = CommentReplyViewState.ErrorInfo(
                                            errorCode = it.getErrorCode(),
                                            errorMessage = it.message ?: "error",
                                            errorType = it.getErrorType()
                                    )
                            )
                    )
                }
                .onStart { emit(CommentReplyViewState(uiState = CommentReplyViewState.UiState.UI_DATA_LOADING)) }
    }

    /**
     * Passes commentId, isFeedbackType, isUndo and the thread identifiers to the repository's like
     * call unchanged. It emits UI_DATA_LOADING, then the returned data as UI_DATA_CHANGED.
     */
    fun feedbackLike(
            commentId: Long,
            isFeedbackType: Boolean,
            isUndo: Boolean,
            quoteCommentId: Long,
            entranceRelationType: RelationType,
            entranceContentId: Long
    ): Flow<CommentReplyViewState> {
        if (DEBUG) Logger.info(Logger.Tag.MVI, "CommentReplyUseCase: feedbackLike")
        if (!LoginManager.getInstance().isLogin()) {
            return flowOf(
                    CommentReplyViewState(
                            uiState = CommentReplyViewState.UiState.UI_NEED_LOGIN,
                            timeStamp = SystemClock.elapsedRealtime()
                    )
            )
        }
        val repoKey = repo.getRepoKey(entranceContentId.toString())
        return repo.feedbackLike(
                repoKey,
                commentId,
                isFeedbackType,
                isUndo,
                quoteCommentId,
                entranceRelationType,
                entranceContentId
        ).toFlow()
                .map {
                    CommentReplyViewState(
                            uiState = CommentReplyViewState.UiState.UI_DATA_CHANGED,
                            data = it
                    )
                }
                .catch {
                    emit(
                            CommentReplyViewState(
                                    uiState = CommentReplyViewState.UiState.UI_DATA_LOAD_FAILURE,
                                    errorInfo = CommentReplyViewState.ErrorInfo(
                                            errorCode = it.getErrorCode(),
                                            errorMessage = it.message ?: "error",
                                            errorType = it.getErrorType()
                                    )
                            )
                    )
                }
                .onStart { emit(CommentReplyViewState(uiState = CommentReplyViewState.UiState.UI_DATA_LOADING)) }
    }

    /**
     * Has the same shape as feedbackLike, including the login check and the states it emits, but
     * calls the repository's feedbackDislike instead.
     */
    fun feedbackDislike(
            commentId: Long,
            isFeedbackType: Boolean,
            isUndo: Boolean,
            quoteCommentId: Long,
            entranceRelationType: RelationType,
            entranceContentId: Long
    ): Flow<CommentReplyViewState> {
        if (DEBUG) Logger.info(Logger.Tag.MVI, "CommentReplyUseCase: feedbackDislike")
        if (!LoginManager.getInstance().isLogin()) {
            return flowOf(
                    CommentReplyViewState(
                            uiState = CommentReplyViewState.UiState.UI_NEED_LOGIN,
                            timeStamp = SystemClock.elapsedRealtime()
                    )
            )
        }
        val repoKey = repo.getRepoKey(entranceContentId.toString())
        return repo.feedbackDislike(
                repoKey,
                commentId,
                isFeedbackType,
                isUndo,
                quoteCommentId,
                entranceRelationType,
                entranceContentId
        ).toFlow()
                .map {
                    CommentReplyViewState(
                            uiState = CommentReplyViewState.UiState.UI_DATA_CHANGED,
                            data = it
                    )
                }
                .catch {
                    emit(
                            CommentReplyViewState(
                                    uiState = CommentReplyViewState.UiState.UI_DATA_LOAD_FAILURE,
                                    errorInfo = CommentReplyViewState.ErrorInfo(
                                            errorCode = it.getErrorCode(),
                                            errorMessage = it.message ?: "error",
                                            errorType = it.getErrorType()
                                    )
                            )
                    )
                }
                .onStart { emit(CommentReplyViewState(uiState = CommentReplyViewState.UiState.UI_DATA_LOADING)) }
    }
}
