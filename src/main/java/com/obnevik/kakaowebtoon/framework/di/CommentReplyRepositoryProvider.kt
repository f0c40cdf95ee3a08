/*
 * Supplies Koin with a CommentReplyRepository whose reply remote data source is taken from the
 * container rather than built here.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.repository.comment.reply.CommentReplyRemoteDataSource
import com.obnevik.kakaowebtoon.framework.repository.comment.reply.CommentReplyRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CommentReplyRepositoryProvider : Function2<Scope, ParametersHolder, CommentReplyRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CommentReplyRepository {
        // scope.get looks up the data source in Koin, so CommentReplyRemoteDataSource must have a
        // definition or this call throws before the repository exists.
        return CommentReplyRepository(scope.get<CommentReplyRemoteDataSource>())
    }
}
