/*
 * Koin definition that builds a MyNewsViewModel with no constructor arguments, ignoring the scope
 * and any injection parameters passed in.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.viewmodel.menu.mynews.MyNewsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MyNewsViewModelDefinition : Function2<Scope, ParametersHolder, MyNewsViewModel> {
    override fun invoke(scope: Scope, it: ParametersHolder): MyNewsViewModel {
        return MyNewsViewModel()
    }
}
