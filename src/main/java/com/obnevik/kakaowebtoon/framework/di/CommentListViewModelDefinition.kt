/*
 * Gives Koin a definition function that creates a CommentListViewModel with no constructor
 * arguments.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.viewmodel.comment.list.CommentListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CommentListViewModelDefinition : (Scope, ParametersHolder) -> CommentListViewModel {
    /**
     * Any parameters supplied at injection are ignored, as is the scope.
     */
    override fun invoke(scope: Scope, parameter: ParametersHolder): CommentListViewModel {
        return CommentListViewModel()
    }
}
