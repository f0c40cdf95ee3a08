/*
 * Supplies a Koin definition function that builds a SearchResultViewModel when the container
 * resolves that type.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.viewmodel.search.result.SearchResultViewModel
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SearchResultViewModelDefinition : Function2<Scope, ParametersHolder, SearchResultViewModel> {
    /**
     * Neither argument is read, so each call constructs a new instance.
     */
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): SearchResultViewModel = SearchResultViewModel()
}
