/*
 * Declares one remote call that reports a comment by type and detail, as an RxJava Single.
 */
package com.obnevik.kakaowebtoon.framework.repository.comment.report;

import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;

public interface CommentReportRemoteDataSourceInterface {

    // 신고하기
    @NotNull
    Single<String> reportComment(
            long commentId,
            String type,
            String detail
    );

}
