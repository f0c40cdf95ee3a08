/*
 * Lists the intents the used-history view model handles: one loads data and one toggles the
 * description state.
 */
package com.obnevik.kakaowebtoon.framework.viewmodel.menu.cashhistory

import com.obnevik.kakaowebtoon.framework.viewmodel.ViewIntent

sealed class CashHistoryUsedIntent : ViewIntent {
    /**
     * When isMoreLoad is true, the view model ignores forceLoad and runs the load-more path.
     */
    data class LoadData(
        val forceLoad : Boolean = true,
        val isMoreLoad : Boolean = false
    ) : CashHistoryUsedIntent()

    object ToggleDescriptionState : CashHistoryUsedIntent()
}
