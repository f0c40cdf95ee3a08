/*
 * Gives Koin a factory function that builds a ViewerWebtoonViewModel with no constructor
 * arguments.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.viewmodel.viewer.webtoon.ViewerWebtoonViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ViewerWebtoonViewModelDefinition : (Scope, ParametersHolder) -> ViewerWebtoonViewModel {
    /**
     * Neither argument is read, so parameters passed at injection have no effect on the new
     * instance.
     */
    override fun invoke(scope: Scope, parameter: ParametersHolder): ViewerWebtoonViewModel {
        return ViewerWebtoonViewModel()
    }
}
