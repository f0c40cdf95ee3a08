/*
 * Turns terms-agreement intents into flows from the injected use case and folds each new state
 * into the previous one. The base class's overrides cast to the terms-specific types and delegate
 * to protected overloads.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.menu.setting

import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.usecase.menu.setting.SettingsUserTermsUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.BaseFlowViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

import kotlinx.coroutines.flow.Flow

/**
 * 약관 동의 관련 뷰 모델
 */
class SettingsUserTermsViewModel : BaseFlowViewModel() {

    private val useCase: SettingsUserTermsUseCase by KoinHelper.inject(SettingsUserTermsUseCase::class.java)

    override suspend fun processUseCase(intent: ViewIntent): Flow<*> {
        return processUseCase(intent as SettingsUserTermsIntent)
    }

    protected suspend fun processUseCase(intent: SettingsUserTermsIntent): Flow<*> {
        // The when covers every subclass of the sealed intent, so adding a subclass requires a new
        // branch here.
        return when (intent) {
            is SettingsUserTermsIntent.LoadUserTerms -> {
                useCase.loadUserTerms(intent.forceLoad)
            }
            is SettingsUserTermsIntent.ChangeUserTerms -> {
                useCase.changeUserTerms(intent.termId, intent.termVersion, intent.agreed)
            }
        }
    }

    override fun scanData(prev: ViewState, next: ViewState): ViewState {
        return scanData(prev as SettingsUserTermsViewState, next as SettingsUserTermsViewState)
    }

    protected fun scanData(
        prev: SettingsUserTermsViewState,
        next: SettingsUserTermsViewState
    ): SettingsUserTermsViewState {
        val uiState = next.uiState
        val errorInfo = next.errorInfo
        val termId = next.termId
        val termVersion = next.termVersion
        val agreed = next.agreed
        // Every field except data is taken from next, even when it is null. data falls back to
        // prev's list, so a state without data keeps the list already shown.
        val data = next.data ?: prev.data

        // copy receives its arguments by position, so this order must match the parameter order of
        // SettingsUserTermsViewState.
        return prev.copy(uiState, errorInfo, termId, termVersion, agreed, data)
    }
}
