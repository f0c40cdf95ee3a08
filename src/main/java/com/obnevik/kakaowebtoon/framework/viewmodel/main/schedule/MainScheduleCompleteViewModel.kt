/*
 * Maps each intent to a flow from the use case and folds each new state into the previous one with
 * scanData. LoadData passes its extra and forceLoad flag on; GenreDataLoad loads genres.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.main.schedule

import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.usecase.main.MainScheduleCompleteUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.BaseFlowViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

import kotlinx.coroutines.flow.Flow

class MainScheduleCompleteViewModel : BaseFlowViewModel() {
    private val useCase: MainScheduleCompleteUseCase by KoinHelper.inject(MainScheduleCompleteUseCase::class.java)
    /**
     * Any other intent type throws NoWhenBranchMatchedException.
     */
    override suspend fun processUseCase(intent: ViewIntent): Flow<*> {
        return when (intent) {
            is MainScheduleCompleteIntent.LoadData -> {
                useCase.loadMainScheduleCompleteList(intent.extra, intent.forceLoad)
            }

            is MainScheduleCompleteIntent.GenreDataLoad -> {
                useCase.loadMainScheduleCompleteGenre()
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    override fun scanData(prev: ViewState, next: ViewState): ViewState {
        // Both states must be MainScheduleCompleteViewState, or the cast throws
        // ClassCastException.
        return (prev as MainScheduleCompleteViewState).run {
            (next as MainScheduleCompleteViewState).run {
                // Every field comes from next except data: a null list in next keeps prev.data,
                // while a null genre replaces the old genres.
                prev.copy(
                    uiState = uiState,
                    errorInfo = errorInfo,
                    data = data ?: prev.data,
                    genre = genre,
                    isAdult = isAdult,
                    position = position,
                    contentId = contentId,
                    itemCount = itemCount,
                )
            }
        }
    }
}
