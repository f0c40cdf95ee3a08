/*
 * Lists each action the terms-agreement screen sends to its view model, with each subclass
 * carrying the arguments for its use-case call. Since the class is sealed, a when over it can
 * cover every case without an else branch.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.login

import com.obnevik.kakaowebtoon.framework.repository.login.TermViewData
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

sealed class TermIntent : ViewIntent {
    data class LoadData(val forceLoad: Boolean = true, val sessionId: String) : TermIntent()

    data class DeleteSignupData(val signUpSessionId: String) : TermIntent()

    data class JoinNext(val sessionId: String, val sessionData: HashMap<String, String>, val forceNext : Boolean = false) : TermIntent()

    data class SelectItem(val data: TermViewData.Term) : TermIntent()

    data class SelectAll(val isSelectAll: Boolean) : TermIntent()

    data class ChangeBirthDate(val data: TermViewData.Term, val birthDate: Long) : TermIntent()

    data class AgeCheck(val data: TermViewData.Term, val birthDate: Long) : TermIntent()

    /**
     * An object because the reset takes no arguments, so every use shares one instance.
     */
    object ResetAfterAgeCheckFailed : TermIntent()
}
