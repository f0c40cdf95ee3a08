/*
 * Turns comment-screen actions into streams of HomeCommentViewState by calling
 * HomeCommentRepository and wrapping what it returns. Each repository call uses a key built from
 * the string "relationType_relationId". Repository errors never reach the subscriber:
 * onErrorReturn turns them into a failure state carrying the error code, message (or "error") and
 * type. Actions that need an account first check LoginManager and, if there is no login, emit only
 * UI_NEED_LOGIN. loadData and loadMoreData share mutable paging fields, so loadData must run first
 * to reset them before scrolling drives loadMoreData.
 */
package com.obnevik.kakaowebtoon.framework.usecase.home

import android.os.SystemClock

import com.obnevik.kakaowebtoon.framework.constants.RelationType
import com.obnevik.kakaowebtoon.framework.login.LoginManager
import com.obnevik.kakaowebtoon.framework.repository.DataLoadType
import com.obnevik.kakaowebtoon.framework.repository.home.comment.HomeCommentRepository
import com.obnevik.kakaowebtoon.framework.repository.home.comment.HomeCommentViewData
import com.obnevik.kakaowebtoon.framework.usecase.BaseUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomeCommentViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomeCommentViewState
import com.obnevik.kakaowebtoon.log.Logger
import com.obnevik.kakaowebtoon.util.exception.getErrorCode
import com.obnevik.kakaowebtoon.util.exception.getErrorType

import io.reactivex.Flowable

/**
 * The paging fields live on the instance, so each loadMoreData decision depends on what earlier
 * loadData and loadMoreData calls on this same object left behind.
 */
class HomeCommentUseCase constructor(private val repo: HomeCommentRepository) : BaseUseCase(){
    private val DEBUG = Logger.LOG_ENABLE_MVI

    /**
     * Used both as the page size sent in the TypeCursor and as the per-page count in the "pages
     * already requested" checks; loadData sets it back to 30.
     */
    private var pagingSize = 30
    /**
     * How many items may remain below the visible window before loadMoreData starts a request.
     */
    private val visibleThreshold = 5
    /**
     * The item count recorded when the last more-load started; growth past it tells loadMoreData
     * that the page has arrived.
     */
    private var previousTotal = 0
    /**
     * Pages requested so far; 1 after loadData, raised before each more-load request and lowered
     * again if that request fails.
     */
    private var currentPage = 1
    /**
     * True from the start of a more-load until the list grows past previousTotal + 1 or the
     * request fails; while true, scroll calls do not start another load.
     */
    private var moreLoading = false

    /**
     * Called with scroll metrics; the guards below run in order, and any of them ends the call
     * with a single UI_DATA_NO_CHANGED.
     */
    fun loadMoreData(
        totalItemCount: Int ,visibleItemCount: Int , firstVisibleItem: Int
        , relationId: Long
        , relationType: RelationType
        , sortType: HomeCommentViewModel.SortType
        , cursor: String?
    ): Flowable<HomeCommentViewState> {

        if (DEBUG) Logger.info(Logger.Tag.MVI , "HomeCommentUseCase: loadMoreData - " +
                "totalItemCount : $totalItemCount" +
                ", previousTotal : $previousTotal" +
                ", visibleItemCount : $visibleItemCount" +
                ", firstVisibleItem : $firstVisibleItem" +
                ", totalServerCount : ${repo.getTotalServerCount()}"
        )
        // Stops paging once the server's total fits in the pages already requested; with total 60,
        // pagingSize 30 and currentPage 2, 60 <= 60, so nothing more is fetched.
        if( repo.getTotalServerCount() <= (pagingSize * currentPage))
            return  Flowable.just(
                HomeCommentViewState(HomeCommentViewState.UiState.UI_DATA_NO_CHANGED))

        // If the list holds fewer items than the requested pages imply (for example 45 < 30 * 2),
        // no further load is started.
        if( totalItemCount < (pagingSize) * currentPage) {
            return  Flowable.just(
                HomeCommentViewState(HomeCommentViewState.UiState.UI_DATA_NO_CHANGED))
        }

        if (moreLoading) {
            // Clears the flag only when the list has at least two more items than at request time;
            // with previousTotal 30, a count of 31 keeps it set and 32 clears it. This call still
            // reports no change, so a later scroll call starts the next load.
            if ((totalItemCount - 1) > previousTotal) {
                moreLoading = false
            }
            return Flowable.just(
                HomeCommentViewState(HomeCommentViewState.UiState.UI_DATA_NO_CHANGED))
        }

        // Loads only near the end; with 30 items and 10 visible, firstVisibleItem 14 gives 20 > 19
        // and returns, while 15 gives 20 > 20 false and goes on to load.
        if ((totalItemCount - visibleItemCount) > (firstVisibleItem + visibleThreshold)) {
            return Flowable.just(
                HomeCommentViewState(HomeCommentViewState.UiState.UI_DATA_NO_CHANGED))
        }

        // The flag and count are recorded before the request starts, so scroll calls that arrive
        // while it runs stop at the moreLoading guard.
        moreLoading = true
        previousTotal = totalItemCount
        if (DEBUG) Logger.info(Logger.Tag.MVI , "HomeCommentUseCase: loadMoreData currentPage : $currentPage, pagingSize : $pagingSize")

        // Raised before the request, so the page guards above already count the page in flight.
        currentPage++

        val repoKey = repo.getRepoKey("${relationType}_${relationId}")
        // A null cursor is sent as an empty string, with pagingSize as the count; the stream emits
        // UI_DATA_LOADING first, then the changed data or a failure.
        return repo.getMoreLoadCommentData(repoKey
            , relationId
            , relationType
            , sortType
            , DataLoadType.TypeCursor(cursor ?: "" , pagingSize)
        )
            .map {data -> HomeCommentViewState(
                HomeCommentViewState.UiState.UI_DATA_CHANGED
                , data = data
            ) as HomeCommentViewState }
            .onErrorReturn { error ->
                moreLoading = false
                // Rolls back the flag and page count so the next scroll near the end asks for the
                // same page again.
                currentPage--
                HomeCommentViewState(
                    HomeCommentViewState.UiState.UI_DATA_LOAD_FAILURE
                    , HomeCommentViewState.ErrorInfo(error.getErrorCode() , error.message ?: "error" , error.getErrorType())
                )
            }
            .toFlowable()
            .startWith(HomeCommentViewState(HomeCommentViewState.UiState.UI_DATA_LOADING))

    }

    /**
     * Fetches the first page and resets previousTotal, pagingSize and currentPage, so later
     * loadMoreData calls count pages from 1 again.
     */
    fun loadData(
        forceLoad: Boolean
        , relationId: Long
        , relationType: RelationType
        , sortType: HomeCommentViewModel.SortType
        , animation : Boolean
        , cursor: String?
    ): Flowable<HomeCommentViewState>  {
        // forceLoad is only logged here and passed through to the repository, which decides how it
        // is used.
        if (DEBUG) Logger.info(Logger.Tag.MVI , "HomeCommentUseCase: loadData forceLoad : $forceLoad")

        previousTotal = 0
        pagingSize = 30
        currentPage = 1
        val repoKey = repo.getRepoKey("${relationType}_${relationId}")
        return repo.getCommentData(repoKey
            , forceLoad
            , relationId
            , relationType
            , sortType
            , DataLoadType.TypeCursor(cursor ?: "" , pagingSize)
        )
            .map {data ->
                val viewState: HomeCommentViewState =
                    if(animation) HomeCommentViewState(HomeCommentViewState.UiState.UI_DATA_CHANGED , data = data)
                    else HomeCommentViewState(HomeCommentViewState.UiState.UI_DATA_CHANGED_NO_ANIMATION , data = data)
                // The animation flag only picks between UI_DATA_CHANGED and
                // UI_DATA_CHANGED_NO_ANIMATION; both carry the same data.
                viewState
            }
            .onErrorReturn { error ->
                HomeCommentViewState(
                    HomeCommentViewState.UiState.UI_DATA_LOAD_FAILURE
                    , HomeCommentViewState.ErrorInfo(error.getErrorCode() , error.message ?: "error" , error.getErrorType())
                )

            }
            .toFlowable()
            .startWith(HomeCommentViewState(HomeCommentViewState.UiState.UI_DATA_LOADING))

    }

    /**
     * Needs a login; otherwise emits UI_DATA_LOADING, then UI_DATA_CHANGED with the list the
     * repository returns after the delete, or a failure state.
     */
    fun dataDelete(
        commentId: Long
        , relationId: Long
        , relationType: RelationType
        , sortType: HomeCommentViewModel.SortType
    ): Flowable<HomeCommentViewState>  {
        if (DEBUG) Logger.info(Logger.Tag.MVI , "HomeCommentUseCase: dataDelete")

        if (!LoginManager.getInstance().isLogin()) {
            // The login prompt carries the current elapsed-realtime value, so repeated prompts
            // carry different values.
            return Flowable.just(HomeCommentViewState(HomeCommentViewState.UiState.UI_NEED_LOGIN , null , null , 0 , SystemClock.elapsedRealtime()))
        }

        val repoKey = repo.getRepoKey("${relationType}_${relationId}")
        return repo.deleteComment(repoKey
            , commentId
            , relationId
            , relationType
            , sortType
        )
            .map {data ->
                if (Logger.LOG_ENABLE_MVI) Logger.info("HomeCommentData map thread name : ${Thread.currentThread().name}")
                HomeCommentViewState(HomeCommentViewState.UiState.UI_DATA_CHANGED , data = data)
            }
            .onErrorReturn { error ->
                HomeCommentViewState(HomeCommentViewState.UiState.UI_DATA_LOAD_FAILURE
                    , HomeCommentViewState.ErrorInfo(error.getErrorCode() , error.message ?: "error" , error.getErrorType()))
            }
            .toFlowable()
            .startWith(HomeCommentViewState(HomeCommentViewState.UiState.UI_DATA_LOADING))

    }

    /**
     * fromReply picks the reply or top-level dislike call in the repository; success maps to
     * UI_DATA_DISLIKED, and isCancel is passed through as is.
     */
    fun feedbackDislike(
        commentId: Long = 0L
        ,isCancel: Boolean
        ,fromReply: Boolean
        , relationId: Long
        , relationType: RelationType
        , sortType: HomeCommentViewModel.SortType
    ): Flowable<HomeCommentViewState>  {
        if (DEBUG) Logger.info(Logger.Tag.MVI , "HomeCommentUseCase: feedbackDislike")

        if (!LoginManager.getInstance().isLogin()) {
            return Flowable.just(HomeCommentViewState(HomeCommentViewState.UiState.UI_NEED_LOGIN , null , null , 0 , SystemClock.elapsedRealtime()))
        }

        val repoKey = repo.getRepoKey("${relationType}_${relationId}")
        val repoResult = if(fromReply) repo.feedbackDislikeForReply(repoKey , commentId , isCancel , relationId , relationType , sortType)
            else repo.feedbackDislike(repoKey , commentId , isCancel , relationId , relationType , sortType)
        return repoResult
            .map {data ->
                if (Logger.LOG_ENABLE_MVI) Logger.info("HomeCommentData map thread name : ${Thread.currentThread().name}")
                HomeCommentViewState(HomeCommentViewState.UiState.UI_DATA_DISLIKED , data = data)
            }
            .onErrorReturn { error ->
                HomeCommentViewState(HomeCommentViewState.UiState.UI_DATA_LOAD_FAILURE, HomeCommentViewState.ErrorInfo(error.getErrorCode() , error.message ?: "error" , error.getErrorType()))
            }
            .toFlowable()
            .startWith(HomeCommentViewState(HomeCommentViewState.UiState.UI_DATA_LOADING))
    }

    /**
     * Same flow as feedbackDislike, but it calls the like methods and emits UI_DATA_LIKED on
     * success.
     */
    fun feedbackLike(
        commentId: Long = 0L
        ,isCancel: Boolean
        ,fromReply: Boolean
        , relationId: Long
        , relationType: RelationType
        , sortType: HomeCommentViewModel.SortType
    ): Flowable<HomeCommentViewState>  {
        if (DEBUG) Logger.info(Logger.Tag.MVI , "HomeCommentUseCase: feedbackLike")

        if (!LoginManager.getInstance().isLogin()) {
            return Flowable.just(HomeCommentViewState(HomeCommentViewState.UiState.UI_NEED_LOGIN , null , null , 0 , SystemClock.elapsedRealtime()))
        }

        val repoKey = repo.getRepoKey("${relationType}_${relationId}")
        val repoResult = if(fromReply) repo.feedbackLikeForReply(repoKey , commentId , isCancel , relationId , relationType , sortType)
        else repo.feedbackLike(repoKey , commentId , isCancel , relationId , relationType , sortType)
        return repoResult
            .map { data ->
                if (Logger.LOG_ENABLE_MVI) Logger.info("HomeCommentData map thread name : ${Thread.currentThread().name}")
                HomeCommentViewState(HomeCommentViewState.UiState.UI_DATA_LIKED, data = data)
            }
            .onErrorReturn { error ->
                HomeCommentViewState(HomeCommentViewState.UiState.UI_DATA_LOAD_FAILURE, HomeCommentViewState.ErrorInfo(error.getErrorCode() , error.message ?: "error" , error.getErrorType()))
            }
            .toFlowable()
            .startWith(HomeCommentViewState(HomeCommentViewState.UiState.UI_DATA_LOADING))
    }

    /**
     * Makes no repository call; with a login it emits UI_SHOW_REPORT carrying commentId, so the
     * view can start reporting that comment.
     */
    fun report(commentId: Long) : Flowable<HomeCommentViewState> {
        if (DEBUG) Logger.info(Logger.Tag.MVI , "HomeCommentUseCase: report")

        return if (!LoginManager.getInstance().isLogin()) {
            Flowable.just(HomeCommentViewState(HomeCommentViewState.UiState.UI_NEED_LOGIN , null , null , 0 , SystemClock.elapsedRealtime()))
        } else {
            Flowable.just(HomeCommentViewState(HomeCommentViewState.UiState.UI_SHOW_REPORT , null , null , 0 , SystemClock.elapsedRealtime() , commentId))
        }
    }

    /**
     * Unlike the other repository actions, there is no login check and no leading loading state,
     * and a failure maps to UI_DATA_SPOIL_CLICKED_FAILURE.
     */
    fun spoilClick(commentId: Long , relationId: Long , relationType: RelationType , sortType: HomeCommentViewModel.SortType): Flowable<HomeCommentViewState>  {
        if (DEBUG) Logger.info(Logger.Tag.MVI , "HomeCommentListUseCase: spoilClick")

        val repoKey = repo.getRepoKey("${relationType}_${relationId}")
        return repo.spoilClick(repoKey, commentId, relationId, relationType, sortType)
            .map { data ->
                if (Logger.LOG_ENABLE_MVI) Logger.info("commentListData map thread name : ${Thread.currentThread().name}")
                HomeCommentViewState(HomeCommentViewState.UiState.UI_DATA_SPOIL_CLICKED, data = data)
            }
            .onErrorReturn { error ->
                HomeCommentViewState(HomeCommentViewState.UiState.UI_DATA_SPOIL_CLICKED_FAILURE, HomeCommentViewState.ErrorInfo(error.getErrorCode() , error.message ?: "error" , error.getErrorType()))
            }
            .toFlowable()
    }

    /**
     * Works in two steps: with isShownPopup false it only asks the view to show a confirmation
     * popup; with true it calls repo.block and emits UI_SUCCESS_BLOCK, with no leading loading
     * state.
     */
    fun block(commentId: Long , isShownPopup: Boolean , userName: String? , relationType: RelationType , relationId: Long , sortType: HomeCommentViewModel.SortType) : Flowable<HomeCommentViewState>{
        if (DEBUG) Logger.info(Logger.Tag.MVI , "HomeCommentUseCase: block")

        val repoKey = repo.getRepoKey("${relationType}_${relationId}")
        if (!LoginManager.getInstance().isLogin()) {
            return Flowable.just(HomeCommentViewState(HomeCommentViewState.UiState.UI_NEED_LOGIN , null , null , 0 , SystemClock.elapsedRealtime()))
        }

        if (isShownPopup) {
            return repo.block(repoKey, commentId, relationId, relationType, sortType)
                .map { data ->
                    HomeCommentViewState(HomeCommentViewState.UiState.UI_SUCCESS_BLOCK, data = data)
                }
                .onErrorReturn { error ->
                    HomeCommentViewState(HomeCommentViewState.UiState.UI_DATA_LOAD_FAILURE, HomeCommentViewState.ErrorInfo(error.getErrorCode() , error.message ?: "error" , error.getErrorType()))
                }
                .toFlowable()
        } else {
            // The popup state carries commentId and userName; the final true is the only argument
            // that sets this apart from unBlock's popup state.
            return Flowable.just(HomeCommentViewState(HomeCommentViewState.UiState.UI_SHOW_BLOCK_POPUP , null , null , 0 , SystemClock.elapsedRealtime() , commentId , 0L , false , userName , true))
        }
    }

    /**
     * Mirrors block: the first call shows the same popup state, and the confirmed call runs
     * repo.unBlock and emits UI_SUCCESS_UNBLOCK.
     */
    fun unBlock(commentId: Long , isShownPopup: Boolean , userName: String? , relationType: RelationType , relationId: Long , sortType: HomeCommentViewModel.SortType) : Flowable<HomeCommentViewState>{
        if (DEBUG) Logger.info(Logger.Tag.MVI , "HomeCommentUseCase: unBlock")

        val repoKey = repo.getRepoKey("${relationType}_${relationId}")
        if (!LoginManager.getInstance().isLogin()) {
            return Flowable.just(HomeCommentViewState(HomeCommentViewState.UiState.UI_NEED_LOGIN , null , null , 0 , SystemClock.elapsedRealtime()))
        }

        if (isShownPopup) {
            return repo.unBlock(repoKey, commentId, relationId, relationType, sortType)
                .map { data ->
                    HomeCommentViewState(HomeCommentViewState.UiState.UI_SUCCESS_UNBLOCK, data = data)
                }
                .onErrorReturn { error ->
                    HomeCommentViewState(HomeCommentViewState.UiState.UI_DATA_LOAD_FAILURE, HomeCommentViewState.ErrorInfo(error.getErrorCode() , error.message ?: "error" , error.getErrorType()))
                }
                .toFlowable()
        } else {
            // Identical to block's popup state except for the final false, which tells the two
            // popups apart.
            return Flowable.just(HomeCommentViewState(HomeCommentViewState.UiState.UI_SHOW_BLOCK_POPUP , null , null , 0 , SystemClock.elapsedRealtime() , commentId , 0L , false , userName , false))
        }
    }
}
