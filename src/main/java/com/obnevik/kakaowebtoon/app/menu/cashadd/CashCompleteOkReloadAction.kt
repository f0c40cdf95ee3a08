/*
 * Callback that reports completion data, if any, through purchaseCashCompleteOkActionBI, then asks
 * the view model to load its data again.
 */
package com.obnevik.kakaowebtoon.app.menu.cashadd

import com.obnevik.kakaowebtoon.framework.viewmodel.menu.cashadd.CashAddIntent
import com.obnevik.kakaowebtoon.framework.viewmodel.menu.cashadd.CashAddViewState

class CashCompleteOkReloadAction(private val viewState: CashAddViewState, private val fragment: CashAddFragment) : () -> Unit {
    override fun invoke() {
        viewState.completeData?.let {
            fragment.purchaseCashCompleteOkActionBI(viewState, it)
        }
        // The reload intent is sent whether or not completeData was present.
        fragment.vm.sendIntent(
                CashAddIntent.LoadData(
                        true
                )
        )
    }
}
