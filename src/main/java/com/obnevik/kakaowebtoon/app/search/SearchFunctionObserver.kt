/*
 * Wraps a function as a LiveData Observer that calls the function with each changed value.
 */
package com.obnevik.kakaowebtoon.app.search

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class SearchFunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality and hashCode both depend only on the wrapped function, so two wrappers of the same
     * function count as the same observer in equality-based lookups.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
    override fun onChanged(value: Any?) = function(value)
}
