package com.obnevik.kakaowebtoon.app.event

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class LotteryObserverAdapter(
    private val function: kotlin.jvm.functions.Function1<@JvmSuppressWildcards Any?, Unit>
) : androidx.lifecycle.Observer<@JvmSuppressWildcards Any?>, kotlin.jvm.internal.FunctionAdapter {
    /**
     * Equality and hash follow the wrapped function, so two adapters around one function compare
     * equal.
     */
    override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    override val functionDelegate: kotlin.Function<*> get() = function
    override fun hashCode(): Int = functionDelegate.hashCode()
    override fun onChanged(value: Any?) { function.invoke(value) }
}
