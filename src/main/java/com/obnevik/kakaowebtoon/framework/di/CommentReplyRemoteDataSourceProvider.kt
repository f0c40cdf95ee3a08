/*
 * Builds a CommentReplyRemoteDataSource for the Koin container, in the Scope-and-parameters
 * function shape that Koin definitions take.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.repository.comment.reply.CommentReplyRemoteDataSource

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CommentReplyRemoteDataSourceProvider :
    Function2<Scope, ParametersHolder, CommentReplyRemoteDataSource> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CommentReplyRemoteDataSource {
        // Neither the scope nor the parameters are read, so each invoke builds a new instance.
        return CommentReplyRemoteDataSource()
    }
}
