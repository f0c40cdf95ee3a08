/*
 * Callback that reports completion data, if any, through purchaseCashCompleteOkActionBI, then
 * closes the host activity.
 */
package com.obnevik.kakaowebtoon.app.menu.cashadd

import com.obnevik.kakaowebtoon.framework.viewmodel.menu.cashadd.CashAddViewState

class CashCompleteOkFinishAction(
        private val viewState: CashAddViewState,
        private val fragment: CashAddFragment
) : () -> Unit {
    override fun invoke() {
        viewState.completeData?.let {
            fragment.purchaseCashCompleteOkActionBI(viewState, it)
        }
        // Result code 1000 is set before finishing, and both calls are skipped when the fragment
        // has no activity.
        fragment.activity?.apply {
            setResult(1000)
        }
        fragment.activity?.finishAfterTransition()
    }
}
