/*
 * Declares the remote calls behind a comment list: fetching a section's comments, writing and
 * deleting comments, blocking and unblocking users, and sending like or dislike feedback. Each
 * call returns an RxJava Single, which emits one value or one error.
 */
package com.obnevik.kakaowebtoon.framework.repository.comment.list;

import com.obnevik.kakaowebtoon.framework.constants.RelationType;
import com.obnevik.kakaowebtoon.framework.repository.DataLoadType;
import com.obnevik.kakaowebtoon.framework.viewmodel.comment.list.CommentListViewModel;

import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface CommentListRemoteDataSourceInterface {

    /**
     * Takes its sort option as CommentListViewModel.SortType, so this data-layer interface depends
     * on that view-model class.
     */
    @NotNull
    Single<List<CommentListViewData>> getCommentData(
        @NotNull DataLoadType type,
        long sectionId,
        @NotNull RelationType relationType,
        @NotNull CommentListViewModel.SortType filterType
    );

    // create comment
    @NotNull
    Single<CommentListViewData> writeComment(
        long sectionId,
        long entityId,
        @NotNull RelationType relationType,
        boolean isSecret,
        @NotNull String replyContent
    );

    @NotNull
    Single<Integer> deleteComment(long commentId);

    // 차단
    @NotNull
    Single<String> block(long userId);

    // 차단해제
    @NotNull
    Single<String> unBlock(long userId);

    // 좋아요 싫어요
    @NotNull
    Single<Integer> feedbackLike(long commentId, boolean isDislike);
    @NotNull
    Single<Integer> feedbackDislike(long commentId, boolean isDisLike);

}
