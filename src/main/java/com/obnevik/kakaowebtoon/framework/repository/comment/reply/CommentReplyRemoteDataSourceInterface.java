/*
 * Declares the remote calls for a comment's reply thread: loading replies, writing a reply under a
 * parent entity, deleting comments, blocking and unblocking users, and like or dislike feedback.
 * Each result arrives as an RxJava Single.
 */
package com.obnevik.kakaowebtoon.framework.repository.comment.reply;

import com.obnevik.kakaowebtoon.framework.constants.RelationType;
import com.obnevik.kakaowebtoon.framework.repository.DataLoadType;

import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface CommentReplyRemoteDataSourceInterface {

    /**
     * Differs from the comment-list fetch by taking a content id and a parent comment id instead
     * of a sort type.
     */
    @NotNull
    Single<List<CommentReplyViewData>> getCommentReplyData(
            @NotNull DataLoadType type,
            long contentId,
            @NotNull RelationType relationType,
            long commentId
    );

    // create reply comment
    @NotNull
    Single<CommentReplyViewData> writeReplyComment(
            long sectionId,
            long parentEntityId,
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
