/*
 * Builds a CommentListUseCase for Koin by resolving its one repository dependency from the scope
 * that asks for it.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.repository.comment.list.CommentListRepository
import com.obnevik.kakaowebtoon.framework.usecase.comment.CommentListUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CommentListUseCaseDefinition : Function2<Scope, ParametersHolder, CommentListUseCase> {
    /**
     * The parameters holder is not read, and the repository is found by type alone. If the scope
     * cannot resolve it, get throws before the use case is built.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CommentListUseCase = CommentListUseCase(scope.get(clazz = CommentListRepository::class, qualifier = null, parameters = null))
}
