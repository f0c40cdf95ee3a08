/*
 * Adapts the fragment's render method to a function of CashAddViewState, passing each state
 * straight through.
 */
package com.obnevik.kakaowebtoon.app.menu.cashadd

import com.obnevik.kakaowebtoon.framework.viewmodel.menu.cashadd.CashAddViewState

class StateRenderFunction(private val fragment: CashAddFragment) : (CashAddViewState) -> Unit {
    override fun invoke(state: CashAddViewState) {
        fragment.render(state)
    }
}
