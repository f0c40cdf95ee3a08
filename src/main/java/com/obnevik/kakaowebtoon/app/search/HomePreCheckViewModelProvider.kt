/*
 * Supplies a HomePreCheckViewModel on each invocation by calling Koin's getViewModel on the given
 * owner, passing along the optional qualifier and the lazily built parameters. As a Function0, it
 * can serve as the initializer of a lazy property.
 */
package com.obnevik.kakaowebtoon.app.search

import android.content.ComponentCallbacks

import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomePreCheckViewModel

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

private class HomePreCheckViewModelProvider(
    private val owner: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<HomePreCheckViewModel> {
    override fun invoke(): HomePreCheckViewModel = owner.getViewModel(qualifier, HomePreCheckViewModel::class, parameters = parameters)
}
