/*
 * Maps each viewer intent to a use-case stream of view states and folds that stream so that fields
 * left null in a new state keep their earlier values. The two load intents also set isRunMode as
 * states pass through, and later position saves send that flag on. Like actions take a separate
 * path: a subject collects them, waits 300 ms after the last one, runs them through the same
 * mapping, drops repeated equal states and exposes the result as LiveData.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.viewer.webtoon

import androidx.lifecycle.LiveData

import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.usecase.viewer.ViewerWebtoonUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.BaseViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState
import com.obnevik.kakaowebtoon.framework.viewmodel.toKeepValueLiveData

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

class ViewerWebtoonViewModel : BaseViewModel() {
    private val useCase: ViewerWebtoonUseCase by KoinHelper.inject(ViewerWebtoonUseCase::class.java)

    /**
     * Written only while DataLoad or DataLoadRunMode states are emitted, so it holds the result of
     * the most recent load state seen.
     */
    var isRunMode: Boolean = false
        private set

    /**
     * Any intent that is not a ViewerWebtoonIntent makes this cast throw.
     */
    override fun processUseCase(intent: ViewIntent): Flowable<out ViewState> = processUseCase(intent as ViewerWebtoonIntent)

    /**
     * Each call builds a new stream, so the scan carries fields only between emissions of one
     * intent: the first state passes unchanged, and uiState, aliveDataList and isRunModeOff always
     * come from the newest state.
     */
    protected fun processUseCase(intent: ViewerWebtoonIntent): Flowable<ViewerWebtoonViewState> {
        val actionFlowable = when (intent) {
            is ViewerWebtoonIntent.DataLoad ->
                useCase.dataLoad(intent.episodeId, intent.adForceLoad, intent.isRunModeOff)
                    .map { viewState ->
                        isRunMode = false
                        viewState
                    }
            is ViewerWebtoonIntent.DataLoadRunMode ->
                useCase.dataLoadRunMode(intent.contentId, intent.episodeId, intent.refreshDatas)
                    .map { viewState ->
                        isRunMode = viewState.episodeViewDatas != null
                        // True only when the run-mode load emitted episode view data; an emitted
                        // state with a null list turns run mode off again.
                        viewState
                    }
            is ViewerWebtoonIntent.DataLoadAlive ->
                useCase.dataLoadAlive(intent.contentId, intent.episodeId)
            is ViewerWebtoonIntent.PositionSave ->
                useCase.positionSave(intent.contentId, intent.episodeId, isRunMode, intent.firstVisiblePosition, intent.lastVisiblePosition)
            is ViewerWebtoonIntent.GetMyReviews ->
                useCase.getMyReviews(intent.episodeId)
            is ViewerWebtoonIntent.PutMyReviews ->
                useCase.updateMyReviews(intent.contentId, intent.episodeId, intent.likeCount)
            is ViewerWebtoonIntent.RefreshBestCommentData ->
                useCase.getBestComment(intent.episodeId)
        }

        // Keep the previous values for fields the new state leaves empty
        return actionFlowable.scan { previousState, newState ->
            newState.copy(
                errorInfo = newState.errorInfo ?: previousState.errorInfo,
                episodeInfo = newState.episodeInfo ?: previousState.episodeInfo,
                episodeViewDatas = newState.episodeViewDatas ?: previousState.episodeViewDatas,
                episodeHistory = newState.episodeHistory ?: previousState.episodeHistory,
                isRunModeOff = newState.isRunModeOff
            )
        }
    }

    /**
     * A PublishSubject replays nothing, so intents sent while nothing is subscribed are lost.
     */
    private val intentsSubjectForLike = PublishSubject.create<ViewerWebtoonIntent>()

    fun sendIntentForLike(intent: ViewerWebtoonIntent) {
        intentsSubjectForLike.onNext(intent)
    }

    val viewStateForLike: LiveData<ViewerWebtoonViewState>

    init {
        // Debounce keeps only the last intent of a burst: taps 100 ms apart send just the final
        // one, 300 ms after it. flatMap lets streams from separate intents interleave, and
        // distinctUntilChanged drops a state equal to the one before it.
        val actionFlowableForLike = intentsSubjectForLike.toFlowable(BackpressureStrategy.BUFFER)
            .debounce(300, TimeUnit.MILLISECONDS)
            .compose { flow ->
                flow.flatMap { processUseCase(it) }
            }.distinctUntilChanged()

        viewStateForLike = actionFlowableForLike.toKeepValueLiveData()
    }
}
