/*
 * Wraps a Koin view-model lookup for HomePreCheckViewModel as a Function0, so the stored
 * component, qualifier and parameters are only used when invoke is called.
 */
package com.obnevik.kakaowebtoon.app.main.gift

import android.content.ComponentCallbacks

import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomePreCheckViewModel

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class HomePreCheckViewModelProvider(
    private val provider: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<HomePreCheckViewModel> {
    override fun invoke(): HomePreCheckViewModel {
        // Nothing is cached here; each invoke asks Koin again.
        return provider.getViewModel(qualifier, HomePreCheckViewModel::class, parameters = parameters)
    }
}
