/*
 * Wraps a lambda that takes a nullable value as a lifecycle Observer whose equality and hash
 * follow the wrapped lambda.
 */
package com.obnevik.kakaowebtoon.app.event

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

private class FunctionObserver<T>(private val function: (T?) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(t: T) {
        function(t)
    }

    override fun equals(other: Any?): Boolean {
        val isEqual = other is Observer<*> && other is FunctionAdapter
        return when {
            // Any other Observer that is also a FunctionAdapter counts as equal when it wraps an
            // equal lambda, whatever its class.
            isEqual -> this@FunctionObserver.getFunctionDelegate() == ((other as FunctionAdapter).getFunctionDelegate())
            else -> false
        }
    }

    override fun getFunctionDelegate(): Function<*> = function
    override fun hashCode(): Int = getFunctionDelegate().hashCode()

}
