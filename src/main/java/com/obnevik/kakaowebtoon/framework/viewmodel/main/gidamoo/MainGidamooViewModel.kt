/*
 * Routes gidamoo intents to the use case and folds the states it emits into one view state stream
 * for the base view model.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.main.gidamoo

import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.usecase.main.MainGidamooUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.BaseViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

import io.reactivex.Flowable

class MainGidamooViewModel : BaseViewModel() {

    private val useCase: MainGidamooUseCase by KoinHelper.inject(MainGidamooUseCase::class.java)

    override fun processUseCase(intent: ViewIntent): Flowable<MainGidamooViewState> {
        // An intent of any other type makes this cast throw ClassCastException.
        return processUseCase(intent as MainGidamooIntent)
    }

    protected fun processUseCase(intent: MainGidamooIntent): Flowable<MainGidamooViewState> {
        // scan emits the first state as is; each later state takes the new uiState, errorInfo and
        // title but keeps the previous list when its data is null. The fold runs per intent, so
        // nothing carries over between intents.
        return (when(intent) {
            is MainGidamooIntent.LoadData -> useCase.loadGidamooList(fromRefresh = intent.forceLoad, subTabType = intent.subTabType)
            is MainGidamooIntent.LoadTitle -> useCase.loadTitle(subTabType = intent.subTabType, applicationId = intent.applicationId)
        }).scan { oldState, newState ->
            oldState.copy(
                uiState = newState.uiState,
                errorInfo = newState.errorInfo,
                data = (newState.data ?: oldState.data),
                title = newState.title
            )
        }
    }
}
