/*
 * Turns pass intents into flows of PassViewState: the base view model hands each ViewIntent to
 * processUseCase, which casts it and delegates to the injected PassUseCase.
 */
package com.obnevik.kakaowebtoon.framework.pass

import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.viewmodel.BaseFlowViewModel

import kotlinx.coroutines.flow.Flow
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

class PassViewModel : BaseFlowViewModel() {

    private val useCase: PassUseCase by KoinHelper.inject(PassUseCase::class.java)

    /**
     * The cast throws ClassCastException if any intent other than a PassIntent arrives.
     */
    override suspend fun processUseCase(intent: ViewIntent) = processUseCase(intent as PassIntent)
    protected suspend fun processUseCase(intent: PassIntent): Flow<PassViewState> {
        return when (intent) {
            is PassIntent.CheckForViewer -> useCase.checkForViewer(intent.action, intent.contentId, intent.episodeId)
            is PassIntent.DataLoadAfterUseTicket -> useCase.dataLoadAfterUseTicket(intent.passRequestData)
        }
    }

    override fun scanData(prev: ViewState, next: ViewState): ViewState = scanData(prev as PassViewState, next as PassViewState)
    /**
     * Returning next drops prev entirely, so nothing carries over between states; an earlier
     * errorInfo is gone once the next state arrives.
     */
    protected fun scanData(prev: PassViewState, next: PassViewState): PassViewState {
        return next
    }
}
