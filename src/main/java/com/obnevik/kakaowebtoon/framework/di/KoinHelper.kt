package com.obnevik.kakaowebtoon.framework.di

import com.google.gson.Gson

import kotlin.LazyThreadSafetyMode

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.java.KoinJavaComponent

/**
 * Looks up objects in the global Koin graph that KoinInitializer starts; it is also that
 * initializer's result. Koin must be started before any of these is called.
 */
object KoinHelper {

    /**
     * The Gson that networkModule provides.
     */
    val gson: Gson
        get() = getObj(Gson::class.java)

    fun <T : Any> getObj(clazz: Class<T>, qualifier: Qualifier? = null, parameters: ParametersDefinition? = null): T {
        return KoinJavaComponent.getKoin().get(clazz.kotlin, qualifier, parameters)
    }

    inline fun <reified T : Any> getObj(qualifier: Qualifier? = null, noinline parameters: ParametersDefinition? = null): T {
        return getObj(T::class.java, qualifier, parameters)
    }

    /**
     * Resolves on first access, once, locked across threads.
     */
    fun <T : Any> inject(clazz: Class<T>, qualifier: Qualifier? = null, parameters: ParametersDefinition? = null): Lazy<T> {
        return lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getObj(clazz, qualifier, parameters) }
    }

    inline fun <reified T : Any> inject(qualifier: Qualifier? = null, noinline parameters: ParametersDefinition? = null): Lazy<T> {
        return inject(T::class.java, qualifier, parameters)
    }
}
