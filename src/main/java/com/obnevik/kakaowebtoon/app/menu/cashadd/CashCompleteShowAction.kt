/*
 * Callback that passes the view state and its completion data to purchaseCashCompleteShowActionBI,
 * and does nothing when completeData is null.
 */
package com.obnevik.kakaowebtoon.app.menu.cashadd

import com.obnevik.kakaowebtoon.framework.viewmodel.menu.cashadd.CashAddViewState

class CashCompleteShowAction(private val viewState: CashAddViewState, private val fragment: CashAddFragment) : () -> Unit {
    override fun invoke() {
        viewState.completeData?.let {
            fragment.purchaseCashCompleteShowActionBI(viewState, it)
        }
    }
}
