/*
 * Resolves a HomePreCheckViewModel from Koin for the given Android component each time it is
 * invoked, passing along the optional qualifier and parameter supplier.
 */
package com.obnevik.kakaowebtoon.app.mypage.downloaded

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModel
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomePreCheckViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Implements Function0 so it can be used wherever a no-argument ViewModel factory is expected.
 */
internal class HomePreCheckViewModelProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<ViewModel> {
    override fun invoke(): ViewModel {
        return callbacks.getViewModel(qualifier, HomePreCheckViewModel::class, parameters = parameters)
    }
}
