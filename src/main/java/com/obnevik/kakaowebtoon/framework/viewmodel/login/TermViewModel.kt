/*
 * Turns each terms-screen intent into a flow of TermViewState from a TermUseCase and folds each
 * new state into the previous one. The ViewIntent and ViewState overrides cast their arguments
 * down and delegate to the typed overloads. Any other intent or state type therefore throws
 * ClassCastException. Which fields carry over between emissions is decided only in scanData.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.login

import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.usecase.login.TermUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.BaseFlowViewModel
import kotlinx.coroutines.flow.Flow
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

class TermViewModel : BaseFlowViewModel() {

    /**
     * Resolved through KoinHelper's delegate rather than a constructor parameter, so the view
     * model keeps a no-argument constructor.
     */
    private val useCase : TermUseCase by KoinHelper.inject(TermUseCase::class.java)

    override suspend fun processUseCase(intent: ViewIntent) = processUseCase(intent as TermIntent)
    protected suspend fun processUseCase(intent: TermIntent): Flow<TermViewState> {
        // This when is an expression over a sealed class, so adding a TermIntent subclass makes
        // this fail to compile until it gets a branch.
        return when (intent) {
            is TermIntent.LoadData -> {
                useCase.loadTermData(intent.forceLoad, intent.sessionId)
            }
            is TermIntent.JoinNext -> {
                useCase.joinNext(intent.sessionId, intent.sessionData, intent.forceNext)
            }
            is TermIntent.SelectItem -> {
                useCase.select(intent.data)
            }
            is TermIntent.SelectAll -> {
                useCase.selectAll(intent.isSelectAll)
            }
            is TermIntent.ChangeBirthDate -> {
                useCase.changeBirthDate(intent.data, intent.birthDate)
            }
            is TermIntent.AgeCheck -> {
                useCase.ageCheck(intent.data, intent.birthDate)
            }
            is TermIntent.ResetAfterAgeCheckFailed -> {
                useCase.resetAfterAgeCheckFailed()
            }
            is TermIntent.DeleteSignupData -> {
                useCase.deleteSignupData(intent.signUpSessionId)
            }
        }
    }

    override fun scanData(prev: ViewState, next: ViewState): ViewState = scanData(prev as TermViewState, next as TermViewState)
    /**
     * Example: prev holds data A and a minAge, and next carries only a new uiState. The result
     * keeps A and that minAge, while errorInfo, allSelected and enabledNext take next's values.
     */
    protected fun scanData(
        prev: TermViewState,
        next: TermViewState
    ): TermViewState {
        // uiState, errorInfo, allSelected and enabledNext always take the newest values, even null. The other fields fall
        // back to the previous value when next holds null, so a later state can replace them but
        // never clear them.
        return prev.copy(
            uiState = next.uiState,
            errorInfo = next.errorInfo,
            allSelected = next.allSelected,
            enabledNext = next.enabledNext,
            data = (next.data ?: prev.data),
            nextData = (next.nextData ?: prev.nextData),
            minAge = (next.minAge ?: prev.minAge),
            ageCheckedData = (next.ageCheckedData ?: prev.ageCheckedData),
            ageCheckedBirthDate = (next.ageCheckedBirthDate ?: prev.ageCheckedBirthDate)
        )
    }
}
