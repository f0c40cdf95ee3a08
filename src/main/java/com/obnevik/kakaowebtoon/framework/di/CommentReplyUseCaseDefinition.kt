/*
 * Gives Koin a factory function that builds a CommentReplyUseCase around a CommentReplyRepository
 * taken from the requesting scope.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.repository.comment.reply.CommentReplyRepository
import com.obnevik.kakaowebtoon.framework.usecase.comment.CommentReplyUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CommentReplyUseCaseDefinition : Function2<Scope, ParametersHolder, CommentReplyUseCase> {
    /**
     * The lookup uses no qualifier and no parameters, so any values in the holder are ignored. A
     * missing repository definition makes get throw.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CommentReplyUseCase = CommentReplyUseCase(scope.get(clazz = CommentReplyRepository::class, qualifier = null, parameters = null))
}
