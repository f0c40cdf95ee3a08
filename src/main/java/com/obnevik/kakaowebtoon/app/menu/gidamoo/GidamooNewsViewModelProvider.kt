/*
 * Packages a deferred Koin view-model lookup as a zero-argument function, keeping the component,
 * qualifier and parameter factory until invoke runs the lookup.
 */
package com.obnevik.kakaowebtoon.app.menu.gidamoo

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomePreCheckViewModel
import kotlin.jvm.internal.Lambda
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the fragment's [HomePreCheckViewModel] through Koin when invoked.
 */
class GidamooNewsViewModelProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : Lambda<ViewModel>(0), Function0<ViewModel> {

    override fun invoke(): ViewModel {
        // The parameters factory is handed on without being called here, and the result is typed
        // as the ViewModel base class.
        return callbacks.getViewModel(qualifier, HomePreCheckViewModel::class, parameters = parameters)
    }
}
