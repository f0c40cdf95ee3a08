/*
 * Supplies a HomePreCheckViewModel on demand by asking Koin for one tied to the given component,
 * passing along an optional qualifier and parameter factory.
 */
package com.obnevik.kakaowebtoon.app.main.schedule

import android.content.ComponentCallbacks
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomePreCheckViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * HomePreCheckViewModel Provider
 * - Koin을 통해 HomePreCheckViewModel을 가져옴
 */
class HomePreCheckViewModelProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> HomePreCheckViewModel {

    /**
     * Each call goes back to Koin instead of keeping a result here; the parameters lambda is
     * handed over uncalled.
     */
    override fun invoke(): HomePreCheckViewModel =
        callbacks.getViewModel(qualifier, HomePreCheckViewModel::class, parameters = parameters)
}
