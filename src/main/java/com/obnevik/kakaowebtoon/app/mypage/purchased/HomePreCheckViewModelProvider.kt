/*
 * Wraps a Koin view-model lookup in a function object, so each call to invoke asks the given
 * component for a HomePreCheckViewModel using the stored qualifier and parameters.
 */
package com.obnevik.kakaowebtoon.app.mypage.purchased

import android.content.ComponentCallbacks
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomePreCheckViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class HomePreCheckViewModelProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> HomePreCheckViewModel {
    override fun invoke(): HomePreCheckViewModel {
        // The lookup runs on every invoke, not when the provider is built.
        return callbacks.getViewModel(qualifier, HomePreCheckViewModel::class, parameters = parameters)
    }
}
