/*
 * Factory that resolves a PassViewModel through Koin for the given ComponentCallbacks owner,
 * qualifier and optional parameter supplier, returned as a plain ViewModel.
 */
package com.obnevik.kakaowebtoon.app.home.episode

import android.content.ComponentCallbacks

import androidx.lifecycle.ViewModel

import com.obnevik.kakaowebtoon.framework.pass.PassViewModel

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class PassViewModelProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val function: (() -> ParametersHolder)?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // Each invoke asks Koin again, and a null function passes no parameters.
        return callbacks.getViewModel(qualifier, PassViewModel::class, parameters = function)
    }
}
