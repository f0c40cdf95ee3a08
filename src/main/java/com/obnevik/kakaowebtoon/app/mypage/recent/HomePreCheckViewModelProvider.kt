/*
 * Supplies HomePreCheckViewModel through Koin's getViewModel each time the function is invoked,
 * forwarding the stored component callbacks, optional qualifier and optional parameter lambda
 * unchanged, so it can back a deferred lookup.
 */
package com.obnevik.kakaowebtoon.app.mypage.recent

import android.content.ComponentCallbacks
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomePreCheckViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class HomePreCheckViewModelProvider(private val componentCallbacks : ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : Function0<HomePreCheckViewModel> {

    override fun invoke(): HomePreCheckViewModel {
        return componentCallbacks.getViewModel<HomePreCheckViewModel>(qualifier, HomePreCheckViewModel::class, parameters = parameters)
    }
}
