/*
 * Declares the remote calls for comments: loading a sorted list for a relation, and blocking,
 * unblocking, deleting or rating one comment by id. Each call returns an RxJava Single, so it
 * emits exactly one value or an error.
 */
package com.obnevik.kakaowebtoon.framework.repository.home.comment

import com.obnevik.kakaowebtoon.framework.constants.RelationType
import com.obnevik.kakaowebtoon.framework.repository.DataLoadType
import com.obnevik.kakaowebtoon.framework.viewmodel.home.HomeCommentViewModel

import io.reactivex.Single

interface HomeCommentRemoteDataSourceInterface {
    fun getCommentData(
        dataLoadType: DataLoadType,
        relationId: Long,
        relationType: RelationType,
        sortType: HomeCommentViewModel.SortType
    ): Single<List<HomeCommentViewData>>

    fun block(commentId: Long): Single<String>

    fun unBlock(commentId: Long): Single<String>

    fun deleteComment(commentId: Long): Single<Int>

    /**
     * isCancel chooses between applying and withdrawing the like; feedbackDislike takes the same
     * flag.
     */
    fun feedbackLike(commentId: Long, isCancel: Boolean): Single<Int>

    fun feedbackDislike(commentId: Long, isCancel: Boolean): Single<Int>
}
