/*
 * Collects a precheck view-state flow while the view lifecycle is at least started and passes each
 * value to HomePrecheckRenderer.render. The JvmName sets the Java class name for this top-level
 * function.
 */
@file:JvmName("HomePrecheckRendererKt")

package com.obnevik.kakaowebtoon.app.home

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.obnevik.kakaowebtoon.app.base.BaseFragment
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomePreCheckViewState

import java.lang.ref.WeakReference

import kotlinx.coroutines.flow.Flow

fun Flow<*>.observePrecheckViewState(
    viewLifecycleOwner: LifecycleOwner,
    fragment: BaseFragment,
    homePreCheckCallback: HomePrecheckRenderer.HomePrecheckCallback
) {
    // Holding the fragment and callback weakly keeps the collector from keeping them alive; once
    // they are collected, render gets null and returns early or skips the callbacks.
    val weakRefFragment: WeakReference<BaseFragment> = WeakReference<BaseFragment>(fragment)
    val homePreCheckCallbackRef: WeakReference<HomePrecheckRenderer.HomePrecheckCallback> = WeakReference<HomePrecheckRenderer.HomePrecheckCallback>(homePreCheckCallback)
    val precheckVMFlow = this
    viewLifecycleOwner.lifecycleScope.launchWhenStarted {
        precheckVMFlow.collect {
            // Values that are not HomePreCheckViewState become null, and render ignores them.
            HomePrecheckRenderer.render(it as? HomePreCheckViewState, weakRefFragment.get(), homePreCheckCallbackRef.get())
        }
    }
}
