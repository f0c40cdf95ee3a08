/*
 * Declares the two requests the gidamoo view model handles, each tied to a sub tab.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.main.gidamoo

import com.obnevik.kakaowebtoon.framework.repository.main.MainSubTabType
import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

sealed class MainGidamooIntent : ViewIntent {
    /**
     * forceLoad defaults to true and reaches the use case as fromRefresh.
     */
    data class LoadData(val forceLoad: Boolean = true, val subTabType: MainSubTabType) : MainGidamooIntent()
    data class LoadTitle(val subTabType: MainSubTabType, val applicationId: String) : MainGidamooIntent()
}
