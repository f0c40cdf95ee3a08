/*
 * Wraps a Kotlin function as a LiveData Observer that calls the function on every change. Equality
 * and hashing follow the wrapped function, so two adapters around the same function compare equal.
 */
package com.obnevik.kakaowebtoon.app.event

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class LotteryObserverAdapter(
    private val function: kotlin.jvm.functions.Function1<@JvmSuppressWildcards Any?, Unit>
) : androidx.lifecycle.Observer<@JvmSuppressWildcards Any?>, kotlin.jvm.internal.FunctionAdapter {
    override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    override fun getFunctionDelegate(): kotlin.Function<*> = function
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
    override fun onChanged(value: Any?) { function.invoke(value) }
}
