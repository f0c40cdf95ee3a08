/*
 * Turns a one-argument function into an Observer of MainRecommendViewState and passes each
 * onChanged value straight to that function.
 */
package com.obnevik.kakaowebtoon.app.main.recommend

import androidx.lifecycle.Observer
import com.obnevik.kakaowebtoon.framework.viewmodel.main.recommend.MainRecommendViewState
import kotlin.jvm.internal.FunctionAdapter

// Wraps a function as an Observer; adapters wrapping the same function compare equal.
private class MainRecommendObserverAdapter(
    private val function: Function1<MainRecommendViewState, Unit>
) : Observer<MainRecommendViewState>, FunctionAdapter {

    override fun onChanged(t: MainRecommendViewState) {
        function(t)
    }

    override fun equals(other: Any?): Boolean {
        // Any Observer that is also a FunctionAdapter qualifies, not only this class, and the
        // wrapped functions are compared with their own equals.
        if ((other is Observer<*>) && (other is FunctionAdapter)) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    /**
     * Hashing the same delegate that equals compares keeps equal adapters at equal hash codes.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }
}
