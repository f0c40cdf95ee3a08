/*
 * Lists the requests a verification screen sends to its view model, one data class per request,
 * each holding just the values that request needs.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.login

import android.os.Bundle
import com.obnevik.kakaowebtoon.framework.repository.login.GuardianTermViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

/**
 * Being sealed, a when over these intents can be exhaustive without an else branch.
 */
sealed class VerificationIntent: ViewIntent {
    data class DeleteVerifyData(val verificationSessionId: String): VerificationIntent()
    /**
     * forceLoad is true unless the caller passes false.
     */
    data class LoadGuardianTermData(val forceLoad: Boolean = true, val verificationSessionId: String): VerificationIntent()
    data class SelectGuardianTermItem(val verificationSessionId: String, val data: GuardianTermViewData.Term): VerificationIntent()
    data class AcceptGuardianTerm(val verificationSessionId: String): VerificationIntent()
    /**
     * The bundle may be null, so handlers must cope with its absence.
     */
    data class CheckVerify(val data: Bundle?): VerificationIntent()
    data class PostBirthday(val contentId: Long, val birthday: String): VerificationIntent()
    data class ContentIdCheck(val contentId: Long): VerificationIntent()
}
