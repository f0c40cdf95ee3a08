/*
 * Turns completed-novel schedule intents into a stream of view states. Each intent picks one
 * use-case Flowable, and a scan folds that stream's states into one running state for the screen.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.main.schedule.novel

import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.repository.main.schedule.novel.MainScheduleNovelCompleteViewData
import com.obnevik.kakaowebtoon.framework.usecase.main.MainScheduleNovelCompleteUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.BaseViewModel

import io.reactivex.Flowable
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

class MainScheduleNovelCompleteViewModel : BaseViewModel() {
    /**
     * Resolved lazily through Koin on first use.
     */
    private val useCase: MainScheduleNovelCompleteUseCase by KoinHelper.inject(MainScheduleNovelCompleteUseCase::class.java)

    /**
     * Bridges the generic base-class entry point; any intent that is not a
     * MainScheduleNovelCompleteIntent throws ClassCastException here.
     */
    override fun processUseCase(intent: ViewIntent) = processUseCase(intent as MainScheduleNovelCompleteIntent)
    protected fun processUseCase(intent: MainScheduleNovelCompleteIntent): Flowable<MainScheduleNovelCompleteViewState> {
        // Because the when is exhaustive over the sealed class, adding a new intent subtype forces
        // a new branch here. The scan has no seed, so the first state passes through unchanged.
        // After that, data keeps the previous list whenever the incoming list is null, while every
        // other field, genre included, is overwritten.
        return when (intent) {
            is MainScheduleNovelCompleteIntent.LoadData -> {
                useCase.loadMainScheduleCompleteList(intent.extra, intent.forceLoad)
            }
            MainScheduleNovelCompleteIntent.GenreDataLoad -> {
                useCase.loadMainScheduleCompleteGenre()
            }
            is MainScheduleNovelCompleteIntent.GoHome -> {
                useCase.checkGoHome(intent.contentId, intent.adult, intent.position)
            }
        }.scan { previous, incoming ->
            previous.copy(uiState = incoming.uiState,
                errorInfo = incoming.errorInfo,
                data = incoming.data ?: previous.data,
                genre = incoming.genre,
                isAdult = incoming.isAdult,
                position = incoming.position,
                contentId = incoming.contentId,
                itemCount = incoming.itemCount)
        }
    }
}
