/*
 * Gives a way to fetch a HomePreCheckViewModel through Koin as a plain function value. Each call
 * to invoke asks getViewModel on the stored ComponentCallbacks, passing the saved qualifier and
 * the optional parameter factory.
 */
package com.obnevik.kakaowebtoon.app.mypage.favorite

import android.content.ComponentCallbacks
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomePreCheckViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class HomePreCheckViewModelProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> HomePreCheckViewModel {
    override fun invoke(): HomePreCheckViewModel {
        return callbacks.getViewModel(
            qualifier,
            HomePreCheckViewModel::class,
            parameters = parameters
        )
    }
}
