/*
 * Supplies Koin with a CommentListRepository whose remote data source is resolved from the calling
 * scope, not constructed here.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.repository.comment.list.CommentListRepository

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CommentListRepositoryFactory : Function2<Scope, ParametersHolder, CommentListRepository> {
    override fun invoke(scope: Scope, it: ParametersHolder): CommentListRepository {
        // scope.get takes its target type from the remoteDataSource parameter, so a
        // CommentListRemoteDataSource definition must be resolvable in this scope.
        return CommentListRepository(
            remoteDataSource = scope.get()
        )
    }
}
