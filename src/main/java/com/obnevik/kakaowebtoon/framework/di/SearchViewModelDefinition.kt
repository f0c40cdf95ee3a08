/*
 * Supplies a Koin definition function that builds a SearchViewModel when the container resolves
 * that type.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.viewmodel.search.SearchViewModel
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SearchViewModelDefinition : Function2<Scope, ParametersHolder, SearchViewModel> {
    /**
     * Ignores scope and parameters; each call returns a new instance.
     */
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): SearchViewModel = SearchViewModel()
}
