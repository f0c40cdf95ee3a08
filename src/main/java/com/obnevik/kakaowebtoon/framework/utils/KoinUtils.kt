/*
 * Looks up objects in the global Koin container by Java class, with an optional qualifier and
 * parameters, either at once or lazily.
 */
package com.obnevik.kakaowebtoon.framework.utils

import kotlin.LazyThreadSafetyMode

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.java.KoinJavaComponent

@Suppress("UNUSED")
object KoinUtils {

    fun <T : Any> getObj(clazz: Class<T>, qualifier: Qualifier? = null, parameters: (() -> ParametersHolder)? = null): T {
        // Resolves on every call, so the definition must already be registered in Koin when this
        // runs.
        return KoinJavaComponent.getKoin().get(clazz.kotlin, qualifier, parameters)
    }

    fun <T : Any> inject(
        clazz: Class<T>,
        qualifier: Qualifier? = null,
        parameters: (() -> ParametersHolder)? = null
    ): Lazy<T> {
        // Lookup waits until the Lazy is first read and runs once under a lock. Later reads return
        // the same object.
        return lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            KoinJavaComponent.getKoin().get(clazz.kotlin, qualifier, parameters)
        }
    }
}
