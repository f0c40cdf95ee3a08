package com.obnevik.kakaowebtoon.framework.pass

import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.viewmodel.BaseFlowViewModel

import kotlinx.coroutines.flow.Flow

class PassViewModel : BaseFlowViewModel<PassIntent, PassViewState>() {

    private val useCase: PassUseCase by KoinHelper.inject(PassUseCase::class.java)

    override suspend fun processUseCase(intent: PassIntent): Flow<PassViewState> {
        return when (intent) {
            is PassIntent.CheckForViewer -> useCase.checkForViewer(intent.action, intent.contentId, intent.episodeId)
            is PassIntent.DataLoadAfterUseTicket -> useCase.dataLoadAfterUseTicket(intent.passRequestData)
        }
    }

    /**
     * Each new state fully replaces the previous one and nothing from prev is kept, so every
     * emission must carry all fields the view needs.
     */
    override fun scanData(prev: PassViewState, next: PassViewState): PassViewState {
        return next
    }
}
