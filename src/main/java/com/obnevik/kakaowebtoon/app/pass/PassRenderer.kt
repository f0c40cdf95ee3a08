package com.obnevik.kakaowebtoon.app.pass

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.obnevik.kakaowebtoon.framework.pass.PassModel
import com.obnevik.kakaowebtoon.framework.pass.PassViewState

import java.lang.ref.WeakReference

import kotlinx.coroutines.flow.Flow

fun Flow<PassViewState>.observePassViewState(viewLifecycleOwner: LifecycleOwner, passCallBack: PassModel.PassCallBack) {
    // A weak reference stops the collector from keeping the callback alive, so render may receive
    // null.
    val ref = WeakReference(passCallBack)
    // Collection pauses while the owner is below STARTED.
    viewLifecycleOwner.lifecycleScope.launchWhenStarted {
        collect {
            PassRenderer.render(
                it,
                it.passResult,
                ref.get()
            )
        }
    }
}
