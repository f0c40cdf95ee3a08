/*
 * Supplies a Koin definition function that builds a CommentReplyViewModel whenever the container
 * resolves that type.
 */
package com.obnevik.kakaowebtoon.framework.di

import com.obnevik.kakaowebtoon.framework.viewmodel.comment.reply.CommentReplyViewModel
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CommentReplyViewModelDefinition : Function2<Scope, ParametersHolder, CommentReplyViewModel> {
    /**
     * Both arguments go unused, and each call constructs a new instance.
     */
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): CommentReplyViewModel = CommentReplyViewModel()
}
