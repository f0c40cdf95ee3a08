/*
 * Turns viewer intents into streams of viewer states by sending each intent to its matching
 * use-case call, then folding the stream so fields missing from a new state keep their earlier
 * values. Run mode is kept in the SavedStateHandle under one key. The run-mode toggle and the
 * viewer-type change update it, and the previous and next episode loads read it. Clearing the view
 * model also clears the use case.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.viewer.manager

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.SavedStateHandle
import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.usecase.viewer.ViewerManagerUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.BaseViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent
import io.reactivex.Flowable

class ViewerManagerViewModel(private val stateHandle: SavedStateHandle) : BaseViewModel() {

    private val useCase: ViewerManagerUseCase by KoinHelper.inject(ViewerManagerUseCase::class.java)

    private var isRunMode = false

    /**
     * Key under which run mode is kept in the saved state, so it outlives recreation of the view
     * model.
     */
    private val stateKeyRunMode = "state.key.run.mode"

    // Keeps the previous state's values wherever the new state has none
    private fun mergeStates(prev: ViewerManagerViewState, new: ViewerManagerViewState): ViewerManagerViewState {
        // Example: if prev has episodeInfo E and errorInfo X and new sets only uiState, the result
        // has new's uiState with E and X carried over. A field can't be reset to null this way,
        // and fields not listed, such as runModeInfo, come from new as is.
        val passResult = new.passResult ?: prev.passResult
        val episode = new.episodeInfo ?: prev.episodeInfo
        val episodeHistory = new.episodeHistory?: prev.episodeHistory
        val episodeLink = new.episodeLink?: prev.episodeLink
        val errorInfo = new.errorInfo ?: prev.errorInfo
        return new.copy(
            passResult = passResult,
            episodeInfo = episode,
            episodeHistory = episodeHistory,
            episodeLink = episodeLink,
            errorInfo = errorInfo
        )
    }

    private fun setRunMode(isRunMode: Boolean) {
        // isRunMode() reads only this handle entry, so this write is what the later previous and
        // next episode loads see.
        stateHandle.set(stateKeyRunMode, isRunMode)
        this.isRunMode = isRunMode
    }

    fun isRunMode(): Boolean {
        // Defaults to false when nothing has been stored yet.
        return stateHandle.get<Boolean>(stateKeyRunMode) ?: false
    }

    override fun onCleared() {
        super.onCleared()
        // Forwards clearing to the use case after the base class cleanup.
        useCase.onCleared()
    }

    override fun processUseCase(intent: ViewIntent): Flowable<ViewerManagerViewState> {
        // Throws ClassCastException for any intent that is not a ViewerManagerIntent.
        intent as ViewerManagerIntent
        // The when has no else branch, so it compiles only while it covers every intent type; a
        // new intent type needs its own branch here.
        val state: Flowable<ViewerManagerViewState> = when (intent) {
            is ViewerManagerIntent.DataLoad ->
                useCase.dataLoad(intent.episodeId, intent.forceUpdate)
            is ViewerManagerIntent.DataLoadAfterUseTicket ->
                useCase.dataLoadAfterUseTicket(intent.passRequestData)
            is ViewerManagerIntent.DataLoadViewerTypeChanged -> {
                // Run mode is switched off only when the use case reports UI_DATA_CHANGED; every
                // state is passed on unchanged.
                useCase.dataLoadViewerTypeChanged(intent.episodeId, intent.currentViewerType).map {
                    if (it.uiState == ViewerManagerViewState.UiState.UI_DATA_CHANGED) {
                        setRunMode(false)
                    }
                    it
                }
            }
            is ViewerManagerIntent.DataLoadPrevEpisode ->
                useCase.dataLoadPrevNextEpisode(intent.episodeId, intent.loadNext, isRunMode())
            is ViewerManagerIntent.DataLoadNextEpisode ->
                useCase.dataLoadPrevNextEpisode(intent.episodeId, intent.loadNext, isRunMode())
            is ViewerManagerIntent.DataLoadForReserved ->
                useCase.dataLoadForReserved(intent.episodeId, intent.passAction, intent.viewerTicketType, intent.readAgain)
            is ViewerManagerIntent.RunModeChange ->
                useCase.runModeChange(intent.episodeId, intent.contentId, intent.enableRunMode, intent.firstVisiblePosition).map {
                    // Run mode follows whether the emitted state carries runModeInfo, so a state
                    // whose runModeInfo is null turns it off even when enableRunMode was true.
                    setRunMode(it.runModeInfo != null)
                    it
                }
            is ViewerManagerIntent.DataSyncForRunMode ->
                useCase.dataSyncForRunMode(intent.contentId, intent.firstVisiblePosition)
            is ViewerManagerIntent.DataLoadAliveFile ->
                useCase.dataLoadAlive(intent.contentId, intent.episodeId)
            is ViewerManagerIntent.ShareEpisode ->
                useCase.shareEpisode(intent.episodeId)
            is ViewerManagerIntent.ShareAlive ->
                useCase.shareAlive(intent.contentId, intent.episodeId)
            is ViewerManagerIntent.AliveDownloadStart ->
                useCase.aliveDownloadStart(intent.downloaderInfo)
            is ViewerManagerIntent.LoadAliveInfo ->
                useCase.loadAliveInfo(intent.contentId, intent.aliveId)
            is ViewerManagerIntent.AliveDownloadProgress ->
                useCase.getAliveDownloadStatus(intent.contentId, intent.aliveDownloadStatus)
            is ViewerManagerIntent.AliveDownloadStop ->
                useCase.aliveDownloadStop(intent.contentId, intent.aliveId)
            is ViewerManagerIntent.UpdateAliveInfo ->
                useCase.updateAliveInfo(intent.contentId)
        }
        // scan emits the first state as is, then merges each following state into the running
        // result, so carried-over fields build up within one intent's stream; each call starts a
        // fresh fold.
        return state.scan { prev, next -> mergeStates(prev, next) }
    }

    @VisibleForTesting
    fun setIsRunMode(runMode: Boolean) {
        // Test hook that goes through setRunMode, so both the handle and the field are updated.
        setRunMode(runMode)
    }
}
