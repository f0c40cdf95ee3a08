/*
 * Adapts a Kotlin function to a LiveData Observer and forwards each value to it. Two adapters are
 * equal and hash alike when they wrap the same function object.
 */
package com.obnevik.kakaowebtoon.app.main.spacial

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class MainSpecialFragmentObserver (private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun onChanged(p0: Any?) {
        function.invoke(p0)
    }

    override fun equals(any: Any?): Boolean {
        // An observer that does not implement FunctionAdapter is never equal, even if it wraps the
        // same function.
        if (any != null && any is Observer<*> && any is FunctionAdapter) {
            return functionDelegate == (any as FunctionAdapter).functionDelegate
        }
        return false
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
