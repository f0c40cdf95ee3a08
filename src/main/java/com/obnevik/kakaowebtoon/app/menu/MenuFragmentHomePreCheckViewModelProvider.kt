/*
 * Supplies a HomePreCheckViewModel on demand: each invoke asks Koin, through the given
 * ComponentCallbacks owner, for that view model with the optional qualifier and parameters.
 */
package com.obnevik.kakaowebtoon.app.menu

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomePreCheckViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class MenuFragmentHomePreCheckViewModelProvider(private val callbacks: ComponentCallbacks, private val name: Qualifier?, private val params: ParametersDefinition?) : () -> ViewModel {
    /**
     * The declared return type is the base ViewModel, so callers must cast to reach
     * HomePreCheckViewModel members.
     */
    override fun invoke(): ViewModel =
        callbacks.getViewModel(name, HomePreCheckViewModel::class, parameters = params)
}
