/*
 * Koin definition that builds a GidamooNewsViewModel with no constructor arguments, ignoring both
 * the resolving scope and any injection parameters.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.viewmodel.menu.gidamoo.GidamooNewsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object GidamooNewsViewModelDefinition : Function2<Scope, ParametersHolder, GidamooNewsViewModel> {
    override fun invoke(scope: Scope, it: ParametersHolder): GidamooNewsViewModel {
        return GidamooNewsViewModel()
    }
}
