/*
 * Adapts a plain (Any?) -> Unit lambda into a LiveData Observer that forwards every onChanged
 * value to it, with equality based on the wrapped lambda.
 */
package com.obnevik.kakaowebtoon.app.main.gift

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

internal class MainGiftFragmentObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(t: Any?) {
        function(t)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Equality follows the wrapped function, so a new wrapper around the same lambda matches an
     * existing one.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
