/*
 * Factory that resolves a HomePreCheckViewModel through Koin for the given owner, qualifier and
 * optional parameters, returned as a plain ViewModel.
 */
package com.obnevik.kakaowebtoon.app.home.info

import android.content.ComponentCallbacks

import androidx.lifecycle.ViewModel

import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomePreCheckViewModel

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class HomeInfoViewModelProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // The qualifier picks among Koin definitions, and a null function passes no parameters.
        return callbacks.getViewModel(qualifier, HomePreCheckViewModel::class, parameters = function)
    }
}
