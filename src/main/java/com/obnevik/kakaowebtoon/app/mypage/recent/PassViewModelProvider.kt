/*
 * Resolves PassViewModel through Koin's getViewModel on each invoke, forwarding the stored
 * component callbacks, optional qualifier and optional parameter lambda, so it can serve as a
 * deferred provider.
 */
package com.obnevik.kakaowebtoon.app.mypage.recent

import android.content.ComponentCallbacks
import com.obnevik.kakaowebtoon.framework.pass.PassViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class PassViewModelProvider(private val componentCallbacks: ComponentCallbacks, private val qualifier : Qualifier?, private val parameters: (() -> ParametersHolder)?) : Function0<PassViewModel> {

    override fun invoke(): PassViewModel {
        return componentCallbacks.getViewModel<PassViewModel>(qualifier, PassViewModel::class, parameters = parameters)
    }
}
