/*
 * Turns repository calls for one episode's viewer screen into streams of ViewerWebtoonViewState
 * for the view model to render. Most methods emit a UI_DATA_LOADING state first, then concatenate
 * the repository result mapped to an updated state. Errors are turned into failure states, so
 * those streams finish normally instead of erroring. A key from repo.getRepoKey, built from the
 * episode id, scopes each repository call. Review and best-comment actions re-read the viewer data
 * list through getAllViewerDatas after their own call, so the screen gets the updated list.
 */
package com.obnevik.kakaowebtoon.framework.usecase.viewer

import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonRepository
import com.obnevik.kakaowebtoon.framework.repository.viewer.webtoon.ViewerWebtoonViewData
import com.obnevik.kakaowebtoon.framework.usecase.BaseUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.viewer.webtoon.ViewerWebtoonViewState
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.Function3

/**
 * Holds only the repository. Each method builds a new stream per call, so no state is shared
 * between calls.
 */
class ViewerWebtoonUseCase(
    private val repo: ViewerWebtoonRepository
):BaseUseCase() {

    /**
     * Loads in two stages. Single.zip waits for the episode, the viewer data without end data, and
     * the history, then emits one combined state. getAllViewerDatas then emits an extra-data
     * state, honouring refresh. The single onErrorReturn covers both stages. If the second stage
     * fails, the failure state (code 400 with the error message, or "error" when that is null)
     * follows the already emitted episode state.
     */
    fun dataLoad(episodeId:Long, refresh:Boolean = false, isRunModeOff:Boolean = false):Flowable<ViewerWebtoonViewState> {
        // Computed once so all four repository calls use the same key.
        val repoKey = repo.getRepoKey(episodeId.toString())
        return Flowable.just(ViewerWebtoonViewState(ViewerWebtoonViewState.UiState.UI_DATA_LOADING))
            .concatWith(
                Single.zip(repo.getEpisode(repoKey, episodeId = episodeId),
                           repo.getViewerDatasExceptEndDatas(repoKey, episodeId),
                           repo.getEpisodeHistory(repoKey,false, episodeId),
                           Function3<ViewerWebtoonViewData.Episode, List<ViewerWebtoonViewData>, ViewerWebtoonViewData.EpisodeHistory, ViewerWebtoonViewState> {
                               // Lambda parameters follow the order of the three zipped sources.
                               // isRunModeOff is copied into both emitted states.
                               _episode, _mediaData, _episodeHistory-> ViewerWebtoonViewState(ViewerWebtoonViewState.UiState.UI_DATA_UPDATED_EPISODE_DATA, episodeInfo = _episode, episodeViewDatas = _mediaData, episodeHistory = _episodeHistory, isRunModeOff = isRunModeOff)
                           })
                    .toObservable()
                    .concatWith(
                        repo.getAllViewerDatas(repoKey, episodeId, refresh)
                            .map { _mediaData -> ViewerWebtoonViewState(ViewerWebtoonViewState.UiState.UI_DATA_UPDATED_EPISODE_EXTRA_DATA, episodeViewDatas = _mediaData, isRunModeOff = isRunModeOff) }
                            .toObservable()
                    )
                    .onErrorReturn { _error-> ViewerWebtoonViewState(ViewerWebtoonViewState.UiState.UI_DATA_LOAD_FAILURE, ViewerWebtoonViewState.ErrorInfo(400, _error.message ?: "error")) }
                    .toFlowable(BackpressureStrategy.BUFFER)
            )
    }

    /**
     * The ":alive" suffix gives this data its own key, apart from the episode key; a key K becomes
     * "K:alive". A failure yields UI_DATA_LOAD_FAILURE_ALIVE with no ErrorInfo.
     */
    fun dataLoadAlive(webtoonId: Long, episodeId: Long):Flowable<ViewerWebtoonViewState> =
        Flowable.just(ViewerWebtoonViewState(ViewerWebtoonViewState.UiState.UI_DATA_LOADING))
            .concatWith(
                repo.getAliveFileData(repo.getRepoKey(episodeId.toString()) + ":alive",false,webtoonId,episodeId)
                    .toObservable()
                    .map { _aliveData ->  ViewerWebtoonViewState(ViewerWebtoonViewState.UiState.UI_DATA_LOADED_ALIVE_DATA, aliveDataList = _aliveData) }
                    .onErrorReturn { ViewerWebtoonViewState(ViewerWebtoonViewState.UiState.UI_DATA_LOAD_FAILURE_ALIVE) }
                    .toFlowable(BackpressureStrategy.BUFFER)
            )

    /**
     * Emits no loading state, only the run-mode data or a failure state with code 400.
     */
    fun dataLoadRunMode(webtoonId: Long, episodeId: Long, isRunMode:Boolean):Flowable<ViewerWebtoonViewState> =
    repo.getRunModeMediaDatas(webtoonId, episodeId, isRunMode)
                    .map { _mediaData -> ViewerWebtoonViewState(ViewerWebtoonViewState.UiState.UI_DATA_UPDATED_RUN_MODE_EPISODE_DATA, episodeViewDatas = _mediaData) }
                    .toFlowable()
                    .onErrorReturn { _error-> ViewerWebtoonViewState(ViewerWebtoonViewState.UiState.UI_DATA_LOAD_FAILURE, ViewerWebtoonViewState.ErrorInfo(400, _error.message ?: "error")) }


    /**
     * The getBestComments result is dropped. flatMap only orders the steps, so the viewer data is
     * read after the comments call succeeds.
     */
    fun getBestComment(episodeId:Long):Flowable<ViewerWebtoonViewState> {
        val repoKey = repo.getRepoKey(episodeId.toString())
        return Flowable.just(ViewerWebtoonViewState(ViewerWebtoonViewState.UiState.UI_DATA_LOADING))
            .concatWith(
                repo.getBestComments(true, repoKey, episodeId)
                    .flatMap {
                        // Passes refresh as false.
                        repo.getAllViewerDatas(repoKey,episodeId,false)
                    }
                    .map { _mediaData -> ViewerWebtoonViewState(ViewerWebtoonViewState.UiState.UI_BEST_COMMENT_UPDATED, episodeViewDatas = _mediaData) }
                    .onErrorReturn { ViewerWebtoonViewState(ViewerWebtoonViewState.UiState.UI_DATA_LOAD_FAILURE) }
                    .toFlowable()
            )
    }

    /**
     * Same shape as getBestComment: the review call runs first, and its value is replaced by the
     * viewer data list.
     */
    fun getMyReviews(episodeId:Long):Flowable<ViewerWebtoonViewState> {
        val repoKey = repo.getRepoKey(episodeId.toString())
        return Flowable.just(ViewerWebtoonViewState(ViewerWebtoonViewState.UiState.UI_DATA_LOADING))
            .concatWith(
                repo.getReview(repoKey,episodeId, true)
                    .flatMap {
                        repo.getAllViewerDatas(repoKey,episodeId,false)
                    }
                    .map { _mediaData -> ViewerWebtoonViewState(ViewerWebtoonViewState.UiState.UI_REVIEW_UPDATED, episodeViewDatas = _mediaData) }
                    .onErrorReturn { ViewerWebtoonViewState(ViewerWebtoonViewState.UiState.UI_DATA_LOAD_FAILURE) }
                    .toFlowable()
            )
    }

    /**
     * savePosition runs when this method is called, not when the Flowable is subscribed. The
     * emitted UI_POSITION_SAVE state does not depend on its outcome.
     */
    fun positionSave(webtoonId:Long,episodeId:Long,isRunMode:Boolean,page:Int,offset:Int):Flowable<ViewerWebtoonViewState> {
        repo.savePosition(webtoonId,episodeId,page,offset,isRunMode)
        return Flowable.just(ViewerWebtoonViewState(ViewerWebtoonViewState.UiState.UI_POSITION_SAVE))
    }


    /**
     * Sends the thumb-up change, then emits the reloaded viewer data as UI_REVIEW_UPDATED.
     */
    fun updateMyReviews(reviewId: Long, episodeId: Long, thumbUp:Int):Flowable<ViewerWebtoonViewState> {
        val repoKey = repo.getRepoKey(episodeId.toString())
        return Flowable.just(ViewerWebtoonViewState(ViewerWebtoonViewState.UiState.UI_DATA_LOADING))
            .concatWith(
                repo.updateMyReview(repoKey,episodeId, reviewId, thumbUp)
                    .flatMap {
                        // Reads without refresh after the update has completed.
                        repo.getAllViewerDatas(repoKey,episodeId,false)
                    }
                    .map { _mediaData ->
                        ViewerWebtoonViewState(
                            ViewerWebtoonViewState.UiState.UI_REVIEW_UPDATED,
                            episodeViewDatas = _mediaData
                        )
                    }
                    // on failure, reload the viewer data and report the review failure with it
                    .onErrorResumeNext { repo.getAllViewerDatas(repoKey,episodeId,false).map { _mediaData -> ViewerWebtoonViewState(ViewerWebtoonViewState.UiState.UI_REVIEW_FAILURE, episodeViewDatas = _mediaData) } }
                    .toFlowable()
            )
    }

}
