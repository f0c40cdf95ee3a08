/*
 * Routes verification intents to use-case flows and folds successive verification states into one.
 * processUseCase casts the generic intent and sends each VerificationIntent case to one
 * VerificationUseCase call, returning that call's Flow. scanData casts both states and merges next
 * into prev field by field. Both overrides expect only verification intents and states; any other
 * type fails the cast with ClassCastException.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.login

import com.obnevik.kakaowebtoon.framework.di.KoinHelper
import com.obnevik.kakaowebtoon.framework.usecase.login.VerificationUseCase
import com.obnevik.kakaowebtoon.framework.viewmodel.BaseFlowViewModel
import kotlinx.coroutines.flow.Flow
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewState

class VerificationViewModel: BaseFlowViewModel() {
    private val useCase: VerificationUseCase by KoinHelper.inject(VerificationUseCase::class.java)

    /**
     * After the cast, the static type selects the VerificationIntent overload, so this call does
     * not recurse into itself.
     */
    override suspend fun processUseCase(intent: ViewIntent) = processUseCase(intent as VerificationIntent)
    /**
     * Each case passes its intent fields by name to a single use-case method and returns that Flow
     * without collecting it.
     */
    protected suspend fun processUseCase(intent: VerificationIntent): Flow<Any?> = when (intent) {
        is VerificationIntent.CheckVerify -> useCase.checkVerify(data = intent.data)
        is VerificationIntent.LoadGuardianTermData -> useCase.loadGuardianTermData(forceRenewal = intent.forceLoad, verificationSessionId = intent.verificationSessionId)
        is VerificationIntent.AcceptGuardianTerm -> useCase.callAcceptGuardianTerm(verificationSessionId = intent.verificationSessionId)
        is VerificationIntent.SelectGuardianTermItem -> useCase.select(sessionId = intent.verificationSessionId, data = intent.data)
        is VerificationIntent.DeleteVerifyData -> useCase.deleteVerifyData(verificationSessionId = intent.verificationSessionId)
        is VerificationIntent.PostBirthday -> useCase.postBirthday(contentId = intent.contentId, birthday = intent.birthday)
        is VerificationIntent.ContentIdCheck -> useCase.contentIdAdultCheckWithTime(contentId = intent.contentId)
    }

    /**
     * uiDataGuardianSelectedData and birthday are not listed in the copy below, so they always
     * keep prev's values. For example, prev.birthday X merged with next.birthday Y stays X.
     */
    override fun scanData(prev: ViewState, next: ViewState): ViewState = scanData(prev as VerificationViewState, next as VerificationViewState)
    /**
     * uiState, errorInfo and guardianTermEnabledNext always come from next, so a null in next
     * clears them. The other nullable fields keep prev's value when next has null, so a later
     * state can never reset them to null.
     */
    protected fun scanData(prev: VerificationViewState, next: VerificationViewState): VerificationViewState =
        prev.copy(
        uiState = next.uiState, errorInfo = next.errorInfo, nextData = next.nextData ?: prev.nextData, identityResult = next.identityResult ?: prev.identityResult,
        verificationSessionId = next.verificationSessionId ?: prev.verificationSessionId,
        guardianTermData = next.guardianTermData ?: prev.guardianTermData,
        guardianTermEnabledNext = next.guardianTermEnabledNext,
        selectedBirthday = next.selectedBirthday ?: prev.selectedBirthday
    )
}
