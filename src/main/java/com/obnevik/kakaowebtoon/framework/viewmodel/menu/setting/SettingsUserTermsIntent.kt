/*
 * Defines the two requests the terms screen can send: load the terms, which is forced by default,
 * or set agreement for one term by id and version.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.menu.setting

import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

/**
 * 약관 동의 관련 유저 인텐트
 */
sealed class SettingsUserTermsIntent : ViewIntent {

    data class LoadUserTerms(
        val forceLoad: Boolean = true
    ) : SettingsUserTermsIntent()

    data class ChangeUserTerms(
        val termId: Int,
        val termVersion: String?,
        val agreed: Boolean
    ) : SettingsUserTermsIntent()
}
